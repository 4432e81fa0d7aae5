package com.seldevia.fc.client.impl.typeddata;

/**
 * Light description of a type: its name, version stamps and ordered attribute definitions.
 */
public interface ILiteType
{
    String getName();

    ILiteType getSuperType();

    String getDeclaredParentTypeName();

    String getAspectName();

    /**
     * The type without client-side extensions; a plain type returns itself.
     */
    ILiteType getUnextendedType();

    int getVStamp();

    int getVersion();

    int getCacheVStamp();

    int getAttrCount();

    /**
     * @throws NoSuchAttributeException if the type has no such attribute
     */
    Attribute getAttr(String name);

    /**
     * @throws NoSuchAttributeException if the index is out of range
     */
    Attribute getAttr(int index);

    /**
     * Returns null instead of throwing when the name is not defined.
     */
    Attribute getAttrIfPresent(String name);

    Attribute getAttrById(String attrId);

    int getAttrIndex(String name);

    String getAttrName(int index);

    boolean hasAttr(String name);

    /**
     * LiteType rejects this on a read-only type and on a name already defined, ignoring case.
     */
    void addAttr(Attribute attr);

    boolean isReadOnly();

    void setReadOnly(boolean readOnly);

    boolean isLightObjectType();

    boolean isSubTypeOf(String typeName);

    /**
     * True for the type's own name or any super type's name. isSubTypeOf checks only the super
     * types.
     */
    boolean isTypeOf(String typeName);
}
