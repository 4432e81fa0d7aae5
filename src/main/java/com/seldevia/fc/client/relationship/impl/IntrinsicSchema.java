/*
 * Holds a fixed, read-only schema of the two intrinsic relationships, built once when the class
 * loads and returned as the same map by every instance.
 */
package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.relationship.IDfRelationshipSchema;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The relationships every sysobject has by its own attributes: filing in folders ("folder": folder,
 * member) and being a part of virtual documents ("virtual_document": virtual_document, component).
 */
public class IntrinsicSchema implements IDfRelationshipSchema
{
    static final String FOLDER = "folder";
    static final String VIRTUAL_DOCUMENT = "virtual_document";

    private static final Map<String, Set<String>> s_relationships;

    static
    {
        Map<String, Set<String>> relationships = new LinkedHashMap<String, Set<String>>();
        // Role order matters here. SchemaRelatable treats the first role as the source and the
        // last as the target, and LinkedHashSet keeps that order. So naming member as the peer
        // role makes this object the folder side (outbound).
        relationships.put(FOLDER, Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays.asList("folder", "member"))));
        relationships.put(VIRTUAL_DOCUMENT, Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays.asList("virtual_document", "component"))));
        // The map and each role set are wrapped unmodifiable, so callers of getAllRelationships
        // cannot alter the shared schema.
        s_relationships = Collections.unmodifiableMap(relationships);
    }

    public IntrinsicSchema(IDfSession session)
    {
    }

    public Map<String, Set<String>> getAllRelationships()
    {
        return s_relationships;
    }
}
