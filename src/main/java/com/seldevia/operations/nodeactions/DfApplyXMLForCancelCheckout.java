/*
 * Decides whether an operation node's local file is XML and, if it is, passes the node to
 * DfDetectAppAndBuildNodes.execute. execute stores the node and runs applyXMLApplication only when
 * the node is not read-only. Nodes are passed over when they are XML configuration files, are
 * already marked to skip, or have a missing or empty file. Read-only DRL nodes instead pass
 * read-only down to their leaf descendants. Two hashtables kept in the operation's properties
 * cache folder nodes and operation objects across nodes, and doFinalCleanup clears and removes
 * them.
 */
package com.seldevia.operations.nodeactions;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.DfCancelCheckoutOperation;
import com.seldevia.operations.DfOperation;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.inbound.impl.InboundOperation;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.vdm.impl.VDMResources;
import com.seldevia.xml.DfDetectAppAndBuildNodes;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Executes apply XML.
 *
 *
 */

@Visibility(visibility = VisibilityType.PUBLIC)
public class DfApplyXMLForCancelCheckout extends DfNodeAction {

    /**
     * Set on every execute call and read by applyXMLApplication, so it always refers to the node
     * currently being processed.
     */
    private DfOperationNode m_node;

    /**
     * Non-null only when this instance created the shared folder-node table, which is how
     * doFinalCleanup knows to remove it.
     */
    Hashtable m_folderNodesTable = null;

    /**
     * Constructor.
     */
    public DfApplyXMLForCancelCheckout() {
    }

    /**
     * Executes.
     *
     * @param node input node
     * @throws DfException dfc exception
     */
    @Override
    public void execute(IDfOperationNode node)
            throws DfException {
        setNode(node);
        // The cast assumes the node handed in is a DfOperationNode.
        m_node = (DfOperationNode) this.getNode();
        if (!m_node.isReadOnly()) {
            try {
                applyXMLApplication();
            } catch (DfException e) {
                // The same exception is rethrown with the file name appended, so the caller can
                // tell which file failed.
                e.setMessage(e.getMessage() + "; Additional msg - file name: "
                        + m_node.getFileName());
                throw e;
            }
        }
    }

