/*
 * Indexes an operation's package items by the string form of their object ids, keeping every item
 * added under an id. addToIdMapping links a new object id to the id it came from. When nothing is
 * stored under the new id, getItems falls back to the items stored under that original id.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfContentPackageItemMapInternal;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The package items of an operation by the id of their object.
 */
public class DfContentPackageItemMap implements IDfContentPackageItemMapInternal
{
    private Map<String, List<IDfContentPackageItem>> m_itemsById;
    private Map<String, IDfId> m_originalIds;

    public DfContentPackageItemMap()
    {
        m_itemsById = new HashMap<String, List<IDfContentPackageItem>>();
        m_originalIds = new HashMap<String, IDfId>();
    }

    public void addItem(IDfId objectId, IDfContentPackageItem item)
    {
        // Null ids or items are ignored silently.
        if (objectId == null || item == null)
            return;
        // Keys are the id strings, so two IDfId objects with the same text share one list.
        List<IDfContentPackageItem> items = m_itemsById.get(objectId.toString());
        if (items == null)
        {
            items = new ArrayList<IDfContentPackageItem>();
            m_itemsById.put(objectId.toString(), items);
        }
        items.add(item);
    }

    public Iterator<IDfContentPackageItem> getItems(IDfId objectId)
    {
        List<IDfContentPackageItem> items = m_itemsById.get(objectId.toString());
        if (items == null)
        {
            // Only one level of mapping is followed: with B mapped to A and A mapped to C, asking
            // for B reads A's items but never C's.
            IDfId originalId = m_originalIds.get(objectId.toString());
            if (originalId != null)
                items = m_itemsById.get(originalId.toString());
        }
        // An unknown id gives an empty iterator, never null.
        if (items == null)
            items = new ArrayList<IDfContentPackageItem>();
        return items.iterator();
    }

    /**
     * Remembers that the object newId was made from the object originalId, so the items of the
     * one are found by the other.
     */
    public void addToIdMapping(IDfId newId, IDfId originalId)
    {
        // A second mapping for the same new id replaces the first; null ids are ignored.
        if (newId != null && originalId != null)
            m_originalIds.put(newId.toString(), originalId);
    }
}
