package com.seldevia.operations;

import com.seldevia.fc.common.IDfId;

/**
 * Maps the ids of the objects an operation makes to the ids of the package items they came from.
 */
public interface IDfContentPackageItemMapInternal
{
    void addToIdMapping(IDfId newId, IDfId originalId);

    IDfId getOriginalId(IDfId newId);
}
