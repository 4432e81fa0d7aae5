/*
 * Checks in checked out objects. Its settings are kept in the operation cache and read back from
 * there. It supplies checkin nodes and operation objects, each bound to this operation, to the
 * shared operation machinery.
 */
package com.seldevia.operations.inbound;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfCheckinOperation;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.inbound.impl.DfCheckinOperationObject;
import com.seldevia.operations.inbound.impl.InboundOperation;
import com.seldevia.operations.nodes.inbound.impl.DfCheckinNode;

/**
 * The checkin operation: checks the local files of checked out objects in as new versions.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCheckinOperation extends InboundOperation implements IDfCheckinOperation
{
    public DfCheckinOperation()
    {
        // A new checkin defaults to the next minor version; callers can change this later through
        // setCheckinVersion.
        getOperationCache().setCheckinVersion(NEXT_MINOR);
    }

    public int getCheckinVersion() throws DfException
    {
        return getOperationCache().getCheckinVersion();
    }

    public void setCheckinVersion(int checkinVersion) throws DfException
    {
        // The value is stored as given; no range is checked here.
        getOperationCache().setCheckinVersion(checkinVersion);
    }

    public void setRetainLock(boolean retainLock) throws DfException
    {
        getOperationCache().setRetainLock(retainLock);
    }

    public void setVersionLabels(String versionLabels) throws DfException
    {
        // All labels pass as one string and are stored as the symbolic version labels.
        getOperationCache().setSymbolicVersionLabels(versionLabels);
    }

    public IDfOperationNode createNode() throws DfException
    {
        return new DfCheckinNode(this);
    }

    public DfOperationObject createOperationObject() throws DfException
    {
        return new DfCheckinOperationObject(this);
    }

    public boolean canUndo() throws DfException
    {
        // A checkin cannot be undone, whatever its settings.
        return false;
    }
}
