package com.seldevia.operations.outbound.impl;

import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.operations.DfOperation;
import com.seldevia.operations.impl.DfFile;

/**
 * Base of the operations that copy the content of repository objects to local files (export,
 * checkout).
 */
public abstract class OutboundOperation extends DfOperation implements IOutboundOperation
{
    private IDfAcsTransferPreferences m_acsTransferPreferences;

    /** Sets the directory the files go to; it is kept as a full path */
    public void setDestinationDirectory(String dirPath) throws DfException
    {
        // Kept as the full path DfFile gives, so later reads do not depend on how the caller wrote
        // it.
        m_properties.putString("DestinationDirectory", new DfFile(dirPath).getFullPath());
    }

    public String getDestinationDirectory() throws DfException
    {
        String dir = m_properties.getString("DestinationDirectory");
        // An empty string counts as unset, like an absent one, so callers fall back to
        // getDefaultDestinationDirectory.
        return (dir == null || dir.length() == 0) ? null : dir;
    }

    /** The export directory of the client registry (or the checkout directory for a checkout) */
    public String getDefaultDestinationDirectory() throws DfException
    {
        // The name must match "Checkout" exactly, case included; any other name gets the export
        // directory.
        if ("Checkout".equals(getName()))
            return getClientRegistry().getCheckoutDirectory();
        return getClientRegistry().getExportDirectory();
    }

    public void setIncludeExternalReferences(boolean includeExternalRefs)
    {
        m_properties.putBoolean("IncludeExternalReferences", includeExternalRefs);
    }

    public boolean shouldIncludeExternalRefs() throws DfException
    {
        return m_properties.getBoolean("IncludeExternalReferences");
    }

    public void enableManageApplicationSupportDocuments(boolean manageAppSupportDocs)
    {
        m_properties.putBoolean("ManageApplicationSupportDocuments", manageAppSupportDocs);
    }

    /** True unless turned off */
    public boolean shouldManageAppSupportDocuments() throws DfException
    {
        // An absent property reads as true; only an explicit false turns it off.
        return !m_properties.containsProperty("ManageApplicationSupportDocuments")
                || m_properties.getBoolean("ManageApplicationSupportDocuments");
    }

    /** True when no registry entry is made for the support documents of XML applications */
    public boolean shouldDisableRegistryUpdatesForAppSupportDocs() throws DfException
    {
        return m_properties.getBoolean("DisableRegistryUpdatesForAppSupportDocs");
    }

    /** The repository folder and the link base used for the files external references name */
    protected void setBaseFolderToDownloadExtRefs(String cabinetFolderPath, String linkBase)
    {
        m_properties.putString("BaseFolderToDownloadExtRefs", cabinetFolderPath);
        // Both are set together, so the folder and the link base always come from the same call.
        m_properties.putString("LinkBaseForExtRefs", linkBase);
    }

    /** False to make the files without fetching the content */
    public void setDownloadContent(boolean downloadContent)
    {
        m_properties.putBoolean("DownloadContent", downloadContent);
    }

    public void enableI18NSafeFileName(boolean enable)
    {
        m_properties.putBoolean("UseI18NSafeAsFileName", enable);
    }

    public boolean shouldUseI18NSafeAsFileName() throws DfException
    {
        return m_properties.getBoolean("UseI18NSafeAsFileName");
    }

    public void enableNamelessGetFile(boolean enable)
    {
        m_properties.putBoolean("UseNameLessGetFile", enable);
    }

    /** The directory of the user's files on the client, when the operation runs remotely */
    public void setClientUserDirectory(String dirPath)
    {
        m_properties.putString("ClientUserDirectory", dirPath);
    }

    /** The encoding of the XML files written */
    public void setOutputFileEncoding(String encoding)
    {
        m_properties.putString("OutputFileEncoding", encoding);
    }

    /** True to name the files after the ids of their objects rather than their names */
    public void setUseObjectIdAsFileName(boolean useObjectId)
    {
        m_properties.putBoolean("UseObjectIdAsFileName", useObjectId);
    }

    public IDfAcsTransferPreferences getAcsTransferPreferences()
    {
        // Goes through the protected hooks, so a subclass that overrides them changes what the
        // public methods see.
        return getAcsTransferPreferencesImpl();
    }

    public void setAcsTransferPreferences(IDfAcsTransferPreferences acsTransferPreferences)
    {
        setAcsTransferPreferencesImpl(acsTransferPreferences);
    }

    protected IDfAcsTransferPreferences getAcsTransferPreferencesImpl()
    {
        return m_acsTransferPreferences;
    }

    protected void setAcsTransferPreferencesImpl(IDfAcsTransferPreferences acsTransferPreferences)
    {
        m_acsTransferPreferences = acsTransferPreferences;
    }

    public IDfAcsTransferPreferencesImmutable getEffectiveAcsTransferPreferences()
    {
        // Only preferences of class DfAcsTransferPreferences are used here; other implementations
        // fall through to the session's.
        if (m_acsTransferPreferences instanceof DfAcsTransferPreferences)
            return ((DfAcsTransferPreferences) m_acsTransferPreferences).getImmutable();
        if (getSession() instanceof ISession)
            return ((ISession) getSession()).getEffectiveAcsTransferPreferences();
        // Neither the operation nor the session gives preferences, so fresh defaults are used.
        return new DfAcsTransferPreferences().getImmutable();
    }
}
