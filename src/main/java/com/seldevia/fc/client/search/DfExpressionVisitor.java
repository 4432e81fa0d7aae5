package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Walks the expressions of a query definition. By default a set is walked through its children
 * and the other expressions are passed by; a subclass overrides the visits it cares about.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public abstract class DfExpressionVisitor
{
    public void visit(IDfExpressionSet expr) throws DfException
    {
        // Children are visited in enumeration order. Each child dispatches to its matching visit,
        // so nested sets are walked depth first. An override stops the walk unless it calls super.
        IDfEnumeration children = expr.getExpressions();
        while (children.hasMoreElements())
            ((IDfExpression) children.nextElement()).acceptVisitor(this);
    }

    public void visit(IDfFullTextExpression expr) throws DfSearchException
    {
        visitOther(expr);
    }

    public void visit(IDfSimpleAttrExpression expr) throws DfSearchException
    {
        visitOther(expr);
    }

    public void visit(IDfValueRangeAttrExpression expr) throws DfSearchException
    {
        visitOther(expr);
    }

    public void visit(IDfValueListAttrExpression expr) throws DfSearchException
    {
        visitOther(expr);
    }

    public void visit(IDfRelativeDateExpression expr) throws DfSearchException
    {
        visitOther(expr);
    }

    /**
     * Called for every expression that is not a set, unless its visit is overridden: the
     * expression is passed by.
     */
    protected void visitOther(IDfExpression expr) throws DfSearchException
    {
    }
}
