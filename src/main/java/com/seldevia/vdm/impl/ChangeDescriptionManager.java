package com.seldevia.vdm.impl;

import com.seldevia.fc.common.IDfChangeDescription;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The descriptions of the structural changes made to virtual documents, in the order they were
 * made.
 */
public class ChangeDescriptionManager
{
    /**
     * Every method is synchronized on this manager, so all access to the list goes through its
     * lock. Insertion order is kept.
     */
    private final List<IDfChangeDescription> m_changes = new ArrayList<IDfChangeDescription>();

    public synchronized void addChangeDescription(IDfId objectId, IDfChangeDescription change)
    {
        // Duplicates are kept: each call adds one more entry.
        m_changes.add(change);
    }

    /** Removes the descriptions of the changes to the object. */
    public synchronized void removeChangeDescription(IDfId objectId)
    {
        for (Iterator<IDfChangeDescription> changes = m_changes.iterator(); changes.hasNext();) {
            // objectId must not be null; every matching description is removed, not only the
            // first.
            if (objectId.equals(changes.next().getObjectId()))
                changes.remove();
        }
    }

    /** Removes the descriptions of the changes made through one virtual document. */
    public synchronized void removeAllChangeDescriptions(String contextTag)
    {
        for (Iterator<IDfChangeDescription> changes = m_changes.iterator(); changes.hasNext();) {
            // contextTag must not be null; every description with that tag is removed.
            if (contextTag.equals(changes.next().getContextTag()))
                changes.remove();
        }
    }

    public synchronized void clear()
    {
        m_changes.clear();
    }

    public synchronized int getChangeDescriptionCount()
    {
        return m_changes.size();
    }

    public synchronized IDfChangeDescription getChangeDescription(int index)
    {
        // The index must be below getChangeDescriptionCount(); the two calls lock separately, so
        // hold the manager's lock across both when others may remove entries.
        return m_changes.get(index);
    }
}
