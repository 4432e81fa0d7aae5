package com.seldevia.fc.client.search.impl.definition.expression;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfExpression;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfDocExprStatus;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.common.DfException;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Base of the expressions of a query definition: each one can be normalized, copied, written as
 * XML, turned into a docbase (DQL) expression and into an external source expression.
 */
public abstract class DfExpression implements IDfExpression
{
    protected DfExpression()
    {
        this(DATE_FORMAT_DEFAULT);
    }

    protected DfExpression(String dateFormat)
    {
        // A null format becomes the default here, but setDateFormat stores null as given.
        m_dateFormat = dateFormat == null ? DATE_FORMAT_DEFAULT : dateFormat;
    }

    public String getDateFormat()
    {
        return m_dateFormat;
    }

    public void setDateFormat(String dateFormat)
    {
        m_dateFormat = dateFormat;
    }

    public void setParent(DfExpressionSet parent)
    {
        m_parent = parent;
    }

    public abstract int getExpressionType();

    /**
     * @return the expression to use in place of this one: itself, another one, or null when it
     *         holds nothing.
     */
    public abstract DfExpression normalize();

    public abstract DfDocExprStatus getDocbaseExpression(boolean root, QueryContext queryContext)
        throws DfSearchException;

    /**
     * @param repeatedAttributes collects the repeating attributes used as full-text terms.
     */
    public abstract boolean isFullTextCompliant(List repeatedAttributes);

    public abstract DfExpression copy() throws DfException;

    public abstract Node generateXML(Document doc, Node parent);

    protected abstract void analyseExternalExpr(ExternalExprAnalysisStatus analysisStatus, Set attrNames)
        throws DfSearchException;

    protected abstract DfExtExprStatus getExternalExpression(String attrName,
        ExternalExprAnalysisStatus.AttributeStatus analysisStatus) throws DfSearchException;

    /**
     * Records an attribute expression met during the analysis of an external expression.
     */
    protected void addExternalAttrExpression(DfAttrExpression expression, ExternalExprAnalysisStatus analysisStatus,
        Set attrNames)
    {
        // attrNames gathers the names; analysisStatus keeps the expressions found for each
        // attribute.
        attrNames.add(expression.getAttrName());
        analysisStatus.addAttrExpression(expression);
    }

    /**
     * Turns this expression into the constraint of an external source query: one constraint per
     * attribute, joined by AND.
     */
    public String getExternalConstraint() throws DfSearchException
    {
        ExternalExprAnalysisStatus analysisStatus = new ExternalExprAnalysisStatus();
        // A TreeSet gives a sorted, stable order of attributes, and the first one in that order
        // decides whether the constraint can be built.
        Set attrNames = new TreeSet();
        analyseExternalExpr(analysisStatus, attrNames);
        StringBuffer constraint = new StringBuffer(50);
        for (Iterator names = attrNames.iterator(); names.hasNext();)
        {
            String attrName = (String) names.next();
            DfExtExprStatus exprStatus = getExternalExpression(attrName, analysisStatus.getAttributeStatus(attrName));
            // An attribute that yields no expression is skipped. If every attribute is skipped,
            // the constraint is the empty string.
            if (exprStatus == null)
                continue;
            // A negated term can only follow another term. For example, a positive "author" and a
            // negated "title" give "author:... ANDNOT title:...", but a negated term that comes
            // first throws ECI_UNSUPPORTED_EXPR_FIRST_OP_NEG.
            if (constraint.length() > 0)
                constraint.append(exprStatus.isPositive() ? " AND " : " ANDNOT ");
            else if (!exprStatus.isPositive())
                throw new com.seldevia.fc.client.search.DfQueryGenerationException("ECI_UNSUPPORTED_EXPR_FIRST_OP_NEG");
            constraint.append(attrName).append(':').append(exprStatus.getExpression());
        }
        return constraint.toString();
    }

    private String m_dateFormat;
    private DfExpressionSet m_parent;
}
