/*
 * Reads relationship definitions from dmc_relationship_def. The object name becomes the
 * relationship name, parent_role its source role and child_role its target role, so the
 * definition's own role names are what callers pass as peer roles. QueriedSchema runs the query
 * once and caches the map.
 */
package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

/**
 * The relationship definitions of the repository (dmc_relationship_def), each with its own parent and
 * child role names.
 */
public class RelationshipDefSchema extends QueriedSchema
{
    public RelationshipDefSchema(IDfSession session)
    {
        super(session);
    }

    protected String getQuery()
    {
        return "select object_name, parent_role, child_role from dmc_relationship_def";
    }

    protected String getName(IDfCollection row)
        throws DfException
    {
        return row.getString("object_name");
    }

    protected String getSourceRole(IDfCollection row)
        throws DfException
    {
        return row.getString("parent_role");
    }

    protected String getTargetRole(IDfCollection row)
        throws DfException
    {
        return row.getString("child_role");
    }
}
