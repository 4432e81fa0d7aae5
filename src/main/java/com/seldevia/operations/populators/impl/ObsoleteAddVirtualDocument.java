/*
 * Builds a tree of operation nodes for the running operation from a virtual document or one of its
 * nodes. process and add take the root node from either kind of input, build the tree through
 * addImpl, and then, for check-in nodes, record whether the virtual document's structure file
 * changed. The build normally walks the virtual-document children recursively, reusing operation
 * objects and edges that the operation already holds for the same object id or relationship id.
 * When the DeepOnlyForCrossDocbase property is set and the object shares a docbase with the
 * destination folder, the build instead hands the selected object to the sysobject populator.
 * During Copy, children are filtered by copy behavior and copy preference.
 */
package com.seldevia.operations.populators.impl;

import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.common.DfResources;
import com.seldevia.operations.impl.DfContentPackageItemMap;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.ICopyOperation;
import com.seldevia.operations.impl.ObsoleteObjectFactory;
import com.seldevia.operations.impl.ObsoleteOperation;
import com.seldevia.operations.nodes.impl.DfCopyNode;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfCheckinNode;
import com.seldevia.vdm.impl.INodeInternal;
import com.seldevia.vdm.impl.VDFileManagerInternal;
import com.seldevia.vdm.impl.VDMConstants;

public class ObsoleteAddVirtualDocument extends ObsoleteNodePopulator
{
  public ObsoleteAddVirtualDocument()
    throws DfException
  {
  }

  /**
   * Builds a top-level tree with no parent. Input that is neither a document nor a node, or a
   * document whose root node is null, returns null and leaves the operation unchanged.
   */
  public IDfOperationNode process(Object data)
    throws DfException
  {
    IDfOperationNode opNode = null;
    IDfVirtualDocumentNode root = null;

    if ((data instanceof IDfVirtualDocument)) {
      IDfVirtualDocument vdm = (IDfVirtualDocument)data;
      root = vdm.getRootNode();
    } else if ((data instanceof IDfVirtualDocumentNode)) {
      root = (IDfVirtualDocumentNode)data;
    }

    if (root != null) {
      opNode = addImpl(root);
      // Runs after addImpl because it inspects the node that was just built; a null opNode fails
      // its instanceof test and is skipped.
      setStructurallyModifiedContent((IOperationNode)opNode, root);
    }

    return opNode;
  }

  /**
   * Same as process, but the tree is attached under oNodeParent through edge rather than built as
   * a top-level tree.
   */
  public IDfOperationNode add(Object data, IDfOperationNode oNodeParent, DfNodeRelationship edge)
    throws DfException
  {
    IDfOperationNode opNode = null;
    IDfVirtualDocumentNode root = null;

    if ((data instanceof IDfVirtualDocument)) {
      IDfVirtualDocument vdm = (IDfVirtualDocument)data;
      root = vdm.getRootNode();
    } else if ((data instanceof IDfVirtualDocumentNode)) {
      root = (IDfVirtualDocumentNode)data;
    }

    if (root != null) {
      opNode = addImpl(root, oNodeParent, edge);
      setStructurallyModifiedContent((IOperationNode)opNode, root);
    }

    return opNode;
  }

  private IOperationNode addImpl(IDfVirtualDocumentNode root)
    throws DfException
  {
    // Only roots that follow assembly go through the XML check-in/check-out guard, and only they
    // get the root-assembly flag below.
    boolean followAssemblyForRootNode = root.getFollowAssembly();
    if (followAssemblyForRootNode) {
      check(root);
    }
    IOperationNode rootNode = null;

    // The property is read from the populator's properties on each call, so changing it between
    // calls switches the build strategy.
    boolean deepOnlyForCrossDocbase = getProperties().getBoolean("DeepOnlyForCrossDocbase");
    if (deepOnlyForCrossDocbase)
    {
      rootNode = deepOnlyForCrossDocbase(root, null, null);
    }
    else {
      ObsoleteOperation operation = getOperationInternal();
      String operationName = operation.getName();
      // Operation names are compared by value, so an equal but separately built name also gets
      // the resync.
      if ("Delete".equals(operationName))
      {
        // For Delete, the root's document is resynced with the operation session and flagged with
        // USE_CONTROLLED_MANDATORY_ATTR_LIST before any operation nodes are built from it.
        IDfVirtualDocument rootVd = root.getVirtualDocumentFromNode();
        rootVd.resync(operation.getSession(), null, -1);

        rootVd.getProperties().putBoolean(VDMConstants.USE_CONTROLLED_MANDATORY_ATTR_LIST, true);
      }

      // Passing a null parent and a null edge sends the root through the sysobject populator
      // rather than createOperationNode.
      rootNode = addVirtualDocumentInternal(root, null, null);
      rootNode.getOperationObject().setIsVDRoot(true);
      if (followAssemblyForRootNode) {
        rootNode.getOperationObject().setIsVDRootAssembly(true);
      }
      rootNode.setupFilePathFromClientRegistry();
      setupReferenceId(root, rootNode);
    }
    return rootNode;
  }

