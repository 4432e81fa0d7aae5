package com.seldevia.fc.client;

import com.seldevia.fc.common.IDfId;

import java.util.List;

/**
 * The version labels of one object version as read from its r_version_label values.
 */
public class DfVersionLabels implements IDfVersionLabels
{
    private final IDfId m_objectId;
    /**
     * Kept as given, not copied. Each element is read back with a cast to String.
     */
    private final List m_labels;

    public DfVersionLabels(IDfId objectId, List labels)
    {
        m_objectId = objectId;
        m_labels = labels;
    }

    public IDfId getObjectId()
    {
        return m_objectId;
    }

    public int getVersionLabelCount()
    {
        return m_labels.size();
    }

    public String getVersionLabel(int index)
    {
        // Index must run from 0 to getVersionLabelCount() - 1.
        return (String)m_labels.get(index);
    }

    /**
     * The implicit label is the first value; an object without labels has none.
     */
    public String getImplicitVersionLabel()
    {
        // An empty list gives the empty string rather than null.
        return m_labels.isEmpty() ? "" : (String)m_labels.get(0);
    }

    public String toString()
    {
        return m_labels.toString();
    }
}
