package com.seldevia.operations.nodes.inbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.operations.contentpackage.IDfImportPackageItem;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.internal.IImportNodeInternal;

/**
 * A node of the import operation: a local file or directory to make a new object of.
 */
public class DfImportNode extends DfInboundOperationNode implements IImportNodeInternal
{
    /**
     * No lifecycle state until setLifecycleState is called.
     */
    private int m_lifecycleState = LIFECYCLE_NO_STATE;
    /**
     * False unless useTemplateACL(true) is called.
     */
    private boolean m_useTemplateACL;

    public DfImportNode(IOperation operation)
    {
        super(operation);
    }

    public void setLifecycleState(int lifecycleState)
    {
        m_lifecycleState = lifecycleState;
    }

    public int getLifecycleState()
    {
        return m_lifecycleState;
    }

    public void useTemplateACL(boolean use)
    {
        m_useTemplateACL = use;
    }

    /** Takes the file of an import package item as the file of the node */
    public void populateNodeFromPkgItem(IDfContentPackageItem packageItem) throws DfException
    {
        // The superclass fills the node first. The server file is taken only when the item has one
        // and no file is set yet, so a file already set is never replaced.
        super.populateNodeFromPkgItem(packageItem);
        if (packageItem instanceof IDfImportPackageItem)
        {
            IDfImportPackageItem importItem = (IDfImportPackageItem) packageItem;
            if (importItem.getInboundServerFile() != null && getFile() == null)
                setFile(importItem.getInboundServerFile());
        }
    }
}
