/*
 * Holds a slice of BRE found outside brackets and returns it unchanged, whatever the binding type.
 */
package com.obvivio.common.breparser.engine.expr;

import com.obvivio.common.breparser.api.IBirtExpressionParser;

/**
 * Javascript text, string literals included, passed on unchanged.
 */
public class BreText implements IBreExpression
{
    private final String text;

    public BreText( String text )
    {
        this.text = text;
    }

    public String toJS( IBirtExpressionParser.BindingType bType )
    {
        return text;
    }
}
