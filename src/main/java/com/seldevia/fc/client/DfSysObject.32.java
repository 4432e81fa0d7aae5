package com.seldevia.fc.client;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.acs.IDfContentTransferCapability;
import com.seldevia.fc.client.acs.impl.DfAcsClient;
import com.seldevia.fc.client.acs.impl.IAcsClient;
import com.seldevia.fc.client.acs.impl.outbound.export.AcsExportSysObjectImpl;
import com.seldevia.fc.client.content.internal.IParkedContentInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.fulltext.impl.DfFtSysObjectExporter;
import com.seldevia.fc.client.fulltext.impl.IIndexingExporter;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContext;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContextInternal;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.IFolder;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention
{
    /**
     * Kept apart from the attribute's modified state: this records that a user asked for the
     * storage type, and nothing here ever resets it.
     */
    private boolean m_userSetStorageType;

    public boolean isContentTransferCapabilityEnabled(String networkLocationIdentifier, IDfContentTransferCapability capability)
            throws DfException
    {
        IAcsClient client = (IAcsClient) DfAcsClient.getInstance();
        return client.isContentTransferCapabilityEnabledForObject(getSession(),
                networkLocationIdentifier, this, capability);
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public IParkedContentInfo getParkedContentInfo(String formatName, int pageNumber, String pageModifier) throws DfException {
        return getContentManager().getParkedContentInfo(formatName, pageNumber, pageModifier);
    }

    public IDfEnumeration getAcsRequests(String fileFormat, int pageNumber, String pageModifier, IDfAcsTransferPreferences transferPreferences)
            throws DfException
    {
        return AcsExportSysObjectImpl.getAcsRequests(this, fileFormat, pageNumber, pageModifier, transferPreferences);
    }

    /**
     * Clears every folder link and zeroes the reference count together, so the count never claims
     * links that are no longer in i_folder_id.
     */
    final void truncateLinksToMe() throws DfException {
        removeAllInternal("i_folder_id");
        setIntInternal("i_reference_cnt", 0);
    }

    public void setFoldersForNewMirrorObject(IFolder parentFolder)
            throws DfException
    {
        // Links are cleared first so the new mirror object keeps none of the folder links it was
        // created with. A null parent leaves it linked to no folder at all.
        truncateLinksToMe();
        if (parentFolder != null) {
            updateAttributesForLink(parentFolder);
        }
    }

    public void checkPermission(String requiredPermitId)
            throws DfException
    {
        CombinedPermitData permitData = getPermitDataForSessionUser();
        // Nothing is thrown when the permit is held. Each named permit gets its own exception, and
        // any other permit name gets the generic security exception.
        if (!permitData.has(requiredPermitId))
        {
            if ("BROWSE".equals(requiredPermitId)) {
                throw DfSysObjectSecurityException.newNoBrowseAccessException(this);
            }
            if ("DELETE".equals(requiredPermitId)) {
                throw DfSysObjectSecurityException.newNoDeleteAccessException(this);
            }
            if ("READ".equals(requiredPermitId)) {
                throw DfSysObjectSecurityException.newNoReadAccessException(this);
            }
            if ("RELATE".equals(requiredPermitId)) {
                throw DfSysObjectSecurityException.newNoRelateAccessException(this);
            }
            if ("VERSION".equals(requiredPermitId)) {
                throw DfSysObjectSecurityException.newNoVersionAccessException(this);
            }
            if ("WRITE".equals(requiredPermitId)) {
                throw DfSysObjectSecurityException.newNoWriteAccessException(this);
            }
            throw DfSysObjectSecurityException.newSecurityException(this);
        }
    }

    public boolean isStorageTypeModified()
            throws DfException
    {
        // Reports any change to a_storage_type, whether a user made it or not.
        return isModified("a_storage_type");
    }

    public void setStorageTypeModifiedByUser() {
        this.m_userSetStorageType = true;
    }

    public boolean isStorageTypeModifiedByUser() throws DfException {
        return this.m_userSetStorageType;
    }

    @Override
    protected IIndexingExporter getIndexExporter(IDfFtExportContext context)
            throws DfException
    {
        DfFtSysObjectExporter se = new DfFtSysObjectExporter(context, this);
        // The default content list is filled before the exporter is handed out.
        se.initializeDefaultContentList();
        return se;
    }

    @Override
    protected void filterUnauthorizedContent(IDfFtExportContextInternal context)
            throws DfException
    {
        context.filterUnauthSysObjContent(this);
    }
}
