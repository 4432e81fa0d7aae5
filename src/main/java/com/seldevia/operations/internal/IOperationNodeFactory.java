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
 * Operation node factory interface.
 *
 */
public interface IOperationNodeFactory extends IDfOperationNodeFactory
{
    /**
     * Get operation.
     *
     * @return operation
     */
    IOperation getOperation();

    /**
     * Set operation.
     *
     * @param operation operation
     */
    void setOperation(IOperation operation);

    /**
     * Get operation object with the specified object id.
     *
     * @param objectId object id
     * @return (DfOperationObject) operation object
     * @throws DfException dfc exception
     */
    DfOperationObject getOperationObjectById(IDfId objectId)
            throws DfException;

    /**
     * Get operation object with the specified DfFile.
     *
     * @param dfFile file
     * @return (DfOperationObject) operation object
     * @throws DfException dfc exception
     */
    DfOperationObject getOperationObjectByFile(IDfFile dfFile)
            throws DfException;

    /**
     * Get operation object with the specified url.
     *
     * @param aURL url
     * @return (DfOperationObject) operation object
     * @throws DfException dfc exception
     */
    DfOperationObject getOperationObjectByURL(URL aURL)
            throws DfException;

    /**
     * Get operation object with the specified dom.
     *
     * @param document dom
     * @return (DfOperationObject) operation object
     * @throws DfException dfc exception
     */
    DfOperationObject getOperationObjectByDom(Document document)
            throws DfException;

    /**
     * Get operation object with the specified input stream.
     *
     * @param inputStream input stream
     * @return (DfOperationObject) operation object
     * @throws DfException dfc exception
     */
    DfOperationObject getOperationObjectByInputStream(InputStream inputStream)
            throws DfException;

    /**
     * Get operation object with the specified reader.
     *
     * @param reader reader
     * @return (DfOperationObject) operation object
     * @throws DfException dfc exception
     */
    DfOperationObject getOperationObjectByReader(Reader reader)
            throws DfException;

    /**
     * Add operation object.
     *
     * @param anOperationObject operation object
     * @throws DfException dfc exception
     */
    void addOperationObject(DfOperationObject anOperationObject)
            throws DfException;

    /**
     * Create operation node with the specified parent, relationship and operation object.
     *
     * @param parentNode            parent node
     * @param relationship          relationship
     * @param anOperationObject     operation object
     * @return (IDfOperationNode) operation node
     * @throws DfException dfc exception
     */
    IDfOperationNode createOperationNode(IDfOperationNode parentNode,
                                         IDfNodeRelationship relationship,
                                         DfOperationObject anOperationObject)
            throws DfException;

    /**
     * Create new operation node with the specified parent, relationship and operation object.
     *
     * @param parentNode           parent node
     * @param relationship         relationship
     * @param anOperationObject    operation object
     * @return operation node
     * @throws DfException dfc exception
     */
    IOperationNode newOperationNode(IDfOperationNode parentNode,
                                    IDfNodeRelationship relationship,
                                    DfOperationObject anOperationObject)
            throws DfException;

    /**
     * Create new operation object with the specified sysobject.
     *
     * @param sysObject system object
     * @return operation object
     * @throws DfException dfc exception
     */
    DfOperationObject newOperationObject(IDfSysObject sysObject)
            throws DfException;

    /**
     * Create new node relationship with the specified node.
     *
     * @param node input node
     * @return node relationship
     * @throws DfException dfc exception
     */
    INodeRelationship newNodeRelationship(INodeInternal node)
            throws DfException;

    /**
     * Get node relationships hashtable.
     *
     * @return hashtable
     * @throws DfException dfc exception
     */
    Hashtable getNodeRelationships()
            throws DfException;

    /**
     * Get node relationship.
     *
     * @param id node relationship id
     * @return node relationship
     * @throws DfException dfc exception
     */
    INodeRelationship getNodeRelationship(IDfId id)
            throws DfException;

    /**
     * Add node relationship.
     *
     * @param nodeRelationship node relationship
     */
    void addNodeRelationship(INodeRelationship nodeRelationship);

    /**
     * @return hashtable operation objects
     * @throws DfException dfc exception
     */
    Hashtable<String, DfOperationObject> getOperationObjects()
            throws DfException;

}
