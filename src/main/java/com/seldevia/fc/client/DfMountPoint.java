package com.seldevia.fc.client;

/**
 * A mount point (dm_mount_point): a shared directory.
 */
public class DfMountPoint extends DfSysObject
{
    public DfMountPoint()
    {
    }
}
