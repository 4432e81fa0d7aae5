package com.seldevia.fc.expr.impl.lang.docbasic.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree DfDocbasicParser builds: its kind (one of the parser's JJT constants), the
 * text of its token where it has one, and its children in source order.
 */
public class SimpleNode
{
    public SimpleNode(int id)
    {
        m_id = id;
    }

    /**
     * The parser argument is not kept; only the kind is stored.
     */
    public SimpleNode(DfDocbasicParser p, int id)
    {
        this(id);
    }

    public int getId()
    {
        return m_id;
    }

    public String getImage()
    {
        return m_image;
    }

    public void setImage(String image)
    {
        m_image = image;
    }

    public void jjtAddChild(SimpleNode child)
    {
        m_children.add(child);
    }

    /**
     * In a binary node, operands and Op nodes alternate, so operands sit at the even indices.
     */
    public SimpleNode jjtGetChild(int i)
    {
        return m_children.get(i);
    }

    public int jjtGetNumChildren()
    {
        return m_children.size();
    }

    public Object jjtAccept(DfDocbasicParserVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }

    public String toString()
    {
        // The id must index DfDocbasicParser.jjtNodeName, or this throws
        // ArrayIndexOutOfBoundsException.
        return DfDocbasicParser.jjtNodeName[m_id] + (m_image == null ? "" : " " + m_image);
    }

    private final int m_id;
    private String m_image;
    private final List<SimpleNode> m_children = new ArrayList<SimpleNode>();
}
