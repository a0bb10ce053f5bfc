/*
 * Compiles bre expressions by translating them to Javascript and passing the result to the
 * inherited Javascript compiler. One parser, fetched at construction, does every translation. Each
 * call's scope object decides whether it translates as a table or a cube expression.
 */
package com.obvivio.birt.script.bre;

import com.obvivio.common.breparser.api.BirtExpressionParserFactory;
import com.obvivio.common.breparser.api.IBirtExpressionParser;

import org.eclipse.birt.core.exception.BirtException;
import org.eclipse.birt.core.script.ScriptContext;
import org.eclipse.birt.report.engine.javascript.CompiledJavascript;
import org.eclipse.birt.report.engine.javascript.JavascriptEngine;
import org.eclipse.birt.report.engine.javascript.JavascriptEngineFactory;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * 
 * @see {@link org.eclipse.birt.report.engine.javascript.JavascriptEngine}
 *
 */
public class BreScriptEngine extends JavascriptEngine {
	private IBirtExpressionParser parser;
	
	public BreScriptEngine( JavascriptEngineFactory factory, ScriptableObject scope ) throws BirtException
	{
		super( factory, scope );
		
		// The parser is requested once, with a null argument, and shared by all later compile
		// calls.
		parser = BirtExpressionParserFactory.getFactoryInstance( ).getParserInstance( null );
	}
	
	@Override
	public CompiledJavascript compile(ScriptContext cx, String name,
			int lineNumber, String script) throws BirtException {
		try {
			// Only when a "data" object exists in the scope object
			// is the expression treated as a Cube-Expr
			IBirtExpressionParser.BindingType bType = IBirtExpressionParser.BindingType.TABLE; // default Table-Expr
			if ( cx.getScopeObject( ) instanceof Scriptable )
			{
				Object data = ( (Scriptable)cx.getScopeObject( ) ).get( "data", (Scriptable)cx.getScopeObject( ) );
				// A present, non-null "data" entry switches to cube mode; a missing one keeps the
				// table default.
				if ( data != null && data != Scriptable.NOT_FOUND )
					bType = IBirtExpressionParser.BindingType.CUBE;
			}
			
			return super.compile( cx, name, lineNumber, parser.convertBrdToJS( script, bType ) );
		} catch ( Exception e ) {
			// Any failure, from translation or from compiling, becomes a BirtException that keeps
			// the original as its cause.
			throw new BirtException( "com.obvivio.common.breparser", e.getLocalizedMessage( ), e );	// NLS
		}
	}
}
