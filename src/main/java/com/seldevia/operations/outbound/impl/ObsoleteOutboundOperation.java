/*
 * Base for obsolete-framework outbound operations. The constructor registers three populators and
 * one step chosen by operation type, and addStep lets subclasses add more. Most options are kept
 * in the inherited m_properties bag under string keys. Transfer preferences are kept in a field,
 * and getEffectiveAcsTransferPreferences falls back from them to the session's, then to defaults.
 */
package com.seldevia.operations.outbound.impl;

import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.steps.impl.DfValidation;
import com.seldevia.operations.steps.impl.ObsoleteOperationStep;
import com.seldevia.operations.contentpackage.IDfContentPackage;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.ObsoleteOperation;

/**
 * Base of the operations of the obsolete framework that copy the content of repository objects
 * to local files (validation, transformation, predictive caching).
 */
public abstract class ObsoleteOutboundOperation extends ObsoleteOperation implements IOutboundOperation
{
    /**
     * Null until setAcsTransferPreferences is called; getEffectiveAcsTransferPreferences reads it
     * directly.
     */
    private IDfAcsTransferPreferences m_acsTransferPreferences;

    /**
     * Package prefixes joined to short class names, because the populator and node action lists
     * hold fully qualified class names as strings.
     */
    private static final String POPULATORS = "com.seldevia.operations.populators.impl.";
    private static final String NODE_ACTIONS = "com.seldevia.operations.nodeactions.";

    /**
     * The operation adds repository objects, virtual documents and readers. A validation
     * parses the content of each document; the other operations fetch the content of each object.
     */
    protected ObsoleteOutboundOperation(String operationClassName) throws DfException
    {
        super(operationClassName);
        // Appended in this order: virtual document, then sys object, then reader.
        IDfList populators = getPopulators();
        populators.appendString(POPULATORS + "ObsoleteAddVirtualDocument");
        populators.appendString(POPULATORS + "ObsoleteAddSysObject");
        populators.appendString(POPULATORS + "ObsoleteAddReader");
        // Only the validation type gets the parse step. Every other type gets GetContent,
        // including predictive caching, whose constructor then clears the steps and adds its own.
        if (DfOpConstants.OPERATION_TYPE_VALIDATION.equals(operationClassName))
            addStep(new DfValidation(), "Validate", NODE_ACTIONS + "impl.DfParseContentStep");
        else
            addStep(new ObsoleteOperationStep(), "GetContent", NODE_ACTIONS + "outbound.impl.ObsoleteGetContentFile");
    }

    /** Adds at the end of the steps a step that runs the named node actions on every node */
    protected void addStep(ObsoleteOperationStep step, String stepName, String... actionClassNames) throws DfException
    {
        // Each step carries its name, this operation and its action class names in its own
        // property bag.
        step.getProperties().putString("Name", stepName);
        step.getProperties().put("Operation", this);
        IDfList actions = new DfList();
        // With no names given, the step gets an empty action list.
        for (String actionClassName : actionClassNames)
            actions.appendString(actionClassName);
        step.getProperties().put("NodeActions", actions);
        // Appended after any steps already present, so steps run in the order they were added.
        getSteps().append(step);
    }

    public void setDestinationDirectory(String dirPath) throws DfException
    {
        // The path is resolved to a full path through DfFile when it is set, not when it is read.
        m_properties.putString("DestinationDirectory", new DfFile(dirPath).getFullPath());
    }

    public String getDestinationDirectory() throws DfException
    {
        String dir = m_properties.getString("DestinationDirectory");
        // An empty string is returned as null, so an empty directory and one never set look the
        // same to callers.
        return (dir == null || dir.length() == 0) ? null : dir;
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
        // A missing key means true, and only an explicit false turns this off. For example, never
        // calling enable gives true, while enable(false) gives false.
        return !m_properties.containsProperty("ManageApplicationSupportDocuments")
                || m_properties.getBoolean("ManageApplicationSupportDocuments");
    }

    public void enableI18NSafeFileName(boolean enable)
    {
        m_properties.putBoolean("UseI18NSafeAsFileName", enable);
    }

    public boolean shouldUseI18NSafeAsFileName() throws DfException
    {
        return m_properties.getBoolean("UseI18NSafeAsFileName");
    }

    /** True to write the repository attributes of the objects into their XML files */
    public void enableDCTMAttrsInXML(boolean enable)
    {
        m_properties.putBoolean("AddDCTMAttrsInXML", enable);
    }

    public IDfAcsTransferPreferences getAcsTransferPreferences()
    {
        return m_acsTransferPreferences;
    }

    public void setAcsTransferPreferences(IDfAcsTransferPreferences acsTransferPreferences)
    {
        m_acsTransferPreferences = acsTransferPreferences;
    }

    public IDfAcsTransferPreferencesImmutable getEffectiveAcsTransferPreferences()
    {
        // Only a DfAcsTransferPreferences instance is used here; any other implementation of the
        // interface is passed over, and the session's preferences apply.
        if (m_acsTransferPreferences instanceof DfAcsTransferPreferences)
            return ((DfAcsTransferPreferences) m_acsTransferPreferences).getImmutable();
        // A session that is not an ISession, or a null session, falls through to a fresh set of
        // defaults.
        if (getSession() instanceof ISession)
            return ((ISession) getSession()).getEffectiveAcsTransferPreferences();
        return new DfAcsTransferPreferences().getImmutable();
    }

    public void populateOperationFromPackage(IDfContentPackage contentPkg) throws DfException
    {
        // Only stores the package as a property; no nodes are made here.
        m_properties.put("OperationContentPackage", contentPkg);
    }
}
