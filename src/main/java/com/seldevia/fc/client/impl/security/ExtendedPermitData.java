package com.seldevia.fc.client.impl.security;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A set of extended permits, one bit each. Entries of other permit types store the set in the
 * other bit encoding, where a set bit means the permit is not given; convertBitEncoding turns one
 * encoding into the other.
 */
public class ExtendedPermitData
{
    /**
     * The index of a name is its bit number: EXECUTE_PROC is bit 0 (value 1), CHANGE_FOLDER_LINKS
     * bit 6 (value 64).
     */
    static final String[] s_names = {
        "EXECUTE_PROC", "CHANGE_LOCATION", "CHANGE_STATE", "CHANGE_PERMIT", "CHANGE_OWNER", "DELETE_OBJECT",
        "CHANGE_FOLDER_LINKS"
    };

    /**
     * One bit per name: 7 names give 127 (binary 1111111).
     */
    static final int ALL_BITS = (1 << s_names.length) - 1;

    private int m_value;

    public ExtendedPermitData()
    {
        m_value = 0;
    }

    public ExtendedPermitData(int value)
    {
        // Bits above the known permits are dropped, e.g. 200 becomes 72.
        m_value = value & ALL_BITS;
    }

    /**
     * @param names permit names separated by commas, as in "CHANGE_STATE,CHANGE_OWNER"
     * @throws IllegalArgumentException for a name that is no extended permit
     */
    public ExtendedPermitData(String names)
    {
        // Commas and spaces both separate, so "A, B" and "A,B" read alike; an empty string gives
        // the empty set.
        StringTokenizer tokens = new StringTokenizer(names, ", ");
        while (tokens.hasMoreTokens())
        {
            String name = tokens.nextToken();
            int bit = bitOf(name);
            if (bit == 0)
                throw new IllegalArgumentException("Unknown extended permit: " + name);
            m_value |= bit;
        }
    }

    /**
     * Case is ignored. 0 means no such permit; callers rely on this, since no name maps to 0.
     */
    static int bitOf(String name)
    {
        for (int i = 0; i < s_names.length; i++)
        {
            if (s_names[i].equalsIgnoreCase(name))
                return 1 << i;
        }
        return 0;
    }

    /**
     * Flips each known bit and drops the rest, e.g. 5 gives 122. Applying it twice gives the value
     * back.
     */
    public static int convertBitEncoding(int value)
    {
        return (value ^ ALL_BITS) & ALL_BITS;
    }

    public int getValue()
    {
        return m_value;
    }

    public int getValueWithNormalBitEncoding()
    {
        return m_value;
    }

    public void grant(ExtendedPermitData other)
    {
        m_value |= other.m_value;
    }

    /**
     * Clears exactly the bits set in other; all other bits stay.
     */
    public void revoke(ExtendedPermitData other)
    {
        m_value &= ~other.m_value;
    }

    /**
     * Unknown names give false rather than an exception.
     */
    public boolean has(String name)
    {
        int bit = bitOf(name);
        return bit != 0 && (m_value & bit) != 0;
    }

    /**
     * Names come out in bit order, not in the order they were given.
     */
    public List<String> getNames()
    {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < s_names.length; i++)
        {
            if ((m_value & (1 << i)) != 0)
                names.add(s_names[i]);
        }
        return names;
    }
}
