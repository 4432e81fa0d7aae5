package com.seldevia.registry;

/**
 * Internal side of a checked-out entry: the ids of the objects it references.
 */
public interface IDfCheckedOutObjectInternal extends IDfCheckedOutObject
{
    /**
     * Referenced ids are passed as strings here, not as IDfId.
     */
    public void addReferenceObjectId(String objectId);
}
