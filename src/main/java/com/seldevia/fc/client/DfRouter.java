package com.seldevia.fc.client;

/**
 * A router (dm_router) of the older workflow model.
 */
public class DfRouter extends DfSysObject
{
    public DfRouter()
    {
    }
}
