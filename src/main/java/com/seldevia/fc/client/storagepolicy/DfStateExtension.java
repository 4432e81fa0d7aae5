package com.seldevia.fc.client.storagepolicy;

import com.seldevia.fc.client.DfRelation;

/**
 * A state extension (dm_state_extension): the relation of a lifecycle state to the object that
 * holds what is extra to that state.
 */
public class DfStateExtension extends DfRelation
{
    /**
     * Holds nothing of its own; all its state comes from DfRelation.
     */
    public DfStateExtension()
    {
    }
}
