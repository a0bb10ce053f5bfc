package com.obvivio.common.breparser.api;

import com.obvivio.common.breparser.impl.BirtExpressionParseException;

/**
 * Converts BRE expressions into BIRT Javascript expressions.
 */
public interface IBirtExpressionParser
{
    /**
     * Where a binding is read: a table row ( row["NAME"] ) or a cube ( data["NAME"] ).
     */
    enum BindingType
    {
        TABLE, CUBE
    }

    /**
     * Throws on an unclosed '[' or string literal. In the shown parser a null bType gives row[...]
     * as TABLE does.
     */
    String convertBrdToJS( String brdTxt, BindingType bType )
            throws BirtExpressionParseException;
}
