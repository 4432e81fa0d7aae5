package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.tracing.impl.annotation.Mask;

/**
 * Operations on a light object either require it to be materialized and throw otherwise, or
 * materialize it on demand before delegating to DfSysObject.
 */
public class LightObject extends DfSysObject implements IDfLightObject {

  /**
   * Freezing never triggers materialization; an unmaterialized object gets a DfException instead.
   */
  public void doFreeze(boolean components, Object[] extendedArgs) throws DfException {
    if (isMaterialized()) {
      super.doFreeze(components, extendedArgs);
    } else throw new DfException("Operation doFreeze is Prohibited in unmaterialized object");
  }

  public void doUnfreeze(boolean components, Object[] extendedArgs)
      throws DfException {
    if (isMaterialized()) {
      super.doUnfreeze(components, extendedArgs);
    } else throw new DfException("Operation doUnfreeze is Prohibited in unmaterialized object");
  }

  public IDfVirtualDocument doAsVirtualDocument(String versionLabel,
      boolean followRootAssembly, Object[] extendedArgs) throws DfException {
    if (isMaterialized()) {
      return (super.doAsVirtualDocument(versionLabel, followRootAssembly, extendedArgs));
    }

    LightObjectHelper helper = getHelper();
    // The check runs before materialize, so the object is materialized only once
    // auto-materialization has been verified.
    helper.verifyAutoMaterializability();
    materialize();
    return (super.doAsVirtualDocument(versionLabel, followRootAssembly, extendedArgs));
  }

  public IDfId doAddReference(IDfId referenceId, String refName,
      String filterClassAttName, Object[] extendedArgs) throws DfException {
    // Both branches throw, so adding a reference is never possible through this class, in either
    // state.
    if (isMaterialized()) {
        throw new DfException("Operation doAddReference is Prohibited in unmaterialized object");
      } else throw new DfException(
          "Operation doAddReference is Prohibited in unmaterialized object");
  }

  public void doRefreshReference(Object[] extendedArgs) throws DfException {
    // Both branches throw, so refreshing references is never possible through this class, in
    // either state.
    if (isMaterialized()) {
        throw new DfException("Operation doRefreshReference is Prohibited in unmaterialized object");
      } else throw new DfException(
          "Operation doRefreshReference is Prohibited in unmaterialized object");
  }

  @Override
  public IDfId doAddESignature(String userName,
      @Mask String password, String signatureJustification,
      String formatToSign, String hashAlgorithm,
      String preSignatureHash, String signatureMethodName,
      String applicationProperties, String passThroughArgument1,
      String passThroughArgument2, Object[] extendedArgs) throws DfException {
    // Signing is refused rather than auto-materialized when the object is unmaterialized.
    if (isMaterialized())
      return (super.doAddESignature(userName, password, signatureJustification, formatToSign, hashAlgorithm, preSignatureHash, signatureMethodName, applicationProperties, passThroughArgument1, passThroughArgument2, extendedArgs));
    throw new DfException("Operation doAddESignature is Prohibited in unmaterialized object");
  }

  /**
   * The retention methods below share one pattern: delegate directly if materialized, otherwise
   * verify, materialize, then delegate.
   */
  public void setRetainUntilDate(IDfTime retainerDate, String storeName)
      throws DfException {
    if (isMaterialized()) {
      super.setRetainUntilDate(retainerDate, storeName);
      return;
    }

    LightObjectHelper helper = getHelper();
    helper.verifyAutoMaterializability();
    materialize();
    super.setRetainUntilDate(retainerDate, storeName);
  }

  public void applyRetention(IDfId retainerId) throws DfException {
    if (isMaterialized()) {
      super.applyRetention(retainerId);
      return;
    }

    LightObjectHelper helper = getHelper();
    helper.verifyAutoMaterializability();
    materialize();
    super.applyRetention(retainerId);
  }

  public void removeRetention(IDfId retainerId) throws DfException {
    if (isMaterialized()) {
      super.removeRetention(retainerId);
      return;
    }

    LightObjectHelper helper = getHelper();
    helper.verifyAutoMaterializability();
    materialize();
    super.removeRetention(retainerId);
  }

  public void swapRetainer(IDfId oldRetainerId, IDfId newRetainerId)
      throws DfException {
    if (isMaterialized()) {
      super.swapRetainer(oldRetainerId, newRetainerId);
      return;
    }

    LightObjectHelper helper = getHelper();
    helper.verifyAutoMaterializability();
    materialize();
    super.swapRetainer(oldRetainerId, newRetainerId);
  }
}
