/*
 * A package item records its package, its parent item, its object id and the attribute values to
 * set on that object. The parent links form a tree: DfContentPackage treats an item with a null
 * parent as a root, and isAncestor walks the links upward. Single values, repeating values to
 * append and repeating values to replace are kept apart, each keyed by attribute name. The read
 * methods give enumerations and counts over these values.
 */
package com.seldevia.operations.contentpackage.impl;

import com.seldevia.fc.client.DfIteratorWrapper;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.contentpackage.IDfContentPackage;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.operations.contentpackage.IDfDataValue;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An item of a content package: an object, its parent item, and the attribute values to give
 * the object (single values, repeating values to append and repeating values to replace).
 */
public class DfContentPackageItem implements IDfContentPackageItem, IDfContentPackageItemInternal
{
    /**
     * Shared by every item of every package; item ids are "item" plus this number.
     */
    private static int s_nextItemNumber;

    private String m_id;
    private IDfContentPackage m_package;
    private IDfContentPackageItem m_parent;
    private IDfId m_objectId;
    private IDfId m_referenceId;
    private boolean m_isDirty;
    private boolean m_processDfcOLELinks;
    private IDfVirtualDocument m_virtualDocument;
    private IDfVirtualDocumentNode m_virtualDocumentNode;
    /**
     * All three maps keep insertion order, so the name enumerations list attributes in the order
     * they were first set.
     */
    private Map<String, IDfDataValue> m_attrValues = new LinkedHashMap<String, IDfDataValue>();
    private Map<String, List<IDfDataValue>> m_appendValues = new LinkedHashMap<String, List<IDfDataValue>>();
    private Map<String, List<IDfDataValue>> m_replaceValues = new LinkedHashMap<String, List<IDfDataValue>>();

    DfContentPackageItem(IDfContentPackage pkg, IDfContentPackageItem parentItem, IDfId objectId)
    {
        // Locking on the class keeps the read-and-increment whole, so two items built at the same
        // time still get different numbers.
        synchronized (DfContentPackageItem.class)
        {
            m_id = "item" + s_nextItemNumber++;
        }
        m_package = pkg;
        m_parent = parentItem;
        m_objectId = objectId;
    }

    public String getId()
    {
        return m_id;
    }

    public IDfId getObjectId()
    {
        return m_objectId;
    }

    protected IDfContentPackageItem getParentImpl()
    {
        return m_parent;
    }

    public void setIsDirty(boolean flag)
    {
        m_isDirty = flag;
    }

    public boolean isDirty()
    {
        return m_isDirty;
    }

    /** No boolean setting of its own: the subclasses say which of theirs were set */
    public boolean isBooleanMethodSet(int methodId)
    {
        return false;
    }

    public void setVirtualDocument(IDfVirtualDocument virtualDocument)
    {
        m_virtualDocument = virtualDocument;
    }

    public void setVirtualDocumentNode(IDfVirtualDocumentNode virtualDocumentNode)
    {
        m_virtualDocumentNode = virtualDocumentNode;
    }

    public void setReferenceId(IDfId referenceId)
    {
        m_referenceId = referenceId;
    }

    public IDfId getReferenceId()
    {
        return m_referenceId;
    }

    public void setProcessDfcOLELinks(boolean flag)
    {
        m_processDfcOLELinks = flag;
    }

    public boolean getProcessDfcOLELinks()
    {
        return m_processDfcOLELinks;
    }

    /** True when the item is a parent, or a parent of a parent ..., of this item */
    public boolean isAncestor(IDfContentPackageItem item)
    {
        // The walk starts at the parent, so an item is never its own ancestor. Each parent is cast
        // to DfContentPackageItem, so every item in the chain must be of this class.
        for (IDfContentPackageItem parent = m_parent; parent != null;
                parent = ((DfContentPackageItem) parent).getParentImpl())
        {
            if (parent == item)
                return true;
        }
        return false;
    }

    public IDfEnumeration getAttrNames()
    {
        return new DfIteratorWrapper(m_attrValues.keySet().iterator());
    }

    public IDfDataValue getAttrValue(String attrName)
    {
        return m_attrValues.get(attrName);
    }

    public IDfEnumeration getAppendRepeatingAttrNames()
    {
        return new DfIteratorWrapper(m_appendValues.keySet().iterator());
    }

    public IDfEnumeration getReplaceRepeatingAttrNames()
    {
        return new DfIteratorWrapper(m_replaceValues.keySet().iterator());
    }

    /** The number of values to append to, or to replace the values of, the repeating attribute */
    public int getRepeatingAttrValueCount(String attrName)
    {
        List<IDfDataValue> values = repeatingValues(attrName);
        // Gives 0 when the name is in neither map, rather than failing.
        return values == null ? 0 : values.size();
    }

    public IDfEnumeration getRepeatingAttrValues(String attrName)
    {
        List<IDfDataValue> values = repeatingValues(attrName);
        // A name in neither map gives an empty enumeration, not null.
        return new DfIteratorWrapper(values == null ? new ArrayList<IDfDataValue>().iterator() : values.iterator());
    }

    private List<IDfDataValue> repeatingValues(String attrName)
    {
        // The append list wins: if "keywords" has 2 values to append and 3 to replace, the count
        // is 2 and only the append values are enumerated.
        List<IDfDataValue> values = m_appendValues.get(attrName);
        return values != null ? values : m_replaceValues.get(attrName);
    }
}
