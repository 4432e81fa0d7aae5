package com.seldevia.fc.client.search.impl.ecis;

import com.seldevia.fc.client.search.DfSearchException;

import java.util.Iterator;

import xtrim.data.BackendInfo;

/**
 * Metadata of the sources, read from the backend information of each one.
 */
public abstract class AbstractECISMetadataMgr implements ECISMetadataMgr
{
    public abstract String getDescription(String source) throws DfSearchException;

    protected abstract BackendInfo getBackendInfo(String source) throws DfSearchException;

    /**
     * The subclass supplies the backend information of each source; its types are passed on
     * unchanged.
     */
    public Iterator getSupportedTypes(String source) throws DfSearchException
    {
        return getBackendInfo(source).getSupportedTypes();
    }
}
