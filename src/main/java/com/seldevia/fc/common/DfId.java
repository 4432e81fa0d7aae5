package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.io.Serializable;

/**
 * An object id: sixteen hex digits, two for the type part, six for the docbase id and eight for
 * the serial number. The null id is sixteen zeros.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public class DfId implements IDfId, Serializable, Comparable<IDfId>
{
    public static final String DF_NULLID_STR = "0000000000000000";
    public static final IDfId DF_NULLID = new DfId(DF_NULLID_STR);

    private static final int ID_LENGTH = 16;

    public DfId(String id)
    {
        // A null or empty string makes the null id.
        m_id = (id == null || id.length() == 0) ? DF_NULLID_STR : id;
    }

    public static IDfId valueOf(String id)
    {
        // The null forms all return the shared DF_NULLID instance.
        if (id == null || id.length() == 0 || DF_NULLID_STR.equals(id))
            return DF_NULLID;
        return new DfId(id);
    }

    /**
     * Tests whether the string has the form of an object id: sixteen hex digits.
     */
    public static boolean isObjectId(String id)
    {
        if (id == null || id.length() != ID_LENGTH)
            return false;
        for (int i = 0; i < ID_LENGTH; i++)
        {
            if (Character.digit(id.charAt(i), 16) < 0)
                return false;
        }
        return true;
    }

    public boolean isObjectId()
    {
        return isObjectId(m_id);
    }

    /**
     * The id that follows this one: the same type part and docbase id, the serial number plus
     * one.
     */
    public IDfId nextSequentialId()
    {
        // The id must be 16 hex digits. A shorter id throws StringIndexOutOfBoundsException, and
        // non-hex digits throw NumberFormatException.
        String prefix = m_id.substring(0, 8);
        long serial = Long.parseLong(m_id.substring(8), 16) + 1;
        // For example, serial 80000fff becomes 80001000. Serial ffffffff becomes a nine-digit
        // serial, so the id grows to 17 characters.
        String next = Long.toHexString(serial);
        while (next.length() < 8)
            next = "0" + next;
        return new DfId(prefix + next);
    }

    public String getId()
    {
        return m_id;
    }

    public String getDocbaseId()
    {
        // A string that is not an id gives "" here and 0 from the two parse getters below.
        return isObjectId() ? m_id.substring(2, 8) : "";
    }

    public long getNumericDocbaseId()
    {
        return isObjectId() ? Long.parseLong(m_id.substring(2, 8), 16) : 0;
    }

    public int getTypePart()
    {
        return isObjectId() ? Integer.parseInt(m_id.substring(0, 2), 16) : 0;
    }

    public boolean isNull()
    {
        // "0" counts as null too, yet it is not equal() to DF_NULLID_STR.
        return m_id.equals(DF_NULLID_STR) || m_id.equals("0");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof IDfId))
            return false;
        // The comparison is by exact string, so case matters and any IDfId with the same string is
        // equal. hashCode uses the same string to stay consistent.
        return m_id.equals(((IDfId)obj).getId());
    }

    public int hashCode()
    {
        return m_id.hashCode();
    }

    public int compareTo(IDfId id)
    {
        // String order matches numeric order only for ids of equal length and equal case.
        return m_id.compareTo(id.getId());
    }

    public String toString()
    {
        return m_id;
    }

    private final String m_id;
}
