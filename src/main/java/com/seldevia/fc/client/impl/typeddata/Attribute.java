package com.seldevia.fc.client.impl.typeddata;

import com.seldevia.fc.common.IDfAttr;

import java.io.Serializable;

/**
 * Definition of one attribute of a lite type: name, server id, data type, repeating flag and length,
 * and its position in the type.
 */
public class Attribute implements IDfAttr, Serializable
{
    private static final long serialVersionUID = 1L;

    private int m_index;
    private String m_name;
    private String m_id;
    private boolean m_repeating;
    private int m_dataType;
    private int m_length;
    private int m_restriction;
    private boolean m_aspectAttr;
    private boolean m_local;

    public Attribute(String name, boolean repeating, int dataType, int length)
    {
        // An index of -1 means no position yet. The id is null and the restriction is -1.
        this(-1, name, null, repeating, dataType, length, -1);
    }

    public Attribute(int index, String name, boolean repeating, int dataType, int length)
    {
        this(index, name, null, repeating, dataType, length, -1);
    }

    public Attribute(int index, String name, String attrId, boolean repeating, int dataType, int length, int restriction)
    {
        m_index = index;
        m_name = name;
        m_id = attrId;
        m_repeating = repeating;
        m_dataType = dataType;
        m_length = length;
        m_restriction = restriction;
    }

    /**
     * Copy without a position; the type it is added to assigns one.
     */
    public Attribute(Attribute other)
    {
        // Copies the definition and both flags. Only the position is reset.
        this(-1, other.m_name, other.m_id, other.m_repeating, other.m_dataType, other.m_length, other.m_restriction);
        m_aspectAttr = other.m_aspectAttr;
        m_local = other.m_local;
    }

    public int getIndex()
    {
        return m_index;
    }

    void setIndex(int index)
    {
        m_index = index;
    }

    public String getName()
    {
        return m_name;
    }

    public String getId()
    {
        return m_id;
    }

    public int getDataType()
    {
        return m_dataType;
    }

    public boolean isRepeating()
    {
        return m_repeating;
    }

    public int getLength()
    {
        return m_length;
    }

    public void setRestriction(int restriction)
    {
        m_restriction = restriction;
    }

    public boolean isAspectAttr()
    {
        return m_aspectAttr;
    }

    public void setAspectAttr(boolean aspectAttr)
    {
        m_aspectAttr = aspectAttr;
    }

    /**
     * The aspect part of a qualified name such as "aspect.attr", or null.
     */
    public String getAspectName()
    {
        int dot = m_name.indexOf('.');
        // Null for a non-aspect attribute even if its name has a dot, and null for a leading dot.
        // For example, "a1.title" on an aspect attribute gives "a1", and ".x" gives null.
        return (m_aspectAttr && dot > 0) ? m_name.substring(0, dot) : null;
    }

    public boolean isLocal()
    {
        return m_local;
    }

    /**
     * Attributes that the type declares on the server can be named in a qualification.
     */
    public boolean isQualifiable()
    {
        // Local and aspect attributes cannot be named.
        return !m_local && !m_aspectAttr;
    }

    /**
     * Number of characters the value may hold; zero or less means unbounded.
     */
    public int getAllowedLength(String value)
    {
        // The value is not looked at here, so every value gets the same limit.
        return m_length;
    }

    /**
     * Rejects a string value longer than the attribute's length.
     */
    public void validateValueLength(String value)
    {
        int allowed = getAllowedLength(value);
        // Only DM_STRING is checked, and null passes. The length counts UTF-16 chars: with a
        // length of 10, an 11-char value throws.
        if (m_dataType == DM_STRING && allowed > 0 && value != null && value.length() > allowed)
            throw new ValueLengthException(m_name, allowed);
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof Attribute))
            return false;
        Attribute that = (Attribute) obj;
        // Index, id, restriction and the flags are ignored, so copies at different positions
        // compare equal.
        return m_name.equals(that.m_name) && m_dataType == that.m_dataType && m_repeating == that.m_repeating
            && m_length == that.m_length;
    }

    public int hashCode()
    {
        // Uses only fields that equals compares, so equal attributes hash alike.
        return m_name.hashCode() * 31 + m_dataType;
    }

    public String toString()
    {
        // For example, "keywords(2,R,32)": name, data type, R for repeating or S for single, and
        // length.
        return m_name + "(" + m_dataType + (m_repeating ? ",R" : ",S") + "," + m_length + ")";
    }
}
