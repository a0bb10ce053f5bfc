/*
 * Hands out BRE-to-Javascript converters through one shared factory; each getParserInstance call
 * builds a new parser and ignores its options argument.
 */
package com.obvivio.common.breparser.api;

import com.obvivio.common.breparser.impl.BirtExpressionParser;

public class BirtExpressionParserFactory
{
    private static final BirtExpressionParserFactory INSTANCE = new BirtExpressionParserFactory( );

    public static BirtExpressionParserFactory getFactoryInstance( )
    {
        return INSTANCE;
    }

    /**
     * @param options not used yet, may be null
     */
    public IBirtExpressionParser getParserInstance( Object options )
    {
        return new BirtExpressionParser( );
    }
}
