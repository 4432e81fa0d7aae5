package com.seldevia.fc.client;

/**
 * An aspect relation (dmc_aspect_relation): which aspects go with which types.
 */
public class DfAspectRelation extends DfPersistentObject
{
    public DfAspectRelation()
    {
    }
}
