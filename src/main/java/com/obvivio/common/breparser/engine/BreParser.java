/*
 * Splits a BRE string in one left-to-right scan into literal Javascript text and binding
 * references, held in a BreSequence that renders them later. Quoted strings are copied whole with
 * their quotes, and a malformed bracket or quote aborts with the 1-based position where it starts.
 */
package com.obvivio.common.breparser.engine;

import com.obvivio.common.breparser.engine.expr.BreBindingRef;
import com.obvivio.common.breparser.engine.expr.BreSequence;
import com.obvivio.common.breparser.engine.expr.BreText;
import com.obvivio.common.breparser.engine.expr.IBreExpression;
import com.obvivio.common.breparser.impl.BirtExpressionParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses BRE: Javascript in which a binding is referenced as [NAME].
 * String literals are copied whole: a bracket inside one is no reference.
 */
public class BreParser
{
    public static IBreExpression parse( String brdTxt )
            throws BirtExpressionParseException
    {
        List<IBreExpression> parts = new ArrayList<IBreExpression>( );
        StringBuilder text = new StringBuilder( );
        int len = brdTxt.length( );
        // Each branch sets end to the last character it consumed, so the next step resumes just
        // past it.
        for ( int i = 0, end; i < len; i = end + 1 )
        {
            char c = brdTxt.charAt( i );
            end = i;
            if ( c == '[' )
            {
                end = brdTxt.indexOf( ']', i );
                // A '[' before the closing ']' means nesting, which is rejected: for "[A + [B]"
                // the slice is "A + [B", so parsing fails at character 1.
                if ( end < 0 || brdTxt.substring( i + 1, end ).indexOf( '[' ) >= 0 )
                    throw new BirtExpressionParseException( "Missing ']' for the '[' at character " + ( i + 1 ) );	// NLS
                // Text gathered so far is flushed even when empty, so "[A]+1" yields the parts "",
                // A and "+1".
                parts.add( new BreText( text.toString( ) ) );
                parts.add( new BreBindingRef( brdTxt.substring( i + 1, end ) ) );
                text.setLength( 0 );
            }
            else if ( c == '"' || c == '\'' )
            {
                // A backslash skips the next character, so an escaped quote does not end the
                // string.
                for ( end++; end < len && brdTxt.charAt( end ) != c; end++ )
                    if ( brdTxt.charAt( end ) == '\\' )
                        end++;
                if ( end >= len )
                    throw new BirtExpressionParseException( "Unterminated string at character " + ( i + 1 ) );	// NLS
                text.append( brdTxt, i, end + 1 );
            }
            else
                text.append( c );
        }
        parts.add( new BreText( text.toString( ) ) );
        return new BreSequence( parts );
    }
}
