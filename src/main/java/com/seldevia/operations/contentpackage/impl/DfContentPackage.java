package com.seldevia.operations.contentpackage.impl;

import com.seldevia.fc.client.DfIteratorWrapper;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.operations.contentpackage.IDfContentPackage;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the content packages: the items, in the order they were added.
 */
abstract class DfContentPackage implements IDfContentPackage, IDfContentPackageInternal
{
    /**
     * Every item of the package, children included, in the order they were added.
     */
    private List<IDfContentPackageItem> m_items;

    protected DfContentPackage()
    {
        m_items = new ArrayList<IDfContentPackageItem>();
    }

    /**
     * Scans all items on each call. The result is a new list, so items added later do not change
     * an enumeration already handed out.
     */
    public IDfEnumeration getRootLevelItems()
    {
        List<IDfContentPackageItem> rootItems = new ArrayList<IDfContentPackageItem>();
        for (IDfContentPackageItem item : m_items)
        {
            // Items must be DfContentPackageItem instances, else the cast throws
            // ClassCastException.
            if (((DfContentPackageItem) item).getParentImpl() == null)
                rootItems.add(item);
        }
        return new DfIteratorWrapper(rootItems.iterator());
    }

    /** No boolean setting of its own: the subclasses say which of theirs were set */
    public boolean isBooleanMethodSet(int methodId)
    {
        return false;
    }
}
