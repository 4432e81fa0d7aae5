package com.seldevia.fc.expr.impl.lang.docbasic.migrate;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfTime;

/**
 * Repository helpers of the migration.
 */
final class DfMigrationUtilities implements IDfMigrationConstants
{
    static IDfType getType(IDfSession session, String typeName) throws DfException
    {
        return session.getType(typeName);
    }

    /**
     * Saves the Java/Docbasic sync object again, creating it when missing, so that clients see
     * that the validation modules changed.
     */
    static void updateSyncObject(IDfSession session) throws DfException
    {
        IDfSysObject sync = (IDfSysObject)session.getObjectByPath(VALIDATION_SYNC_OBJECT_PATH);
        // A missing sync object is created and linked under JAVA_VALIDATION_MODULE_ROOT.
        if (sync == null)
        {
            sync = (IDfSysObject)session.newObject("dm_sysobject");
            sync.setObjectName(VALIDATION_SYNC_OBJECT_NAME);
            sync.link(JAVA_VALIDATION_MODULE_ROOT);
        }
        // The title carries the current time, so every call changes the object before it is saved.
        sync.setTitle("Validation modules migrated " + new DfTime().toString());
        sync.save();
    }

    private DfMigrationUtilities()
    {
    }
}
