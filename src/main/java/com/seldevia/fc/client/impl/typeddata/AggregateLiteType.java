package com.seldevia.fc.client.impl.typeddata;

/**
 * Type of a light object: the child type's attributes first, then those of the shared parent type
 * that the child does not define itself.
 */
public class AggregateLiteType extends LiteType
{
    private static final long serialVersionUID = 1L;

    private final ILiteType m_childType;
    private final ILiteType m_parentType;
    private final int m_childAttrCount;

    public AggregateLiteType(ILiteType childType, ILiteType parentType)
    {
        // The name and super type are the child's.
        super(childType.getName(), childType.getSuperType());
        m_childType = childType;
        m_parentType = parentType;
        setDeclaredParentTypeName(childType.getDeclaredParentTypeName());
        setAspectName(childType.getAspectName());
        setVersionInfo(childType.getVStamp(), childType.getVersion(), childType.getCacheVStamp());
        // the super type's attributes were copied by the constructor; the child's own follow
        for (int i = getAttrCount(), limit = childType.getAttrCount(); i < limit; i++)
            addAttr(new Attribute(childType.getAttr(i)));
        // Positions below this count hold the child's attributes, its super type's included;
        // positions from here on hold the parent's.
        m_childAttrCount = getAttrCount();
        for (int i = 0, limit = parentType.getAttrCount(); i < limit; i++)
        {
            Attribute parentAttr = parentType.getAttr(i);
            // A name the child already has keeps the child's definition and position. For example,
            // child a,b and parent b,c give a,b,c with a boundary of 2.
            if (!hasAttr(parentAttr.getName()))
                addAttr(new Attribute(parentAttr));
        }
    }

    public ILiteType getChildType()
    {
        return m_childType;
    }

    public boolean isLightObjectType()
    {
        return true;
    }

    /**
     * True for the positions that hold the parent's attributes.
     */
    public boolean isParentAttribute(int attrIndex)
    {
        // This is by position. By name, the parent type is asked, so in the example above "b" is a
        // parent attribute by name but not by position.
        return attrIndex >= m_childAttrCount && attrIndex < getAttrCount();
    }

    public boolean isParentAttribute(String attrName)
    {
        return m_parentType.hasAttr(attrName);
    }

    public boolean isChildAttribute(String attrName)
    {
        return m_childType.hasAttr(attrName);
    }
}
