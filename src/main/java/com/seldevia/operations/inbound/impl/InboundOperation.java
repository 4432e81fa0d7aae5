package com.seldevia.operations.inbound.impl;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.DfOperation;
import com.seldevia.operations.IDfNodeRelationship;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;

/**
 * Base of the operations that bring local files into the repository (import, checkin).
 */
public abstract class InboundOperation extends DfOperation implements IInboundOperation
{
    /** True to keep the local files once they are in the repository */
    public void setKeepLocalFile(boolean keepLocalFile)
    {
        // Stored in the operation cache; each inbound operation object reads it back through
        // keepLocalFile.
        getOperationCache().setKeepLocalFile(keepLocalFile);
    }

    public IDfId getDestinationFolderId() throws DfException
    {
        return getOperationCache().getDestinationFolderId();
    }

    public String getLinkBase()
    {
        try
        {
            // getLinkBase declares no checked exception, so a DfException from the properties is
            // rethrown as a runtime exception.
            return m_properties.getString("LinkBase");
        }
        catch (DfException e)
        {
            throw DfRuntimeException.convertToRuntimeException(e);
        }
    }

    public boolean shouldImportReferencedFiles() throws DfException
    {
        // Read from the operation property "ImportReferencedFiles".
        return m_properties.getBoolean("ImportReferencedFiles");
    }

    /** The file holding the link instructions of the imported documents, or null */
    public String getLinkInstructionsFile() throws DfException
    {
        // Read from the operation property "LinkInstructionsFile".
        return m_properties.getString("LinkInstructionsFile");
    }

    /**
     * The operation object of the repository object a package item names, for a node under
     * the parent node.
     */
    protected DfInboundOperationObject getOperationObject(IDfOperationNode parentNode,
            IDfNodeRelationship parentRelation, IDfContentPackageItem item) throws DfException
    {
        // The item must name a sysobject; any other object fails the cast.
        IDfSysObject object = (IDfSysObject) getSession().getObject(item.getObjectId());
        // The node factory must give an inbound operation object for the object, or the cast
        // fails.
        return (DfInboundOperationObject) m_nodeFactory.newOperationObject(object);
    }
}
