package com.seldevia.fc.client;
import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.distributed.impl.IReference;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.AnnotationManager;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.client.relationship.internal.IRelatableInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.Functor;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.vdm.impl.ContainmentManager;
import java.util.ArrayList;
import java.util.List;

@ReplicaClassInfo(
  helperName="com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", 
  extrasInterface="com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", 
  extrasTemplate="com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
@IntrinsicObject
public class DfSysObject extends DfPersistentObject
  implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention
{
  private ContentManager m_contentManager;
  private ContainmentManager m_containmentManager;

  /**
   * Applies only to new shareable or materialized objects with an empty storage type. If the type
   * has no default storage, the storage type stays empty.
   */
  private void setStorageTypeForShareableIfNeeded()
    throws DfException
  {
    if ((isNew()) && (((isShareable()) || (isMaterialized()))) && (getStorageType().length() == 0))
    {
      IDfTypeInfo typeInfo = (IDfTypeInfo)getObjectSession().getTypeDescription(getTypeName(), null, null, null);
      IDfId defaultStorageId = typeInfo.getDefaultStorageId();
      if (!defaultStorageId.isNull())
      {
        IDfPersistentObject defStorage = getObjectSession().getObject(defaultStorageId);
        setStorageType(defStorage.getString("name"));
      }
    }
  }

  private void verifyStorageTypeForSharedParentUnchanged()
    throws DfException
  {
    // Throws if a shareable object that already has a sharing type has a modified a_storage_type.
    if ((isDirty()) && (isShareable()) && (!getId("i_sharing_type").isNull()))
    {
      ITypedData saveData = getSaveData();
      if (saveData.hasAttr("a_storage_type"))
      {
        if (saveData.isModified("a_storage_type")) {
          throw DfException.newCannotChangeSharedParentException();
        }
      }
    }
  }

  private void doSaveImpl(boolean keepLock, String versionLabels)
    throws DfException
  {
    getExtendedData().setString("_SESSION_ALIAS_SET_", getObjectSession().getAliasSet());
    getExtendedData().setBoolean("_KEEP_LOCK_", keepLock);

    if ((!StringUtil.isEmptyOrNull(versionLabels)) && (!StringUtil.isEmptyOrNull(versionLabels))) {
      addLabels(versionLabels, false);
    }
    // The managers and relatable are copied into locals so the functor below sees the same
    // instances that were prepared for save.
    ContentManager contentManager = m_contentManager;
    ContainmentManager containmentManager = m_containmentManager;
    AnnotationManager annotationManager = getAnnotationManager();
    IDfRelatable relatable = m_relatable;
    // The type cache stamp is read once, before any prepare step, and is passed to the server
    // save. It is final because the anonymous functor uses it.
    final int cacheVStamp = LiteTypeManager.getInstance(getObjectSession().getDocbaseName()).getCacheVStamp();

    if (contentManager != null) {
      contentManager.prepareForSave();
    }
    if (containmentManager != null) {
      containmentManager.prepareForSave();
    }
    // The unchanged-storage check runs before the default storage type is filled in.
    verifyStorageTypeForSharedParentUnchanged();
    setStorageTypeForShareableIfNeeded();
    if (hasAttr("i_sharing_type")) {
      // The propagating-attribute check is skipped for light objects, or when preferences allow
      // parent changes.
      if ((!getId("i_sharing_type").isNull()) && 
        (!DfPreferences.access().getAllowLightObjectParentChanges()) && (!(this instanceof IDfLightObject))) {
        verifyPropagatingAttributesChanged();
      }

    }

    // Saves the object together with its dependent managers; runs in a transaction when more than one object is involved.
    Functor potentiallyTransactionalProcessing = new Functor()
    {
      @Override
      public Object evaluate() throws DfException {
        DfSysObject.this.getDocbaseApi().parameterizedSave(DfSysObject.this.getSaveMethod(), DfSysObject.this.getObjectId(), DfSysObject.this.getSaveData(), cacheVStamp);
        if (contentManager != null) {
          contentManager.save();
        }
        if (containmentManager != null) {
          containmentManager.save();
        }
        if ((DfSysObject.access$000(DfSysObject.this)) && 
          (annotationManager != null)) {
          annotationManager.save();
        }

        if (relatable != null) {
          ((IRelatableInternal)relatable).applyUpdatesIdempotent();
        }
        DfSysObject.this.updateStateAfterSave();
        return null;
      }
    };
    // Remote folder ids are read from the extended data before the save runs. Their links are
    // created only after the save, outside any transaction.
    List remoteFolderIds = getRemoteFolderIdsForNewRemoteLinks();
    // A transaction, with retry on deadlock, is used only when a content, containment or
    // annotation manager or a relatable is present. Otherwise the plain save runs on its own.
    boolean multiObjectOperation = (contentManager != null) || (containmentManager != null) || (annotationManager != null) || (relatable != null);

    if (multiObjectOperation) {
      evaluateUnderTransactionWithDeadlockRetry(potentiallyTransactionalProcessing);
    } else {
      potentiallyTransactionalProcessing.evaluate();
    }
    createRemoteFolderLinks(remoteFolderIds);
  }

  private List<IDfId> getRemoteFolderIdsForNewRemoteLinks()
    throws DfException
  {
    List folderIds = new ArrayList();
    ITypedData extendedData = getExtendedData();
    if (extendedData.hasAttr("_DIST_FOLDER_LINK_"))
    {
      // Ids are collected from the last value to the first, so the links are created in reverse
      // order.
      for (int i = extendedData.getValueCount("_DIST_FOLDER_LINK_") - 1; i >= 0; i--)
      {
        folderIds.add(extendedData.getRepeatingId("_DIST_FOLDER_LINK_", i));
      }
    }
    return folderIds;
  }

  private void createRemoteFolderLinks(List<IDfId> remoteFolderIds)
    throws DfException
  {
    // Creates one dm_reference per id, in that id's related session. It is bound to the CURRENT
    // version of this chronicle. An empty list creates nothing.
    for (IDfId remoteId : remoteFolderIds)
    {
      ISession m_session = getObjectSession().getRelatedSession(remoteId);
      IReference reference = (IReference)m_session.newObject("dm_reference");
      reference.setReferenceById(getChronicleId());
      reference.setLocalFolderLink(remoteId.getId());
      reference.setReferenceInfo("Link Reference");
      reference.setBindingCondition("VERSION_LABEL");
      reference.setBindingLabel("CURRENT");
      reference.setUsageCount(1);
      reference.save();
    }
  }

  public IDfId saveAsNew(boolean shareContent)
    throws DfException
  {
    // This form always copies relations.
    return doSaveAsNew(shareContent, true, NO_ARGS);
  }

  public IDfId saveAsNew(boolean shareContent, boolean copyRelations, boolean keepStorageAreasForRenditions, IDfSession targetSession)
    throws DfException
  {
    Object[] extendedArgs = { Boolean.valueOf(keepStorageAreasForRenditions), targetSession };
    return doSaveAsNew(shareContent, copyRelations, extendedArgs);
  }
}
