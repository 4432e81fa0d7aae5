/*
 * Holds a type's attributes in one ordered list plus two lookup maps, one by lower-cased name and
 * one by id, which addAttr keeps in step. The constructors copy a super type's attributes first,
 * so a subtype's inherited attributes sit at the super type's indexes. Name lookups ignore case,
 * id lookups do not, and a type marked read-only refuses new attributes.
 */
package com.seldevia.fc.client.impl.typeddata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A named type with an ordered list of attributes. A type built on a super type starts with the
 * super type's attributes, in the same positions.
 */
public class LiteType implements ILiteType, Serializable
{
    private static final long serialVersionUID = 1L;

    private String m_name;
    private ILiteType m_superType;
    private String m_declaredParentTypeName;
    private String m_aspectName;
    private boolean m_aspectDataShareable;
    private int m_vstamp;
    private int m_version;
    private int m_cacheVStamp;
    private boolean m_readOnly;
    /**
     * Each attribute's index equals its position here; addAttr sets it, and getAttr(int) reads
     * from this list.
     */
    private final List<Attribute> m_attrs = new ArrayList<Attribute>();
    /**
     * Keys are lower-cased names, which makes every name lookup case-insensitive.
     */
    private final Map<String, Attribute> m_attrsByName = new HashMap<String, Attribute>();
    /**
     * Only attributes with a non-null id are entered, so getAttrById cannot find one that has
     * none.
     */
    private final Map<String, Attribute> m_attrsById = new HashMap<String, Attribute>();

    public LiteType()
    {
        this("");
    }

    public LiteType(String name)
    {
        this(name, null);
    }

    public LiteType(String name, ILiteType superType)
    {
        // A null name becomes the empty string, so getName, equals and hashCode never see null.
        m_name = (name != null) ? name : "";
        m_superType = superType;
        if (superType != null)
        {
            // Copying each super type attribute in order through addAttr gives it the same index
            // it had in the super type.
            for (int i = 0, limit = superType.getAttrCount(); i < limit; i++)
                addAttr(new Attribute(superType.getAttr(i)));
        }
    }

    public String getName()
    {
        return m_name;
    }

    public ILiteType getSuperType()
    {
        return m_superType;
    }

    public String getDeclaredParentTypeName()
    {
        return m_declaredParentTypeName;
    }

    public void setDeclaredParentTypeName(String declaredParentTypeName)
    {
        m_declaredParentTypeName = declaredParentTypeName;
    }

    public String getAspectName()
    {
        return m_aspectName;
    }

    public void setAspectName(String aspectName)
    {
        m_aspectName = aspectName;
    }

    public void setAspectDataShareable(boolean aspectDataShareable)
    {
        m_aspectDataShareable = aspectDataShareable;
    }

    /**
     * A plain type is its own unextended type.
     */
    public ILiteType getUnextendedType()
    {
        return this;
    }

    public int getVStamp()
    {
        return m_vstamp;
    }

    public int getVersion()
    {
        return m_version;
    }

    public int getCacheVStamp()
    {
        return m_cacheVStamp;
    }

    public void setVersionInfo(int vstamp, int version, int cacheVStamp)
    {
        m_vstamp = vstamp;
        m_version = version;
        m_cacheVStamp = cacheVStamp;
    }

    public int getAttrCount()
    {
        return m_attrs.size();
    }

    public Attribute getAttr(String name)
    {
        Attribute attr = getAttrIfPresent(name);
        if (attr == null)
            throw new NoSuchAttributeException(name);
        return attr;
    }

    public Attribute getAttr(int index)
    {
        // Out-of-range indexes throw NoSuchAttributeException instead of the list's
        // IndexOutOfBoundsException.
        if (index < 0 || index >= m_attrs.size())
            throw new NoSuchAttributeException(index);
        return m_attrs.get(index);
    }

    public Attribute getAttrIfPresent(String name)
    {
        // A null name yields null, so hasAttr(null) returns false rather than throwing.
        return (name == null) ? null : m_attrsByName.get(name.toLowerCase());
    }

    public Attribute getAttrById(String attrId)
    {
        Attribute attr = m_attrsById.get(attrId);
        if (attr == null)
            throw new NoSuchAttributeException(attrId);
        return attr;
    }

    public int getAttrIndex(String name)
    {
        return getAttr(name).getIndex();
    }

    public String getAttrName(int index)
    {
        return getAttr(index).getName();
    }

    public boolean hasAttr(String name)
    {
        return getAttrIfPresent(name) != null;
    }

    /**
     * Fails on a read-only type, and on a name already defined in any case, so "Title" and "title"
     * cannot both exist.
     */
    public void addAttr(Attribute attr)
    {
        if (m_readOnly)
            throw new IllegalStateException("Type " + m_name + " is read-only");
        if (hasAttr(attr.getName()))
            throw new IllegalArgumentException("Attribute " + attr.getName() + " already defined in type " + m_name);
        // The index is taken before the add, so the third attribute added gets index 2.
        attr.setIndex(m_attrs.size());
        m_attrs.add(attr);
        m_attrsByName.put(attr.getName().toLowerCase(), attr);
        if (attr.getId() != null)
            m_attrsById.put(attr.getId(), attr);
    }

    public boolean isReadOnly()
    {
        return m_readOnly;
    }

    public void setReadOnly(boolean readOnly)
    {
        m_readOnly = readOnly;
    }

    public boolean isLightObjectType()
    {
        return false;
    }

    public boolean isSubTypeOf(String typeName)
    {
        // The walk starts at the super type, so a type is never its own subtype; isTypeOf adds the
        // self check.
        for (ILiteType type = m_superType; type != null; type = type.getSuperType())
        {
            if (type.getName().equalsIgnoreCase(typeName))
                return true;
        }
        return false;
    }

    public boolean isTypeOf(String typeName)
    {
        return m_name.equalsIgnoreCase(typeName) || isSubTypeOf(typeName);
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof ILiteType))
            return false;
        ILiteType that = (ILiteType) obj;
        // Names are compared case-sensitively here although lookups ignore case, and attributes
        // are compared position by position.
        if (!m_name.equals(that.getName()) || m_attrs.size() != that.getAttrCount())
            return false;
        for (int i = 0; i < m_attrs.size(); i++)
        {
            if (!m_attrs.get(i).equals(that.getAttr(i)))
                return false;
        }
        return true;
    }

    public int hashCode()
    {
        // Uses only the name and attribute count, so types that are equal by equals always share a
        // hash code.
        return m_name.hashCode() * 31 + m_attrs.size();
    }

    public String toString()
    {
        return m_name + m_attrs;
    }
}
