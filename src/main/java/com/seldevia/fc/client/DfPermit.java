package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A permit held as plain values. A basic permit value may be given as its level number or as its
 * name (NONE, BROWSE, READ, RELATE, VERSION, WRITE, DELETE).
 */
public class DfPermit implements IDfPermit
{
    /**
     * A name's position plus one is its level, so NONE is 1 and DELETE is 7.
     */
    private static final String[] s_basicPermitNames = {
        "NONE", "BROWSE", "READ", "RELATE", "VERSION", "WRITE", "DELETE"
    };

    private String m_accessorName;
    private int m_permitType;
    private String m_permitValue;

    public DfPermit()
    {
    }

    public String getAccessorName()
    {
        return m_accessorName;
    }

    public void setAccessorName(String accessorName)
    {
        m_accessorName = accessorName;
    }

    public int getPermitType()
    {
        return m_permitType;
    }

    public void setPermitType(int permitType)
    {
        m_permitType = permitType;
    }

    public String getPermitValueString()
    {
        return m_permitValue;
    }

    public void setPermitValue(String permitValue)
    {
        m_permitValue = permitValue;
    }

    /**
     * Basic permit levels run from 1 (NONE) to 7 (DELETE).
     */
    public int getPermitValueInt() throws DfException
    {
        // Null reads as empty. That matches no name and does not parse, so it ends in
        // DM_ACL_E_BAD_PERMIT_VALUE.
        String value = m_permitValue == null ? "" : m_permitValue.trim();
        for (int i = 0; i < s_basicPermitNames.length; i++)
        {
            // Names match in any case, so "read" and " Read " both give 3.
            if (s_basicPermitNames[i].equalsIgnoreCase(value))
                return i + 1;
        }
        try
        {
            // Any other text must be an integer and is returned as given. For example, " 5 " gives
            // 5.
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            // The message carries the value as set, before trimming.
            throw new DfException("DM_ACL_E_BAD_PERMIT_VALUE", new Object[] {
                m_permitValue
            }, e);
        }
    }

    public String toString()
    {
        // Null parts print as "null", for example "null:0:null" for a new permit.
        return m_accessorName + ":" + m_permitType + ":" + m_permitValue;
    }
}
