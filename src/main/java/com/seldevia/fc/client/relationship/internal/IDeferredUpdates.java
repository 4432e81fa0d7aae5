package com.seldevia.fc.client.relationship.internal;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;

/**
 * Changes to relationship objects collected now and carried out later, when the relatable object
 * applies its updates. Each call returns the updates themselves, so calls can be chained.
 */
public interface IDeferredUpdates
{
    public IDeferredUpdates save(IDfPersistentObject object) throws DfException;

    public IDeferredUpdates destroy(IDfPersistentObject object) throws DfException;

    /**
     * SchemaRelatable adds each relationship change to its collected updates this way.
     */
    public IDeferredUpdates add(IDeferredUpdates updates) throws DfException;

    public int destroyCount();

    public void apply() throws DfException;
}
