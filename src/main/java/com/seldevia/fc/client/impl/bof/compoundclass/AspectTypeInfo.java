package com.seldevia.fc.client.impl.bof.compoundclass;

/**
 * What is known about an aspect: its implementation class, the type holding its attributes,
 * whether light objects share its data with their parent,
 * and whether it is implicit.
 */
public final class AspectTypeInfo
{
    private final String m_name;
    private final String m_className;
    private final String m_attrDefName;
    private final boolean m_implicit;
    private final boolean m_dataShared;

    /**
     * Package-private, so instances are created within this package, for example by AspectMgr.
     */
    AspectTypeInfo(String name, String className, String attrDefName, 
                   boolean implicit, boolean dataShared)
    {
        m_name = name;
        m_className = className;
        // A null value becomes empty, so callers can treat an empty name as "no attributes"
        // without a null check.
        m_attrDefName = (attrDefName == null) ? "" : attrDefName;
        m_implicit = implicit;
        m_dataShared = dataShared;
    }

    public String getName()
    {
        return m_name;
    }

    public String getClassName()
    {
        return m_className;
    }

    /**
     * Name of the type that holds the aspect's attributes; empty when it has none.
     */
    public String getAttrDefName()
    {
        return m_attrDefName;
    }

    public boolean isImplicit()
    {
        return m_implicit;
    }

    public boolean isDataShared()
    {
        return m_dataShared;
    }
}
