package com.seldevia.vdm.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfGUID;
import com.seldevia.fc.common.IDfBasicAttributes;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a virtual document tree. It knows its document, its parent and its id, selects its
 * object once and reads its children the first time they are asked for; clearCache forgets both,
 * so they are read again from the repository.
 */
public abstract class Node implements INodeInternal
{
    private final IDfVirtualDocument m_vdoc;
    private final IDfVirtualDocumentNode m_parent;
    private final IDfId m_id;
    /**
     * Null is a valid selection when a binding is broken, so m_selectedObjectKnown, not null,
     * marks whether the selection was made.
     */
    private ISysObject m_selectedObject;
    private boolean m_selectedObjectKnown;
    private IDfBasicAttributes m_basicAttributes;
    /**
     * Null means the children are not read yet; an empty list means they were read and there are
     * none.
     */
    private List<IDfVirtualDocumentNode> m_children;

    Node(IDfVirtualDocument vdoc, IDfVirtualDocumentNode parentNode)
    {
        m_vdoc = vdoc;
        m_parent = parentNode;
        // Each node takes a fresh id from its document and is registered under it;
        // removeNodeIdNode undoes this when children are dropped.
        m_id = ((VirtualDocument) vdoc).getNextNodeId();
        ((VirtualDocument) vdoc).addNodeIdNode(m_id, this);
    }

    /** The object this node selects, from its binding; null when the binding is broken. */
    abstract ISysObject determineSelectedObject() throws DfException;

    /** Reads the children of this node and appends them. */
    abstract void obtainChildren() throws DfException;

    public IDfId getId()
    {
        return m_id;
    }

    public boolean isRoot()
    {
        return m_parent == null;
    }

    public IDfVirtualDocumentNode getParent() throws DfException
    {
        return m_parent;
    }

    public IDfVirtualDocument getVirtualDocumentFromNode() throws DfException
    {
        return m_vdoc;
    }

    IDfSession getSession() throws DfException
    {
        return ((VirtualDocument) m_vdoc).getSession();
    }

    public IDfSysObject getSelectedObject() throws DfException
    {
        if (!m_selectedObjectKnown) {
            m_selectedObject = determineSelectedObject();
            m_selectedObjectKnown = true;
            // The cached attributes belong to the previous object, so they are read again for the
            // new one.
            m_basicAttributes = null;
        }
        return (IDfSysObject) m_selectedObject;
    }

    public void setSelectedObject(ISysObject selectedObject) throws DfException
    {
        m_selectedObject = selectedObject;
        m_selectedObjectKnown = true;
        m_basicAttributes = null;
    }

    /**
     * Selects the version of this node's object that carries the label; null selects again from
     * the binding.
     */
    public void setSelectedVersion(String theVersion) throws DfException
    {
        // The children follow the selected object, so they are dropped first, even when the label
        // lookup below then fails.
        removeAllChildren();
        // Null or empty means the object is chosen again from the binding on next use.
        if (theVersion == null || theVersion.length() == 0) {
            m_selectedObjectKnown = false;
            return;
        }
        IDfId objectId = getAvailableVersions().getObjectIdFromVersionLabel(theVersion);
        if (objectId == null || objectId.isNull())
            throw new DfException("DFC_VDM_VERSION_LABEL_NOT_FOUND", new Object[] {theVersion});
        setSelectedObject((ISysObject) getSession().getObject(objectId));
    }

    public void resetSelectedVersionFromBinding() throws DfException
    {
        setSelectedVersion(null);
    }

    public IDfId getChronId() throws DfException
    {
        IDfSysObject selected = getSelectedObject();
        // Null for a node whose binding selects no object.
        return selected == null ? null : selected.getChronicleId();
    }

    public IDfBasicAttributes getBasicAttributes() throws DfException
    {
        // Stays null while no object is selected, and is tried again on the next call.
        if (m_basicAttributes == null && getSelectedObject() != null)
            m_basicAttributes = new DfBasicAttributes(getSelectedObject());
        return m_basicAttributes;
    }

    public DfGUID getCacheUniqueId() throws DfException
    {
        return ((VirtualDocument) m_vdoc).getCacheUniqueId();
    }

