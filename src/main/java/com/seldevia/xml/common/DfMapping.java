package com.seldevia.xml.common;

import java.util.HashMap;
import java.util.Map;

/**
 * A one-to-one mapping between keys and values, readable both ways. Setting a key or a value
 * again replaces its earlier pairing.
 */
public class DfMapping
{
    private final Map<Object, Object> m_valueByKey = new HashMap<Object, Object>();
    private final Map<Object, Object> m_keyByValue = new HashMap<Object, Object>();

    public void set(Object key, Object value)
    {
        // Both old pairings are dropped before the new one is added, which keeps the two maps
        // inverse. With a->1 and b->2, set(a, 2) leaves only a->2, and 1 and b are gone.
        Object oldValue = m_valueByKey.remove(key);
        if (oldValue != null)
            m_keyByValue.remove(oldValue);
        Object oldKey = m_keyByValue.remove(value);
        if (oldKey != null)
            m_valueByKey.remove(oldKey);
        m_valueByKey.put(key, value);
        m_keyByValue.put(value, key);
    }

    public Object getValue(Object key)
    {
        return m_valueByKey.get(key);
    }

    public Object getKey(Object value)
    {
        return m_keyByValue.get(value);
    }
}
