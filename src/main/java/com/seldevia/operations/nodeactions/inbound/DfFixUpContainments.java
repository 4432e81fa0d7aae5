package com.seldevia.operations.nodeactions.inbound;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.nodeactions.DfNodeAction;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;

/**
 * The DfFixUpContainments class <p/> This class is used to append any containment
 * children to the parent node at save/check-in time if the operation node represents an
 * assembly/compound document. Nothing is done for a read-only operation.
 * </p><p/>
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfFixUpContainments extends DfNodeAction {
  /**
   * Public constructor.
   */
  public DfFixUpContainments() {
  }

  /**
   * Performs the intended operation on the given node.
   *
   * @param node the associated operation node.
   * @exception DfException if there is an error executing the operation.
   */
  @Override
  public void execute(IDfOperationNode node) throws DfException {
    // The node is stored before any check so the private helpers can read it through m_node.
    setNode(node);
    m_node = (DfInboundOperationNode) getNode();
    // Directory nodes and nodes marked with the "NodeIsDRL" property are skipped entirely; only
    // regular object nodes get their containments rebuilt.
    if (!m_node.getIsFileDirectory() &&
        !m_node.getProperties().containsProperty("NodeIsDRL")) fixUpContainments();
  }

  /*
  * This method will add any containment part that is associated with the
  * input sysobject
  */
  private void fixUpContainments() throws DfException {
    IDfSysObject node = null;
    IDfSysObject sysObj = null;
    DfInboundOperationObject opObj = (DfInboundOperationObject) m_node.getOperationObject();
    if (opObj.isReadOnly()) {
      //Not doing anything for read-only scenario
      return;
    }
    try {
      node = m_node.getEffectiveObject();
      if (node != null) {
        boolean assemblyDoc = m_node.isNodeCompound();
        //If the sysobject is a compound document then we need to do the suitable
        //cleanup
        if (assemblyDoc) {
          sysObj = m_node.getObject();
          if (sysObj != null) {
            //First remove all the existing containments so the same containers are not added again
            int c_count = sysObj.getContainIdCount();
            // Loops downward through index 0, so every containment is removed and
            // removing an entry never shifts the indexes still to be visited.
            for (int i = c_count - 1; i >= 0; i--) {
              sysObj.removePart(sysObj.getContainId(i), -1, false);
            }
          }
        }
        if (assemblyDoc) {
          boolean containmentsAppended = false;
          IDfPersistentObject binding = null;
          String pathNameBinding = null;
          boolean followAssembly = false;
          int copyDepth = 0;
          String containmentDesc = null;
          String containmentType = null;
          IDfList childList = m_node.getChildren();
          int childListSize = childList.getCount();
          int flushCount = 0;
          // A value of -1 or lower turns off intermediate saves; otherwise the node is saved after
          // every maxFlushCount + 1 appended parts.
          int maxFlushCount = DfPreferences.access().getVdmMaxChildFlushCount();
          // clean up the "DoNotMarkNodeAsDone" property on the saved node
          if (childListSize > 0 && m_node.getProperties().containsProperty("DoNotMarkNodeAsDone")) {
            // Removed only when there are children to append, so a compound node with no children
            // keeps the property.
            m_node.getProperties().remove("DoNotMarkNodeAsDone");
          }
          //We will now go and append all the child parts that are containments to the
          //sysobject now
          for (int cntr = 0; cntr < childListSize; cntr++) {
            DfOperationNode childNode = (DfOperationNode) childList.get(cntr);
            DfNodeRelationship nodeRelation = (DfNodeRelationship) childNode.getParentNodeRelation();
            String linkType = nodeRelation.getType();
            // Interning lets the identity comparison below match the constant; without it an equal
            // but distinct string would never count as a containment.
            linkType = linkType.intern();
            if (linkType == DfDocbaseConstants.DMR_CONTAINMENT) {
              //The parent child relation is a containment so we will append the part
              IDfId effectId = childNode.getEffectiveObjectId();
              if (effectId == null || effectId.isNull()) {
                // Falls back to the chronicle id when the child has no effective object id, so the
                // part is bound to the version tree instead.
                effectId = childNode.getChronicleId();
              }
              pathNameBinding = nodeRelation.getBindingLabel();
              //Some pathNameBinding will be null so we check and replace by ""
              if (pathNameBinding == null) {
                pathNameBinding = "";
              }
              //The logicalFileName parameter is always false here.
              boolean logicalFileName = false;
              followAssembly = nodeRelation.getFollowAssembly();
              copyDepth = nodeRelation.getCopyBehavior();
              containmentDesc = nodeRelation.getDescription();
              if (containmentDesc == null) {
                //The parent (child) object does not have the description so we try to
                //load it
                //from the corresponding containment object (type tag 5), if it is available
                IDfId relId = nodeRelation.getRelationId();
                IDfSession session = childNode.getSession();
                // Only a relation id whose type tag is 5 is read as a containment object; any
                // other id leaves the description null.
                if (relId != null && !relId.isNull() && relId.getTypePart() == 5) {
                  binding = session.getObject(relId);
                  if (binding != null) {
                    containmentDesc =
                        binding.getString(DfDocbaseConstants.A_CONTAIN_DESC);
                  }
                }
              }
              containmentType = nodeRelation.getLinkType();
              if (containmentType == null) {
                //The parent(child) object does not have the type so we try to load it
                //from the corresponding containment object (type tag 5)
                IDfId relId = nodeRelation.getRelationId();
                IDfSession session = childNode.getSession();
                // Same type tag 5 check as for the description; the containment object may be
                // fetched a second time here.
                if (relId != null && !relId.isNull() && relId.getTypePart() == 5) {
                  binding = session.getObject(relId);
                  if (binding != null) {
                    containmentType = binding.getString(DfDocbaseConstants.A_CONTAIN_TYPE);
                  }
                }
              }
              ((ISysObject) node).appendPartEx(effectId, pathNameBinding, logicalFileName,
                  followAssembly,
                  copyDepth, containmentType,
                  containmentDesc);
              // With maxFlushCount 2, saveLock runs on the third, sixth, ninth append and so on,
              // because the counter is checked before it is incremented.
              if (maxFlushCount > -1) {
                if (flushCount == maxFlushCount) {
                  node.saveLock();
                  flushCount = 0;
                } else {
                  flushCount++;
                }
              }
              containmentsAppended = true;
            }
          }
        }
      }
    } catch (DfException dfe) {
      //report the exception when appending containments
      super.reportError(1026, dfe);
    }
  }

  /**
   * The context node for this operation.
   */
  private DfInboundOperationNode m_node;
}
