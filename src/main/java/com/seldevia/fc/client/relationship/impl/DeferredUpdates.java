/*
 * Collects pending saves and destroys from the relationship operations so they can be merged and
 * applied together. Each list skips duplicates by equals and ignores null. add merges another
 * DeferredUpdates into this one. apply runs every save before any destroy, so an object queued for
 * both is saved and then destroyed.
 */
package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.relationship.internal.IDeferredUpdates;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.List;

/**
 * Objects to save and objects to destroy, kept in the order given; apply saves them all first, then
 * destroys the others. An object queued twice is handled once.
 */
public class DeferredUpdates implements IDeferredUpdates
{
    private final List<IDfPersistentObject> m_saves = new ArrayList<IDfPersistentObject>();
    private final List<IDfPersistentObject> m_destroys = new ArrayList<IDfPersistentObject>();

    public DeferredUpdates()
    {
    }

    public IDeferredUpdates save(IDfPersistentObject object)
    {
        if (object != null && !m_saves.contains(object))
            m_saves.add(object);
        return this;
    }

    public IDeferredUpdates destroy(IDfPersistentObject object)
    {
        if (object != null && !m_destroys.contains(object))
            m_destroys.add(object);
        return this;
    }

    public IDeferredUpdates add(IDeferredUpdates updates)
    {
        // Only DeferredUpdates instances are merged; updates from any other IDeferredUpdates
        // implementation are left out.
        if (updates instanceof DeferredUpdates)
        {
            DeferredUpdates other = (DeferredUpdates)updates;
            for (IDfPersistentObject object : other.m_saves)
                save(object);
            for (IDfPersistentObject object : other.m_destroys)
                destroy(object);
        }
        return this;
    }

    public int destroyCount()
    {
        return m_destroys.size();
    }

    public void apply()
        throws DfException
    {
        for (IDfPersistentObject object : m_saves)
            object.save();
        for (IDfPersistentObject object : m_destroys)
            object.destroy();
        // The lists are cleared only after every save and destroy has succeeded; if one throws,
        // both lists are kept and a later apply starts again from the first save.
        m_saves.clear();
        m_destroys.clear();
    }
}
