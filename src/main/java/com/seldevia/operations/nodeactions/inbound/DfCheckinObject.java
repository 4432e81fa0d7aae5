package com.seldevia.operations.nodeactions.inbound;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfCheckinOperation;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodeactions.DfNodeAction;
import com.seldevia.operations.nodes.inbound.impl.DfCheckinNode;

/**
 * Checks the object of a checkin node in: saved over itself for the same version, else as the
 * next major or minor version or a branch, with the node's version labels.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCheckinObject extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfCheckinNode checkinNode = (DfCheckinNode) node;
        IDfSysObject object = checkinNode.getObject();
        // A read-only node or a missing object is not checked in, and no new object id is set.
        if (object == null || checkinNode.isReadOnly())
            return;
        boolean retainLock = checkinNode.getRetainLock();
        IDfId newId;
        int version = checkinNode.getCheckinVersion();
        if (version == IDfCheckinOperation.SAME_VERSION)
        {
            // The same version keeps its object id. saveLock keeps the lock and save releases it.
            if (retainLock)
                object.saveLock();
            else
                object.save();
            newId = object.getObjectId();
        }
        else
        {
            String labels = versionLabels(object, version, checkinNode.getVersionLabels());
            // Returns the id of the new version, which the node records below.
            newId = object.checkin(retainLock, labels);
        }
        checkinNode.setNewObjectId(newId);
        // the checked out entry goes from the registry, or moves to the new version that keeps the lock
        checkinNode.setUpdateRegistryType(2);
        checkinNode.setUpdateRegistryAction(retainLock ? 3 : 2);
        IDfFile file = checkinNode.getFile();
        // The local file is queued for cleanup unless the node keeps it.
        if (file != null && !checkinNode.getKeepLocalFile())
            checkinNode.addLocalFileForCleanup(file);
    }

    /** The implicit label of the version to make, followed by the symbolic labels asked for */
    private String versionLabels(IDfSysObject object, int version, String symbolicLabels) throws DfException
    {
        String current = object.getImplicitVersionLabel();
        String next = current;
        int dot = current.indexOf('.');
        // A label with no dot, or a leading dot, stays as it is, except for a branch. A
        // non-numeric part makes parseInt throw.
        if (version == IDfCheckinOperation.BRANCH_VERSION)
            next = current + ".1.0";
        else if (dot > 0 && version == IDfCheckinOperation.NEXT_MAJOR)
            next = (Integer.parseInt(current.substring(0, dot)) + 1) + ".0";
        else if (dot > 0)
        {
            int lastDot = current.lastIndexOf('.');
            next = current.substring(0, lastDot + 1) + (Integer.parseInt(current.substring(lastDot + 1)) + 1);
        }
        // Symbolic labels follow after a comma, for example "1.3,CURRENT".
        if (symbolicLabels != null && symbolicLabels.length() > 0)
            next = next + "," + symbolicLabels;
        return next;
    }
}
