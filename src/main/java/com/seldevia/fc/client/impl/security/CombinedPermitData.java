package com.seldevia.fc.client.impl.security;

import java.util.List;

/**
 * What a user may do with an object: the basic permit level and the extended permits.
 */
public class CombinedPermitData
{
    private final PermitData m_permit;
    private final ExtendedPermitData m_extendedPermit;

    /**
     * The extended permit keeps only the bits of known permits; higher bits are dropped.
     */
    public CombinedPermitData(int permit, int extendedPermit)
    {
        m_permit = new PermitData(permit);
        m_extendedPermit = new ExtendedPermitData(extendedPermit);
    }

    public int getPermit()
    {
        return m_permit.getValue();
    }

    public int getExtendedPermit()
    {
        return m_extendedPermit.getValue();
    }

    public List<String> getExtendedPermitNames()
    {
        return m_extendedPermit.getNames();
    }

    /**
     * True for VERSION (5), WRITE (6) and DELETE (7).
     */
    public boolean hasVersion()
    {
        return getPermit() >= PermitData.VERSION;
    }

    /**
     * True if the permit name, basic or extended, is given; a basic level includes those below it.
     */
    public boolean has(String permitName)
    {
        // 0 means no basic level has this name, so it is looked up among the extended permits.
        // Example: "READ" with permit 6 (WRITE) gives true.
        int level = PermitData.valueOf(permitName);
        if (level != 0)
            return getPermit() >= level;
        return m_extendedPermit.has(permitName);
    }
}
