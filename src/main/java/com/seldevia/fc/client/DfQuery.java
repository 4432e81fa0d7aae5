package com.seldevia.fc.client;

import com.seldevia.dmcl.impl.CommandTokenizer;
import com.seldevia.fc.client.impl.caching.AbstractQueryMgr;
import com.seldevia.fc.client.impl.caching.CacheCurrencyChecker;
import com.seldevia.fc.client.impl.caching.PersistentQueryMgr;
import com.seldevia.fc.client.impl.caching.QueryMapEntry;
import com.seldevia.fc.client.impl.caching.ScopingQueryMgr;
import com.seldevia.fc.client.impl.collection.TypedDataCollection;
import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.client.impl.dql.DqlUpdate;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.internal.util.SoftwareVersion;

/**
 * DfQuery is a simple light weight implementation of the <code>IDfQuery</code>
 * interface.
 */
public class DfQuery implements IDfQuery
{
    /**
     * Constructor.
     */
    public DfQuery()
    {
        m_dql = null;
        m_batchSize = 0;
        // Default currency check; only "check_once_per_scope" with an active scope switches to the
        // scoping cache.
        m_currencyCheckValue = "check_never";
    }

    /**
     * Constructor.
     * @param dql String
     * The DQL associated with the object.
     */
    public DfQuery(String dql)
    {
        m_dql = dql;
        m_batchSize = 0;
        m_currencyCheckValue = "check_never";
    }

    /**
     * Returns the DQL associated with the object.
     * 
     * @return String the DQL associated with the object.
     */
    public String getDQL()
    {
        return m_dql;
    }

    /**
     * Sets the DQL associated with the object.
     * 
     * @param dql
     *            string for use to find a set of obj
     */
    public void setDQL(String dql)
    {
        m_dql = dql;
    }

    /**
     * Retrieves the current batch size of the object.
     * 
     * @return int the batch size.
     */
    public int getBatchSize()
    {
        return m_batchSize;
    }

    /**
     * Sets the current batch size of the object.
     * 
     * @param batchSize
     *            the new batch size
     */
    public void setBatchSize(int batchSize)
    {
        m_batchSize = batchSize;
    }

    /**
     * Returns the value of the currencyCheckValue.
     * 
     * @return String Returns the value of the currencyCheckValue.
     */
    public String getCurrencyCheckValue()
    {
        return m_currencyCheckValue;
    }

    /**
     * Sets the currencyCheckValue of the object.
     * 
     * @param currencyCheckValue
     *            The new value of the currencyCheckValue.
     */
    public void setCurrencyCheckValue(String currencyCheckValue)
    {
        m_currencyCheckValue = currencyCheckValue;
    }

    /**
     * Set whether the current query should be immediately flushed.
     * 
     * @param flushBatch
     *            <b>flushBatch</b> set to true indicates that the batch should
     *            be flushed or else not.
     */
    public void setFlushBatchOnQuery(boolean flushBatch)
    {
        m_flushBatchOnQuery = flushBatch ? FLUSH_BATCH : NO_FLUSH_BATCH;
    }

    /**
     * Classifies DQL by word position, assuming single spaces between words; fewer than three
     * words always gives OTHER_STMT. "delete from" and "update <x> set" forms stay OTHER_STMT and
     * go through the normal query path.
     */
    private String parseDqlStmt(String stmt)
    {
        String result = OTHER_STMT;
        String[] keyWords = stmt.split(" ");
        if (keyWords.length < 3)
        {
            return result;
        }
        String verb = keyWords[0].toLowerCase();
        if (verb.equals("create"))
        {
            if (keyWords[2].equalsIgnoreCase("object") || keyWords[2].equalsIgnoreCase("objects"))
            {
                result = CREATE_OBJECT;
            }
        }
        else if (verb.equals("delete"))
        {
            if (!keyWords[1].equalsIgnoreCase("from"))
            {
                result = DELETE_OBJECT;
            }
        }
        else if (verb.equals("update"))
        {
            if (!keyWords[2].equalsIgnoreCase("set"))
            {
                result = UPDATE_OBJECT;
            }
        }
        return result;
    }

    private boolean beginTransactionIfNecessary(IDfSession session) throws DfException
    {
        boolean started = false;
        if (!session.isTransactionActive())
        {
            session.beginTrans();
            started = true;
        }
        return started;
    }

