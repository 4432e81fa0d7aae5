package com.seldevia.fc.bpm;

import com.seldevia.fc.common.DfException;

/**
 * A transition condition on a value selected by an XPath expression from the object's XML content.
 */
public interface IDfXPathCondition extends IDfTransitionCondition
{
    public String getXPathExpression() throws DfException;

    public void setXPathExpression(String xpathExpression) throws DfException;

    /**
     * The value that the expression's result is compared against.
     */
    public String getXPathValue() throws DfException;

    public void setXPathValue(String xpathValue) throws DfException;

    /**
     * The XML Schema datatype named for the value, kept as a string.
     */
    public String getXSchemaDatatype() throws DfException;

    public void setXSchemaDatatype(String xschemaDatatype) throws DfException;
}
