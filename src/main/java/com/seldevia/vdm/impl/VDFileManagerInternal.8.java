/*
 * Keeps one working file per virtual document node, under the structural modifications folder of
 * the data directory, and records structural edits on it. moveNode and removeNode build a named
 * Operation and pass it to execute along with the node's parent. exportDocument writes the node's
 * selected object into that file. removeDocument deletes the file under m_mutex and resets
 * m_modified. The recursive helpers walk a node tree, fetching the manager for each node through
 * getInstance, either to delete a subtree's files or to cancel changes on nodes with a given
 * object id.
 */
package com.seldevia.vdm.impl;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfExportNode;
import com.seldevia.operations.IDfExportOperation;
import com.seldevia.operations.IDfOperationError;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileLock;
import java.util.HashMap;

public class VDFileManagerInternal
{

    /**
     * The three ids are joined with dashes to name m_file. For example, object "a", vdm "b" and
     * unique id "c" give the file "a-b-c" and the out file "a-b-c.tmp".
     */
    private String m_objectId = null;
    private String m_vdmId = null;
    private String m_uniqueId = null;
    /**
     * The zero-length array only serves as a monitor for synchronized blocks, as in
     * removeDocument.
     */
    private String[] m_mutex = new String[0];   // protect file from multiple write file handles
    private File m_file = null;
    private File m_outFile = null;
    private FileInputStream m_inFileStream = null;
    private FileOutputStream m_outFileStream = null;
    private BufferedWriter m_writer = null;
    private FileLock m_lock = null; // Lock on m_file
    private FileLock m_outLock = null; // Lock on m_outFile while writing to it
    private boolean m_modified = false;
    /**
     * Set once in the constructor from calcIndent for the document node.
     */
    private int m_indent = 0;

    public void moveNode(INodeInternal vdmNode, INodeInternal targetNode, boolean aboveTarget) throws DfException
    {
        // The flag only picks the operation name; both directions send the same arguments.
        Operation operation = new Operation(aboveTarget ? "MoveEntityAbove" : "MoveEntityBelow");
        HashMap entityArgs = new HashMap();
        // Arguments are keyed by the moved node's contain description and point to a map holding
        // the target's name and relation DRL.
        operation.m_args.put(vdmNode.getContainDesc(), entityArgs);
        entityArgs.put("targetNodeName", targetNode.getContainDesc());
        entityArgs.put("targetNodeDRL", generateRelationDRL(targetNode));
        // The operation is executed against the moved node's parent, not the node itself.
        execute(vdmNode.getParent(), operation);
    }

    public void removeNode(INodeInternal vdmNode) throws DfException
    {
        Operation operation = new Operation("RemoveEntity");
        // The removed node's contain description maps to its relationship id string.
        operation.m_args.put(vdmNode.getContainDesc(), vdmNode.getRelationshipId().getId());
        execute(vdmNode.getParent(), operation);
    }

    public void cancelChanges() throws DfException
    {
        // Nothing is done when the node was never exported.
        if (exported())
        {
            removeDocument();
            m_modified = false;
        }
    }

    public void removeDocument() throws DfException
    {
        synchronized (m_mutex)
        {
            // File.delete returns false instead of throwing when the file is missing, so the flag
            // is still reset and cleanup still runs.
            m_file.delete();
            m_modified = false;
            cleanup();
        }
    }

    private VDFileManagerInternal()
    {
    }

    private VDFileManagerInternal(INodeInternal vdocNode) throws DfException
    {
        m_objectId = vdocNode.getBasicAttributes().getObjectId().getId();
        m_vdmId = vdocNode.getId().getId();
        m_uniqueId = vdocNode.getCacheUniqueId().toString();
        // one file per object, vdm and cache entry in the structural modifications directory
        m_file = new File(DfPreferences.access().getDataDirectory() + File.separator
                + VDMConstants.STRUCTURAL_MODS_DIR + File.separator + m_objectId + "-" + m_vdmId + "-" + m_uniqueId);
        // The .tmp path sits next to m_file in the same directory.
        m_outFile = new File(m_file.getAbsolutePath() + ".tmp");
        m_indent = calcIndent(vdocNode);
    }

    private void exportDocument(IDfVirtualDocumentNode vdoc, boolean override) throws DfException
    {
        // export unless already exported, or always when override is set
        if (override || !exported())
        {
            IDfSysObject sysObj = vdoc.getSelectedObject();
            IDfClientX clientx = new DfClientX();
            IDfExportOperation operation = clientx.getExportOperation();
            operation.setDestinationDirectory(DfPreferences.access().getDataDirectory() + File.separator
                    + VDMConstants.STRUCTURAL_MODS_DIR);
            operation.disableRegistryUpdates(true);
            operation.setIncludeExternalReferences(false);
            operation.enableManageApplicationSupportDocuments(true);
            IDfExportNode exportNode = (IDfExportNode) operation.add(sysObj);
            // Setting the file path makes the export land at m_file, matching the name built in
            // the constructor.
            exportNode.setFilePath(m_file.getAbsolutePath());
            boolean executeFlag = operation.execute();
            if (!executeFlag)
            {
                IDfList errorList = operation.getErrors();
                String message = "";
                IDfOperationError error = null;
                // Messages are joined with no separator, so errors "x" and "y" give "xy". An empty
                // error list gives an exception with an empty message.
                for (int i = 0; i < errorList.getCount(); i++)
                {
                    error = (IDfOperationError) errorList.get(i);
                    message = message + error.getMessage();
                }
                throw new DfException(message);
            }
        }
    }

    // removes the exported documents of the node and of its whole subtree
    private void removeDocuments(IDfVirtualDocumentNode node) throws DfException
    {
        IDfVirtualDocumentNode childNode = null;
        int childCount = node.getChildCount();
        for (int ii = 0; ii < childCount; ii++)
        {
            childNode = node.getChild(ii);
            // Children are processed before the node itself, so a subtree's files are removed
            // bottom-up.
            getInstance((INodeInternal) childNode).removeDocuments(childNode);
        }
        getInstance((INodeInternal) node).removeDocument();
    }

    // cancels the changes of the node with the given object id, searching the subtree
    private void cancelChangesInternal(IDfVirtualDocumentNode node, String objectId) throws DfException
    {
        // A matching node is not searched further. Other branches are still visited, so every
        // matching node in separate branches gets cancelled.
        if (node.getBasicAttributes().getObjectId().getId().equals(objectId))
        {
            getInstance((INodeInternal) node).cancelChanges();
        }
        else
        {
            IDfVirtualDocumentNode childNode = null;
            int childCount = node.getChildCount();
            for (int ii = 0; ii < childCount; ii++)
            {
                childNode = node.getChild(ii);
                getInstance((INodeInternal) childNode).cancelChangesInternal(childNode, objectId);
            }
        }
    }
}
