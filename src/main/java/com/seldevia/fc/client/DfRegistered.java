package com.seldevia.fc.client;

/**
 * A registered table (dm_registered): a database table known to the repository.
 */
public class DfRegistered extends DfSysObject
{
    public DfRegistered()
    {
    }
}
