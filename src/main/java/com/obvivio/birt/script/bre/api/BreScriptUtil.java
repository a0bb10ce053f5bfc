package com.obvivio.birt.script.bre.api;

import com.obvivio.common.breparser.api.IBirtExpressionParser;
import com.obvivio.common.breparser.api.Util;
import com.obvivio.common.breparser.engine.BreParser;
import com.obvivio.common.breparser.engine.expr.IBreExpression;
import com.obvivio.common.breparser.impl.BirtExpressionParseException;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.core.data.DataType;
import org.eclipse.birt.core.data.ExpressionUtil;
import org.eclipse.birt.core.data.IColumnBinding;
import org.eclipse.birt.core.exception.BirtException;

/**
 * Utility methods for BRE scripts: generating constant expressions and
 * extracting binding names from BRE expressions.
 */
public class BreScriptUtil
{
    /**
     * The class could not be instantiated.
     */
    private BreScriptUtil( )
    {
    }

    /**
     * <p>
     * Generate script expression by natural string value and data type.
     * <p>
     * According to JS syntax, value could be some literal,e.g. true, 450, 1.23, null, undefined
     * Any expression-like values have to be with a pair of string wrapper, like '1+2' is string of '1+2'.
     * This method could help escaping the string-typed expressions
     * 
     * @param value
     *            the string to wrap
     * @param dataType
     *            the data type code of the value
     * @return a JS script expression that represent the string value
     */
    public static String generateConstantExpr( String value, int dataType )
            throws BirtException
    {
        // A null value gives a null expression, not the literal null.
        if ( value == null )
            return null;

        switch ( dataType )
        {
            // Only these types are quoted through generateConstantString. For every other type,
            // value is returned verbatim, so it must already be valid script text, e.g. 450 or
            // true.
            case DataType.STRING_TYPE :
            case DataType.DATE_TYPE :
            case DataType.SQL_DATE_TYPE :
            case DataType.SQL_TIME_TYPE :
                return Util.generateConstantString( value );
                
            default :
                // others do not need to do any escape-handling
                return value;
        }
    }
    
    /**
     * Extract binding names from the given BRD expression at the given context.
     * The expression is handled as Javascript expression.
     * The context means if current expr/script is executed at row-level or cube-level.
     * Different level has different available objects.
     * 
     * @param brdTxt
     *            the BRD expression
     * @param context
     *            the context of expression could be Table or Cube
     * @return an array of binding names
     * @throws BirtException
     *             if BRD expression is invalid
     */
    public static String[] extractBindingNames( String brdTxt, IBirtExpressionParser.BindingType context )
            throws BirtException
    {
        try
        {
            // Only BirtExpressionParseException is wrapped; other exceptions from parsing
            // propagate unchanged.
            return extractBindingNames( BreParser.parse( brdTxt ), context );
        }
        catch ( BirtExpressionParseException e )
        {
            throw wrap( e );
        }
    }

    /**
     * Extract binding names from the given BRD expression at the given context.
     * The expression is handled as Javascript expression.
     * The context means if current expr/script is executed at row-level or cube-level.
     * Different level has different available objects.
     * 
     * @param expr
     *            the BRD expression tree
     * @param bType
     *            the context of expression could be Table or Cube
     * @return an array of binding names
     * @throws BirtException
     *             if the expression cannot be converted to Javascript
     */
    public static String[] extractBindingNames( IBreExpression expr, IBirtExpressionParser.BindingType bType )
            throws BirtException
    {
        try
        {
            // The same binding type drives both the conversion and the object scanned below, so
            // names come from "data" for CUBE and from "row" for everything else, TABLE included.
            String js = expr.toJS( bType );

            switch( bType )
            {
                case CUBE :
                    return getBindingNames( ExpressionUtil.extractColumnExpressions( js, "data" ) );				// NLS
                    
                default :
                    return getBindingNames( ExpressionUtil.extractColumnExpressions( js, "row" ) );					// NLS
            }
        }
        catch ( BirtExpressionParseException e )
        {
            throw wrap( e );
        }
    }

    private static String[] getBindingNames( List<IColumnBinding> bindings )
    {
        List<String> bNames = new ArrayList<String>( );

        // Names keep the order of the extracted bindings, and no de-duplication is done here.
        for ( IColumnBinding cb : bindings )
        {
            bNames.add( cb.getResultSetColumnName( ) );
        }

        // An empty binding list yields a zero-length array rather than null.
        return bNames.toArray( new String[]
        {} );
    }
    
    private static BirtException wrap( BirtExpressionParseException e )
    {
        // This constructor takes only a message, so the parse exception is attached afterwards
        // with initCause to keep it as the cause.
        BirtException ex = new BirtException( e.getLocalizedMessage( ) );
        ex.initCause( e );
        return ex;
    }
}
