package com.seldevia.fc.client.search.impl.result;

import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares among result entries the attribute definitions, the source values and the common
 * string values, since many results carry the same ones. It also remembers at which index an
 * attribute name was last added, to find it faster.
 */
public final class AttributeCache
{
    /**
     * When the value map reaches this size it is emptied whole rather than trimmed. Values already
     * handed out stay valid.
     */
    private static final int MAX_CACHED_VALUES = 2000;
    /**
     * A single instance serves all results. The source map is never cleared, so it grows with each
     * distinct source name.
     */
    private static final AttributeCache s_instance = new AttributeCache();

    private AttributeCache()
    {
    }

    public static AttributeCache access()
    {
        return s_instance;
    }

    /**
     * @return the value of the source attribute for the source name.
     */
    public synchronized IDfValue getCachedSource(String sourceName)
    {
        IDfValue value = m_sources.get(sourceName);
        if (value == null)
        {
            value = new DfValue(sourceName, DfValue.DF_STRING);
            m_sources.put(sourceName, value);
        }
        return value;
    }

    /**
     * @return the index at which the attribute was last added, or -1.
     */
    public synchronized int getAttributeIndexHint(String attrName)
    {
        Integer index = m_indexHints.get(attrName);
        return index == null ? -1 : index.intValue();
    }

    /**
     * @return a shared definition equal to the attribute, at the given index.
     */
    public synchronized IDfAttr getCachedAttribute(IDfAttr attr, int attrIndex)
    {
        // The index is part of the key, so the same attribute at another index gets its own
        // definition.
        String key = attr.getName() + '/' + attr.getDataType() + '/' + attr.isRepeating() + '/' + attr.getLength() + '/' + attrIndex;
        IDfAttr cached = m_attributes.get(key);
        if (cached == null)
        {
            cached = new Attribute(attrIndex, attr.getName(), attr.isRepeating(), attr.getDataType(), attr.getLength());
            m_attributes.put(key, cached);
        }
        // Only the most recent index is kept for each name, so the hint can be wrong when an
        // attribute's index differs between results.
        m_indexHints.put(attr.getName(), Integer.valueOf(attrIndex));
        return cached;
    }

    /**
     * @return a shared value equal to the given single string, id or boolean value, or the value
     *         itself.
     */
    public static IDfValue getCachedValue(IDfAttr attr, IDfValue value)
    {
        // Repeating values are never shared, and neither are types other than string, id or
        // boolean. Shared values are held by many entries, so none of them may be modified.
        if (value == null || attr.isRepeating())
            return value;
        int type = value.getDataType();
        if (type != DfValue.DF_STRING && type != DfValue.DF_ID && type != DfValue.DF_BOOLEAN)
            return value;
        return s_instance.shareValue(value);
    }

    private synchronized IDfValue shareValue(IDfValue value)
    {
        // The data type is part of the key, so equal text of different types is kept apart.
        String key = value.getDataType() + ":" + value.asString();
        IDfValue cached = m_values.get(key);
        if (cached == null)
        {
            if (m_values.size() >= MAX_CACHED_VALUES)
                m_values.clear();
            m_values.put(key, value);
            cached = value;
        }
        return cached;
    }

    /**
     * Appends a value to a repeating attribute of the entry. The list is copied, since the old
     * one may be shared with other entries.
     */
    public static void appendRepeatingValue(DfResultEntry entry, int attrIndex, IDfValue value)
    {
        IDfAttr attr = entry.getAttr(attrIndex);
        IDfValue current = entry.getValueAt(attrIndex);
        try
        {
            // The current value must be a DfValue. The list is copied so that entries sharing the
            // old value do not see the append.
            IDfList list = current == null ? new DfList() : new DfList(((DfValue) current).asList());
            list.appendValue(value);
            entry.setValue(attrIndex, new DfValue(list, attr.getDataType()));
        }
        catch (DfException e)
        {
            // Rethrown unchecked, so callers do not declare DfException.
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    private final Map<String, IDfValue> m_sources = new HashMap<String, IDfValue>();
    private final Map<String, Integer> m_indexHints = new HashMap<String, Integer>();
    private final Map<String, IDfAttr> m_attributes = new HashMap<String, IDfAttr>();
    private final Map<String, IDfValue> m_values = new HashMap<String, IDfValue>();
}
