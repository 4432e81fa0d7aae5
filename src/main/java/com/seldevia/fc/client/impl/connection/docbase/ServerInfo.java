/*
 * Wraps the server information object and a copy of the server's option words, and builds the
 * method map once in the constructor. getTypeCacheVStamp reads its attribute from the same data on
 * each call.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.client.impl.typeddata.ITypedData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * What the server told about itself when a session began: the server information object and the
 * server's option words. The method map pairs the repeating values of method_name and
 * method_number.
 */
public class ServerInfo
{
    private static final String METHOD_NAME = "method_name";
    private static final String METHOD_NUMBER = "method_number";
    private static final String TYPE_CACHE_VSTAMP = "type_cache_vstamp";

    private final ITypedData m_data;
    private final int[] m_serverOptions;
    private final Map<String, Integer> m_methodMap;

    public ServerInfo(ITypedData data, int[] serverOptions)
    {
        m_data = data;
        // The array is copied, so later changes to the caller's array do not reach this object;
        // null becomes an empty array.
        m_serverOptions = (serverOptions != null) ? serverOptions.clone() : new int[0];
        Map<String, Integer> methodMap = new HashMap<String, Integer>();
        if (data.hasAttr(METHOD_NAME) && data.hasAttr(METHOD_NUMBER))
        {
            // Pairs only as many values as the shorter attribute has: with 3 names and 2 numbers,
            // the map gets 2 entries.
            int count = Math.min(data.getValueCount(METHOD_NAME), data.getValueCount(METHOD_NUMBER));
            for (int i = 0; i < count; i++)
                methodMap.put(data.getRepeatingString(METHOD_NAME, i), data.getRepeatingInt(METHOD_NUMBER, i));
        }
        m_methodMap = Collections.unmodifiableMap(methodMap);
    }

    public ITypedData getData()
    {
        return m_data;
    }

    public Map<String, Integer> getMethodMap()
    {
        return m_methodMap;
    }

    public int getTypeCacheVStamp()
    {
        // A server that does not send the attribute reads as 0.
        return m_data.hasAttr(TYPE_CACHE_VSTAMP) ? m_data.getInt(TYPE_CACHE_VSTAMP) : 0;
    }
}
