package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.IDfStorageAllocationPolicy;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.common.DfException;

/**
 * Internal view of a type object: its lite type and storage allocation policy.
 */
public interface IType extends IPersistentObject, IDfType
{
    public abstract ILiteType getTypeLiteType();

    public abstract IDfStorageAllocationPolicy getStorageAllocationPolicy(boolean validateCache) throws DfException;
}
