/*
 * Recreates, between the copies, the relations whose parent is the node's original object and
 * whose child was also copied by the operation. It reads the original-to-copy id map that the copy
 * actions fill (DfCopyFolders adds each folder it copies), so it has to run once those copies are
 * made. Each matching row of dm_relation becomes a new relation object of the same type, with
 * parent and child both swapped to their copies. Relations whose child has no copy are skipped.
 */
package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.ICopyOperation;
import com.seldevia.operations.nodes.impl.DfCopyNode;
import java.util.Map;

/**
 * Once the objects are copied, gives the copy of the node's object the relations its original
 * has to other objects copied by the same operation, between the copies.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCopyFixRelations extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        // Set first, so that getOperation and reportError reach this node's operation.
        setNode(node);
        DfCopyNode copyNode = (DfCopyNode) node;
        IDfId originalId = copyNode.getObjectId();
        if (originalId == null || originalId.isNull())
            return;
        Map<String, IDfId> copies = ((ICopyOperation) getOperation()).getOriginalIdToCopyIdHash();
        // The map is keyed by the id string of the original; no entry means this object was not
        // copied, so there is nothing to relate.
        IDfId copyId = copies.get(originalId.getId());
        if (copyId == null)
            return;
        IDfSession session = copyNode.getSession();
        // Only rows where the original is the parent; the id is escaped so that it stays inside
        // the quoted DQL literal.
        String dql = "select r_object_type, relation_name, child_id, child_label, description, permanent_link, order_no"
                + " from dm_relation where parent_id = '" + DfUtil.escapeQuotedString(originalId.getId()) + "'";
        IDfCollection relations = new DfQuery(dql).execute(session, IDfQuery.DF_READ_QUERY);
        try
        {
            while (relations.next())
            {
                // A child not copied by this operation is skipped, so no copy is related to an
                // original: if A relates to B and C and only B was copied, one relation A'→B' is
                // made.
                IDfId childCopyId = copies.get(relations.getId(DfDocbaseConstants.CHILD_ID).getId());
                if (childCopyId == null)
                    continue;
                // Same type as the original relation, so that a subtype and its attributes are
                // kept.
                IDfPersistentObject relation = session.newObject(relations.getString("r_object_type"));
                relation.setString(DfDocbaseConstants.RELATION_NAME, relations.getString(DfDocbaseConstants.RELATION_NAME));
                relation.setId(DfDocbaseConstants.PARENT_ID, copyId);
                relation.setId(DfDocbaseConstants.CHILD_ID, childCopyId);
                relation.setString(DfDocbaseConstants.CHILD_LABEL, relations.getString(DfDocbaseConstants.CHILD_LABEL));
                relation.setString(DfDocbaseConstants.DESCRIPTION, relations.getString(DfDocbaseConstants.DESCRIPTION));
                relation.setBoolean(DfDocbaseConstants.PERMANENT_LINK,
                        relations.getBoolean(DfDocbaseConstants.PERMANENT_LINK));
                relation.setInt(DfDocbaseConstants.ORDER_NO, relations.getInt(DfDocbaseConstants.ORDER_NO));
                // Each relation is saved on its own, so the ones saved before a failure stay.
                relation.save();
            }
        }
        catch (DfException e)
        {
            // Reported with code 1027 instead of thrown; the rows after the failing one are not
            // processed.
            reportError(1027, e);
        }
        finally
        {
            // Closed on every path, including after an error.
            relations.close();
        }
    }
}
