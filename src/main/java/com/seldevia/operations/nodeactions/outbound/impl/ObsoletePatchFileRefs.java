/*
 * Rewrites references inside an exported parent document's content file so they point at files for
 * its compound children, as a node action on an outbound operation node. execute stores the node
 * and runs patchFileReferences, which checks several skip conditions and builds one
 * DfCDPatchReference per containment and per relation of the configured relation names. It then
 * hands those references, with the node's file, to a DfCDManager patch run. Both reference
 * builders get a child file path from getChildFilePathForPatchingParent, which creates an empty
 * placeholder when no child node file exists and records it in m_tempPatchFileSpecsToDelete.
 * patchFileReferences deletes those placeholders after patching.
 */
package com.seldevia.operations.nodeactions.outbound.impl;

import com.seldevia.fc.client.IDfContainment;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVersionTreeLabels;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentdetectors.DfCDManager;
import com.seldevia.operations.contentdetectors.DfCDPatchDocument;
import com.seldevia.operations.contentdetectors.DfCDPatchReference;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodeactions.impl.ObsoleteNodeAction;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.nodes.outbound.impl.DfCheckoutNode;
import com.seldevia.operations.nodes.outbound.impl.DfOutboundOperationNode;
import com.seldevia.operations.outbound.impl.DfOutboundOperationObject;
import com.seldevia.operations.outbound.impl.IOutboundOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class ObsoletePatchFileRefs extends ObsoleteNodeAction
{
  /**
   * Set on each execute call and read by every private helper, so the helpers only work after
   * execute has assigned it.
   */
  private DfOutboundOperationNode m_node;
  /**
   * Placeholder files created by getChildFilePathForPatchingParent; patchFileReferences deletes
   * them after a patch run and replaces the list with a fresh one.
   */
  private IDfList m_tempPatchFileSpecsToDelete;

  public ObsoletePatchFileRefs()
    throws DfException
  {
    this.m_tempPatchFileSpecsToDelete = new DfList();
  }

  public void execute(IDfOperationNode node)
    throws DfException
  {
    // setNode must run before getNode; the cast assumes the node is an outbound operation node.
    setNode(node);
    this.m_node = ((DfOutboundOperationNode)getNode());
    patchFileReferences();
  }

  private void patchFileReferences()
    throws DfException
  {
    DfOutboundOperationObject operObj = (DfOutboundOperationObject)this.m_node.getOperationObject();
    IOperation currentOp = this.m_node.getOperationInternal();

    // Inline entities and XML nodes are left unpatched.
    if ((this.m_node.getOperationObject().isInlineEntity()) || (operObj.isNodeXml())) {
      return;
    }

    // Patching happens only when the node has OLE-link processing enabled.
    if (!this.m_node.getProcessDfcOLELinks()) {
      return;
    }

    // For a Checkout, patching needs either a lock taken by this operation or descendant export
    // enabled; a checkout that neither locks the object nor exports descendants leaves the file
    // untouched.
    if ("Checkout".equals(currentOp.getName())) {
      boolean exportDescendentsFlag = ((DfCheckoutNode)this.m_node).isEnabledExportDescendents();
      if ((!operObj.isLockedByOperation()) && (!exportDescendentsFlag)) {
        return;
      }
    }

    // A missing or null-valued ID means there is no repository object whose references could be
    // resolved.
    IDfId oId = this.m_node.getObjectId();
    if (oId == null) return;
    if (oId.isNull()) {
      return; } 
    IDfFile nodeFile = this.m_node.getFile();
    if ((nodeFile == null) || (!nodeFile.exists()))
    {
      DfLogger.debug(this, "Object has no content file.", null, null);
      return;
    }
    IDfSession session = this.m_node.getSession();

    boolean needToPatch = false;

    Vector cdReferences = new Vector();

    int containmentCount = 0;
    IDfList containmentIds = null;
    // Containments are looked up only for compound nodes; otherwise containmentCount stays 0.
    if (this.m_node.isNodeCompound()) {
      containmentIds = DfOpUtils.getContainmentIds(this.m_node);
      if (containmentIds != null) {
        containmentCount = containmentIds.getCount();
      }
    }

    // The Root_Only operation property ends the action before any reference is built.
    boolean rootOnlyFlag = currentOp.getProperties().getBoolean("Root_Only");

    if (rootOnlyFlag) {
      return;
    }

    // needToPatch becomes true only when at least one containment exists; references from the
    // relation loop below do not set it, so a node with only relations returns at the needToPatch
    // check.
    if (containmentCount > 0) {
      needToPatch = true;
    }
    for (int i = 0; i < containmentCount; i++) {
      IDfId containmentId = containmentIds.getId(i);
      IDfContainment containment = (IDfContainment)session.getObject(containmentId);
      String containDesc = containment.getString(DfDocbaseConstants.A_CONTAIN_DESC);

      // Any containment whose description is non-empty and not the literal "null" (any case) ends
      // the whole action, discarding references already collected; a description of "" or "NULL"
      // lets the loop continue.
      if ((containDesc != null) && (containDesc.length() > 0) && (!containDesc.equalsIgnoreCase("null")))
      {
        return;
      }

      DfCDPatchReference cdPatchReference = createCDReferenceFromContainment(session, containmentId);

      cdReferences.addElement(cdPatchReference);
    }

    // Relation names come from the CompoundRelationNames property; a null list skips the relation
    // pass.
    IDfList relationNamesForPatching = currentOp.getProperties().getList("CompoundRelationNames");

    int relationshipNameCount = 0;
    if (relationNamesForPatching != null) {
      relationshipNameCount = relationNamesForPatching.getCount();
    }
    for (int j = 0; j < relationshipNameCount; j++) {
      String relationshipName = relationNamesForPatching.getString(j);
      // A null ID list for a name counts as zero relations.
      IDfList relationIds = DfOpUtils.getRelationIds(relationshipName, this.m_node);
      int relationCount = 0;
      if (relationIds != null) {
        relationCount = relationIds.getCount();
      }
      for (int k = 0; k < relationCount; k++) {
        IDfId relationId = relationIds.getId(k);
        DfCDPatchReference cdPatchReference = createCDReferenceFromRelation(session, relationId);

        cdReferences.addElement(cdPatchReference);
      }
    }

    if (!needToPatch) {
      return;
    }

    // The patch rewrites the file at this path in place, so it is made writeable first.
    DfOpUtils.makeFileWriteable(nodeFile.getFullPath());

    String operationType = currentOp.getOperationType();
    DfCDPatchDocument patchDocument = null;

    patchDocument = new DfCDPatchDocument(operationType, nodeFile.getFullPath(), this.m_node.getObjectId(), cdReferences);

    String compoundArchitecture = this.m_node.getOperationObject().getCompoundArchitecture();
    // This architecture value returns here, before the manager runs and before the placeholder
    // deletion loop; compoundArchitecture is expected to be non-null.
    if (compoundArchitecture.equalsIgnoreCase("XML 1.0/XDM 4.1"))
    {
      return;
    }
    // Only non-empty architecture and content type values are passed to the patch document.
    if (compoundArchitecture.length() > 0) {
      patchDocument.setValue(com.seldevia.fc.common.DfDocbaseConstants.A_COMPOUND_ARCHITECTURE, compoundArchitecture);
    }

    String documentFormat = this.m_node.getOperationObject().getContentType();
    if ((documentFormat != null) && (documentFormat.length() > 0)) {
      patchDocument.setValue(com.seldevia.fc.common.DfDocbaseConstants.A_CONTENT_TYPE, documentFormat);
    }

    // A new manager is created for each call and used in the order init, patch, deinit.
    DfCDManager contentDetectorManager = new DfCDManager(session);
    contentDetectorManager.init();
    contentDetectorManager.patch(patchDocument);
    contentDetectorManager.deinit();

    // Placeholders are removed only after the patch has read them; the list is then replaced so
    // the next execute starts empty.
    int tempFileCount = this.m_tempPatchFileSpecsToDelete.getCount();
    for (int i = 0; i < tempFileCount; i++) {
      IDfFile fileSpec = (IDfFile)this.m_tempPatchFileSpecsToDelete.get(i);
      DfOpUtils.deleteFileInternal(fileSpec);
    }
    this.m_tempPatchFileSpecsToDelete = new DfList();

    // The error code is read after deinit, and only a non-zero code is reported, with the
    // manager's description.
    int cdErrorCode = contentDetectorManager.getErrorCode();
    if (cdErrorCode != 0)
      reportError(cdErrorCode, contentDetectorManager.getErrorDesc(), null);
  }

  /**
   * Builds a reference from a containment object: its ID, the component ID as chronicle, its
   * version label, the resolved child object ID, the child file path, its order number, a
   * permanent-link flag of "T", and relation type containment with an empty relation name.
   */
  private DfCDPatchReference createCDReferenceFromContainment(IDfSession session, IDfId containmentId)
    throws DfException
  {
    IOperationNode matchingChildNode = this.m_node.getChildByEdgeId(containmentId);

    IDfContainment containment = (IDfContainment)session.getObject(containmentId);
    IDfSysObject sysObject = (IDfSysObject)session.getObject(containment.getComponentId());

    // The component's DOS extension names any placeholder, e.g. a "doc" format gives
    // "_DCTM_<id>.doc".
    String filePath = getChildFilePathForPatchingParent(containmentId, sysObject.getFormat().getDOSExtension());

    String matchingChildNodeObjectIdString = null;
    // A child node reached through this containment edge supplies the object ID directly;
    // otherwise the ID is resolved from the component's version tree.
    if (matchingChildNode != null) {
      matchingChildNodeObjectIdString = matchingChildNode.getObjectId().toString();
    }
    else {
      IDfVersionTreeLabels versions = session.getVersionTreeLabels(containment.getComponentId());

      // An empty binding label resolves as "CURRENT"; if the label is not in the version tree, the
      // component ID itself is used.
      String bindingLabel = containment.getVersionLabel();
      if ((bindingLabel == null) || (bindingLabel.length() == 0)) {
        bindingLabel = "CURRENT";
      }
      IDfId selectedObjectId = versions.getObjectIdFromVersionLabel(bindingLabel);
      if (selectedObjectId == null) {
        selectedObjectId = containment.getComponentId();
      }
      matchingChildNodeObjectIdString = selectedObjectId.toString();
    }

    DfCDPatchReference cdPatchReference = new DfCDPatchReference();

    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.R_OBJECT_ID, containmentId.toString());
    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.I_CHRONICLE_ID, containment.getComponentId().toString());
    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.R_VERSION_LABEL, containment.getVersionLabel());
    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.CHILD_ID, matchingChildNodeObjectIdString);
    cdPatchReference.setValue("_cd_set_file", filePath);
    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.DESCRIPTION, DfConstants.EMPTY_STRING);
    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.ORDER_NO, String.valueOf(containment.getOrderNumber()));
    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.PERMANENT_LINK, "T");

    cdPatchReference.setValue("_cd_relation_type", DfDocbaseConstants.DMR_CONTAINMENT);
    cdPatchReference.setValue("_cd_relation_name", DfConstants.EMPTY_STRING);

    return cdPatchReference;
  }

  /**
   * Builds the same reference shape from a relation object, reading relation_name, the child ID,
   * child label and order number from it; the placeholder extension is empty, so a placeholder
   * name ends with '.'.
   */
  private DfCDPatchReference createCDReferenceFromRelation(IDfSession session, IDfId relationId) throws DfException
  {
    String filePath = getChildFilePathForPatchingParent(relationId, DfConstants.EMPTY_STRING);

    IOperationNode matchingChildNode = this.m_node.getChildByEdgeId(relationId);

    IDfPersistentObject relation = session.getObject(relationId);

    String relationName = relation.getString(DfDocbaseConstants.RELATION_NAME);
    // The relation's child ID is treated as the chronicle ID for the version-tree lookup below.
    String childChronId = relation.getId(DfDocbaseConstants.CHILD_ID).toString();

    String childLabel = relation.getString(DfDocbaseConstants.CHILD_LABEL);
    int orderNumber = relation.getInt(DfDocbaseConstants.ORDER_NO);

    String matchingChildNodeObjectIdString = null;
    if (matchingChildNode != null) {
      matchingChildNodeObjectIdString = matchingChildNode.getObjectId().toString();
    }
    else {
      IDfVersionTreeLabels versions = session.getVersionTreeLabels(new DfId(childChronId));

      // Label resolution matches the containment case: empty means "CURRENT", and an unknown label
      // falls back to the child chronicle ID.
      String bindingLabel = childLabel;
      if ((bindingLabel == null) || (bindingLabel.length() == 0)) {
        bindingLabel = "CURRENT";
      }
      IDfId selectedObjectId = versions.getObjectIdFromVersionLabel(bindingLabel);
      if (selectedObjectId == null) {
        selectedObjectId = new DfId(childChronId);
      }
      matchingChildNodeObjectIdString = selectedObjectId.toString();
    }

    DfCDPatchReference cdPatchReference = new DfCDPatchReference();

    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.R_OBJECT_ID, relationId.toString());
    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.I_CHRONICLE_ID, childChronId);
    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.R_VERSION_LABEL, childLabel);
    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.CHILD_ID, matchingChildNodeObjectIdString);
    cdPatchReference.setValue("_cd_set_file", filePath);
    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.DESCRIPTION, DfConstants.EMPTY_STRING);
    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.ORDER_NO, String.valueOf(orderNumber));
    cdPatchReference.setValue(com.seldevia.fc.common.DfDocbaseConstants.PERMANENT_LINK, "T");

    cdPatchReference.setValue("_cd_relation_name", relationName);

    cdPatchReference.setValue("_cd_relation_type", DfDocbaseConstants.DM_RELATION);

    return cdPatchReference;
  }

  /**
   * Returns the full path of the child node's file when the edge has a child node with a file;
   * otherwise returns a placeholder path. Despite the parameter name, relation IDs are passed here
   * as well.
   */
  private String getChildFilePathForPatchingParent(IDfId containmentId, String DOSExtension)
    throws DfException
  {
    String filePath = null;
    IOutboundOperation operation = (IOutboundOperation)this.m_node.getOperation();
    try
    {
      IOperationNode matchingChildNode = this.m_node.getChildByEdgeId(containmentId);
      if (matchingChildNode != null) {
        IDfFile matchingChildNodeFile = matchingChildNode.getFile();
        if (matchingChildNodeFile != null)
          filePath = matchingChildNodeFile.getFullPath();
      }
      if (filePath == null)
      {
        // No exported child file: create an empty placeholder, removed after patching
        String dirPath = operation.getDestinationDirectory();
        // The operation's default destination directory is used when no destination directory was
        // set.
        if (dirPath == null) {
          dirPath = operation.getDefaultDestinationDirectory();
        }
        // Joined with a backslash, e.g. dirPath "C:\out", extension "doc" gives
        // "C:\out\_DCTM_<id>.doc".
        filePath = dirPath + "\\_DCTM_" + containmentId.toString() + '.' + DOSExtension;
        IDfFile fileSpec = new DfFile(filePath);
        // An existing file at that path is kept without truncation, but it is still queued for
        // deletion below.
        if (!fileSpec.exists()) {
          FileOutputStream fileOutputStream = new FileOutputStream(fileSpec.getFullPath());
          fileOutputStream.close();
          fileOutputStream = null;
        }

        this.m_tempPatchFileSpecsToDelete.append(fileSpec);
      }

    }
    catch (IOException e)
    {
      // An IOException from creating the placeholder is rethrown as a DfException that carries
      // only the message.
      DfException dfcException = new DfException();
      dfcException.setMessage(e.getMessage());
      throw dfcException;
    }

    return filePath;
  }
}
