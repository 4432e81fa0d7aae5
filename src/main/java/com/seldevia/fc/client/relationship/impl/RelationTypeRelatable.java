package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.relationship.IDfRelationshipSchema;
import com.seldevia.fc.client.relationship.internal.Factory;
import com.seldevia.fc.client.relationship.internal.IRelationship;

/**
 * The relationships of an object through dm_relation objects of the repository's relation types.
 */
public class RelationTypeRelatable extends SchemaRelatable
{
    private final IDfRelationshipSchema m_schema;

    public RelationTypeRelatable(IDfPersistentObject self)
    {
        super(self);
        // Nothing is queried here; the relation types are read when the schema is first used.
        m_schema = new RelationTypeSchema(self.getSession());
    }

    /**
     * The relation name a relationship name stands for: relation types are used under their own
     * relation names.
     */
    public static String getRelationName(String name)
    {
        return name;
    }

    /**
     * Every schema lookup and relationship choice in SchemaRelatable goes through this, so a
     * change to getRelationName applies to both.
     */
    protected String getSchemaName(String name)
    {
        return getRelationName(name);
    }

    protected IDfRelationshipSchema getSchema()
    {
        return m_schema;
    }

    protected IRelationship getRelationship(String name)
    {
        return Factory.newRelationTypeRelationship(name, null, null);
    }
}
