package com.obvivio.common.breparser.engine.expr;

import com.obvivio.common.breparser.api.IBirtExpressionParser;
import com.obvivio.common.breparser.impl.BirtExpressionParseException;

/**
 * A node of a parsed BRE expression.
 */
public interface IBreExpression
{
    /**
     * Renders this node as Javascript. bType only decides row or data for references.
     */
    String toJS( IBirtExpressionParser.BindingType bType )
            throws BirtExpressionParseException;
}
