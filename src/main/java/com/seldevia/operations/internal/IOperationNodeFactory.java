package com.seldevia.operations.internal;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfNodeRelationship;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.IDfOperationNodeFactory;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.vdm.impl.INodeInternal;

import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Hashtable;

import org.w3c.dom.Document;

/**
 * Internal factory interface bound to one operation. It tracks that operation's operation objects
 * and node relationships.
 */
public abstract interface IOperationNodeFactory
    extends IDfOperationNodeFactory
{

    public abstract IOperation getOperation();

    public abstract void setOperation(IOperation ioperation);

    /**
     * These lookups find an operation object from a repository id, a file, a URL, a DOM document,
     * a stream or a reader.
     */
    public abstract DfOperationObject getOperationObjectById(IDfId idfid)
        throws DfException;

    public abstract DfOperationObject getOperationObjectByFile(IDfFile idffile)
        throws DfException;

    public abstract DfOperationObject getOperationObjectByURL(URL url)
        throws DfException;

    public abstract DfOperationObject getOperationObjectByDom(Document domDoc)
        throws DfException;

    public abstract DfOperationObject getOperationObjectByInputStream(InputStream InStream)
        throws DfException;

    public abstract DfOperationObject getOperationObjectByReader(Reader rdr)
        throws DfException;

    public abstract void addOperationObject(DfOperationObject dfoperationobject)
        throws DfException;

    /**
     * createOperationNode returns the public node type, while newOperationNode returns the
     * internal IOperationNode.
     */
    public abstract IDfOperationNode createOperationNode(IDfOperationNode idfoperationnode, IDfNodeRelationship idfnoderelationship, DfOperationObject dfoperationobject)
        throws DfException;

    public abstract IOperationNode newOperationNode(IDfOperationNode idfoperationnode, IDfNodeRelationship idfnoderelationship, DfOperationObject dfoperationobject)
        throws DfException;

    public abstract DfOperationObject newOperationObject(IDfSysObject idfsysobject)
        throws DfException;

    public abstract INodeRelationship newNodeRelationship(INodeInternal iinodeinternal)
        throws DfException;

    /**
     * This returns a raw Hashtable, while getOperationObjects gives String keys.
     */
    public abstract Hashtable getNodeRelationships()
        throws DfException;

    public abstract INodeRelationship getNodeRelationship(IDfId idfid)
        throws DfException;

    public abstract void addNodeRelationship(INodeRelationship inoderelationship);

    public abstract Hashtable<String, DfOperationObject> getOperationObjects()
        throws DfException;
}
