/*
 * A string-to-string map used as an operation context. Keys must be non-null, a null value removes
 * its key, and toString shows the entries.
 */
package com.seldevia.operations.impl.config;

import com.seldevia.fc.common.DfException;
import java.util.HashMap;
import java.util.Map;

/**
 * Named string values that select which configuration applies.
 */
public class ConfigContext implements IOperationContext
{
    /**
     * Protected, so subclasses can change entries directly without going through the null checks
     * in set.
     */
    protected Map<String, String> m_map;

    public ConfigContext()
    {
        m_map = new HashMap<String, String>();
    }

    public String get(String strKey)
    {
        return m_map.get(strKey);
    }

    /**
     * A null value removes the key.
     */
    public void set(String strKey, String strValue) throws DfException
    {
        if (strKey == null)
            throw new DfException("A context key is needed");
        if (strValue == null)
            m_map.remove(strKey);
        else
            m_map.put(strKey, strValue);
    }

    public String toString()
    {
        return m_map.toString();
    }
}