    /**
     * Applies XML application.
     *
     * @throws DfException dfc exception
     */
    private void applyXMLApplication() throws DfException {
        if (DfXMLUtils.isXmlConfigurationFile(m_node))
            return;

        DfOperationObject item = m_node.getOperationObject();
        boolean isSkip = item.isXmlSkipNode();
        // A read-only DRL node stops here after marking its leaves. A writable one has its
        // read-only flag cleared and continues to the checks below.
        if (item.isDRL()) {
            if (item.isReadOnly()) {
                IDfList DRLNodeChildren = m_node.getChildren();
                if (DRLNodeChildren.getCount() > 0)
                    setChildrenReadOnly(DRLNodeChildren);
                return;
            } else
                item.setIsReadOnly(false);
        }

        // isSkip was read before the DRL branch, so a writable DRL node that is marked to skip
        // still returns here.
        if (isSkip) {    // already processed
            return;
        }
        // get the file name from the existing file
        IDfFile nodeFileSpec = m_node.getFile();
        // Without an existing local file there is nothing to inspect for XML content.
        if (nodeFileSpec == null || !nodeFileSpec.exists()) {
            return;
        }

        String nodeFormat = m_node.getFormat();
        String fileName = nodeFileSpec.getFullPath();
        boolean isXML;

        DfXMLUtils xmlUtils = new DfXMLUtils();
        xmlUtils.setSession(m_node.getSession());
        // The node's format is preferred for XML detection, and the file path is used only when no
        // format is set.
        if (nodeFormat != null) {
            isXML = xmlUtils.isXML(nodeFormat, m_node.getOperationInternal());
        } else {
            isXML = xmlUtils.isXML(fileName, m_node.getOperationInternal());
        }

        // Retain lock folder files are set to read-only, so do not apply XMLApplication.
        if (isXML) {
            // With retain lock and a non-empty category, error 1073 is reported with %OBJECT_NAME%
            // replaced by the node name. The node is then made read-only and no nodes are built.
            if (m_node.getRetainLock() && item.getACategory() != null && item.getACategory().length() != 0) {
                String msg = DfOperationError.getStringForErrorCode(1073);
                msg = VDMResources.doStringSubstitution(msg, "%OBJECT_NAME%", m_node.getName());
                DfException dfcException = new DfException();
                dfcException.setMessage(msg);
                reportError(1073, msg, dfcException);
                m_node.setIsReadOnly(true);
                return;
            }

            // skip empty or unreadable files
            try {
                // Both a zero-length file and a length that cannot be read end processing without
                // an error.
                long fileLength = DfUtil.getFileLength(fileName);
                if (fileLength == 0) {
                    return;
                }
            } catch (IOException e) {
                return;
            }

            DfOperation dfOperation = (DfOperation) getOperation();
            IDfProperties props = dfOperation.getProperties();
            boolean isRemote = dfOperation.isEnabledRemoteMode();
            // Only remote non-cancel-checkout operations take the application name from the link
            // instructions mapping, keyed by the file's full path.
            if (isRemote && !(dfOperation instanceof DfCancelCheckoutOperation)) {
                String instructionsFile = ((InboundOperation) dfOperation)
                        .getLinkInstructionsFile();
                if (instructionsFile == null || instructionsFile.length() == 0) {
                    return;
                }
                Hashtable targetAbsPathToAppFolderId = (Hashtable) props
                        .get("LinkInstructionsTargetPathApplicationMapping");
                String appFolderId = (String) targetAbsPathToAppFolderId.get(fileName);
    
                // set appName
                item.setXMLApplicationName(appFolderId);
            }
            
            // create hashtables for caching folder nodes and operation objects
            if (props.get("XMLFolderNodesTable") == null) {
                // Only the first node to find the table missing creates it, and later nodes reuse
                // the same instance through props.
                m_folderNodesTable = new Hashtable(); // hashtable for folder nodes
                props.put("XMLFolderNodesTable", m_folderNodesTable);
            }
            if (props.get("XMLOperationObjectsList") == null) {
                props.put("XMLOperationObjectsList", new Hashtable());
            }
            // Runs after both caches are in props.
            DfDetectAppAndBuildNodes.execute(m_node);
        }
    }

    /**
     * Recursively marks the leaf nodes below the given children as read-only.
     */
    private void setChildrenReadOnly(IDfList DRLNodeChildren) {
        try {
            DfOperationNode thisNode;
            IDfList tempList;
            // For a DRL child folder holding two files, the folder itself is left unchanged and
            // only the two files become read-only.
            for (int i = 0; i < DRLNodeChildren.getCount(); i++) {
                thisNode = (DfOperationNode) DRLNodeChildren.get(i);
                tempList = thisNode.getChildren();
                if (tempList.getCount() > 0)
                    setChildrenReadOnly(tempList);
                else
                    thisNode.setIsReadOnly(true);
            }

        } catch (DfException dfe) {
            // Failures are printed rather than propagated, so marking stops at the failing child.
            dfe.printStackTrace();
        }
    }

    /**
     * Final cleanup method.
     *
     * @throws DfException dfc exception
     */
    public void doFinalCleanup()
            throws DfException {
        // The operation objects table below is removed whoever created it, while the folder table
        // is removed only by its creator.
        if (m_folderNodesTable != null) {
            m_folderNodesTable.clear();
            m_folderNodesTable = null;
            getOperation().getProperties().remove("XMLFolderNodesTable");
        }

        Hashtable operationObjectsTable = (Hashtable) getOperation().getProperties().get("XMLOperationObjectsList");
        if (operationObjectsTable != null) {
            operationObjectsTable.clear();
            getOperation().getProperties().remove("XMLOperationObjectsList");
        }

    }
}
