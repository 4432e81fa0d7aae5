package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.common.DfException;

/**
 * The rules that pick the storage area for new content of a type.
 */
public interface IDfStorageAllocationPolicy
{
    public boolean isStoragePolicyActive() throws DfException;

    /**
     * Takes the impl package's ISysObject and IFormat, not the public IDfSysObject and IDfFormat.
     */
    public String getStoreName(ISysObject sysObject, IFormat format) throws DfException;
}
