/*
 * Base of the nodes whose content is written to local files. Most settings are kept in the node's
 * property map, and several fall back to the operation's properties or to the outbound operation
 * itself. Lookups try the node first and then the operation, so a value set on one node overrides
 * the operation for that node only.
 */
package com.seldevia.operations.nodes.outbound.impl;

import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.outbound.impl.IOutboundOperation;

/**
 * A node of an operation that copies the content of a repository object to a local file.
 */
public abstract class DfOutboundOperationNode extends DfOperationNode
{
    public DfOutboundOperationNode(IOperation operation)
    {
        super(operation);
    }

    /** The directory set for the node's file, else that of the operation, else its default one */
    public String getDestinationDirectory() throws DfException
    {
        // At each step below, an empty string counts as unset, the same as null.
        String dir = m_properties.getString("DestinationDirectory");
        IOutboundOperation operation = (IOutboundOperation) getOperationInternal();
        if (dir == null || dir.length() == 0)
            dir = operation.getDestinationDirectory();
        // The default directory is used only when neither the node nor the operation names one.
        // For example, node unset and operation "/tmp/out" gives "/tmp/out".
        if (dir == null || dir.length() == 0)
            dir = operation.getDefaultDestinationDirectory();
        return dir;
    }

    public void setDestinationDirectory(String dirPath) throws DfException
    {
        m_properties.putString("DestinationDirectory", dirPath);
    }

    public IDfAcsTransferPreferencesImmutable getEffectiveAcsTransferPreferences()
    {
        return ((IOutboundOperation) getOperationInternal()).getEffectiveAcsTransferPreferences();
    }

    /**
     * True when the content may go from its store to the file without passing through this
     * client: when the transfer preferences ask for it.
     */
    public boolean canBypassDfcForOutboundContent(String format, int pageNumber, String pageModifier)
    {
        IDfAcsTransferPreferencesImmutable preferences = getEffectiveAcsTransferPreferences();
        // Without any effective preferences the content is never taken to bypass this client.
        return preferences != null && preferences.isAcsTransferPreferred();
    }

    public boolean isApplicationSupportDocument()
    {
        boolean supportDocument;
        // A failure reading the flag is treated as false, so callers get no exception.
        try
        {
            supportDocument = m_properties.getBoolean("IsApplicationSupportDocument");
        }
        catch (DfException e)
        {
            supportDocument = false;
        }
        return supportDocument;
    }

    public void setIsApplicationSupportDocument(boolean supportDocument)
    {
        m_properties.putBoolean("IsApplicationSupportDocument", supportDocument);
    }

    public void setIsInlineEntity(boolean inlineEntity) throws DfException
    {
        // Kept on the operation object rather than in the node's property map.
        getOperationObject().setIsInlineEntity(inlineEntity);
    }

    public void enableNamelessGetFile(boolean enabled)
    {
        m_properties.putBoolean("UseNameLessGetFile", enabled);
    }

    public boolean isEnabledNamelessGetFile() throws DfException
    {
        // ORed with the operation property, so either one enables it.
        return m_properties.getBoolean("UseNameLessGetFile")
                || getOperation().getProperties().getBoolean("UseNameLessGetFile");
    }

    public void enableDCTMAttrsInXML(boolean enabled)
    {
        m_properties.putBoolean("AddDCTMAttrsInXML", enabled);
    }

    public boolean isEnabledDCTMAttrsInXML() throws DfException
    {
        // Unlike the nameless flag, this has no fallback to the operation's properties.
        return m_properties.getBoolean("AddDCTMAttrsInXML");
    }

    /** True unless the content was said not to be wanted */
    public boolean shouldDownloadContent() throws DfException
    {
        // A value set on the node, true or false, wins. Otherwise an absent operation property
        // means download, so content is downloaded by default. For example, node unset and
        // operation false gives false.
        if (m_properties.containsProperty("DownloadContent"))
            return m_properties.getBoolean("DownloadContent");
        IDfProperties operationProperties = getOperation().getProperties();
        return !operationProperties.containsProperty("DownloadContent") || operationProperties.getBoolean("DownloadContent");
    }

    public boolean getProcessDfcOLELinks() throws DfException
    {
        return m_properties.getBoolean("ProcessDfcOLELinks");
    }
}
