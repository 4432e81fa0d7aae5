package com.seldevia.operations.populators;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfNodeRelationship;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.IDfOperationNodeFactory;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.internal.IOperationNodeFactory;

/**
 * Populates a node tree with a repository folder and what it holds: the node of the folder, and
 * under it, over folder link edges, the nodes of the objects linked into it (a folder among them
 * comes back here, so the whole tree is taken). The process method accepts an IDfFolder.
 *
 * @see com.seldevia.operations.populators.DfPopulator
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfFolderPopulator extends DfPopulator
{
    public IDfOperationNode process(Object newObject) throws DfException
    {
        if (!(newObject instanceof IDfFolder))
            return null;
        IDfFolder folder = (IDfFolder) newObject;
        // The context's node factory must be an IOperationNodeFactory or this cast fails.
        IOperationNodeFactory nodeFactory = (IOperationNodeFactory) getContext().getNodeFactory();
        // The folder node has no parent and no edge; the caller places it.
        IDfOperationNode folderNode = nodeFactory.createOperationNode(null, null, nodeFactory.newOperationObject(folder));
        IDfList contentIds = new DfList();
        // The id is escaped because it goes between single quotes in the query.
        String dql = "select r_object_id from dm_sysobject where folder(id('"
                + DfUtil.escapeQuotedString(folder.getObjectId().getId()) + "'))";
        IDfCollection collection = new DfQuery(dql).execute(folder.getSession(), IDfQuery.DF_READ_QUERY);
        try
        {
            // All ids are read and the collection is closed before any object is fetched or any
            // node is added.
            while (collection.next())
                contentIds.appendId(collection.getId("r_object_id"));
        }
        finally
        {
            // Closed in finally so the collection is released even when reading it fails.
            collection.close();
        }
        IDfOperationNodeFactory factory = getContext().getNodeFactory();
        for (int i = 0; i < contentIds.getCount(); i++)
        {
            // Each child gets a new edge from the folder node. An empty folder gives a folder node
            // with no children.
            IDfNodeRelationship edge = factory.newNodeRelationship(folderNode.getId(), null, DfNodeRelationship.FOLDER_LINK);
            getContext().getNodeTreeBuilder().add(folderNode, edge, folder.getSession().getObject(contentIds.getId(i)));
        }
        return folderNode;
    }
}
