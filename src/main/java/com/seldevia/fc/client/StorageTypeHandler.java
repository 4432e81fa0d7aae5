package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * Stored a_storage_type: a storage area set by the user is remembered, so that save keeps it.
 */
class StorageTypeHandler extends StoredAttributeHandler
{
    StorageTypeHandler()
    {
    }

    public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
        throws DfException
    {
        // Marked only after the base set returns, so a refused value leaves the flag unset.
        super.set(object, attributeName, valueIndex, value);
        ((DfSysObject)object).setStorageTypeModifiedByUser();
    }
}
