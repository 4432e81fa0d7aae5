package com.seldevia.operations.nodeactions.inbound;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodeactions.DfNodeAction;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;

/**
 * Makes the new object of an import node of a file: an object of the node's type (a document by
 * default), named after the file, in the node's destination folder.
 * The object is saved by a later action.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCreateNewObject extends DfNodeAction
{
    /**
     * Does nothing when the node already has a new object, is read only, or is a directory, so
     * running this action twice still makes only one object.
     */
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfInboundOperationNode inNode = (DfInboundOperationNode) node;
        IDfId existingId = inNode.getNewObjectId();
        // the folder of a directory is made by DfCreateNewFolderObject
        if ((existingId != null && !existingId.isNull()) || inNode.isReadOnly() || inNode.getIsFileDirectory())
            return;
        // A null or empty type falls back to dm_document.
        String typeName = inNode.getObjectType();
        if (typeName == null || typeName.length() == 0)
            typeName = "dm_document";
        IDfSysObject newObject = (IDfSysObject) inNode.getSession().newObject(typeName);
        newObject.setObjectName(inNode.getNewObjectName());
        String format = inNode.getResolvedFormat();
        if (format != null && format.length() > 0)
            newObject.setContentType(format);
        IDfId folderId = inNode.getDestinationFolderId();
        // The folder is checked only after the object is made. With none, the error is reported
        // and the object is neither linked nor recorded on the node.
        if (folderId == null || folderId.isNull())
        {
            reportError(1000, "No destination folder for " + inNode.getName(), null);
            return;
        }
        newObject.link(folderId.toString());
        // the attributes set on the node's operation object (an XML application's category, rules ...)
        inNode.getOperationObject().setSysObjectInternal(newObject);
        // Recorded both as the object and by its id. The non-null id makes a second run return
        // early.
        inNode.getProperties().put("NewObject", newObject);
        inNode.setNewObjectId(newObject.getObjectId());
    }
}
