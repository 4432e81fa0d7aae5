/*
 * Imports files or content-package items into a repository folder by building a tree of operation
 * nodes before the inherited execute runs. Nodes added while no session exists are flagged and
 * their paths recorded, and execute then requires a session and asks the tree builder to populate
 * each flagged root from its file path. Packages become nodes by walking the root items and
 * recursing through their children. Directory items get nodes built directly, while file items go
 * either through the tree builder or, when the item already has an object id, through the node
 * factory. The destination folder id lives in the operation cache.
 */
package com.seldevia.operations.inbound;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfImportOperationInternal;
import com.seldevia.operations.IDfNodeRelationship;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfContentPackage;
import com.seldevia.operations.contentpackage.IDfImportPackage;
import com.seldevia.operations.contentpackage.IDfImportPackageItem;
import com.seldevia.operations.contentpackage.IDfInboundServerFile;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.inbound.impl.DfImportOperationObject;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.inbound.impl.InboundOperation;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfImportNode;

import java.util.ArrayList;
import java.util.List;

@Visibility( visibility = VisibilityType.PUBLIC )
public class DfImportOperation extends InboundOperation implements IDfImportOperationInternal {
    /**
     * Values recorded by add while no session exists; execute only checks whether it is non-empty
     * and finds the nodes to populate through their property flag.
     */
    private List<String> m_lazyPopulationList;

    public DfImportOperation() {
        m_lazyPopulationList = new ArrayList<String>();
        // Local source files are kept by default for imports.
        setKeepLocalFile(true);
    }

    @Override
    public IDfOperationNode add(Object obj) throws DfException {
        IDfOperationNode node = super.add(obj);
        // Without a session the node is marked and populated later in execute()
        if (getSession() == null) {
            // The cast requires the added object to be a String whenever no session is set; any
            // other type fails here after super.add has already created the node.
            m_lazyPopulationList.add((String) obj);
            node.getProperties().putBoolean("RequiresLazyPopulation", true);
            // Only direct children are flagged; grandchildren are not visited.
            if (node.getChildren().getCount() > 0) {
                IDfList children = node.getChildren();
                int count = children.getCount();
                for (int i = 0; i < count; i++) {
                    IDfOperationNode childNode =
                            (IDfOperationNode) children.get(i);
                    childNode.getProperties().putBoolean(
                            "RequiresLazyPopulation", true);
                }
            }
        }

        return node;
    }

    @Override
    public boolean execute() throws DfException {
        // Nodes added lazily can only be populated once a session exists, so execute fails with
        // the message for error code 8207 instead.
        if (getSession() == null)
            throw new RuntimeException(DfOperationError
                    .getStringForErrorCode(8207));
        if (m_lazyPopulationList.size() > 0) {
            // The property is true only while flagged roots are being populated, so code reading
            // the operation properties can tell this phase apart.
            m_properties.putBoolean("LazyPopulationInProgress", true);
            IDfList rootNodesList = getRootNodes();
            int noOfRootNodes = rootNodesList.getCount();
            // The root count is read once before the loop, so roots that populate adds during the
            // loop are not visited here.
            for (int i = 0; i < noOfRootNodes; i++) {
                IOperationNode node = (IOperationNode) rootNodesList.get(i);
                if (node.getProperties().getBoolean("RequiresLazyPopulation")) {
                    String file =
                            node.getOperationObject().getFileSpec()
                                    .getFullPath();
                    // The node is rebuilt from the full path of its file spec, the same value that
                    // was recorded when it was added without a session.
                    m_nodeTreeBuilder.populate(file);
                }
            }

            m_properties.putBoolean("LazyPopulationInProgress", false);
        }
        return super.execute();
    }

    @Override
    public IDfId getDestinationFolderId() throws DfException {
        // Reads the cached value, so it reflects the last call to setDestinationFolderId,
        // including one made from a package.
        IDfId id = getOperationCache().getDestinationFolderId();
        return id;
    }

    public void setDestinationFolderId(IDfId destinationFolderId)
    throws DfException {
        getOperationCache()
                .setDestinationFolderId(destinationFolderId);
    }

    @Override
    public IDfOperationNode createNode() throws DfException {
        // Returning import-specific types keeps the later casts to DfImportNode in this class
        // valid.
        DfImportNode node = new DfImportNode(this);
        return node;
    }

    @Override
    public DfOperationObject createOperationObject() throws DfException {
        DfImportOperationObject object = new DfImportOperationObject(this);
        return object;
    }

    @Override
    public void populateOperationFromPackage(IDfContentPackage pkg)
    throws DfException {
        IDfImportPackage importPackage = (IDfImportPackage) pkg;
        super.populateOperationFromPackage(importPackage);
        IDfId destId = importPackage.getDestinationFolderId();
        // A package with no destination leaves any previously set destination folder unchanged.
        if (destId != null)
            setDestinationFolderId(destId);
    }

