package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.DfPersistentObject;

/**
 * A dump record (dm_dump_record): saving it makes the server dump the objects it names.
 */
public class DfDumpRecord extends DfPersistentObject
{
    /**
     * Declares no state of its own; everything is inherited from DfPersistentObject.
     */
    public DfDumpRecord()
    {
    }
}
