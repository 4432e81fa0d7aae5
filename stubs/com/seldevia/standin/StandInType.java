package com.seldevia.standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for a type definition kept by the content server: its name, its super type and its
 * own attributes. The attributes of an object of the type are those of its super types first,
 * then its own, the order the client's object protocol reads them in.
 */
final class StandInType
{
    static final int DM_BOOLEAN = 0;
    static final int DM_INTEGER = 1;
    static final int DM_STRING = 2;
    static final int DM_ID = 3;
    static final int DM_TIME = 4;
    static final int DM_DOUBLE = 5;

    static final String[] DATA_TYPE_NAMES = { "BOOL", "INT", "STRING", "ID", "TIME", "DOUBLE" };

    /**
     * One attribute: name, data type code, repeating flag and length.
     */
    static final class Attr
    {
        final String m_name;
        final int m_dataType;
        final boolean m_repeating;
        final int m_length;

        Attr(String name, int dataType, boolean repeating, int length)
        {
            m_name = name;
            m_dataType = dataType;
            m_repeating = repeating;
            m_length = length;
        }
    }

    final String m_name;
    final StandInType m_superType;
    final int m_tag;
    final List<Attr> m_ownAttrs = new ArrayList<Attr>();

    StandInType(String name, StandInType superType, int tag)
    {
        m_name = name;
        m_superType = superType;
        m_tag = tag;
    }

    /**
     * Adds attributes given as "name:TYPE" or "name:TYPE:R" (repeating); a string's length
     * follows its type, as in "title:STRING:S:400".
     */
    StandInType attrs(String... specs)
    {
        for (String spec : specs)
        {
            String[] parts = spec.split(":");
            int dataType = dataTypeOf(parts[1]);
            boolean repeating = parts.length > 2 && parts[2].equals("R");
            int length = parts.length > 3 ? Integer.parseInt(parts[3]) : (dataType == DM_STRING ? 255 : 0);
            m_ownAttrs.add(new Attr(parts[0], dataType, repeating, length));
        }
        return this;
    }

    static int dataTypeOf(String name)
    {
        for (int i = 0; i < DATA_TYPE_NAMES.length; i++)
        {
            if (DATA_TYPE_NAMES[i].equals(name))
                return i;
        }
        throw new IllegalArgumentException("Unknown data type " + name);
    }

    /**
     * All attributes, those of the super types first.
     */
    List<Attr> allAttrs()
    {
        List<Attr> result = (m_superType == null) ? new ArrayList<Attr>() : m_superType.allAttrs();
        result.addAll(m_ownAttrs);
        return result;
    }

    Attr findAttr(String name)
    {
        for (Attr attr : allAttrs())
        {
            if (attr.m_name.equalsIgnoreCase(name))
                return attr;
        }
        return null;
    }

    /**
     * This type and its super types, the root type first.
     */
    List<StandInType> hierarchy()
    {
        List<StandInType> result = (m_superType == null) ? new ArrayList<StandInType>() : m_superType.hierarchy();
        result.add(this);
        return result;
    }

    boolean isKindOf(String typeName)
    {
        for (StandInType type = this; type != null; type = type.m_superType)
        {
            if (type.m_name.equalsIgnoreCase(typeName))
                return true;
        }
        return false;
    }
}
