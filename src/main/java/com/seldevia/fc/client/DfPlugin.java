package com.seldevia.fc.client;

/**
 * A plug-in (dm_plugin) of the server.
 */
public class DfPlugin extends DfSysObject
{
    public DfPlugin()
    {
    }
}