  /**
   * Does nothing when the node has no reference id. Otherwise the id goes onto the operation node
   * and, if the operation has a content package item map, is mapped there to the node's object id.
   */
  private void setupReferenceId(IDfVirtualDocumentNode root, IOperationNode retval)
    throws DfException
  {
    IDfId referenceId = ((INodeInternal)root).getReferenceId();
    if (referenceId != null) {
      retval.addReferenceObjectId(referenceId);
      DfContentPackageItemMap pkgItemMap = (DfContentPackageItemMap)getOperation().getContentPackageItemMap();
      if (pkgItemMap != null)
        pkgItemMap.addToIdMapping(referenceId, root.getBasicAttributes().getObjectId());
    }
  }

  /**
   * Parented variant of addImpl: it skips the XML guard, the Delete resync and the root-assembly
   * flag, and it tolerates a null result on the normal path.
   */
  private IOperationNode addImpl(IDfVirtualDocumentNode root, IDfOperationNode oNodeParent, DfNodeRelationship edge)
    throws DfException
  {
    IOperationNode retval = null;

    boolean deepOnlyForCrossDocbase = getProperties().getBoolean("DeepOnlyForCrossDocbase");
    if (deepOnlyForCrossDocbase)
    {
      retval = deepOnlyForCrossDocbase(root, oNodeParent, edge);
    } else {
      retval = addVirtualDocumentInternal(root, oNodeParent, edge);

      if (retval != null) {
        retval.getOperationObject().setIsVDRoot(true);
        retval.setupFilePathFromClientRegistry();
        setupReferenceId(root, retval);
      }
    }
    return retval;
  }

  /**
   * Lets every other operation pass. For Checkout or Checkin, throws UnsupportedOperationException
   * when DfXMLUtils, using the object's session, reports the selected object's format as XML.
   */
  private void check(IDfVirtualDocumentNode root)
    throws DfException
  {
    ObsoleteOperation operation = getOperationInternal();
    String operationName = operation.getName();
    // XML virtual documents cannot be checked out or in with assembly followed
    if (("Checkout".equals(operationName)) || ("Checkin".equals(operationName)))
    {
      IDfSysObject sysObj = root.getSelectedObject();
      IDfSession sess = sysObj.getSession();
      IDfFormat fmt = sysObj.getFormat();
      DfXMLUtils xmlUtils = new DfXMLUtils();
      xmlUtils.setSession(sess);
      if (xmlUtils.isXML(fmt)) {
        String message = null;
        if ("Checkout".equals(operationName)) {
          message = DfOperationError.getStringForErrorCode(8202);
        }
        else
          message = DfOperationError.getStringForErrorCode(8203);
        // The error text carries a %OBJECT_NAME% placeholder, which is replaced with the selected
        // object's name.
        message = DfResources.doStringSubstitution(message, "%OBJECT_NAME%", sysObj.getObjectName());
        throw new UnsupportedOperationException(message);
      }
    }
  }

  /**
   * When the object and the destination folder are in the same docbase, only the selected object
   * is added, so its virtual-document children are not walked. Otherwise the full tree is built,
   * as on the normal path.
   */
  private IOperationNode deepOnlyForCrossDocbase(IDfVirtualDocumentNode root, IDfOperationNode oNodeParent, DfNodeRelationship edge)
    throws DfException
  {
    IOperationNode retval = null;

    ObsoleteOperation operation = getOperationInternal();
    IDfId destinationFolderId = getOperation().getOperationCache().getDestinationFolderId();

    // A destination folder must be cached on the operation; if it is missing, the operation is
    // asked to raise error 5004.
    if (destinationFolderId == null) {
      operation.throwException(5004);
    }

    IDfSysObject obj = root.getSelectedObject();
    IDfId objId = obj.getObjectId();

    boolean areDocbasesIdSame = areDocbasesIdSame(objId, destinationFolderId);

    if (areDocbasesIdSame) {
      ObsoleteAddSysObject addSysObjectPopulator = (ObsoleteAddSysObject)operation.getPopulator(ObsoleteNodePopulator.SYSOBJECT);

      retval = (IOperationNode)addSysObjectPopulator.add(obj, oNodeParent, edge);
    }
    else
    {
      retval = addVirtualDocumentInternal(root, oNodeParent, edge);

      if (oNodeParent != null)
        retval.setupFilePathFromClientRegistry();
    }
    // The root flag is set on whichever branch produced retval.
    retval.getOperationObject().setIsVDRoot(true);

    return retval;
  }

