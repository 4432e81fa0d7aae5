/*
 * Renders a condition on a joined type as a DQL IN subquery over that type; the join owns its
 * inner condition, and normalizing, copying, visiting and XML writing all pass through to it. A
 * full-text part inside the condition and any use against external sources are rejected with
 * DfQueryGenerationException.
 */
package com.seldevia.fc.client.search.impl.definition.expression;

import com.seldevia.fc.client.search.DfExpressionVisitor;
import com.seldevia.fc.client.search.DfQueryGenerationException;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfDocExprStatus;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.common.DfException;

import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Condition on objects of another type joined to the searched one: the attribute of the searched
 * object is one of the join attribute values of the objects of the joined type that meet the
 * condition. It is made when the fields of a search interface are mapped to docbase types.
 */
public class DfJoinExpression extends DfExpression
{
    public DfJoinExpression(String attrName, String joinedType, String joinAttrName, DfExpression condition)
    {
        // The condition must not be null, since its date format is read before anything else.
        super(condition.getDateFormat());
        m_attrName = attrName;
        m_joinedType = joinedType;
        m_joinAttrName = joinAttrName;
        m_condition = condition;
    }

    public int getExpressionType()
    {
        return 8;
    }

    public DfExpression normalize()
    {
        // An empty condition removes the whole join; otherwise the normalized condition replaces
        // the old one in place.
        DfExpression condition = m_condition.normalize();
        if (condition == null)
            return null;
        m_condition = condition;
        return this;
    }

    public DfDocExprStatus getDocbaseExpression(boolean root, QueryContext queryContext) throws DfSearchException
    {
        DfDocExprStatus condition = m_condition.getDocbaseExpression(true, queryContext);
        // A condition that yields a full-text part is refused, as the subquery built below has
        // room only for a regular DQL expression.
        if (condition.getFullTextExpression() != null)
            throw new DfQueryGenerationException("UNSUPPORTED_FULLTEXT_IN_JOIN");
        StringBuffer buffer = new StringBuffer(100);
        // E.g. attribute a, joined type t, join attribute b and condition c = 1 give "a IN (SELECT
        // b FROM t WHERE c = 1)".
        buffer.append(m_attrName).append(" IN (SELECT ").append(m_joinAttrName).append(" FROM ").append(m_joinedType);
        // Without a regular expression the subquery has no WHERE clause and takes b from every
        // object of t.
        if (condition.getExpression() != null)
            buffer.append(" WHERE ").append(condition.getExpression());
        buffer.append(')');
        return new DfDocExprStatus(buffer.toString(), null);
    }

    public boolean isFullTextCompliant(List repeatedAttributes)
    {
        return false;
    }

    public DfExpression copy() throws DfException
    {
        // The condition is copied too, so the copy can be normalized without touching this one.
        return new DfJoinExpression(m_attrName, m_joinedType, m_joinAttrName, m_condition.copy());
    }

    /**
     * The visitor walks on into the condition.
     */
    public void acceptVisitor(DfExpressionVisitor visitor) throws DfException
    {
        // The visitor is never handed the join itself, only its condition.
        m_condition.acceptVisitor(visitor);
    }

    public Node generateXML(Document doc, Node parent)
    {
        Element expr = doc.createElement("JoinExpression");
        expr.setAttribute("attribute", m_attrName);
        expr.setAttribute("joinedType", m_joinedType);
        expr.setAttribute("joinAttribute", m_joinAttrName);
        m_condition.generateXML(doc, expr);
        parent.appendChild(expr);
        return expr;
    }

    protected void analyseExternalExpr(ExternalExprAnalysisStatus analysisStatus, Set attrNames) throws DfSearchException
    {
        // getExternalConstraint calls this first, so a join anywhere in an expression tree makes
        // the whole external constraint fail.
        throw new DfQueryGenerationException("ECI_UNSUPPORTED_JOIN");
    }

    protected DfExtExprStatus getExternalExpression(String attrName, ExternalExprAnalysisStatus.AttributeStatus analysisStatus)
        throws DfSearchException
    {
        throw new DfQueryGenerationException("ECI_UNSUPPORTED_JOIN");
    }

    private final String m_attrName;
    private final String m_joinedType;
    private final String m_joinAttrName;
    /**
     * Not final, because normalize swaps in the normalized condition.
     */
    private DfExpression m_condition;
}
