/*
 * Wraps one full-text search string and renders it in three ways: as a quoted literal in the
 * full-text part of a docbase expression status, as a text-only XML element, and as the value of
 * the pseudo attribute fulltext in an external constraint. A blank string normalizes to null so
 * that a parent can drop it.
 */
package com.seldevia.fc.client.search.impl.definition.expression;

import com.seldevia.fc.client.search.DfExpressionVisitor;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfFullTextExpression;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfDocExprStatus;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.query.DfQueryGenerationUtil;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.client.search.impl.util.XMLUtil;
import com.seldevia.fc.common.DfException;

import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Full-text condition: the words to look for in the content of the objects.
 */
public class DfFullTextExpression extends DfExpression implements IDfFullTextExpression
{
    /**
     * Name under which the full-text condition goes to external sources.
     */
    public static final String EXT_FULLTEXT_ATTR = "fulltext";

    public DfFullTextExpression(String value)
    {
        super();
        m_value = value;
    }

    public DfFullTextExpression(Node node) throws DfSearchException
    {
        super();
        m_value = XMLUtil.getValue(node, true);
    }

    public String getValue()
    {
        return m_value;
    }

    public int getExpressionType()
    {
        return 2;
    }

    public DfExpression normalize()
    {
        // Null or whitespace-only text returns null, telling the caller that the condition holds
        // nothing.
        return m_value == null || m_value.trim().length() == 0 ? null : this;
    }

    /**
     * The condition goes into the full-text part of the status, as a quoted DQL string.
     */
    public DfDocExprStatus getDocbaseExpression(boolean root, QueryContext queryContext) throws DfSearchException
    {
        // The regular DQL part is left null; DfJoinExpression refuses a condition whose status has
        // a full-text part.
        return new DfDocExprStatus(null, DfQueryGenerationUtil.quoteLiteral(m_value));
    }

    public boolean isFullTextCompliant(List repeatedAttributes)
    {
        // Accepted in full-text queries whatever the repeating attributes are; nothing is added to
        // the list.
        return true;
    }

    public DfExpression copy() throws DfException
    {
        // The copy shares the same value string.
        return new DfFullTextExpression(m_value);
    }

    public void acceptVisitor(DfExpressionVisitor visitor) throws DfException
    {
        visitor.visit(this);
    }

    protected String getXmlNodeName()
    {
        // Protected so that a subclass can write its element under another name and still use
        // generateXML.
        return "FulltextExpression";
    }

    public Node generateXML(Document doc, Node parent)
    {
        Element expr = doc.createElement(getXmlNodeName());
        expr.appendChild(doc.createTextNode(m_value));
        parent.appendChild(expr);
        return expr;
    }

    protected void analyseExternalExpr(ExternalExprAnalysisStatus analysisStatus, Set attrNames)
        throws DfSearchException
    {
        // Registering the pseudo attribute makes getExternalConstraint place it among the real
        // attribute names in sorted order, giving for example "fulltext:" followed by the escaped
        // words.
        attrNames.add(EXT_FULLTEXT_ATTR);
    }

    protected DfExtExprStatus getExternalExpression(String attrName,
        ExternalExprAnalysisStatus.AttributeStatus analysisStatus) throws DfSearchException
    {
        // Returning null for any other attribute makes the constraint loop skip this expression
        // for that name.
        if (!EXT_FULLTEXT_ATTR.equals(attrName))
            return null;
        return new DfExtExprStatus(DfQueryGenerationUtil.escapeExternal(m_value));
    }

    private final String m_value;
}
