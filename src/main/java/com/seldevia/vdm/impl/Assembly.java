package com.seldevia.vdm.impl;

import com.seldevia.fc.client.DfPersistentObject;

/**
 * An assembly entry (dm_assembly): one component of the snapshot of a virtual document.
 */
public class Assembly extends DfPersistentObject
{
    /**
     * Adds no state or behaviour of its own beyond DfPersistentObject.
     */
    public Assembly()
    {
    }
}
