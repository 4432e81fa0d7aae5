package com.seldevia.fc.client.impl.security;

/**
 * A basic permit level: 1 none, 2 browse, 3 read, 4 relate, 5 version, 6 write, 7 delete. Each
 * level includes those below it.
 */
public class PermitData
{
    public static final int NONE = 1;
    public static final int BROWSE = 2;
    public static final int READ = 3;
    public static final int RELATE = 4;
    public static final int VERSION = 5;
    public static final int WRITE = 6;
    public static final int DELETE = 7;

    /**
     * The index is the level. Slot 0 is null so that no name maps to 0, which valueOf returns for
     * "unknown".
     */
    static final String[] s_names = { null, "NONE", "BROWSE", "READ", "RELATE", "VERSION", "WRITE", "DELETE" };

    private final int m_value;

    public PermitData()
    {
        this(NONE);
    }

    public PermitData(int value)
    {
        // The value is not range-checked; toString prints values outside 1..7 as plain numbers.
        m_value = value;
    }

    public int getValue()
    {
        return m_value;
    }

    /**
     * The level of a permit name such as "READ", or 0 if it names no basic permit.
     */
    public static int valueOf(String name)
    {
        // Starts at 1 to skip the null in slot 0. Case is ignored.
        for (int i = 1; i < s_names.length; i++)
        {
            if (s_names[i].equalsIgnoreCase(name))
                return i;
        }
        return 0;
    }

    public String toString()
    {
        // Example: 3 gives "READ", while 0 or 9 give "0" or "9".
        return (m_value > 0 && m_value < s_names.length) ? s_names[m_value] : Integer.toString(m_value);
    }
}
