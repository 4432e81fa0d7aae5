/*
 * Node action that, for an inbound node, adds to the operation's content package item map a
 * mapping from the node's new object id to its object id; it does nothing when the operation has
 * no map or the new id is null or a null id.
 */
package com.seldevia.operations.nodeactions;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfContentPackageItemMap;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;

@Visibility(visibility = VisibilityType.PUBLIC)
public class DfAddNewObjectIdToPackageItemMap extends DfNodeAction {

    public void execute(IDfOperationNode aNode)
        throws DfException {
        setNode(aNode);
        IOperationNode inNode = (IOperationNode) getNode();
        IOperation thisOperation = getOperation();
        // Add the new objectId/ItemId mapping to the ContentPackageItemMap
        DfContentPackageItemMap cpim = (DfContentPackageItemMap) thisOperation.getContentPackageItemMap();
        if (cpim != null) {
            // The cast assumes a DfInboundOperationNode; any other node type throws
            // ClassCastException, but only when a map exists.
            DfInboundOperationNode inbNode = (DfInboundOperationNode) inNode;
            IDfId newObjectId = inbNode.getNewObjectId();
            if (newObjectId != null && !newObjectId.isNull()) {
                cpim.addToIdMapping(newObjectId, inbNode.getObjectId());
            }
        }
    }

}
