package com.seldevia.operations.nodeactions.inbound;

import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodeactions.DfNodeAction;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;

/**
 * Makes the folder of an import node of a directory, named after the directory, in the node's
 * destination folder; a folder of that name already there is taken instead. The files of the
 * directory go into the folder. A new folder is saved by a later action.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCreateNewFolderObject extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfInboundOperationNode inNode = (DfInboundOperationNode) node;
        IDfId existingId = inNode.getNewObjectId();
        // Only directory nodes that are not read-only and have no object yet are handled, so a
        // node already given a folder is left alone.
        if (!inNode.getIsFileDirectory() || (existingId != null && !existingId.isNull()) || inNode.isReadOnly())
            return;
        IDfId folderId = inNode.getDestinationFolderId();
        if (folderId == null || folderId.isNull())
        {
            reportError(1000, "No destination folder for " + inNode.getName(), null);
            return;
        }
        IDfSession session = inNode.getSession();
        String name = inNode.getNewObjectName();
        IDfFolder parent = (IDfFolder) session.getObject(folderId);
        // Looked up by the parent's first folder path plus the name, so an existing folder is
        // reused instead of duplicated.
        IDfFolder folder = session.getFolderByPath(parent.getFolderPath(0) + "/" + name);
        if (folder != null)
        {
            inNode.setNewObjectId(folder.getObjectId());
            return;
        }
        String typeName = inNode.getObjectType();
        // Without a type on the node, a plain dm_folder is made.
        if (typeName == null || typeName.length() == 0)
            typeName = "dm_folder";
        IDfSysObject newFolder = (IDfSysObject) session.newObject(typeName);
        newFolder.setObjectName(name);
        newFolder.link(folderId.toString());
        // Kept unsaved under "NewObject" for the later save. Its id is recorded now so the
        // directory's files can go into it.
        inNode.getProperties().put("NewObject", newFolder);
        inNode.setNewObjectId(newFolder.getObjectId());
    }
}
