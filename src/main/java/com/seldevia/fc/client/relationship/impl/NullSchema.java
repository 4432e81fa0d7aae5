package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.relationship.IDfRelationshipSchema;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The schema of a relationship store the object has no access to: it defines no relationships.
 */
public class NullSchema implements IDfRelationshipSchema
{
    public NullSchema(IDfSession session)
    {
    }

    public Map<String, Set<String>> getAllRelationships()
    {
        // Always empty and unmodifiable, so every name lookup yields null and is reported as
        // undefined.
        return Collections.emptyMap();
    }
}
