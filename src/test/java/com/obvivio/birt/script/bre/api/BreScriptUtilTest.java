/*
 * Tests the static BRE helpers: binding-name extraction, rejection of malformed input, and
 * constant-expression generation.
 */
package com.obvivio.birt.script.bre.api;

import static org.junit.Assert.*;

import com.obvivio.common.breparser.api.IBirtExpressionParser.BindingType;

import org.eclipse.birt.core.data.DataType;
import org.eclipse.birt.core.exception.BirtException;
import org.junit.Test;

public class BreScriptUtilTest
{
    @Test
    public void extractsBindingNamesInBothContexts( ) throws BirtException
    {
        // Brackets inside the double-quoted string, including those past the escaped quote, are
        // not bindings, and names keep their inner spaces.
        String bre = "[PRICE] * [Order Date] + \"[not] \\\" [no]\"";
        String[] names = { "PRICE", "Order Date" };
        assertArrayEquals( names, BreScriptUtil.extractBindingNames( bre, BindingType.TABLE ) );
        assertArrayEquals( names, BreScriptUtil.extractBindingNames( bre, BindingType.CUBE ) );
    }

    @Test
    public void rejectsUnclosedBracketAndString( )
    {
        // The three inputs fail as an unclosed bracket, a nested '[', and a string quote left open
        // to the end.
        for ( String bre : new String[]{ "[PRICE * 2", "[A + [B]", "[A] + 'x]" } )
        {
            BirtException e = assertThrows( BirtException.class, ( ) -> BreScriptUtil.extractBindingNames( bre, BindingType.TABLE ) );
            assertTrue( e.getMessage( ), e.getMessage( ).contains( "at character" ) );
        }
    }

    @Test
    public void generatesConstantExpressions( ) throws BirtException
    {
        // Quotes, backslashes and newlines come back escaped; integers pass through bare; a null
        // value gives null.
        assertEquals( "\"a\\\"b\\\\c\\n\"", BreScriptUtil.generateConstantExpr( "a\"b\\c\n", DataType.STRING_TYPE ) );
        assertEquals( "450", BreScriptUtil.generateConstantExpr( "450", DataType.INTEGER_TYPE ) );
        assertNull( BreScriptUtil.generateConstantExpr( null, DataType.STRING_TYPE ) );
    }
}