    /** The object a reference node stands for; null when the node is not a reference. */
    public IDfId getReferenceId() throws DfException
    {
        IDfSysObject selected = getSelectedObject();
        return selected != null && selected.isReference() ? selected.getRemoteId() : null;
    }

    /** A compound node is part of a compound (XML) document. */
    public boolean isCompound() throws DfException
    {
        IDfBasicAttributes attributes = getBasicAttributes();
        String compoundArchitecture = attributes == null ? null : attributes.getCompoundArchitecture();
        // Null and empty both mean not compound.
        return compoundArchitecture != null && compoundArchitecture.length() != 0;
    }

    public boolean areChildrenCompound() throws DfException
    {
        for (IDfVirtualDocumentNode child : getChildren()) {
            if (child.isCompound())
                return true;
        }
        return false;
    }

    public boolean causesCycle() throws DfException
    {
        // The root has no ancestor to repeat, so it never causes a cycle.
        return m_parent != null && causesCycleImp((INodeInternal) m_parent, getChronId());
    }

    /** True when node or one of its ancestors has the chronicle id, so adding it would loop. */
    boolean causesCycleImp(INodeInternal node, IDfId chronId) throws DfException
    {
        // The walk starts at node itself, so a child with its parent's chronicle id counts too. A
        // null chronId never matches.
        for (IDfVirtualDocumentNode above = node; above != null; above = above.getParent()) {
            IDfId aboveChronId = above.getChronId();
            if (aboveChronId != null && aboveChronId.equals(chronId))
                return true;
        }
        return false;
    }

    List<IDfVirtualDocumentNode> getChildren() throws DfException
    {
        if (m_children == null) {
            m_children = new ArrayList<IDfVirtualDocumentNode>();
            // With no selected object the empty list is kept, so obtainChildren is not tried again
            // until the children are removed.
            if (getSelectedObject() != null)
                obtainChildren();
        }
        return m_children;
    }

    public int getChildCount() throws DfException
    {
        return getChildren().size();
    }

    public IDfVirtualDocumentNode getChild(int index) throws DfException
    {
        return getChildren().get(index);
    }

    void appendChild(INodeInternal child) throws DfException
    {
        getChildren().add(child);
    }

    void insertChild(int index, IDfVirtualDocumentNode child) throws DfException
    {
        getChildren().add(index, child);
    }

    /** Forgets the children, and their ids in the document, so they are read again. */
    public void removeAllChildren() throws DfException
    {
        if (m_children != null) {
            // Descendants are removed first, so their ids leave the document as well.
            for (IDfVirtualDocumentNode child : m_children) {
                ((INodeInternal) child).removeAllChildren();
                ((VirtualDocument) m_vdoc).removeNodeIdNode(((INodeInternal) child).getId());
            }
            m_children = null;
        }
    }

    /** Forgets the selected object and the children of node, so both are read again. */
    public void clearCache(INodeInternal node) throws DfException
    {
        if (node != this) {
            // Delegates so that node clears its own fields.
            node.clearCache(node);
            return;
        }
        removeAllChildren();
        // A node whose object was given by its parent gets it again when the parent re-reads it.
        m_selectedObjectKnown = false;
        m_basicAttributes = null;
    }

    /**
     * After a binding change: a node whose binding no longer selects an object is dropped from its
     * parent's children unless the document includes broken bindings.
     */
    void handleBrokenBinding() throws DfException
    {
        // Only nodes below a parent are dropped; a root with a broken binding stays.
        if (m_parent != null && isBindingBroken() && !((VirtualDocument) m_vdoc).getIncludeBrokenBindings()) {
            ((Node) m_parent).getChildren().remove(this);
            ((VirtualDocument) m_vdoc).removeNodeIdNode(m_id);
        }
    }

    /** The attributes to query for objects of the type, comma separated. */
    String getQueryAttributes(String typeName) throws DfException
    {
        IDfProperties mapping = ((VirtualDocument) m_vdoc).getObjectTypeQueryAttributesMapping();
        IDfList attributes = mapping.getList(typeName);
        // For example, a type mapped to object_name and title gives "object_name,title"; an
        // unmapped type gives r_object_id alone.
        if (attributes == null || attributes.getCount() == 0)
            return "r_object_id";
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < attributes.getCount(); i++) {
            if (i > 0)
                list.append(',');
            list.append(attributes.getString(i));
        }
        return list.toString();
    }
}
