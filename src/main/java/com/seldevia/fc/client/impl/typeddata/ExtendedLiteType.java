package com.seldevia.fc.client.impl.typeddata;

/**
 * A writable copy of a read-only type, made when attributes are added to data whose type is shared.
 * It keeps the base type as its unextended type.
 */
public class ExtendedLiteType extends LiteType
{
    private static final long serialVersionUID = 1L;

    private final ILiteType m_baseType;

    public ExtendedLiteType(ILiteType baseType)
    {
        super(baseType.getName());
        // Takes the base's own unextended type, so extending an extended type still refers to the
        // first base and not to the intermediate copy.
        m_baseType = baseType.getUnextendedType();
        setDeclaredParentTypeName(baseType.getDeclaredParentTypeName());
        setAspectName(baseType.getAspectName());
        setVersionInfo(baseType.getVStamp(), baseType.getVersion(), baseType.getCacheVStamp());
        // Attributes are copied in base order, so their indexes match the base's. Attributes added
        // later go after them.
        for (int i = 0, limit = baseType.getAttrCount(); i < limit; i++)
            addAttr(new Attribute(baseType.getAttr(i)));
    }

    public ILiteType getUnextendedType()
    {
        return m_baseType;
    }

    /**
     * Built without a super type, so hierarchy questions are passed to the base.
     */
    public ILiteType getSuperType()
    {
        return m_baseType.getSuperType();
    }

    public boolean isLightObjectType()
    {
        return m_baseType.isLightObjectType();
    }

    public boolean isSubTypeOf(String typeName)
    {
        return m_baseType.isSubTypeOf(typeName);
    }
}
