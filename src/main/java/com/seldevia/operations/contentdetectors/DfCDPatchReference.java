package com.seldevia.operations.contentdetectors;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A reference of a document to rewrite: the values (ids, labels, file path ...) it should hold.
 */
public class DfCDPatchReference
{
    private Map<String, String> m_values = new LinkedHashMap<String, String>();

    public void setValue(String name, String value)
    {
        m_values.put(name, value);
    }

    public String getValue(String name)
    {
        return m_values.get(name);
    }

    /**
     * This is the live map, not a copy, so changes made through it change this reference.
     */
    public Map<String, String> getValues()
    {
        return m_values;
    }
}
