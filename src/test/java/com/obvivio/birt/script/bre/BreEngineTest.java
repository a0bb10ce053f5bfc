/*
 * Checks BRE inside a running BIRT engine: one test renders an example report design to HTML and
 * looks for expected text, the other evaluates BRE against a hand-built Javascript scope.
 */
package com.obvivio.birt.script.bre;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;

import org.eclipse.birt.core.exception.BirtException;
import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.core.script.ScriptContext;
import org.eclipse.birt.report.engine.api.*;
import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class BreEngineTest
{
    @Test
    public void runsExampleReport( ) throws BirtException
    {
        Platform.startup( new EngineConfig( ) );
        IReportEngine engine = ( (IReportEngineFactory) Platform.createFactoryObject( IReportEngineFactory.EXTENSION_REPORT_ENGINE_FACTORY ) )
                .createReportEngine( new EngineConfig( ) );
        // The design path is relative, so the test depends on the working directory it runs from.
        IRunAndRenderTask task = engine.createRunAndRenderTask( engine.openReportDesign( "example/items.rptdesign" ) );
        ByteArrayOutputStream out = new ByteArrayOutputStream( );
        HTMLRenderOption option = new HTMLRenderOption( );
        option.setOutputFormat( "html" );
        option.setOutputStream( out );
        task.setRenderOption( option );
        task.run( );
        assertTrue( task.getErrors( ).isEmpty( ) );
        String html = out.toString( );
        // Each text that is not found is named in the assertion message; "total [20]" must be
        // absent from the output.
        for ( String text : new String[]{ "Pen x 2", "total [3]", "Ink x 5" } )
            assertTrue( text, html.contains( text ) );
        assertFalse( html.contains( "total [20]" ) );
    }

    @Test
    public void readsBindingsFromDataInCubeContext( ) throws BirtException
    {
        Platform.startup( new EngineConfig( ) );
        Context js = Context.enter( );
        Scriptable scope = js.initStandardObjects( );
        // Defines data.SALES as 40 in the scope, so a binding read from data gives 40 + 2 = 42.0.
        js.evaluateString( scope, "var data = { SALES: 40 };", "data", 1, null );
        // The Rhino context is exited before BIRT's ScriptContext takes over the scope.
        Context.exit( );
        ScriptContext cx = new ScriptContext( ).newContext( scope );
        assertEquals( 42.0, cx.evaluate( cx.compile( "bre", "cube", 1, "[SALES] + 2" ) ) );
        BirtException e = assertThrows( BirtException.class, ( ) -> cx.compile( "bre", "cube", 1, "[SALES + 2" ) );
        // The message is the parser's own, giving the 1-based position of the unclosed '['.
        assertEquals( "Missing ']' for the '[' at character 1", e.getMessage( ) );
    }
}
