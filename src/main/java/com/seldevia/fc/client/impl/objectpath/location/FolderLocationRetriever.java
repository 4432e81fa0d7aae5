/*
 * Looks up the ancestor folders of a list of objects or folders and passes each folder row to a
 * shared Sink as a FolderLocation. Both public methods split the id list into batches of
 * BATCH_SIZE and build one DQL query per batch. Each query selects the four columns in
 * s_attributeName. A single RowHandler, created in the constructor, handles every row of every
 * batch, so all results from one retriever go to the same sink.
 */
package com.seldevia.fc.client.impl.objectpath.location;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.objectpath.common.DQLMethods;
import com.seldevia.fc.client.impl.objectpath.common.DfTypedObjectMethods;
import com.seldevia.fc.client.impl.objectpath.common.ListSplitter;
import com.seldevia.fc.client.impl.objectpath.common.Sink;
import com.seldevia.fc.client.impl.objectpath.common.query.BaseQuery;
import com.seldevia.fc.client.impl.objectpath.common.query.QueryString;
import com.seldevia.fc.client.impl.objectpath.common.query.SinkRowHandler;
import com.seldevia.fc.common.DfException;

import java.util.Iterator;
import java.util.List;

class FolderLocationRetriever
{
    /**
     * Turns a result row into a FolderLocation, reading columns by their position in
     * s_attributeName.
     */
    private static class RowHandler extends SinkRowHandler
    {

        public void handle(IDfTypedObject typedObject)
            throws DfException
        {
            String objectId = typedObject.getString(s_attributeName[0]);
            String objectName = typedObject.getString(s_attributeName[1]);
            // i_folder_id and r_folder_path are repeating attributes, so they are read as arrays
            // and become the lineage ids and paths.
            String lineageIds[] = DfTypedObjectMethods.getRepeatingAttributeValue(typedObject, s_attributeName[2]);
            String lineagePaths[] = DfTypedObjectMethods.getRepeatingAttributeValue(typedObject, s_attributeName[3]);
            FolderLocation location = new FolderLocation(objectId, objectName, lineageIds, lineagePaths);
            m_sink.add(location);
        }

        RowHandler(Sink sink, int size)
        {
            super(sink, size);
        }
    }


    FolderLocationRetriever(IDfSession session, Sink sink)
    {
        m_session = session;
        // The handler is sized by the column count, which is four here.
        m_handler = new RowHandler(sink, s_attributeName.length);
    }

    public void retrieveForObjects(List<String> objectIdString)
        throws DfException
    {
        // The loop body is empty: each batch is queried in the update clause, so batches run in
        // order, one query each.
        for(Iterator it = new ListSplitter(objectIdString, BATCH_SIZE); it.hasNext(); retrieveForObjectsBatch((List)it.next()));
    }

    public void retrieveForFolder(List<String> objectIdString)
        throws DfException
    {
        for(Iterator it = new ListSplitter(objectIdString, BATCH_SIZE); it.hasNext(); retrieveForFolderBatch((List)it.next()));
    }

    // Fetches all visible ancestor folders of the folders that contain the given objects
    private void retrieveForObjectsBatch(List<String> objectIdString)
        throws DfException
    {
        StringBuilder builder = new StringBuilder();
        // The innermost subquery collects the folders that hold the given objects, across all
        // versions because of (all). The middle subquery takes those folders' ancestor ids, and
        // the outer query loads those folders.
        builder.append("select ").append(s_queryAttributes).append(" from dm_folder where ").append("r_object_id in ").append("(select i_ancestor_id from dm_folder where ").append("r_object_id in (select all i_folder_id from dm_sysobject (all) ").append("where r_object_id in (");
        DQLMethods.concatIdListInDQL(builder, objectIdString);
        // The hidden-folder filter applies to the containing folders in the middle subquery, not
        // to the ancestors that are returned.
        builder.append(")) and a_is_hidden = false) order by r_object_id");
        BaseQuery.process(m_session, new QueryString(builder.toString()), m_handler);
    }

    // Fetches all visible ancestor folders of the given folders
    private void retrieveForFolderBatch(List<String> objectIdString)
        throws DfException
    {
        StringBuilder builder = new StringBuilder();
        // Same as the object query, except the given ids are used directly as the starting
        // folders.
        builder.append("select ").append(s_queryAttributes).append(" from dm_folder where ").append("r_object_id in ").append("(select i_ancestor_id from dm_folder where ").append("r_object_id in (");
        DQLMethods.concatIdListInDQL(builder, objectIdString);
        builder.append(") and a_is_hidden = false) order by r_object_id");
        BaseQuery.process(m_session, new QueryString(builder.toString()), m_handler);
    }

    /**
     * Limits how many ids go into each IN list.
     */
    private static final int BATCH_SIZE = 300;
    private static final String s_attributeName[];
    private static final String s_queryAttributes;
    private static final String s_attributeSeparator = ", ";
    private final IDfSession m_session;
    private final RowHandler m_handler;

    static 
    {
        s_attributeName = (new String[] {
            "r_object_id", "object_name", "i_folder_id", "r_folder_path"
        });
        // Yields "r_object_id, object_name, i_folder_id, r_folder_path"; this order must match the
        // indexes used in handle.
        s_queryAttributes = s_attributeName[0] + s_attributeSeparator + s_attributeName[1] + s_attributeSeparator + s_attributeName[2] + s_attributeSeparator + s_attributeName[3];
    }
}
