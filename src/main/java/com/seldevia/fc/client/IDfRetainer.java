package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A retention policy instance keeping the objects it is attached to from change or destruction.
 */
public interface IDfRetainer extends IDfSysObject
{
    /**
     * Status and aging method both come back as bare ints, and this interface declares no
     * constants naming their values.
     */
    public int getRetentionStatus() throws DfException;

    public int getAgingMethod() throws DfException;
}
