package com.seldevia.fc.client;

/**
 * A relation type (dm_relation_type): a kind of relation between objects.
 */
public class DfRelationType extends DfPersistentObject implements IDfRelationType
{
    public DfRelationType()
    {
    }
}
