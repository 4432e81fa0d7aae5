package com.seldevia.fc.client;

/**
 * A location (dm_location): a directory a server can reach.
 */
public class DfLocation extends DfSysObject
{
    public DfLocation()
    {
    }
}