  /**
   * If parent and edge are both null, the node is added through addVirtualDocumentNode. If either
   * is present, the operation node is built here: an existing operation object with the same
   * object id is reused, and if one of its nodes already has children, those children are copied
   * rather than walked again.
   */
  private IOperationNode addVirtualDocumentInternal(IDfVirtualDocumentNode root, IDfOperationNode oNodeParent, DfNodeRelationship parentEdge)
    throws DfException
  {
    IOperationNode retval = null;

    // Both must be null; a parent without an edge, or an edge without a parent, takes the explicit
    // branch.
    if ((oNodeParent == null) && (parentEdge == null))
    {
      retval = addVirtualDocumentNode(root, null);
      if (retval != null)
        retval.setupFilePathFromClientRegistry();
    }
    else
    {
      DfBasicAttributes basicPersProps = (DfBasicAttributes)root.getBasicAttributes();

      ObsoleteOperation operation = getOperationInternal();

      DfOperationObject operationObject = operation.getOperationObjectById(basicPersProps.getObjectId());

      ObsoleteObjectFactory factory = ObsoleteObjectFactory.getInstance();
      IOperationNode opNodeForExistingOpObj = null;

      // If the existing object has no operation node with children, opNodeForExistingOpObj stays
      // null and the children are walked from the virtual document below.
      if (operationObject != null)
      {
         // reuse the children of an operation node already built for this object
         IDfList opNodesList = operationObject.getOperationNodes();
         int cnt = opNodesList.getCount();
         for (int i = 0; i < cnt; i++)
         {
           IOperationNode opNode = (IOperationNode)opNodesList.get(i);

           if (opNode.hasChildren())
           {
             opNodeForExistingOpObj = opNode;
             break;
           }
         }

      } else {
        operationObject = factory.newOperationObject(operation, basicPersProps);

        operation.addOperationObject(operationObject);
      }

      retval = (IOperationNode)operation.createOperationNode(oNodeParent, parentEdge, operationObject);

      setVDNodeForCopyOperation(root, retval);

      if (retval != null)
        retval.setupFilePathFromClientRegistry();
      // The new node is appended to its parent before its own children are added.
      if (oNodeParent != null) {
        ((IOperationNode)oNodeParent).appendChild(retval);
      }
      if (opNodeForExistingOpObj != null) {
        createOperationNodeRecursively(retval, opNodeForExistingOpObj);
      }
      else
      {
        int childCount = root.getChildCount();
        String operationName = operation.getName();
        for (int i = 0; i < childCount; i++) {
          IDfVirtualDocumentNode childNode = root.getChild(i);

          // A child is skipped when its copy behavior is 1, or when it is 0 under a Copy operation
          // whose copy preference is 1. For example, behavior 0 under Checkout is added, while
          // behavior 0 under Copy with preference 1 is skipped. Short-circuiting means the
          // ICopyOperation cast is reached only when the name is Copy.
          if (childNode.getCopyBehavior() != 1)
          {
            if ((childNode.getCopyBehavior() != 0) || (!"Copy".equals(operationName)) || (((ICopyOperation)operation).getCopyPreference() != 1))
            {
              IOperationNode childOperationNode = addVirtualDocumentNode(childNode, retval);

              if (childOperationNode != null)
                childOperationNode.setupFilePathFromClientRegistry();
            }
          }
        }
      }
    }
    return retval;
  }

