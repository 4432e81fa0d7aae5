/*
 * Creates and indexes the operation objects, nodes and edges of one operation. Operation objects
 * sit in a table keyed by their own id, so lookups by repository id or by file path scan its
 * values. URL, DOM, stream and reader inputs are found by identity in a second map. newNode and
 * newOperationObject look up before they create, so a repository object or a file that is reached
 * twice shares one operation object while each call still gets a fresh node. Edges are kept by
 * relation id so that getNodeRelationship can find them later.
 */
package com.seldevia.operations.populators.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfNodeRelationship;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.internal.IOperationNodeFactory;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.vdm.impl.INodeInternal;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import org.w3c.dom.Document;

/**
 * Makes the operation objects and nodes of one operation and keeps them: one operation object
 * per repository object or file, shared by the nodes that stand for it.
 */
public class OperationNodeFactory implements IOperationNodeFactory
{
    private IOperation m_operation;
    /**
     * Keyed by the string of each operation object's own id, not the repository id, so a lookup by
     * repository id or by path must walk every value.
     */
    private Hashtable<String, DfOperationObject> m_operationObjects;
    /**
     * Edges keyed by the string of their relation id; an edge with no relation id is never put
     * here.
     */
    private Hashtable m_nodeRelationships;
    /**
     * Identity map: an equal but distinct URL, document, stream or reader is a different key, so
     * only the very instance passed to addOperationObjectForSource finds its object.
     */
    private Map<Object, DfOperationObject> m_objectsBySource;

    public OperationNodeFactory(IOperation operation)
    {
        m_operation = operation;
        m_operationObjects = new Hashtable<String, DfOperationObject>();
        m_nodeRelationships = new Hashtable();
        m_objectsBySource = new IdentityHashMap<Object, DfOperationObject>();
    }

    public IOperation getOperation()
    {
        return m_operation;
    }

    public void setOperation(IOperation operation)
    {
        m_operation = operation;
    }

    /** A node, with no parent, for the repository object with the given id */
    public IDfOperationNode newNode(IDfId id) throws DfException
    {
        // Reuses the object already made for this id, so adding the same id twice yields two nodes
        // over one operation object.
        DfOperationObject object = getOperationObjectById(id);
        if (object == null)
        {
            IDfSession session = m_operation.getSession();
            if (session == null)
                throw new DfException("The " + m_operation.getName() + " operation needs a session to add " + id);
            // The cast assumes the fetched object is a sysobject; newOperationObject looks up by
            // id again and registers the object it makes.
            object = newOperationObject((IDfSysObject) session.getObject(id));
        }
        return createOperationNode(null, null, object);
    }

    /** A node, with no parent, for the local file */
    public IDfOperationNode newNode(IDfFile nodeFile) throws DfException
    {
        // Matches only an object with the same path and no repository id, so a file fetched for a
        // repository object is not reused here.
        DfOperationObject object = getOperationObjectByFile(nodeFile);
        if (object == null)
        {
            object = m_operation.createOperationObject();
            object.setFileSpec(nodeFile);
            // The operation's session is copied as it is; newNode(IDfId) shows it can be null, and
            // for a file that is not checked here.
            object.setSession(m_operation.getSession());
            addOperationObject(object);
        }
        return createOperationNode(null, null, object);
    }

    /** An edge of the given type from the parent object */
    public IDfNodeRelationship newNodeRelationship(IDfId parentId, IDfId childId, String relationType)
            throws DfException
    {
        // addNodeRelationship stores an edge only when it has a relation id at that moment; the
        // edge is returned either way.
        DfNodeRelationship relationship = new DfNodeRelationship();
        relationship.setParentId(parentId);
        relationship.setType(relationType);
        addNodeRelationship(relationship);
        return relationship;
    }

    /** The containment edge of a virtual document node */
    public INodeRelationship newNodeRelationship(INodeInternal node) throws DfException
    {
        DfNodeRelationship relationship = new DfNodeRelationship();
        // The relation id comes from the virtual document node's id, so getNodeRelationship can
        // find this edge by that id.
        relationship.setRelationId(node.getId());
        relationship.setType(DfDocbaseConstants.DMR_CONTAINMENT);
        addNodeRelationship(relationship);
        return relationship;
    }

    public DfOperationObject getOperationObjectById(IDfId objectId) throws DfException
    {
        // A null or null-valued id matches nothing, so objects not yet in the repository are never
        // found by id.
        if (objectId == null || objectId.isNull())
            return null;
        // Linear scan, since the table key is the operation object's own id rather than the
        // repository id.
        for (Iterator<DfOperationObject> it = m_operationObjects.values().iterator(); it.hasNext();)
        {
            DfOperationObject object = it.next();
            IDfId id = object.getObjectId();
            if (id != null && id.equals(objectId))
                return object;
        }
        return null;
    }

