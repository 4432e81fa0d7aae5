package com.seldevia.operations.nodeactions.outbound;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.nodeactions.DfNodeAction;
import com.seldevia.operations.nodes.outbound.impl.DfOutboundOperationNode;

/**
 * Adds to an outbound operation the objects related to the node's object by the compound
 * relations (the relation names of the operation property CompoundRelationNames): each related
 * object, in the version the relation's child label selects, becomes a child of the node over an
 * edge that carries the relation, so that its file is fetched too and DfPatchFileRefs points the
 * reference of the parent's file at it. A relation already under the node is not added again.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfAddRelatedFiles extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfOutboundOperationNode outNode = (DfOutboundOperationNode) node;
        IDfProperties properties = getOperation().getProperties();
        IDfList relationNames = properties.getList(DfOpConstants.COMPOUND_RELATION_NAMES);
        IDfId objectId = outNode.getObjectId();
        // Nothing is added when no relation names are set, the node has no object id, or the
        // operation property Root_Only is true.
        if (relationNames == null || objectId == null || objectId.isNull() || properties.getBoolean("Root_Only"))
            return;
        IDfSession session = outNode.getSession();
        for (int i = 0; i < relationNames.getCount(); i++)
        {
            String relationName = relationNames.getString(i);
            IDfList relationIds = DfOpUtils.getRelationIds(relationName, outNode);
            for (int j = 0; j < relationIds.getCount(); j++)
            {
                IDfId relationId = relationIds.getId(j);
                // The relation id is the edge id, so a relation already under the node, for
                // instance from an earlier run, is skipped.
                if (outNode.getChildByEdgeId(relationId) != null)
                    continue;
                IDfPersistentObject relation = session.getObject(relationId);
                // child_id of a relation is the chronicle id of the child
                IDfId childChronicleId = relation.getId(DfDocbaseConstants.CHILD_ID);
                String label = relation.getString(DfDocbaseConstants.CHILD_LABEL);
                // An empty child label means the CURRENT version.
                if (label == null || label.length() == 0)
                    label = DfDocbaseConstants.CURRENT;
                // Resolves the label in the child's version tree. When no version carries it, the
                // chronicle id itself is fetched.
                IDfId childId = session.getVersionTreeLabels(childChronicleId).getObjectIdFromVersionLabel(label);
                if (childId == null)
                    childId = childChronicleId;
                // The edge carries the relation's fields so DfPatchFileRefs can match the parent
                // file's reference to the child's file.
                DfNodeRelationship edge = new DfNodeRelationship();
                edge.setType(DfDocbaseConstants.DM_RELATION);
                edge.setRelationId(relationId);
                edge.setParentId(objectId);
                edge.setChildChronicleId(childChronicleId);
                edge.setRelationshipName(relationName);
                edge.setBindingLabel(label);
                edge.setDescription(relation.getString(DfDocbaseConstants.DESCRIPTION));
                edge.setIsPermanentLink(relation.getBoolean(DfDocbaseConstants.PERMANENT_LINK));
                // The child is added through the tree builder as the resolved version's object,
                // not the chronicle.
                getOperation().getNodePopulatorContext().getNodeTreeBuilder().add(outNode, edge,
                        session.getObject(childId));
            }
        }
    }
}