  /**
   * Returns null and adds nothing for a node that causes a cycle or has no selected object or
   * object id. Without a parent, the selected object goes through the sysobject populator's
   * process. With a parent, the operation object and edge are looked up by object id and
   * relationship id, and are created and registered only if missing. Either way, the node's
   * children are then added recursively beneath the new node.
   */
  private IOperationNode addVirtualDocumentNode(IDfVirtualDocumentNode vdmNode, IDfOperationNode oNodeParent)
    throws DfException
  {
    IOperationNode retval = null;

    if (vdmNode.causesCycle()) {
      DfLogger.warn(this, "Node causes cycle", null, null);
    } else {
      IOperationNode newNode = null;

      ObsoleteOperation operation = getOperationInternal();

      ObsoleteObjectFactory factory = ObsoleteObjectFactory.getInstance();

      if (oNodeParent == null)
      {
        IDfSysObject vdmNodeSelectedObject = vdmNode.getSelectedObject();
        if (vdmNodeSelectedObject != null)
        {
          ObsoleteNodePopulator populator = (ObsoleteNodePopulator) operation.getPopulator(ObsoleteNodePopulator.SYSOBJECT);

          newNode = (IOperationNode)populator.process(vdmNodeSelectedObject);

          if (newNode != null) {
            newNode.setupFilePathFromClientRegistry();
            setVDNodeForCopyOperation(vdmNode, newNode);
          }

          retval = newNode;
        } else {
          DfLogger.warn(this, "VDM Node has no selected object", null, null);
          return null;
        }
      }
      else
      {
        IDfId oObjId = vdmNode.getBasicAttributes().getObjectId();
        if (oObjId != null)
        {
          DfOperationObject operationObject = operation.getOperationObjectById(oObjId);

          if (operationObject == null) {
            operationObject = factory.newOperationObject(operation, (DfBasicAttributes)vdmNode.getBasicAttributes());

            operation.addOperationObject(operationObject);
          }

          // Registering the new edge lets a later node with the same relationship id reuse it
          // instead of creating a duplicate.
          DfNodeRelationship operationEdge = operation.getNodeRelation(vdmNode.getRelationshipId());

          if (operationEdge == null) {
            operationEdge = factory.newEdge((INodeInternal)vdmNode);

            operation.addNodeRelation(operationEdge);
          }

          newNode = (IOperationNode)operation.createOperationNode(oNodeParent, operationEdge, operationObject);

          if (newNode != null) {
            String containType = ((INodeInternal)vdmNode).getContainType();
            // Inline-entity nodes are flagged and get no file path from the client registry.
            if ((containType != null) && (containType.equals(DfOpConstants.INLINE_ENTITY)))
            {
              newNode.getOperationObject().setIsInlineEntity(true);
            }
            else
            {
              newNode.setupFilePathFromClientRegistry();
            }
            setVDNodeForCopyOperation(vdmNode, newNode);
          }

          setupReferenceId(vdmNode, newNode);
          ((IOperationNode)oNodeParent).appendChild(newNode);
          retval = newNode;
        } else {
          DfLogger.warn(this, "VDM Node has no selected object", null, null);
          return null;
        }
      }

      // Children attach themselves to newNode through appendChild inside the recursive call, so
      // the value it returns is not needed. This includes the null-parent case, where newNode came
      // from the sysobject populator.
      int vdmNodeChildCount = vdmNode.getChildCount();
      for (int i = 0; i < vdmNodeChildCount; i++) {
        IDfVirtualDocumentNode childNode = vdmNode.getChild(i);
        // This is the same Copy filter as in addVirtualDocumentInternal: behavior 1 is always
        // skipped, and behavior 0 is skipped when the copy preference is 1.
        if ("Copy".equals(getOperation().getName())) {
          int copyBehavior = childNode.getCopyBehavior();
          if (copyBehavior == 1) {
            continue;
          }
          if (childNode.getCopyBehavior() == 0) {
            int copyPreference = ((ICopyOperation)operation).getCopyPreference();
            if (copyPreference == 1) {
              continue;
            }
          }
        }
        addVirtualDocumentNode(childNode, newNode);
      }
    }
    return retval;
  }

  /**
   * Only under Copy, and only when the virtual-document node's basic attributes report children,
   * is the source node stored on the new node; that node must then be a DfCopyNode.
   */
  private static void setVDNodeForCopyOperation(IDfVirtualDocumentNode vdmNode, IDfOperationNode newNode)
    throws DfException
  {
    IDfOperation operation = newNode.getOperation();
    String operationName = operation.getName();
    if ("Copy".equals(operationName)) {
      DfBasicAttributes basicAttrs = (DfBasicAttributes)vdmNode.getBasicAttributes();
      if (basicAttrs.getHasChildren())
        ((DfCopyNode)newNode).setVirtualDocumentNode(vdmNode);
    }
  }

  /**
   * Acts only on check-in nodes. It records the file manager's modified state in
   * isVDStructurallyModified. If the structure was modified, the node's file becomes the manager's
   * absolute path; otherwise the manager instance for this node is removed.
   */
  private void setStructurallyModifiedContent(IOperationNode opNode, IDfVirtualDocumentNode vdNode)
    throws DfException
  {
    if ((opNode instanceof DfCheckinNode)) {
      VDFileManagerInternal vdmFileMgr = VDFileManagerInternal.getInstance((INodeInternal)vdNode);
      opNode.getProperties().putBoolean("isVDStructurallyModified", vdmFileMgr.isModified());
      if (vdmFileMgr.isModified()) {
        opNode.setFile(new DfFile(vdmFileMgr.getAbsolutePath()));
      }
      else
        VDFileManagerInternal.removeInstance((INodeInternal)vdNode);
    }
  }
}
