package com.seldevia.fc.expr.impl.lang.docbasic.parser;

/**
 * Visits the nodes of a parsed Docbasic expression; each node calls the overload of its class.
 */
public interface DfDocbasicParserVisitor
{
    /**
     * SimpleNode.jjtAccept calls this overload, chosen by the static type SimpleNode.
     */
    public Object visit(SimpleNode node, Object data);

    public Object visit(DfDbXor node, Object data);

    public Object visit(DfDbXorOp node, Object data);

    public Object visit(DfDbUnary node, Object data);
}
