package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.impl.IPersistentObject;

/**
 * Remembers an object as it joined a local transaction, so that an abort can roll it back:
 * an object that was new then is rolled back as new.
 */
class PersistentObjectOnAbortReverter
{
    private final IPersistentObject m_object;
    private final boolean m_wasNew;

    PersistentObjectOnAbortReverter(IPersistentObject object)
    {
        m_object = object;
        // Captured once, here, so a later save during the transaction does not change how an abort
        // rolls the object back.
        m_wasNew = object.isNew();
    }

    IPersistentObject getObject()
    {
        return m_object;
    }

    void revert()
    {
        m_object.onTransactionRollback(m_wasNew);
    }
}
