package com.seldevia.fc.bpm.impl.transition;

import com.seldevia.fc.bpm.IDfAttributeValueCondition;
import com.seldevia.fc.impl.util.StringUtil;

/**
 * An attribute value condition built on the client before it is stored with a route case. It is
 * valid once it names the object alias and the attribute.
 */
public class AttributeValueCondition extends TransitionCondition implements IDfAttributeValueCondition
{
    private String m_attributeName;
    /**
     * 0 until set; isValid does not look at it.
     */
    private int m_repeatingAttributeFlag;
    /**
     * Null until set; isValid does not require it, so a condition with no value can be valid.
     */
    private String m_value;

    public AttributeValueCondition()
    {
    }

    public String getAttributeName()
    {
        return m_attributeName;
    }

    public void setAttributeName(String attributeName)
    {
        m_attributeName = attributeName;
    }

    public int getRepeatingAttributeFlag()
    {
        return m_repeatingAttributeFlag;
    }

    public void setRepeatingAttributeFlag(int repeatingAttributeFlag)
    {
        m_repeatingAttributeFlag = repeatingAttributeFlag;
    }

    public String getValue()
    {
        return m_value;
    }

    public void setValue(String value)
    {
        m_value = value;
    }

    public boolean isValid()
    {
        // A null or empty alias or attribute name makes the condition invalid; the value and the
        // flag are not checked.
        return !StringUtil.isEmptyOrNull(getObjectAlias()) && !StringUtil.isEmptyOrNull(m_attributeName);
    }
}
