package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * A light object shares most of its data with a parent object until it is materialized.
 */
public interface IDfLightObject extends IDfSysObject
{
    public IDfId getSharingParent() throws DfException;

    public boolean isMaterialized() throws DfException;
}
