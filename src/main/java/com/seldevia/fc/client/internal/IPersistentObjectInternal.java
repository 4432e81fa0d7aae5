package com.seldevia.fc.client.internal;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;

/**
 * The persistent object as the client library itself sees it.
 */
public interface IPersistentObjectInternal extends IDfPersistentObject
{
    /**
     * Aspects are given by name. Each call returns a persistent object and reports failure as a
     * DfException.
     */
    public IDfPersistentObject attachAspect(String aspectName) throws DfException;

    public IDfPersistentObject detachAspect(String aspectName) throws DfException;
}
