package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.DfPersistentObject;

/**
 * A load record (dm_load_record): saving it makes the server load the objects of a dump file.
 */
public class DfLoadRecord extends DfPersistentObject
{
    /**
     * Declares no state of its own; everything is inherited from DfPersistentObject.
     */
    public DfLoadRecord()
    {
    }
}
