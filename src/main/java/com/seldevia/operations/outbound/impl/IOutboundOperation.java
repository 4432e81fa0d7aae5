package com.seldevia.operations.outbound.impl;

import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.IOperation;

/**
 * An operation that copies the content of repository objects to local files.
 */
public interface IOutboundOperation extends IOperation
{
    /** The directory set for the files, or null */
    String getDestinationDirectory() throws DfException;

    /** The directory the files go to when none was set */
    String getDefaultDestinationDirectory() throws DfException;

    /**
     * Read from the IncludeExternalReferences property.
     */
    boolean shouldIncludeExternalRefs() throws DfException;

    /**
     * Implementations return true when the property was never set.
     */
    boolean shouldManageAppSupportDocuments() throws DfException;

    boolean shouldUseI18NSafeAsFileName() throws DfException;

    /**
     * Only what was set on the operation, possibly null. getEffectiveAcsTransferPreferences gives
     * the preferences that apply.
     */
    IDfAcsTransferPreferences getAcsTransferPreferences();

    /**
     * Null clears the operation's own preferences, and the effective ones fall back to the
     * session.
     */
    void setAcsTransferPreferences(IDfAcsTransferPreferences acsTransferPreferences);

    /** The transfer preferences set on the operation, else those of its session */
    IDfAcsTransferPreferencesImmutable getEffectiveAcsTransferPreferences();
}
