package com.seldevia.operations.nodes.impl;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.outbound.impl.IOutboundOperation;
import com.seldevia.registry.DfRegistryUtils;
import com.seldevia.registry.IDfCheckedOutObject;
import com.seldevia.registry.IDfClientRegistryInternal;

import java.io.File;

public abstract class DfOperationNode extends DfObject implements IOperationNode
{
  
  /**
   * This method return effective mac resource file path
   */
  public String getEffectiveMacResFilePath(String dataFilePath) throws DfException {
    String macResFilePath = getMacResourceFilePath();
    if (macResFilePath == null) {
      IDfFile nodeFile = getFile();
      if (nodeFile != null)
        macResFilePath = nodeFile.getMacResourcePath();
    }
    if (macResFilePath == null)
      if (dataFilePath == null) {
        macResFilePath = null;
      } else {
        macResFilePath = DfOpUtils.createPathForMacResFile(dataFilePath);
      }

    if (macResFilePath != null)
    {
      DfFile macResFile = new DfFile(macResFilePath);
      if (macResFile.exists())
      {
        setMacResourceFilePath(macResFilePath);
        return macResFilePath;
      }
      else {
        macResFilePath = null;
      }
    }

    return macResFilePath;
  }

  /**
   * Method to check whether this node repeats one of its ancestors (same object id,
   * chronicle id or file path) and so would cause a cycle
   *
   * @return <code>true</code> if a cycle would be caused, <code>false</code> if not.
   * @throws DfException
   */
  public boolean causesCycle() throws DfException {
    boolean retval = false;
    IDfId objectId = getObjectId();
    IDfId chronId = getChronicleId();
    IDfFile fileSpec = getFile();

    // Walks every ancestor up to the root and stops at the first match. Each ancestor is cast to
    // DfOperationNode, so a parent of any other type fails with a ClassCastException.
    for (IDfOperationNode ancestor = getParent(); ancestor != null;) {
      IDfId ancestorObjectId = ((DfOperationNode)ancestor).getObjectId();
      // A null or null-valued id on either side never matches, so nodes without ids can only match
      // by file path.
      if ((objectId != null) && (ancestorObjectId != null) && (objectId.isNull() == false) && (ancestorObjectId.isNull() == false) && (objectId.equals(ancestorObjectId)))
      {
        retval = true;
        break;
      }
      IDfId ancestorChronId = ((DfOperationNode)ancestor).getChronicleId();
      if ((chronId != null) && (ancestorChronId != null) && (chronId.isNull() == false) && (ancestorChronId.isNull() == false) && (chronId.equals(ancestorChronId)))
      {
        retval = true;
        break;
      }
      IDfFile ancestorFileSpec = ((DfOperationNode)ancestor).getFile();
      // Paths differing only in case count as the same file.
      if ((fileSpec != null) && (ancestorFileSpec != null) && (fileSpec.getFullPath().equalsIgnoreCase(ancestorFileSpec.getFullPath())))
      {
        retval = true;
        break;
      }
      ancestor = ancestor.getParent();
    }

    return retval;
  }


  /**
   * If node does not have file set setup a file path from valid client registry entry.
   */
  public void setupFilePathFromClientRegistry() {
    try {
      IOperation cachedOp = (IOperation)getOperation();
      // Delete operations never pick up a path here, and neither do operations that do not ask for
      // it. An existing file is never replaced.
      if ((!(cachedOp.getName().equalsIgnoreCase("Delete"))) && (cachedOp.shouldGetFilePathFromRegistry())) {
        IDfFile fileSpec = getFile();
        if (fileSpec == null) {
          IDfId operationNodeId = getObjectId();
          // The registry lookup is keyed by object id, so a node without a real id is left without
          // a file.
          if ((operationNodeId != null) && (!(operationNodeId.isNull()))) {
            IDfClientRegistryInternal clientRegistry = cachedOp.getClientRegistry();
            String path = null;
            // Transformation looks only at the checked-out entry for this id. Other operations use
            // the general registry lookup.
            if (cachedOp.getName().equals("Transformation")) {
              IDfCheckedOutObject cDr = clientRegistry.getCheckedOutObjectById(operationNodeId);
              if (cDr != null)
                path = cDr.getFilePath();
            } else {
              path = DfRegistryUtils.getFilePathFromObjectId(clientRegistry, operationNodeId);
            }

            // A registry path is applied only if the file is still on disk.
            if ((path != null) && (new File(path).exists())) {
              IDfFile dfFile = new DfFile(path);
              setFile(dfFile);
            }
          }
        }
      }
    }
    catch (DfException e)
    {
    }
  }



