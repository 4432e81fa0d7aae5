/*
 * Loads a relationship schema lazily from the repository. Subclasses supply the query and read the
 * name and the two roles from each row. getAllRelationships runs the query on its first call,
 * caches the unmodifiable result and returns that same map on every later call. The cache belongs
 * to the instance and is not refreshed.
 */
package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.relationship.IDfRelationshipSchema;
import com.seldevia.fc.common.DfException;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A schema read from the repository with one query, when first asked for: each row gives a
 * relationship name and its source and target roles.
 */
abstract class QueriedSchema implements IDfRelationshipSchema
{
    private final IDfSession m_session;
    /**
     * Null until the first load completes; it stays null if the query or a row read throws, so the
     * next call runs the query again.
     */
    private Map<String, Set<String>> m_relationships;

    protected QueriedSchema(IDfSession session)
    {
        m_session = session;
    }

    protected abstract String getQuery();

    protected abstract String getName(IDfCollection row) throws DfException;

    protected abstract String getSourceRole(IDfCollection row) throws DfException;

    protected abstract String getTargetRole(IDfCollection row) throws DfException;

    /**
     * Synchronized so that concurrent first calls run the query only once.
     */
    public synchronized Map<String, Set<String>> getAllRelationships()
        throws DfException
    {
        if (m_relationships == null)
        {
            Map<String, Set<String>> relationships = new LinkedHashMap<String, Set<String>>();
            IDfCollection rows = new DfQuery(getQuery()).execute(m_session, IDfQuery.DF_READ_QUERY);
            try
            {
                while (rows.next())
                {
                    // Source role first, target role second; a row whose two roles are equal gives
                    // a set of one role.
                    Set<String> roles = new LinkedHashSet<String>(Arrays.asList(getSourceRole(rows), getTargetRole(rows)));
                    // A later row with the same name replaces the earlier one.
                    relationships.put(getName(rows), Collections.unmodifiableSet(roles));
                }
            }
            finally
            {
                // Closed in finally so the collection is released even when reading a row throws.
                rows.close();
            }
            m_relationships = Collections.unmodifiableMap(relationships);
        }
        return m_relationships;
    }
}
