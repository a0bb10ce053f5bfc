/*
 * Joins the rendered parts of a parsed expression, in list order, into one Javascript string,
 * passing the binding type on to every part.
 */
package com.obvivio.common.breparser.engine.expr;

import com.obvivio.common.breparser.api.IBirtExpressionParser;
import com.obvivio.common.breparser.impl.BirtExpressionParseException;

import java.util.List;

public class BreSequence implements IBreExpression
{
    /**
     * Held as passed in; BreParser fills it with text and references in source order.
     */
    private final List<IBreExpression> parts;

    public BreSequence( List<IBreExpression> parts )
    {
        this.parts = parts;
    }

    public String toJS( IBirtExpressionParser.BindingType bType )
            throws BirtExpressionParseException
    {
        StringBuilder js = new StringBuilder( );
        for ( IBreExpression part : parts )
            js.append( part.toJS( bType ) );
        return js.toString( );
    }
}