  /**
   * Convenience method to get a list of all of the descendents of a particular node.
   * 
   * @param session
   * @param myNode
   * @param children A list to which children will be added.
   * @throws DfException
   */
  public static void getRecursiveChildren(IDfSession session, DfOperationNode myNode, IDfList children)
    throws DfException
  {
    // The node's operation must be an outbound operation, or this cast fails.
    IOutboundOperation pluginOperationImpl = (IOutboundOperation)myNode.getOperationInternal();
    boolean shouldIncludeExtRefs = pluginOperationImpl.shouldIncludeExternalRefs();
    IDfList childList = myNode.getChildren();
    int count = childList.getCount();
    if (count > 0) {
      DfXMLUtils utils = new DfXMLUtils();
      utils.setSession(session);
      INodeRelationship edge;
      for (int i = 0; i < count; ++i) {
        DfOperationNode childNode = (DfOperationNode)childList.get(i);
        edge = childNode.getParentNodeRelation();
        if (edge != null) {
          String edgeType = edge.getType();
          // Only containment and assembly edges are followed. Children without a parent relation
          // or with another edge type are neither added nor descended into.
          if ((edgeType != DfDocbaseConstants.DMR_CONTAINMENT) && (edgeType != DfDocbaseConstants.DM_ASSEMBLY)) continue;
          String containType = edge.getLinkType();
          boolean childLinkFlag = containType.equalsIgnoreCase(DfOpConstants.CHILD_LINK);

          boolean xmlFlag = false;
          if ((childLinkFlag) && (shouldIncludeExtRefs))
          {
            xmlFlag = utils.isXML(childNode.getFilePath());
          }

          children.append(childNode);
          // A child-linked XML child is added, but its own descendants are not collected when
          // external references are included.
          if ((childLinkFlag) && (xmlFlag == true))
          {
            continue;
          }
          // Depth-first order puts each node before its descendants. Results are appended to
          // whatever the list already holds.
          getRecursiveChildren(session, childNode, children);
        }
      }
    }
  }

  public String getFilePath() throws DfException {
    IDfFile file = getFile();
    return file == null ? null : file.getFullPath();
  }

  public void populateNodeFromPkgItem(IDfContentPackageItem pkgItem)
    throws DfException
  {
    IOperation operation = (IOperation)getOperation();
    operation.addPkgItemToNodeMap(pkgItem, this);
  }

  /**
   * Returns the update registry type
   * 
   * @return the update registry type
   */
  public int getUpdateRegistryType() {
    return getOperationObject().getUpdateRegistryType();
  }

  /**
   * Sets the update registry type
   * 
   * @param iUpdateRegistryType
   *          the update registry type
   */
  public void setUpdateRegistryType(int iUpdateRegistryType) {
    getOperationObject().setUpdateRegistryType(iUpdateRegistryType);
  }

  /**
   * Returns the update registry action
   * 
   * @return the update registry action
   */
  public int getUpdateRegistryAction() {
    return getOperationObject().getUpdateRegistryAction();
  }

  /**
   * Sets the update registry action
   * 
   * @param iUpdateRegistryAction
   *          the update registry action
   */
  public void setUpdateRegistryAction(int iUpdateRegistryAction) {
    getOperationObject().setUpdateRegistryAction(iUpdateRegistryAction);
  }

  /**
   * Get the destination folder id from the operation cache.
   * 
   * @return the destination folder id
   * @throws DfException
   */
  public IDfId getDestinationFolderId()
    throws DfException
  {
    return getOperationInternal().getOperationCache().getDestinationFolderId(this);
  }
}
