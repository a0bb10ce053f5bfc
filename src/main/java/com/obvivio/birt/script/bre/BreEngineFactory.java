/*
 * Registers the bre script language with BIRT by reusing the Javascript factory's root scope for
 * each new BreScriptEngine.
 */
package com.obvivio.birt.script.bre;

import org.eclipse.birt.core.exception.BirtException;
import org.eclipse.birt.core.script.IScriptEngine;
import org.eclipse.birt.core.script.IScriptEngineFactory;
import org.eclipse.birt.report.engine.javascript.JavascriptEngineFactory;

/**
 * 
 * @see {@link org.eclipse.birt.report.engine.javascript.JavascriptEngineFactory}
 */
public class BreEngineFactory extends JavascriptEngineFactory implements
        IScriptEngineFactory
{
    public IScriptEngine createScriptEngine( ) throws BirtException
    {
        return new BreScriptEngine( this, getRootScope( ) );
    }

    public String getScriptLanguage( )
    {
        // This name is the language key that the factory answers for.
        return "bre";
    }
}