    public DfOperationObject getOperationObjectByFile(IDfFile dfFile) throws DfException
    {
        if (dfFile == null)
            return null;
        // Paths are compared as exact strings of getFullPath.
        String path = dfFile.getFullPath();
        for (Iterator<DfOperationObject> it = m_operationObjects.values().iterator(); it.hasNext();)
        {
            DfOperationObject object = it.next();
            IDfFile file = object.getFileSpec();
            IDfId id = object.getObjectId();
            // an object of the repository is found by its id, not by the file it was fetched to
            if (file != null && path.equals(file.getFullPath()) && (id == null || id.isNull()))
                return object;
        }
        return null;
    }

    public DfOperationObject getOperationObjectByURL(URL aURL) throws DfException
    {
        // Identity lookup, so this gives null for a URL that equals, but is not the same instance
        // as, the one registered.
        return m_objectsBySource.get(aURL);
    }

    public DfOperationObject getOperationObjectByDom(Document document) throws DfException
    {
        return m_objectsBySource.get(document);
    }

    public DfOperationObject getOperationObjectByInputStream(InputStream inputStream) throws DfException
    {
        return m_objectsBySource.get(inputStream);
    }

    public DfOperationObject getOperationObjectByReader(Reader reader) throws DfException
    {
        return m_objectsBySource.get(reader);
    }

    /** Remembers the operation object made for an input that is not a file or an object */
    void addOperationObjectForSource(Object source, DfOperationObject object) throws DfException
    {
        // The object is recorded under its source and also in the id table, so it is found both by
        // its input and among getOperationObjects.
        m_objectsBySource.put(source, object);
        addOperationObject(object);
    }

    public void addOperationObject(DfOperationObject anOperationObject) throws DfException
    {
        // An object whose id string is already present replaces the earlier one under that key.
        m_operationObjects.put(anOperationObject.getId().toString(), anOperationObject);
    }

    /** A node for the object under the parent node, over the edge; the edge is kept */
    public IDfOperationNode createOperationNode(IDfOperationNode parentNode, IDfNodeRelationship relationship,
            DfOperationObject anOperationObject) throws DfException
    {
        // The edge is stored only when it is of the internal INodeRelationship type; a plain
        // IDfNodeRelationship still goes to the node but is not kept.
        IOperationNode node = newOperationNode(parentNode, relationship, anOperationObject);
        if (relationship instanceof INodeRelationship)
            addNodeRelationship((INodeRelationship) relationship);
        return node;
    }

    /** A node for the object, told its parent node and edge */
    public IOperationNode newOperationNode(IDfOperationNode parentNode, IDfNodeRelationship relationship,
            DfOperationObject anOperationObject) throws DfException
    {
        IOperationNode node = (IOperationNode) m_operation.createNode();
        node.setOperationObject(anOperationObject);
        node.setParentInfo(m_operation, parentNode, relationship);
        // An edge with no parent id yet takes the parent node's id; for example the edge from
        // newNodeRelationship(INodeInternal) sets only a relation id and type, so it gets its
        // parent here.
        if (parentNode != null && relationship instanceof INodeRelationship
                && ((INodeRelationship) relationship).getParentId() == null)
            ((INodeRelationship) relationship).setParentId(parentNode.getId());
        node.setupFilePathFromClientRegistry();
        return node;
    }

    /** The operation object of the repository object, made and kept on first request */
    public DfOperationObject newOperationObject(IDfSysObject sysObject) throws DfException
    {
        // A null sysObject gives a fresh object that is neither looked up nor registered, so every
        // such call makes a new one.
        if (sysObject == null)
        {
            // an object that is not yet in the repository (a chunk or a linked file to import)
            DfOperationObject object = m_operation.createOperationObject();
            object.setSession(m_operation.getSession());
            return object;
        }
        // Looked up by repository id first so that one repository object maps to one operation
        // object.
        DfOperationObject object = getOperationObjectById(sysObject.getObjectId());
        if (object == null)
        {
            object = m_operation.createOperationObject();
            object.setPersistPropsFromSysObject(sysObject);
            // Takes the sysobject's own session rather than the operation's.
            object.setSession(sysObject.getSession());
            addOperationObject(object);
        }
        return object;
    }

    public Hashtable getNodeRelationships() throws DfException
    {
        return m_nodeRelationships;
    }

    public INodeRelationship getNodeRelationship(IDfId id) throws DfException
    {
        // Uses the id's string, the same key addNodeRelationship stores under; a null id gives
        // null.
        return id == null ? null : (INodeRelationship) m_nodeRelationships.get(id.toString());
    }

    public void addNodeRelationship(INodeRelationship nodeRelationship)
    {
        // An edge without a relation id is skipped, so getNodeRelationship can never return it.
        if (nodeRelationship.getRelationId() != null)
            m_nodeRelationships.put(nodeRelationship.getRelationId().toString(), nodeRelationship);
    }

    public Hashtable<String, DfOperationObject> getOperationObjects() throws DfException
    {
        // Returns the live table itself, so changes made by a caller change the factory's state.
        return m_operationObjects;
    }
}
