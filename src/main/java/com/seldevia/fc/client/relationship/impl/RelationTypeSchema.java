package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

/**
 * The relation types of the repository (dm_relation_type), each a relationship with the roles
 * parent and child.
 */
public class RelationTypeSchema extends QueriedSchema
{
    public RelationTypeSchema(IDfSession session)
    {
        super(session);
    }

    protected String getQuery()
    {
        // One row per relation type. Every type gets the same fixed roles, "parent" as source and
        // "child" as target, so giving "child" as the peer's role makes this object the parent.
        return "select relation_name from dm_relation_type";
    }

    protected String getName(IDfCollection row)
        throws DfException
    {
        return row.getString("relation_name");
    }

    protected String getSourceRole(IDfCollection row)
    {
        return "parent";
    }

    protected String getTargetRole(IDfCollection row)
    {
        return "child";
    }
}
