package com.seldevia.vdm.impl;

/**
 * A containment held by a ContainmentManager, which knows whether it differs from the repository.
 */
public interface IContainment
{
    /**
     * True when this containment no longer matches what the repository holds.
     */
    public boolean isDirty();
}
