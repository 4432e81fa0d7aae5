/*
 * Manages a virtual document tree from its root node. Nodes are added by component chronicle IDfId
 * or by attaching an existing node, and they can be removed, searched and looked up by node IDfId.
 * The document also holds change descriptions and unique object ids, each read by count and int
 * index. getProperties and getId declare no exception; every other method declares DfException.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.IDfChangeDescription;

/**
 * A virtual document: a tree of nodes, each standing for one version of a component object.
 */
public interface IDfVirtualDocument
{
    public IDfVirtualDocumentNode getRootNode() throws DfException;

    public IDfProperties getProperties();

    public void resync(IDfSession session, IDfId objectId, int flags) throws DfException;

    public boolean getIncludeBrokenBindings() throws DfException;

    /**
     * Takes a parent and an insert-after node plus a chronicle IDfId and a binding String;
     * addNodeToNode takes the same two positions but an existing IDfVirtualDocumentNode instead.
     */
    public IDfVirtualDocumentNode addNode(IDfVirtualDocumentNode parentNode, IDfVirtualDocumentNode insertAfterNode, IDfId objectChronId, String binding, boolean followAssembly, boolean overrideLateBindingValue) throws DfException;

    public IDfVirtualDocumentNode addNodeToNode(IDfVirtualDocumentNode parentNode, IDfVirtualDocumentNode insertAfterNode, IDfVirtualDocumentNode nodeToAdd) throws DfException;

    public void removeNode(IDfVirtualDocumentNode node) throws DfException;

    public IDfId getId();

    public IDfVirtualDocumentNode getNodeFromNodeId(IDfId nodeId) throws DfException;

    public void setIncludeBrokenBindings(boolean shouldIncludeBroken) throws DfException;

    public void resetSelectedVersionsFromBinding() throws DfException;

    public int getUniqueObjectIdCount() throws DfException;

    public IDfId getUniqueObjectId(int index) throws DfException;

    /**
     * setNumberingScheme and getNumberingScheme pass an IDfVDMNumberingScheme, an interface that
     * declares no members.
     */
    public void setNumberingScheme(IDfVDMNumberingScheme scheme) throws DfException;

    public IDfVDMNumberingScheme getNumberingScheme() throws DfException;

    public IDfVirtualDocumentNode find(IDfVirtualDocumentNode startNode, String searchString, String attributeList, int flags) throws DfException;

    /**
     * Change descriptions are added with an int code, an object IDfId and a context tag, and
     * removed either by object IDfId or all at once by context tag.
     */
    public void addChangeDescription(int code, IDfId objectId, String contextTag, String description) throws DfException;

    public void removeChangeDescription(IDfId objectId) throws DfException;

    public void removeAllChangeDescriptions(String contextTag) throws DfException;

    public int getChangeDescriptionCount() throws DfException;

    public IDfChangeDescription getChangeDescription(int index) throws DfException;

    public void updateAssemble(IDfId assemblyParentId) throws DfException;

    public void printNodes() throws DfException;
}
