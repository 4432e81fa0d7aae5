package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * This interface is used to define expression sets, that can be used in search
 * queries. It typically refers to a logical group of search expressions. All
 * the expressions meant to be appended to this set at runtime are automatically
 * grouped in this set. <br><br> The expression
 * sets can be of different types, based on the logical operator applicable to
 * them. There are two types of expression sets, viz. Logical OR and Logical AND. The OR expression set matches any
 * of the contained expressions, while the AND expression set matches only when
 * all its sub-expressions match. It is advisable to use the
 * {@link #getExpressions()} methods to
 * walk down the expression tree hierarchy.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfExpressionSet extends IDfExpression
{
    /**
     * This constant defines the query operator for logical AND expression
     * clause.
     */
    public static final int LOGICAL_OP_AND = 0;
    /**
     * This constant defines the query operator for the logical OR expression
     * clause.
     */
    public static final int LOGICAL_OP_OR = 1;
    /**
     * This constant is used to specify the default logical operator type.<br>
     * Implies {@link #LOGICAL_OP_AND}.
     */
    public static final int LOGICAL_OP_DEFAULT = LOGICAL_OP_AND;

    /**
     * @return the number of sub-expressions.
     */
    public int getExpressionCount();
    
    /**
     * @return sub-expressions as an enumeration.
     */
    public IDfEnumeration getExpressions();

    /**
     * This method is used to add a search expression for a dynamic attribute.
     * 
     * @param operation
     *            the search operation to be performed: One of the class
     *            constants {@link IDfExpression#OP_EQUALS} and
     *            {@link IDfExpression#OP_LIKE}.
     * @param property
     *            the type of property checked: One of the class constants
     *            {@link IDfExpression#PROP_ATTRIBUTE} etc.
     * @param invertCondition
     *            if <code>true</code>, the condition is negated ('not').
     * @param attrName
     *            the attribute name to be searched.
     * @param attrValue
     *            the value being compared.
     * @return the appended expression.
     */
    public IDfSimpleAttrExpression addSimpleAttrExpression(String attrName,
            int operation, int property, boolean invertCondition,
            boolean invertCase, String attrValue);

    
    /**
     * The relative number of units with reference to the current date.<br>
     * This method is used to add a search expression for relative date type of a 
     * dynamic attribute.
     * 
     * @param operation
     *            the search operation to be performed: One of the class
     *            constants {@link IDfExpression#OP_EQUALS} and
     *            {@link IDfExpression#OP_LIKE}.
     * @param invertCondition
     *            if <code>true</code>, the condition is negated ('not').
     * @param attrName
     *            the attribute name to be searched.
     * @param unitsDiff
     *            if set, the number of units difference for reference. 
     * @param unitsType
     *            the type of units to be referenced. One of the class
     *            constants {@link IDfRelativeDateExpression#DATE_UNITS_DAYS} etc.
     * @return the appended expression. 
     */
    public IDfRelativeDateExpression addRelativeDateExpression(String attrName,
            int operation, boolean invertCondition, int unitsDiff, int unitsType);

    /**
     * This method is used to add a range search expression for a
     * dynamic attribute. The comparison is performed between the property checked and an upper and
     * a lower bound.
     * 
     * @param operation
     *            the search operation to be performed: One of the class
     *            constants {@link IDfExpression#OP_GREATER_THEN} etc.
     * @param property
     *            the type of property checked: One of the class constants
     *            {@link IDfExpression#PROP_ATTRIBUTE} etc.
     * @param invertCondition
     *            if <code>true</code>, the condition is negated ('not').
     * @param attrName
     *            the attribute name to be searched.
     * @param lowerBound
     *            the lower bound of the range.
     * @param upperBound
     *            the upper bound of the range.
     * @return the appended expression.
     */
    public IDfValueRangeAttrExpression addValueRangeAttrExpression(
            String attrName, int operation, int property,
            boolean invertCondition, boolean invertCase, String lowerBound, String upperBound);
    
    /**
     * This method is used to add a 'contained-in' search expression for a
     * dynamic attribute.
     * 
     * @param operation
     *            the search operation to be performed. One of {@link IDfExpression#OP_IN} or
     *            {@link IDfExpression#OP_NOT_IN}.
     * @param property
     *            the type of property checked: One of the class constants
     *            {@link IDfExpression#PROP_ATTRIBUTE} etc.
     * @param invertCondition
     *            if <code>true</code>, the condition is negated ('not').
     * @param attrName
     *            the attribute name to be searched.
     * @return the appended expression.
     */
    public IDfValueListAttrExpression addValueListAttrExpression(
            String attrName, int operation, int property, boolean invertCondition, boolean invertCase);
    
    /**
     * This method is used to add a 'contained-in' search expression for a
     * dynamic attribute.
     * 
     * @param operation
     *            the search operation to be performed. One of {@link IDfExpression#OP_IN} or
     *            {@link IDfExpression#OP_NOT_IN}.
     * @param property
     *            the type of property checked: One of the class constants
     *            {@link IDfExpression#PROP_ATTRIBUTE} etc.
     * @param invertCondition
     *            if <code>true</code>, the condition is negated ('not').
     * @param attrName
     *            the attribute name to be searched.
     * @param attrValues
     *            values of the list which is to be searched.
     * @return the appended expression.
     */
    public IDfValueListAttrExpression addValueListAttrExpression(
            String attrName, int operation, int property, boolean invertCondition, boolean invertCase,
            IDfList attrValues);
    
    /**
     * This method is used to add a full text search expression.
     * @param query
     *            the full text query to be used for search.
     * @return The appended expression.
     */
    public IDfFullTextExpression addFullTextExpression(String query);


    /**
     * This method is used to append a expression group to the set.
     * 
     * @return the appended expression set.
     */
    public IDfExpressionSet addExpressionSet();
    /**
     * @see #getLogicalOperator()
     * 
     * @param logicalOperator
     *            The value can be either {@link #LOGICAL_OP_AND} or
     *            {@link #LOGICAL_OP_OR} All the expressions to be added to
     *            the expression set will be ORed or ANDed with each other,
     *            depending on the logical operator specified at the time of
     *            creation of the set. To reset the logical operator type, once
     *            the expression set has been created, the setLogicalOperator
     *            method can be used. But there will be no explicit check
     *            implemented for conversion of existing expressions.
     */
    public IDfExpressionSet addExpressionSet(int logicalOperator);

    /**
     * @return this expression set's logical operator type.
     */
    public int getLogicalOperator();
    
    /**
     * Sets the logical operator on this expression set. As there is no explicit 
     * check implemented for conversion of existing expressions, the query generation
     * logic will fail if the conversion has not been done properly.
     *  
     * @param logicalOperator
     *            One of the class constants IDfExpressionSet.LOGICAL_OP_AND
     *            and IDfExpressionSet.LOGICAL_OP_OR.
     * 
     */
    public void setLogicalOperator(int logicalOperator);


  
}