    @Override
    public IDfOperationNode addPackage(IDfContentPackage contentPkg)
    throws DfException {
        IDfImportPackage importPackage = (IDfImportPackage) contentPkg;
        // Package settings such as the destination folder are applied before any nodes are built.
        populateOperationFromPackage(importPackage);
        DfImportNode importNode = null;
        IDfEnumeration rootItems = importPackage.getRootLevelItems();
        while (rootItems.hasMoreElements()) {
            IDfImportPackageItem importItem =
                    (IDfImportPackageItem) rootItems.nextElement();
            IDfInboundServerFile inboundServerFile =
                    importItem.getInboundServerFile();
            // A directory gets a new root node with no parent or relationship. A file is handed to
            // the tree builder, which returns its node.
            if (inboundServerFile.isDirectory()) {
                importNode = createNodeForDirectory(null);
                addRootNode(importNode);
                importNode.populateNodeFromPkgItem(importItem);
            } else {
                importNode =
                        (DfImportNode) m_nodeTreeBuilder
                                .add(inboundServerFile);
            }
            addChildren(importNode, importItem);
        }
        // Returns the node of the last root item only, or null when the package has no root items.
        return importNode;
    }

    private DfImportNode createNodeForDirectory(
            DfOperationNode parentNode) throws DfException {
        DfOperationObject operObject = createOperationObject();
        m_nodeFactory.addOperationObject(operObject);
        IDfNodeRelationship parentRelationship = null;
        // A root directory has no relationship. A nested one is linked as a folder link from the
        // parent's object id to a null target.
        if (parentNode != null)
            parentRelationship =
                    m_nodeFactory.newNodeRelationship(parentNode
                            .getObjectId(), null,
                            DfNodeRelationship.FOLDER_LINK);
        DfImportNode newNode =
                (DfImportNode) m_nodeFactory.createOperationNode(
                        parentNode, parentRelationship,
                        operObject);
        if (parentNode != null)
            parentNode.appendChild(newNode);
        // Marks the node as a directory so it is treated as a folder rather than a file.
        newNode.setIsFileDirectory(true);
        return newNode;
    }

    private void addChildren(DfImportNode parentNode,
                             IDfImportPackageItem parentItem)
            throws DfException {
        // Reused across iterations. The recursive call at the bottom takes whichever node was last
        // assigned for the current item.
        DfImportNode importNode = null;
        INodeRelationship parentRelation = null;
        IDfEnumeration childItems = parentItem.getChildren();
        while (childItems.hasMoreElements()) {
            IDfImportPackageItem childItem =
                    (IDfImportPackageItem) childItems.nextElement();
            IDfInboundServerFile childServerFile =
                    childItem.getInboundServerFile();
            if (childServerFile.isDirectory()) {
                importNode = createNodeForDirectory(parentNode);
                importNode.populateNodeFromPkgItem(childItem);
            } else {
                IDfInboundServerFile parentServerFile =
                        parentItem.getInboundServerFile();
                // The relationship depends on the parent: a file child of a file parent gets a
                // containment relationship, and a file child of a directory parent gets a folder
                // link.
                if (!parentServerFile.isDirectory()) {
                    DfXMLUtils xmlUtils = new DfXMLUtils(getSession());
                    // Children of an XML parent file are skipped
                    if (xmlUtils.isXML(parentServerFile))
                        continue;
                    parentRelation =
                            (INodeRelationship) m_nodeFactory
                                    .newNodeRelationship(null, null,
                                            DfDocbaseConstants.DMR_CONTAINMENT);
                } else {
                    parentRelation =
                            (INodeRelationship) m_nodeFactory
                                    .newNodeRelationship(null, null,
                                            DfNodeRelationship.FOLDER_LINK);
                }
                // Without an object id, a new file node comes from the tree builder. With one, an
                // operation object for the existing item is wrapped in a factory node and appended
                // to the parent explicitly.
                if (childItem.getObjectId() == null) {
                    importNode =
                            (DfImportNode) m_nodeTreeBuilder.add(parentNode,
                                    parentRelation, childServerFile);
                    importNode.populateNodeFromPkgItem(childItem);
                } else {
                    DfInboundOperationObject operObj =
                            getOperationObject(parentNode, parentRelation,
                                    childItem);
                    importNode =
                            (DfImportNode) m_nodeFactory.newOperationNode(
                                    parentNode, parentRelation, operObj);
                    parentNode.appendChild(importNode);
                }
            }
            // Recursion depth follows the package nesting. Children skipped by the continue above
            // never reach this call, so their subtrees are dropped as well.
            addChildren(importNode, childItem);
        }
    }

    @Override
    public boolean canUndo() throws DfException {
        // Import always reports that it can be undone, whatever was added.
        boolean flag = true;
        return  flag;
    }
}
