package com.seldevia.fc.client;

/**
 * The options given to getObjectWithOptions. By default no type or class is forced, no partition is
 * named (-1) and the cached copy is always checked against the server.
 */
public class DfGetObjectOptions implements IDfGetObjectOptions
{
    /**
     * Null leaves the type unforced, as does a null class name.
     */
    private String m_typeName;
    private String m_className;
    /**
     * Every object asked for is checked against the server unless this is changed.
     */
    private String m_currencyCheckValue = IDfSession.CURRENCY_CHECK_ALWAYS;
    /**
     * It is final and has no setter, so every options object names no partition.
     */
    private final int m_partitionId = -1;

    public DfGetObjectOptions()
    {
    }

    public String getTypeName()
    {
        return m_typeName;
    }

    public void setTypeName(String typeName)
    {
        m_typeName = typeName;
    }

    public String getClassName()
    {
        return m_className;
    }

    public void setClassName(String className)
    {
        m_className = className;
    }

    public String getCurrencyCheckValue()
    {
        return m_currencyCheckValue;
    }

    public void setCurrencyCheckValue(String currencyCheckValue)
    {
        m_currencyCheckValue = currencyCheckValue;
    }

    public int getPartitionId()
    {
        return m_partitionId;
    }
}
