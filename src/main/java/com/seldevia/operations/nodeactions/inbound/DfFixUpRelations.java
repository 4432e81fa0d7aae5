package com.seldevia.operations.nodeactions.inbound;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfCheckinOperation;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.nodeactions.DfNodeAction;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfCheckinNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;

/**
 * The DfFixUpRelations class <p/> This class is used to append any relations to the parent
 * node at save/check-in time if the operation node represents a sysobject which has a
 * relationship with other sysobjects. Nothing is done for a read-only operation.
 * </p><p/>
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfFixUpRelations extends DfNodeAction {
  /**
   * Public constructor.
   */
  public DfFixUpRelations() {
  }

  /**
   * Performs the intended operation on the given node.
   *
   * @param node the associated operation node.
   * @exception DfException if there is an error executing the operation.
   */
  @Override
  public void execute(IDfOperationNode node) throws DfException {
    setNode(node);
    m_node = (DfInboundOperationNode) getNode();
    // Directory and "NodeIsDRL" nodes carry no relations to rebuild, matching the skip in the
    // containment fix-up.
    if (m_node.getIsFileDirectory() ||
        m_node.getProperties().containsProperty("NodeIsDRL")) return;
    IDfId objId = m_node.getObjectId();
    if (objId != null && !objId.isNull()) {
      int typeId = objId.getTypePart();
      switch (typeId) {
          // Type tags 11 and 12 are skipped here; a node without an object id still gets its
          // relations processed.
          case 11:
          case 12:
          break; //we will not update folders and cabinets
          default:
          fixUpRelations();
          break;
      }
    } else {
      fixUpRelations();
    }
  }

  /*
  * This method will add all the relations that is associated with the input sysobject
  */
  private void fixUpRelations() throws DfException {
    DfInboundOperationObject opObj = (DfInboundOperationObject) m_node.getOperationObject();
    if (opObj.isReadOnly()) {
      //Not doing anything for read-only scenario
      return;
    }
    try {
      IDfSession session = m_node.getSession();
      IOperation op = m_node.getOperationInternal();
      IDfList relationshipNamesList = op.getProperties().getList("CompoundRelationNames");
      int relationshipNamesListSize = 0;
      if (relationshipNamesList != null) {
        relationshipNamesListSize = relationshipNamesList.getCount();
      }
      //For checkin version 2 we first delete the existing compound relations.
      if (m_node instanceof DfCheckinNode) {
        // Either the node or the operation asking for check-in version 2 is enough to delete the
        // existing relations, so re-added relations do not sit next to old copies.
        if (((DfCheckinNode) m_node).getCheckinVersion() == 2 ||
            ((IDfCheckinOperation) op).getCheckinVersion() == 2) {
          String relationName = null;
          for (int i = 0; i < relationshipNamesListSize; i++) {
            relationName = relationshipNamesList.getString(i);
            removeExistingRelations(relationName);
          }
        }
      }
      // generate alternate order numbers
      int defaultOrderNumber = 1000;
      IDfSysObject crNode = null;
      IDfList relationshipChilds = m_node.getChildren();
      int relationshipParents = relationshipChilds.getCount();
      DfOperationNode childNode = null;
      for (int cntr = 0; cntr < relationshipParents; cntr++) {
        childNode = (DfOperationNode) relationshipChilds.get(cntr);
        DfNodeRelationship nodeRelation = (DfNodeRelationship) childNode.getParentNodeRelation();
        //The parent child relation is a Relation so we will add the Relation Object
        String linkType = nodeRelation.getType();
        // Interning makes the identity comparisons with the constants valid; containment and
        // assembly links are handled elsewhere and skipped here.
        linkType = linkType.intern();
        if (linkType == DfDocbaseConstants.DMR_CONTAINMENT || linkType == DfDocbaseConstants.DM_ASSEMBLY) {
          //The relation is a containment , we do not process it here
        } else {
          String relationType = linkType;
          String relationName = nodeRelation.getRelationshipName();
          IDfId childChronId = nodeRelation.getChildChronicleId();
          if (childChronId == null) {
            // A relation that names no child chronicle id falls back to the child node's own
            // chronicle id.
            childChronId = childNode.getChronicleId();
          }
          String bindingLabel = nodeRelation.getBindingLabel();
          if (bindingLabel == null || bindingLabel.length() == 0) {
            // An empty or missing label binds the relation to the "CURRENT" version label.
            bindingLabel = "CURRENT";
          }
          String description = nodeRelation.getDescription();
          boolean permanent = nodeRelation.isPermanentLink();
          IDfPersistentObject relObj = session.newObject(relationType);
          crNode = m_node.getEffectiveObject();
          relObj.setString(DfDocbaseConstants.RELATION_NAME, relationName);
          relObj.setId(DfDocbaseConstants.CHILD_ID, childChronId);
          relObj.setString(DfDocbaseConstants.CHILD_LABEL, bindingLabel);
          // set order number
          relObj.setInt(DfDocbaseConstants.ORDER_NO, defaultOrderNumber);
          // Order numbers go 1000, 2000, 3000 in child list order, leaving gaps so entries can
          // later be placed in between.
          defaultOrderNumber += 1000;
          // The parent is the effective object, which can differ from the node's own object id.
          relObj.setId(DfDocbaseConstants.PARENT_ID, crNode.getObjectId());
          relObj.setString(DfDocbaseConstants.DESCRIPTION, description);
          relObj.setBoolean(DfDocbaseConstants.PERMANENT_LINK, permanent);
          // Each relation is saved on its own, so an exception part way through leaves the earlier
          // relations saved before the error is reported.
          relObj.save();
        } //end else (processing non containment parent)
      } //end for
    } catch (DfException dfe) {
      //Report the exception encountered while appending relations
      super.reportError(1027, dfe);
    }
  }

  /*
   * Method to remove all the relations of the given name that exist for the node's
   * sysobject. This is used for checkin with checkin version 2, where the old
   * relation objects are deleted and new ones added to match.
   */
  private void removeExistingRelations(String relationshipName) throws DfException {
    IDfPersistentObject obj = null;
    IDfSession session = m_node.getSession();
    // A null list counts as no relations, so nothing is deleted.
    IDfList relIds = DfOpUtils.getRelationIds(relationshipName, m_node);
    int relIdsSize = 0;
    if (relIds != null) {
      relIdsSize = relIds.getCount();
    }
    IDfId oid = null;
    for (int i = 0; i < relIdsSize; i++) {
      oid = relIds.getId(i);
      obj = session.getObject(oid);
      //Delete the existing relation
      obj.destroy();
    }
  }

  /**
   * The context node for this operation.
   */
  private DfInboundOperationNode m_node;
}
