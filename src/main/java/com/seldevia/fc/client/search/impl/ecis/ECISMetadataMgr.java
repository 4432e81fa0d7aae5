package com.seldevia.fc.client.search.impl.ecis;

import com.seldevia.fc.client.search.DfSearchException;

import java.util.Iterator;

/**
 * What the external search server tells about its sources.
 */
public interface ECISMetadataMgr
{
    /**
     * Description of the named source, as the server reports it.
     */
    String getDescription(String source) throws DfSearchException;

    /**
     * @return the names of the object types the source can search.
     */
    Iterator getSupportedTypes(String source) throws DfSearchException;
}
