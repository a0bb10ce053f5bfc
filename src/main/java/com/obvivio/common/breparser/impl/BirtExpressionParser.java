/*
 * Converts BRE to Javascript by parsing the text afresh on each call and rendering the result;
 * parse errors reach the caller unchanged.
 */
package com.obvivio.common.breparser.impl;

import com.obvivio.common.breparser.api.IBirtExpressionParser;
import com.obvivio.common.breparser.engine.BreParser;

public class BirtExpressionParser implements IBirtExpressionParser
{
    public String convertBrdToJS( String brdTxt, BindingType bType )
            throws BirtExpressionParseException
    {
        return BreParser.parse( brdTxt ).toJS( bType );
    }
}
