/*
 * Builds the folder paths of objects. A DQL query, run in batches of ids, reads each object's id,
 * name and folder ids, and FolderLocationFinder supplies the folder locations for the same ids.
 * Every lineage path of each folder found is then joined with the object's name. The single-id and
 * list forms both go through getPaths. An object whose folders are all missing from the finder's
 * result maps to an empty list, and an id that the query returns no row for is absent from the
 * map.
 */
package com.seldevia.fc.client.impl.objectpath;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.objectpath.common.DQLMethods;
import com.seldevia.fc.client.impl.objectpath.common.DfTypedObjectMethods;
import com.seldevia.fc.client.impl.objectpath.common.ListSplitter;
import com.seldevia.fc.client.impl.objectpath.common.Sink;
import com.seldevia.fc.client.impl.objectpath.common.query.BaseQuery;
import com.seldevia.fc.client.impl.objectpath.common.query.QueryString;
import com.seldevia.fc.client.impl.objectpath.common.query.SinkRowHandler;
import com.seldevia.fc.client.impl.objectpath.location.FolderLocation;
import com.seldevia.fc.client.impl.objectpath.location.FolderLocationFinder;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The folder paths of objects: for each visible folder an object is linked into, each path of
 * that folder followed by the object's name.
 */
public class ObjectPathFactory
{
    /**
     * Caps the ids per IN list; for example 700 ids run as three queries of 300, 300 and 100.
     */
    private static final int BATCH_SIZE = 300;

    private final ISession m_session;

    public ObjectPathFactory(ISession session)
    {
        m_session = session;
    }

    /**
     * An object's name and the ids of the folders it is linked into.
     */
    private static final class ObjectFolders
    {
        final String m_objectId;
        final String m_objectName;
        final String[] m_folderIds;

        ObjectFolders(String objectId, String objectName, String[] folderIds)
        {
            m_objectId = objectId;
            m_objectName = objectName;
            m_folderIds = folderIds;
        }
    }

    /**
     * An id with no row or no known folder yields an empty enumeration.
     */
    public Enumeration<String> getObjectPaths(IDfId objectId) throws DfException
    {
        List<String> ids = new ArrayList<String>();
        ids.add(objectId.getId());
        List<String> paths = getPaths(ids).get(objectId.getId());
        return Collections.enumeration(paths == null ? new ArrayList<String>() : paths);
    }

    public Map<String, List<String>> getObjectPaths(IDfList objectIds) throws DfException
    {
        List<String> ids = new ArrayList<String>(objectIds.getCount());
        for (int i = 0; i < objectIds.getCount(); i++)
            ids.add(objectIds.getId(i).getId());
        return getPaths(ids);
    }

    private Map<String, List<String>> getPaths(List<String> objectIds) throws DfException
    {
        final List<ObjectFolders> objects = new ArrayList<ObjectFolders>();
        Sink sink = new Sink()
        {
            public void add(Object item)
            {
                objects.add((ObjectFolders) item);
            }
        };
        // The column count 3 matches the three columns selected below.
        SinkRowHandler handler = new SinkRowHandler(sink, 3)
        {
            public void handle(IDfTypedObject row) throws DfException
            {
                m_sink.add(new ObjectFolders(row.getString("r_object_id"), row.getString("object_name"),
                                             DfTypedObjectMethods.getRepeatingAttributeValue(row, "i_folder_id")));
            }
        };
        // One handler and sink serve every batch, so rows from all batches end up in objects in
        // the order they were read.
        for (ListSplitter<String> it = new ListSplitter<String>(objectIds, BATCH_SIZE); it.hasNext();)
        {
            StringBuilder dql = new StringBuilder(
                "select r_object_id, object_name, i_folder_id from dm_sysobject (all) where r_object_id in (");
            DQLMethods.concatIdListInDQL(dql, it.next());
            dql.append(')');
            BaseQuery.process(m_session, new QueryString(dql.toString()), handler);
        }

        Map<String, FolderLocation> folders = new HashMap<String, FolderLocation>();
        // The finder gets all ids at once rather than in batches; locations are keyed by folder
        // id, and a later location with the same id replaces an earlier one.
        for (FolderLocation location : FolderLocationFinder.findForObjects(m_session, objectIds))
            folders.put(location.getObjectId(), location);

        // Insertion order keeps the map in query row order.
        Map<String, List<String>> result = new LinkedHashMap<String, List<String>>();
        for (ObjectFolders object : objects)
        {
            List<String> paths = new ArrayList<String>();
            for (String folderId : object.m_folderIds)
            {
                FolderLocation folder = folders.get(folderId);
                if (folder == null)
                    continue;
                // For example, an object named a.txt in a folder with lineage paths /Cab/X and
                // /Other/X gets /Cab/X/a.txt and /Other/X/a.txt.
                for (String folderPath : folder.getLineagePaths())
                    paths.add(folderPath + "/" + object.m_objectName);
            }
            result.put(object.m_objectId, paths);
        }
        return result;
    }
}
