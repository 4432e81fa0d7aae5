package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * An ACL entry attribute that older repositories do not have (or hold fewer values of than there are
 * entries): such a value reads as the default.
 */
class DefaultMissingAccessorAttributeHandler extends StoredAttributeHandler
{
    private final String m_defaultValue;

    DefaultMissingAccessorAttributeHandler(String defaultValue)
    {
        m_defaultValue = defaultValue;
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        DfTypedObject typedObject = (DfTypedObject)object;
        // A missing attribute, or an index past the stored values, reads as the default. For
        // example, with 3 entries but 2 stored values, index 2 gives the default.
        if (!typedObject.hasAttr(attributeName) || valueIndex >= typedObject.getValueCountRaw(attributeName))
            return m_defaultValue;
        return super.get(object, attributeName, valueIndex);
    }
}
