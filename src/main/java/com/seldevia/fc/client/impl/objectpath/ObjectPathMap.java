package com.seldevia.fc.client.impl.objectpath;

import com.seldevia.fc.client.IDfObjectPathsMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The folder paths of a set of objects, by object id.
 */
public class ObjectPathMap implements IDfObjectPathsMap
{
    private final Map<String, List<String>> m_paths;

    /**
     * The map is kept as given, not copied, so later changes to it show through.
     */
    public ObjectPathMap(Map<String, List<String>> paths)
    {
        m_paths = paths;
    }

    /**
     * The paths of the object, empty when it has none or is unknown.
     */
    public List<String> getPaths(String objectId)
    {
        // An unknown id gets a new, modifiable empty list; a known id gets a read-only view of its
        // stored list.
        List<String> paths = m_paths.get(objectId);
        return (paths == null) ? new ArrayList<String>() : Collections.unmodifiableList(paths);
    }
}
