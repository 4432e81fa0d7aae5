package com.seldevia.xml.common;

import com.seldevia.fc.common.DfConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * The values of the variables of an XML application while a document is processed; a variable
 * without a value reads as its default, else as the empty string.
 */
public class VariableResolver
{
    /**
     * Told the names of the variables a template uses.
     */
    public interface Collector
    {
        public void addVariable(String name);
    }

    /**
     * A value set while processing takes the place of any default of the same name.
     */
    private final Map<String, String> m_values = new HashMap<String, String>();
    private final Map<String, String> m_defaults = new HashMap<String, String>();

    public void setDefault(String name, String value)
    {
        m_defaults.put(name, value);
    }

    /**
     * Storing null here lets getValue fall back to the default again.
     */
    public void setValue(String name, String value)
    {
        m_values.put(name, value);
    }

    public String getValue(String name)
    {
        // Lookup order is value, then default, then the empty string, so the result is never null.
        String value = m_values.get(name);
        if (value == null)
            value = m_defaults.get(name);
        return value == null ? DfConstants.EMPTY_STRING : value;
    }
}
