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
 * Once the objects are copied, gives the copy of a virtual document the assembly (snapshot) its
 * original has: each assembly entry of the original is made again for the copy, a component or
 * parent copied by the same operation being replaced by its copy.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCopyFixAssemblies extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfCopyNode copyNode = (DfCopyNode) node;
        IDfId originalId = copyNode.getObjectId();
        // A node without an object has no assembly to copy.
        if (originalId == null || originalId.isNull())
            return;
        Map<String, IDfId> copies = ((ICopyOperation) getOperation()).getOriginalIdToCopyIdHash();
        IDfId copyId = copies.get(originalId.getId());
        // The object was not copied by this operation, so there is no copy to give an assembly to.
        if (copyId == null)
            return;
        IDfSession session = copyNode.getSession();
        // The id is escaped before it goes inside the quotes of the DQL literal.
        String dql = "select parent_id, component_id, component_chron_id, depth_no, order_no from dm_assembly"
                + " where book_id = '" + DfUtil.escapeQuotedString(originalId.getId()) + "'";
        // The collection is closed in the finally block, whether or not the loop fails.
        IDfCollection assemblies = new DfQuery(dql).execute(session, IDfQuery.DF_READ_QUERY);
        try
        {
            // For example, if A's component B was copied to B' and its component C was not, A'
            // gets the entries (B', chron B') and (C, C's own chron id).
            while (assemblies.next())
            {
                IDfId componentId = assemblies.getId(DfDocbaseConstants.COMPONENT_ID);
                IDfId componentCopyId = copies.get(componentId.getId());
                IDfPersistentObject assembly = session.newObject(DfDocbaseConstants.DM_ASSEMBLY);
                assembly.setId(DfDocbaseConstants.BOOK_ID, copyId);
                // The parent is replaced by its copy when it was copied, and kept otherwise.
                assembly.setId(DfDocbaseConstants.PARENT_ID, copyOf(copies, assemblies.getId(DfDocbaseConstants.PARENT_ID)));
                if (componentCopyId != null)
                {
                    // the copy is the first version of a version tree of its own
                    assembly.setId(DfDocbaseConstants.COMPONENT_ID, componentCopyId);
                    assembly.setId(DfDocbaseConstants.COMPONENT_CHRON_ID, componentCopyId);
                }
                else
                {
                    assembly.setId(DfDocbaseConstants.COMPONENT_ID, componentId);
                    assembly.setId(DfDocbaseConstants.COMPONENT_CHRON_ID,
                            assemblies.getId(DfDocbaseConstants.COMPONENT_CHRON_ID));
                }
                // Depth and order are kept as they are, so the copy's assembly has the same
                // structure.
                assembly.setInt(DfDocbaseConstants.DEPTH_NO, assemblies.getInt(DfDocbaseConstants.DEPTH_NO));
                assembly.setInt(DfDocbaseConstants.ORDER_NO, assemblies.getInt(DfDocbaseConstants.ORDER_NO));
                assembly.save();
            }
        }
        catch (DfException e)
        {
            // The first failure stops the remaining entries, while entries already saved stay. The
            // error is reported, not thrown.
            reportError(1000, e);
        }
        finally
        {
            assemblies.close();
        }
    }

    /** The copy of the object with the given id, or the id itself when it was not copied */
    private static IDfId copyOf(Map<String, IDfId> copies, IDfId id)
    {
        // The map is keyed by the id string, not by the IDfId.
        IDfId copyId = copies.get(id.getId());
        return copyId != null ? copyId : id;
    }
}
