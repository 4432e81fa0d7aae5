package com.seldevia.operations.stepactions;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.ICopyOperation;
import com.seldevia.operations.nodes.impl.IOperationNode;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs once the copy operation holds all its nodes, before anything is copied: an object that
 * is reached twice (added by itself and also in a folder being copied) is copied only once,
 * with the folder, so its other nodes are taken out of the operation.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCopyPostPopulation extends DfStepAction
{
    public void execute() throws DfException
    {
        ICopyOperation operation = (ICopyOperation) getOperation();
        IDfList nodes = operation.getNodes();
        Set<String> copiedInFolder = new HashSet<String>();
        // Every object reached under a parent is noted by its id string.
        for (int i = 0; i < nodes.getCount(); i++)
        {
            IDfOperationNode node = (IDfOperationNode) nodes.get(i);
            IDfId objectId = ((IOperationNode) node).getObjectId();
            if (!node.isRoot() && objectId != null)
                copiedInFolder.add(objectId.getId());
        }
        IDfList roots = operation.getRootNodes();
        // Backwards, so removing a root does not shift the ones still to check. Example: document
        // D is added alone and folder F holds D; D's root node goes, and D is copied once, inside
        // F.
        for (int i = roots.getCount() - 1; i >= 0; i--)
        {
            IDfOperationNode root = (IDfOperationNode) roots.get(i);
            IDfId objectId = ((IOperationNode) root).getObjectId();
            if (objectId != null && copiedInFolder.contains(objectId.getId()))
                operation.removeNode(root);
        }
    }
}
