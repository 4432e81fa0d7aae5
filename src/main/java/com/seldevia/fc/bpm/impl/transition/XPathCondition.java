package com.seldevia.fc.bpm.impl.transition;

import com.seldevia.fc.bpm.IDfXPathCondition;
import com.seldevia.fc.impl.util.StringUtil;

/**
 * An XPath condition built on the client before it is stored with a route case. It is valid once it
 * names the object alias and the XPath expression.
 */
public class XPathCondition extends TransitionCondition implements IDfXPathCondition
{
    private String m_xpathExpression;
    /**
     * Null until set; isValid does not require it.
     */
    private String m_xpathValue;
    private String m_xschemaDatatype;

    public XPathCondition()
    {
    }

    public String getXPathExpression()
    {
        return m_xpathExpression;
    }

    public void setXPathExpression(String xpathExpression)
    {
        m_xpathExpression = xpathExpression;
    }

    public String getXPathValue()
    {
        return m_xpathValue;
    }

    public void setXPathValue(String xpathValue)
    {
        m_xpathValue = xpathValue;
    }

    public String getXSchemaDatatype()
    {
        return m_xschemaDatatype;
    }

    public void setXSchemaDatatype(String xschemaDatatype)
    {
        m_xschemaDatatype = xschemaDatatype;
    }

    public boolean isValid()
    {
        // Only the alias and the expression are required; the value and the datatype may stay
        // null.
        return !StringUtil.isEmptyOrNull(getObjectAlias()) && !StringUtil.isEmptyOrNull(m_xpathExpression);
    }
}