    //user defined queries
    private IDfCollection runQuery(IDfSession session, boolean readOnly, boolean acquireReadQueryLock) throws DfException
    {
        // Server version decides both the type-cache flush below and whether object statements
        // bypass the server query path.
        boolean server6OorNewer = new SoftwareVersion(session.getServerVersion()).compareTo(VERSION_6_0) >= 0;

        // peek ahead to see if we're dealing with an alter type so we can blow away cached type (only on old server)
        if (!server6OorNewer)
        {
            // Below 6.0, "alter type <name>" flushes that type from both type caches so later
            // reads refetch it.
            String[] tokens = m_dql.split(" ");
            if (tokens.length > 2 && tokens[0].equalsIgnoreCase("alter") && tokens[1].equalsIgnoreCase("type"))
            {
                String typeName = tokens[2];
                // flush types from type manager
                ((ISession) session).getDocbase().getTypeManager().flush(typeName);
                LiteTypeManager.getInstance(session.getDocbaseName()).flush(typeName);
            }
        }

        IDfCollection coll = null;

        String stmtType = parseDqlStmt(m_dql);
        // On 6.0 or newer, object create, update and delete statements are processed client-side
        // by DqlUpdate.
        if (server6OorNewer &&
                (stmtType.equalsIgnoreCase(UPDATE_OBJECT) ||
                        stmtType.equalsIgnoreCase(DELETE_OBJECT) ||
                        stmtType.equalsIgnoreCase(CREATE_OBJECT)))
        {
            DqlUpdate updator = new DqlUpdate(m_dql);
            // Joins a caller's open transaction; only a transaction opened here is committed or
            // aborted here.
            boolean transactionStartedHere = beginTransactionIfNecessary(session);
            try
            {
                if (stmtType.equals(UPDATE_OBJECT))
                {
                    coll = updator.processUpdate((ISession) session);
                }
                else if (stmtType.equals(DELETE_OBJECT))
                {
                    coll = updator.processDelete((ISession) session);
                }
                else if (stmtType.equals(CREATE_OBJECT))
                {
                    coll = updator.processCreate((ISession) session);
                }
                // Commit ends the transaction, so the finally block only aborts when processing
                // threw before this point.
                if (transactionStartedHere && session.isTransactionActive())
                {
                    session.commitTrans();
                }
            }
            finally
            {
                if (transactionStartedHere && session.isTransactionActive())
                {
                    session.abortTrans();
                }
            }
        }
        else
        {
            // FLUSH_DEFAULT means setFlushBatchOnQuery was never called; the session's batch
            // manager then decides.
            int flush = m_flushBatchOnQuery;

            if (flush == DfQuery.FLUSH_DEFAULT)
            {
                flush = session.getBatchManager().isFlushBatchOnQuery()
                ? DfQuery.FLUSH_BATCH : DfQuery.NO_FLUSH_BATCH;
            }


            coll = TypedDataCollection.newInstance(
                   ((ISession)session).query(m_dql, readOnly,
                                          acquireReadQueryLock, flush), (ISession)session);
        }

        return coll;
    }

    public IDfCollection execute(IDfSession session, int queryType) throws DfException
    {
        switch (queryType)
        {
        // Types 0, 4 and 1003 run read-only; only 1003 also takes the read query lock.
        case 0:
        case 4:
        case 1003:
        {
            return runQuery(session, true, queryType == 1003);
        }

        case 1:
        case 3:
        {
            return runQuery(session, false, false);
        }

        // Type 2 may be served from a query cache; otherwise it runs like types 1 and 3.
        case 2:
        {
            if (useCachedQuery(session))
            {
                return getCachedQuery((ISession) session);
            }
            return runQuery(session, false, false);
        }

        // For type 5 and 1002 the DQL text holds tokenized call arguments rather than a query.
        case 5:
        {
            return apply(session);

        }

        case 1002:
        {
            return getContent(session);

        }

        case 1000:
        {
            return session.getEvents();
        }

        case 1001:
        {
           return session.getLastCollection();
        }

        default:
            throw new DfException("DM_DFCCOLL_E_BAD_QUERY_TYPE",
                                    new Object[] {Integer.toString(queryType)});
        }

    }

    /**
     * Parsed as (scope active and "check_once_per_scope") or persistence preference on;
     * getCachedQuery must pick its manager with the same first test.
     */
    private boolean useCachedQuery(IDfSession session) throws DfException
    {
        return session.getSessionScopeManager().getCurrentScope() != null &&
            getCurrencyCheckValue().equalsIgnoreCase("check_once_per_scope") ||
            DfPreferences.access().getBoolean("dfc.cache.enable_persistence");
    }

    private IDfCollection getCachedQuery(ISession session) throws DfException
    {
        AbstractQueryMgr queryMgr;
        if (session.getSessionScopeManager().getCurrentScope() != null &&
                getCurrencyCheckValue().equalsIgnoreCase("check_once_per_scope"))
        {
            queryMgr = ScopingQueryMgr.getInstance();
        }
        else
        {
            queryMgr = PersistentQueryMgr.getInstance();
        }
        QueryMapEntry entry = queryMgr.getQueryEntry(session, m_dql);
        // A missing entry counts as obsolete, forcing a fresh server query.
        boolean obsolete = entry != null ? !CacheCurrencyChecker.isCurrent(session, m_currencyCheckValue, entry.getTimestamp()) : true;
        IDfCollection collection = null;
        if(obsolete)
        {
            // The server result is handed to the cache manager, and the entry is then reread from
            // the cache.
            ITypedDataIterator collFromServer = session.query(m_dql, false, false);
            queryMgr.saveCollection(session, this.getDQL(), collFromServer);
            entry = queryMgr.getQueryEntry(session, m_dql);

            // entry can still be null if query failed due to user or server error
            if (entry == null)
            {
                // Rerunning uncached lets a failing query reach the caller as a normal query
                // result or error.
                return TypedDataCollection.newInstance(session.query(m_dql, false, false), session);
            }
        }

        collection = queryMgr.getCollection(session, entry);
        if (collection != null)
        {
            return collection;
        }
        else
        {
            // fallback
            return TypedDataCollection.newInstance(session.query(m_dql, false, false), session);
        }
    }

