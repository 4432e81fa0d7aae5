package com.seldevia.operations.stepactions;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;

/**
 * Undoes an import: destroys the objects the operation created, children before the folders
 * that hold them. A folder that was already there (DfCreateNewFolderObject) stays.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfAbortImport extends DfStepAction
{
    public void execute() throws DfException
    {
        IDfList nodes = getOperation().getNodes();
        // the nodes come parents first, so backwards the contents of a folder go before it
        for (int i = nodes.getCount() - 1; i >= 0; i--)
        {
            IDfOperationNode node = (IDfOperationNode) nodes.get(i);
            if (!(node instanceof DfInboundOperationNode))
                continue;
            DfInboundOperationNode inNode = (DfInboundOperationNode) node;
            // only an object this operation made is kept under NewObject
            IDfSysObject newObject = (IDfSysObject) inNode.getProperties().get("NewObject");
            IDfId newObjectId = inNode.getNewObjectId();
            // An object with no new id, or never saved (isNew), has nothing in the repository to
            // destroy.
            if (newObject == null || newObjectId == null || newObjectId.isNull() || newObject.isNew())
                continue;
            // A failed destroy throws and leaves the earlier nodes, the parents, in place.
            newObject.destroy();
        }
    }
}
