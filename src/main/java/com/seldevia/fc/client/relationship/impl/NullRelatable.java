package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.relationship.IDfRelationshipSchema;
import com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions;
import com.seldevia.fc.client.relationship.internal.IRelationship;
import com.seldevia.fc.common.DfException;

/**
 * The relationships of an object in a store it has no access to: none are defined, so every
 * relationship named is reported as undefined.
 */
public class NullRelatable extends SchemaRelatable
{
    public NullRelatable()
    {
        // No object is held. Every name fails the schema lookup before the null object would be
        // reached, because the schema is empty.
        super(null);
    }

    protected IDfRelationshipSchema getSchema()
    {
        // A fresh empty schema on each call; it holds no state.
        return new NullSchema(null);
    }

    protected IRelationship getRelationship(String name)
        throws DfException
    {
        throw DfRelationshipExceptions.relationshipNotDefined(name);
    }
}
