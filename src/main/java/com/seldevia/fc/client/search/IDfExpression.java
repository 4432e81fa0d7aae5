package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Expression of a query definition.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfExpression
{
    /**
     * Standard format of the dates given in expressions.
     */
    public static final String DATE_FORMAT_DEFAULT = "MM/dd/yyyy HH:mm:ss";

    /**
     * @return the kind of this expression.
     */
    public int getExpressionType();

    /**
     * @return the format of the dates given in this expression.
     */
    public String getDateFormat();

    /**
     * Hands this expression to the visit method of the visitor that fits its kind.
     */
    public void acceptVisitor(DfExpressionVisitor visitor) throws DfException;
}
