package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.relationship.IDfRelationshipSchema;
import com.seldevia.fc.client.relationship.internal.Factory;
import com.seldevia.fc.client.relationship.internal.IRelationship;

/**
 * The relationships of an object under the repository's relationship definitions; each link is a
 * dm_relation named after its definition.
 */
public class RelationshipDefRelatable extends SchemaRelatable
{
    private final IDfRelationshipSchema m_schema;

    public RelationshipDefRelatable(IDfPersistentObject self)
    {
        super(self);
        // The definitions are read on first use. Links go through the same relation-type
        // relationship as RelationTypeRelatable, keyed by the definition's name.
        m_schema = new RelationshipDefSchema(self.getSession());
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
