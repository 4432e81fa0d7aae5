package com.seldevia.fc.client.impl.bof.registry;

/**
 * Kinds of modules: type based (TBO), service based (SBO), aspects and plain modules.
 */
public enum ModuleType
{
    TBO("TBO"),
    SBO("SBO"),
    Aspect("Aspect"),
    Module("Module");

    private final String m_name;

    private ModuleType(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * The kind of that name, ignoring case; null for an unknown name.
     */
    public static ModuleType get(String name)
    {
        // Linear, case-insensitive scan, so "sbo" gives SBO. A null name gives null, because
        // equalsIgnoreCase(null) is false.
        for (ModuleType type : values())
        {
            if (type.m_name.equalsIgnoreCase(name))
                return type;
        }
        return null;
    }

    /**
     * Same text as getName, so concatenation prints the short name, e.g. "TBO".
     */
    public String toString()
    {
        return m_name;
    }
}
