package com.seldevia.fc.client.impl.caching;

import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;

import java.io.File;

/**
 * Query results cached in files under the data directory, shared by all sessions of a user on a
 * docbase.
 */
public final class PersistentQueryMgr extends AbstractQueryMgr
{
    /**
     * Built eagerly, so every caller shares this one instance.
     */
    private static final PersistentQueryMgr s_instance = new PersistentQueryMgr();

    private PersistentQueryMgr()
    {
    }

    public static PersistentQueryMgr getInstance()
    {
        return s_instance;
    }

    protected IQueryResultSet newResultSet(ISession session, String dql) throws DfException
    {
        // Result files go under <data directory>/cache/query. CacheFile creates the directory and
        // its parents when missing.
        File dir = new File(new File(DfPreferences.getInstance().getDataDirectory(), "cache"), "query");
        return new PersistentQueryResultSet(session, dql, dir);
    }
}
