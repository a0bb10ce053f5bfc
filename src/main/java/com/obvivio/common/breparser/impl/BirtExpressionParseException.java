package com.obvivio.common.breparser.impl;

/**
 * Thrown when a BRE expression cannot be parsed or converted.
 */
public class BirtExpressionParseException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * Parser messages carry 1-based character positions, such as "at character 1".
     */
    public BirtExpressionParseException( String message )
    {
        super( message );
    }
}
