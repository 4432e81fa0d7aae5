/*
 * Reports session-pool state through raw Iterators over docbases, their sessions and identities,
 * plus an int reference count per session. No method declares a checked exception.
 */
package com.seldevia.fc.client;

import java.util.Iterator;

public interface IDfSessionManagerStatistics
{
    public boolean isSessionPoolActive();

    public Iterator getSessions(String docbaseName);

    public Iterator getDocbases();

    public Iterator getIdentities(String docbase);

    public boolean hasActiveSessions();

    public int getReferenceCount(IDfSession session);
}
