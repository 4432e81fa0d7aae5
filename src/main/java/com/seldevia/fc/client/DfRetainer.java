package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A retainer (dm_retainer): a retention policy applied to objects.
 */
public class DfRetainer extends DfSysObject implements IDfRetainer
{
    public DfRetainer()
    {
    }

    public int getRetentionStatus() throws DfException
    {
        return getInt("r_retention_status");
    }

    public int getAgingMethod() throws DfException
    {
        return getInt("aging_method");
    }
}
