package com.seldevia.operations.impl;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVersionLabels;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfFile;

public abstract class DfOperationObject extends DfObject {

  /**
   * The root flag is kept in the operation's cache keyed by this object, so it is not stored on
   * the object itself.
   */
  public boolean isVDRootAssembly() {
    return getOperation().getOperationCache().isVDRootAssembly(this);
  }

  public void setIsVDRootAssembly(boolean isRoot) {
    getOperation().getOperationCache().setIsVDRootAssembly(this, isRoot);
  }

  public boolean getIsLocked() throws DfException {
    return getOpProperties().getIsLocked();
  }

  /**
   * Returns null, not an exception, when the id is not valid or is a null id; callers must check
   * before use.
   */
  public IDfSysObject getObject() throws DfException {
    IDfSysObject oSysObject = null;
    // The cast fails with ClassCastException if the persistent props are any other type.
    DfBasicAttributes oBasicProps = (DfBasicAttributes) getOpProperties().getPersistentProps();

    if (oBasicProps.isObjectIdValid()) {
      oSysObject = oBasicProps.getSysObject();
      if (oSysObject == null) {
        // No cached object: fetch it from the session by its id
        IDfId objectId = oBasicProps.getObjectId();

        // Both checks keep getSession().getObject from being called with a missing or null id.
        if ((objectId != null) && (!(objectId.isNull()))) {
          oSysObject = (IDfSysObject) getSession().getObject(objectId);
        }
      }
    }
    return oSysObject;
  }

  public IDfId getChronicleId() throws DfException {
    return getOpProperties().getChronicleId();
  }

  public IDfVersionLabels getVersionLabels() throws DfException {
    return getOpProperties().getVersionLabels();
  }

  public void setVersionLabels(IDfVersionLabels vlabel) throws DfException {
    getOpProperties().setVersionLabels(vlabel);
  }

  public String getTitle() throws DfException {
    return getOpProperties().getTitle();
  }

  public int getVStamp() throws DfException {
    return getOpProperties().getVStamp();
  }

  public IDfFile getFileSpec() {
    return getOpProperties().getFileSpec();
  }

  public void setFileSpec(IDfFile spec) {
    getOpProperties().setFileSpec(spec);
  }

  public boolean isReplica() throws DfException {
    return getOpProperties().isReplica();
  }

  public boolean isReference() throws DfException {
    return getOpProperties().isReference();
  }

  public boolean isInlineEntity() throws DfException {
    return getOpProperties().isInlineEntity();
  }
}
