/*
 * Renders one binding reference as a Javascript lookup on row, or on data for a cube.
 */
package com.obvivio.common.breparser.engine.expr;

import com.obvivio.common.breparser.api.IBirtExpressionParser;
import com.obvivio.common.breparser.api.Util;

/**
 * A binding reference [NAME].
 */
public class BreBindingRef implements IBreExpression
{
    private final String name;

    public BreBindingRef( String name )
    {
        this.name = name;
    }

    public String toJS( IBirtExpressionParser.BindingType bType )
    {
        String object = bType == IBirtExpressionParser.BindingType.CUBE ? "data" : "row";	// NLS
        // The name is escaped into a string literal, so [Order Date] in a table becomes row["Order
        // Date"].
        return object + "[" + Util.generateConstantString( name ) + "]";
    }
}
