package com.obvivio.common.breparser.api;

public class Util
{
    /**
     * @return the value as a double-quoted Javascript string literal
     */
    public static String generateConstantString( String value )
    {
        // Backslashes are escaped first, or the backslashes added for quotes and line breaks would
        // be doubled again.
        return "\"" + value.replace( "\\", "\\\\" ).replace( "\"", "\\\"" )
                .replace( "\n", "\\n" ).replace( "\r", "\\r" ) + "\"";
    }
}
