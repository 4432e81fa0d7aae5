package com.seldevia.fc.client;
import com.seldevia.fc.client.acs.impl.content.availability.AcsContentAvailability;
import com.seldevia.fc.client.acs.impl.content.saver.IContentSaverManager;
import com.seldevia.fc.client.acs.impl.content.saver.ILocalFileInfo;
import com.seldevia.fc.client.content.IDfContentAvailability;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

@IntrinsicObject
@ReplicaClassInfo(
    helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper",
    extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras",
    extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__"
)
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public IDfId getComponentId(int index) throws DfException {
        return getContainmentManager().getComponentId(index);
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public int getContainIdCount() throws DfException {
        return getContainmentManager().getContainIdCount();
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public IDfId getContainId(int index) throws DfException {
        return getContainmentManager().getContainId(index);
    }

    public String getMasterDocbase() throws DfException {
        // References and replicas throw an unchecked exception here, not DfException. Callers
        // catching only DfException will not see it.
        if (isReference() || isReplica()) {
            throw new UnsupportedOperationException("Not implemented yet");
        }
        return getObjectSession().getDocbaseId();
    }

    public String getAliasSet() throws DfException {
        // An object with no alias set yields an empty string, and no fetch is made.
        if (getAliasSetId().isNull()) {
            return "";
        }

        // The fetched object is cast to IDfAliasSet, so the id must name an alias set.
        IDfAliasSet aliasSet = (IDfAliasSet)getObjectSession().getObject(getAliasSetId());
        return aliasSet.getObjectName();
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
    public void setContentSaverManager(IContentSaverManager contentSaverManager, String formatName, int pageNumber) throws DfException {
        // Primary content carries no page modifier. Only the rendition path passes the caller's
        // modifier.
        String pageModifier = null;
        // When inbound content may bypass DFC, the saver streams it through the content manager.
        // Otherwise it falls back to the saver's local file and the file-based call. The bypass
        // test must see the same format, page and modifier that the saver is built with.
        if ( doCanBypassDfcForInboundContent(formatName, pageNumber, pageModifier, NO_ARGS) ) {
            IContentSaver contentSaver = contentSaverManager.getContentSaver(getObjectId(), getObjectName(), formatName,
                    pageNumber, pageModifier);

            getContentManager().setFile("setfile", contentSaver, formatName, pageNumber);

        }else{
            ILocalFileInfo localFileInfo = contentSaverManager.getLocalFileInfo();

            setFileEx(localFileInfo.getPath(), formatName, pageNumber, localFileInfo.getResourceForkPath());
        }
    }

    public void appendContentSaverManager(IContentSaverManager contentSaverManager) throws DfException {
        // Appended and inserted pages always take the object's current format rather than a
        // caller-supplied one.
        String formatName = getFormat().getName();
        // Appending uses the current page count as the new page number, so an object with 3 pages
        // gets page 3.
        int pageNumber = getPageCount();
        String pageModifier = null;

        if ( doCanBypassDfcForInboundContent(formatName, pageNumber, pageModifier, NO_ARGS) ) {
            IContentSaver contentSaver = contentSaverManager.getContentSaver(getObjectId(), getObjectName(), formatName,
                    pageNumber, pageModifier);

            getContentManager().appendFile(contentSaver);

        }else{
            ILocalFileInfo localFileInfo = contentSaverManager.getLocalFileInfo();

            appendFileEx(localFileInfo.getPath(), localFileInfo.getResourceForkPath());
        }
    }

    public void insertContentSaverManager(IContentSaverManager contentSaverManager, int pageNumber) throws DfException {
        String formatName = getFormat().getName();
        String pageModifier = null;

        if ( doCanBypassDfcForInboundContent(formatName, pageNumber, pageModifier, NO_ARGS) ) {
            IContentSaver contentSaver = contentSaverManager.getContentSaver(getObjectId(), getObjectName(), formatName,
                    pageNumber, pageModifier);
            getContentManager().insertFile(contentSaver, pageNumber);

        }else{
            ILocalFileInfo localFileInfo = contentSaverManager.getLocalFileInfo();

            insertFileEx(localFileInfo.getPath(), pageNumber, localFileInfo.getResourceForkPath());

        }
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.SPECIAL, runtimeTest = "true")
    public void addContentSaverManagerForRendition(IContentSaverManager contentSaverManager,
                                                   String formatName, int pageNumber,
                                                   String pageModifier, String storageName,
                                                   boolean atomic, boolean keep, boolean batch) throws DfException {
        // The caller's modifier, storage and flags go unchanged to whichever path is taken, so
        // both paths store the rendition the same way.
        if ( doCanBypassDfcForInboundContent(formatName, pageNumber, pageModifier, NO_ARGS) ) {
            IContentSaver contentSaver = contentSaverManager.getContentSaver(getObjectId(), getObjectName(), formatName,
                    pageNumber, pageModifier);
            getContentManager().addRendition(contentSaver, formatName, pageNumber,
                    pageModifier, storageName, atomic, keep, batch);

        }else{
            ILocalFileInfo localFileInfo = contentSaverManager.getLocalFileInfo();
            addRenditionEx3(localFileInfo.getPath(), formatName, pageNumber,
                            pageModifier, storageName, atomic, keep, batch, localFileInfo.getResourceForkPath());

        }
    }

    public IDfContentAvailability getContentAvailability(String formatName, int pageNumber, String pageModifier, String networkLocationIdentifier) throws DfException {
        // Availability is judged from the parked content info for this format, page and modifier,
        // relative to the given network location.
        return AcsContentAvailability.getInstance().getContentReadAvailability(getSession(),
                getParkedContentInfo(formatName, pageNumber, pageModifier), networkLocationIdentifier, this);
    }

}
