package com.seldevia.fc.client.storagepolicy;

import com.seldevia.fc.client.DfRelation;

/**
 * The relation (dm_relation_ssa_policy) of a storage allocation policy, its parent, to the type it
 * applies to, named by the child label.
 */
public class DfStoragePolicyRelation extends DfRelation
{
    /**
     * Holds nothing of its own; all its state comes from DfRelation.
     */
    public DfStoragePolicyRelation()
    {
    }
}
