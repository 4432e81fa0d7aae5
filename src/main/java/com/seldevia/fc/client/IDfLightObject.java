package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

/**
 * A light object shares most of its data with a parent object until it is materialized.
 */
public interface IDfLightObject extends IDfSysObject
{
    public IDfId getSharingParent() throws DfException;

    public boolean isMaterialized() throws DfException;

    /**
     * Until materialized, the data comes from getSharingParent(). dematerialize goes back to
     * sharing.
     */
    public void materialize() throws DfException;

    public void dematerialize() throws DfException;

    public void reparent(IDfId newParentId) throws DfException;

    public void setRetainUntilDate(IDfTime retainerDate, String storeName) throws DfException;
}