    private IDfCollection apply(IDfSession session) throws DfException
    {
        // Expected layout: object id, method, then name, type, value triples, e.g. "<id> M p1 S
        // v1" gives one parameter.
        CommandTokenizer tokenizer = new CommandTokenizer(m_dql);

        String objectId = tokenizer.nextToken();
        String method = tokenizer.nextToken();

        IDfList parameterNames = new DfList();
        IDfList parameterTypes = new DfList();
        IDfList parameterValues = new DfList();

        String nextParm;

        // The tokenizer yields an empty token at the end, which stops the loop; a trailing partial
        // triple is filled from following tokens.
        for (nextParm = tokenizer.nextToken();
             !nextParm.equalsIgnoreCase("");
             nextParm = tokenizer.nextToken())
        {
            parameterNames.appendString(nextParm);
            nextParm = tokenizer.nextToken();
            parameterTypes.appendString(nextParm);
            nextParm = tokenizer.nextToken();
            parameterValues.appendString(nextParm);
        }

        return session.apply(objectId, method, parameterNames,
                              parameterTypes, parameterValues);
    }

    private IDfCollection getContent(IDfSession session) throws DfException
    {
        // Expected layout: object id, format, page number, page modifier, getResource flag;
        // trailing tokens may be empty.
        CommandTokenizer tokenizer = new CommandTokenizer(m_dql);

        // This is the objectId of the target object
        String objectIdString = tokenizer.nextToken();
        IDfId objectId = new DfId(objectIdString);
        // Rejects a malformed id before any server fetch.
        if (!objectId.isObjectId())
        {
            throw new IllegalArgumentException("Invalid object identifer specified: "+ objectIdString);
        }
        IDfSysObject obj = (IDfSysObject) session.getObject(objectId);

        // Parameter 1: the format filter
        String format = tokenizer.nextToken();

        // Parameter 2: the page number
        int pageNumber = 0;
        String nextParm = tokenizer.nextToken();
        // Empty page number means page 0; non-numeric text throws NumberFormatException.
        if (!StringUtil.isEmptyOrNull(nextParm))
        {
            pageNumber = Integer.parseInt(nextParm);
        }
        
        // Parameter 3: the page Modifier
        String pageModifier = tokenizer.nextToken();

        // Parameter 4: the getResource flag
        boolean getResource = false;
        nextParm = tokenizer.nextToken();
        // Empty flag means false; any text other than "true" (any case) also gives false.
        if (!StringUtil.isEmptyOrNull(nextParm))
        {
            getResource = Boolean.parseBoolean(nextParm);
        }

        // Get content
        return obj.getCollectionForContentEx3(format, pageNumber, pageModifier, getResource);
    }


    /**
     * Execute the query in a specific docbase (without changing the session).
     * The query runs on the session related to the given object id.
     *
     * @param objectId
     *        object id used to find the related session
     * @param queryKind
     *        int
     *        The proper query types are defined in this interface.
     * @return IDfCollection results of the query
     */
    public IDfCollection executeDocbaseScopedQuery(IDfSession session, IDfId objectId, int queryKind) throws DfException
    {
        // The query runs on the session tied to the object's docbase, leaving the given session
        // unchanged.
        ISession docScopedSession = ((ISession)session).getRelatedSession(objectId);
        return execute(docScopedSession, queryKind);
    }

    //////////////////////////////////
    /// PRIVATE DATA MEMBERS
    //////////////////////////////////

    private String m_dql;
    private int m_batchSize;
    private String m_currencyCheckValue;
    private int m_flushBatchOnQuery;

    /**
     * Zero is the field's initial value, since no constructor sets m_flushBatchOnQuery; once
     * setFlushBatchOnQuery is called it cannot return to this default.
     */
    static final int FLUSH_DEFAULT   = 0;
    static final int FLUSH_BATCH     = 1;
    static final int NO_FLUSH_BATCH  = -1;

    private static final SoftwareVersion VERSION_6_0 = new SoftwareVersion("6.0");

    private static String DELETE_OBJECT = "DELETE_OBJECT";
    private static String CREATE_OBJECT = "CREATE_OBJECT";
    private static String UPDATE_OBJECT = "UPDATE_OBJECT";
    private static String OTHER_STMT = "OTHER_STMT";

    
}
