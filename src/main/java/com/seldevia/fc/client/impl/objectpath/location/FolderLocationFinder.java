package com.seldevia.fc.client.impl.objectpath.location;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.objectpath.common.Sink;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the visible folders that objects or folders are linked into, with their paths.
 */
public final class FolderLocationFinder
{
    private FolderLocationFinder()
    {
    }

    /**
     * Collects the locations in the order the retriever hands them over.
     */
    private static final class ListSink implements Sink
    {
        final List<FolderLocation> m_locations = new ArrayList<FolderLocation>();

        public void add(Object item)
        {
            m_locations.add((FolderLocation) item);
        }
    }

    /**
     * The folders, with their ancestors, that hold the objects of the given ids.
     */
    public static List<FolderLocation> findForObjects(IDfSession session, List<String> objectIds) throws DfException
    {
        ListSink sink = new ListSink();
        new FolderLocationRetriever(session, sink).retrieveForObjects(objectIds);
        // The sink's own list is returned directly, not copied.
        return sink.m_locations;
    }
}
