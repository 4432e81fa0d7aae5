package com.seldevia.vdm.impl;

import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfGUID;
import com.seldevia.fc.common.IDfId;

/**
 * The internal side of a virtual document node: its identity, its cached children and the object
 * selected for it.
 */
public interface INodeInternal extends IDfVirtualDocumentNode
{
    /** The id of this node within its virtual document. */
    public IDfId getId();

    /** The id of the object this node refers to when it stands for a reference. */
    public IDfId getReferenceId() throws DfException;

    /** The id of the restructuring cache of the node's virtual document, or null if it has none. */
    public DfGUID getCacheUniqueId() throws DfException;

    /**
     * Sets the object directly, without consulting the binding; Node also drops its cached basic
     * attributes.
     */
    public void setSelectedObject(ISysObject selectedObject) throws DfException;

    /** Drops the cached children of the given node, so they are read again on next use. */
    public void clearCache(INodeInternal node) throws DfException;

    /**
     * Node forgets the whole subtree and unregisters its ids, so the children are read again on
     * next use.
     */
    public void removeAllChildren() throws DfException;
}
