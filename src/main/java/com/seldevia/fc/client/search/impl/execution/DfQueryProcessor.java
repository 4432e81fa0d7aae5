/*
 * A processor runs only once: start creates the ServerQuery that all adapters share and that
 * tracks source status, completion and stopping, and any later start fails. search only logs a
 * start failure, while blockingSearch passes it to the caller, then waits for completion and stops
 * the query on timeout. The lock on the processor guards the results set, the query and the
 * adapter list, and adapters are handed to the scheduler outside that lock.
 */
package com.seldevia.fc.client.search.impl.execution;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfModifiableResultsSet;
import com.seldevia.fc.client.search.IDfQueryDefinition;
import com.seldevia.fc.client.search.IDfQueryEvent;
import com.seldevia.fc.client.search.IDfQueryListener;
import com.seldevia.fc.client.search.IDfQueryProcessor;
import com.seldevia.fc.client.search.IDfQueryStatus;
import com.seldevia.fc.client.search.IDfResultRaterFactory;
import com.seldevia.fc.client.search.IDfResultsSet;
import com.seldevia.fc.client.search.IDfSearchSource;
import com.seldevia.fc.client.search.IDfSearchSourceMap;
import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.client.search.impl.definition.metadata.DfSearchMetadataManager;
import com.seldevia.fc.client.search.impl.definition.query.DfQueryDefinition;
import com.seldevia.fc.client.search.impl.execution.adapter.SourceAdapter;
import com.seldevia.fc.client.search.impl.execution.adapter.docbase.DocbaseAdapter;
import com.seldevia.fc.client.search.impl.execution.adapter.remoteeci.ECISAdapter;
import com.seldevia.fc.client.search.impl.execution.broker.SearchScheduler;
import com.seldevia.fc.client.search.impl.execution.data.ServerQuery;
import com.seldevia.fc.client.search.impl.rater.PerceptualRater;
import com.seldevia.fc.client.search.impl.rater.config.DfResultRaterFactory;
import com.seldevia.fc.client.search.impl.result.DfDuplicateRemover;
import com.seldevia.fc.client.search.impl.result.DfResultsSet;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs a query definition once over its selected sources (the metadata docbase when none is
 * selected): each docbase is searched by its own action, the external sources together by one
 * action through the external search server (ECIS). The results are gathered in the
 * results set, with duplicates merged and each result rated, and the events of the sources go to
 * the listeners.
 */
public class DfQueryProcessor implements IDfQueryProcessor
{
    public DfQueryProcessor(DfQueryDefinition queryDefinition, IDfSessionManager sessionMgr, DfSearchMetadataManager metadataMgr)
    {
        m_queryDefinition = queryDefinition;
        m_sessionMgr = sessionMgr;
        m_metadataMgr = metadataMgr;
        // Copy-on-write lets Dispatcher iterate without a lock while listeners are added or
        // removed on other threads.
        m_listeners = new CopyOnWriteArrayList<IDfQueryListener>();
        // Starts empty rather than null, so code that iterates the adapters never meets a null
        // list.
        m_adapters = Collections.emptyList();
    }

    public void addListener(IDfQueryListener listener)
    {
        m_listeners.add(listener);
    }

    public void removeListener(IDfQueryListener listener)
    {
        m_listeners.remove(listener);
    }

    public synchronized void setResultsSet(IDfModifiableResultsSet resultsSet)
    {
        // start passes the set held at that moment to the ServerQuery, and creates a
        // DfDuplicateRemover only when none was set here.
        m_results = resultsSet;
    }

    public void setResultRaterFactory(IDfResultRaterFactory rater)
    {
        // Null means start creates a default DfResultRaterFactory.
        m_raterFactory = rater;
    }

    /**
     * Starts the search; a search that cannot start ends at once as failed, with its error in the
     * events.
     */
    public void search()
    {
        try
        {
            // Unlike in blockingSearch, the exception is not passed on to the caller.
            start();
        }
        catch (DfException e)
        {
            DfLogger.error(this, "SEARCH_START_FAILED", null, e);
        }
    }

    public IDfResultsSet blockingSearch(long timeout) throws InterruptedException, DfSearchException
    {
        try
        {
            start();
        }
        catch (DfSearchException e)
        {
            // Search exceptions pass through unchanged; any other DfException is wrapped as
            // SEARCH_START_FAILED.
            throw e;
        }
        catch (DfException e)
        {
            throw new DfSearchException("SEARCH_START_FAILED", e);
        }
        // For example, with a timeout of 5000 and sources still running after 5000 ms, the query
        // is marked timed out and stopped, and the caller gets an InterruptedException.
        if (!m_serverQuery.waitDone(timeout))
        {
            m_serverQuery.timedOut();
            stop();
            throw new InterruptedException("The search did not end within " + timeout + " ms");
        }
        // A query stopped by another thread before it ended also gives an InterruptedException,
        // not a partial results set.
        if (m_serverQuery.isStopped())
            throw new InterruptedException("The search was stopped");
        return getResults();
    }

    private void start() throws DfException
    {
        List<SourceAdapter> adapters = new ArrayList<SourceAdapter>();
        ServerQuery serverQuery;
        synchronized (this)
        {
            // A non-null query marks the processor as used; it is set under the lock before any
            // adapter is built, so a second start, even a concurrent one, fails.
            if (m_serverQuery != null)
                throw new DfSearchException("QUERY_PROCESSOR_ALREADY_USED");
            IDfSearchSourceMap sourceMap = m_metadataMgr.getSourceMap();
            if (m_results == null)
                m_results = new DfDuplicateRemover(sourceMap);
            serverQuery = new ServerQuery(m_queryDefinition, m_sessionMgr, m_results, new Dispatcher());
            m_serverQuery = serverQuery;
            try
            {
                // Only a DfResultsSet can take a rater; a results set of any other type receives
                // no rating.
                if (m_results instanceof DfResultsSet)
                    ((DfResultsSet) m_results).setRater(newRater(sourceMap));
                List<String> sources = m_queryDefinition.getSelectedSourceList();
                if (sources.isEmpty())
                    sources = Collections.singletonList(m_metadataMgr.getMetadataDocbase());
                List<String> externalSources = new ArrayList<String>();
                for (String sourceName : sources)
                {
                    IDfSearchSource source = sourceMap.getSource(sourceName);
                    // Each docbase gets its own adapter, while every source of another type is
                    // collected for the single ECIS adapter below.
                    if (source.getType() == IDfSearchSource.SRC_TYPE_DOCBASE)
                    {
                        m_metadataMgr.useMetadataDocbase(sourceName);
                        SourceAdapter adapter = new DocbaseAdapter();
                        adapter.init(serverQuery, Collections.singletonList(sourceName));
                        adapters.add(adapter);
                    }
                    else
                    {
                        externalSources.add(sourceName);
                    }
                }
                if (!externalSources.isEmpty())
                {
                    SourceAdapter adapter = new ECISAdapter();
                    adapter.init(serverQuery, externalSources);
                    adapters.add(adapter);
                }
                // Sources are marked as started only after every adapter has been initialized, so
                // a failing init leaves no source shown as started.
                for (String sourceName : sources)
                    serverQuery.getSourceStatus(sourceName).started();
            }
            catch (DfException e)
            {
                // The query is marked failed before the rethrow, so its status shows the error;
                // m_serverQuery stays set, so the processor cannot be started again.
                serverQuery.failed(e);
                throw e;
            }
            m_adapters = adapters;
            // every action is counted before the first is handed over, so that the query is not
            // done before the last one has run
            for (SourceAdapter adapter : adapters)
                serverQuery.actionScheduled();
        }
        // m_adapters is already set at this point, so a stop that arrives while adapters are being
        // scheduled can still cancel them.
        for (SourceAdapter adapter : adapters)
            SearchScheduler.getInstance().schedule(adapter);
    }

    private PerceptualRater newRater(IDfSearchSourceMap sourceMap) throws DfException
    {
        IDfResultRaterFactory factory = m_raterFactory != null ? m_raterFactory : new DfResultRaterFactory();
        return new PerceptualRater(sourceMap, factory.getResultRaterConfig(), factory.getPerceptualRaterConfig(),
            m_queryDefinition.getQueryTerms(), true);
    }

    /**
     * Stops the search: the actions not started yet are dropped, the running ones asked to stop.
     */
    public void stop()
    {
        List<SourceAdapter> adapters;
        synchronized (this)
        {
            // Stopping a query that was never started, or that has already ended, does nothing.
            if (m_serverQuery == null || m_serverQuery.isDone())
                return;
            m_serverQuery.stop();
            adapters = m_adapters;
        }
        for (SourceAdapter adapter : adapters)
        {
            // An adapter the scheduler still held is simply removed; only one that has already
            // left the scheduler is asked to stop.
            if (!SearchScheduler.getInstance().cancel(adapter))
                adapter.stop();
        }
    }

    public synchronized IDfQueryStatus getQueryStatus()
    {
        if (m_serverQuery == null)
            return new DfQueryStatus(new ArrayList<DfSourceStatus>(), false, false, false, "");
        return new DfQueryStatus(m_serverQuery.getSourceStatusCopies(), true, m_serverQuery.isDone(), m_serverQuery.isStopped(),
            m_serverQuery.getHistory());
    }

    public synchronized IDfResultsSet getResults()
    {
        // Before start, and with no set given, a new empty set is returned on each call and is not
        // kept.
        return m_results == null ? new DfResultsSet() : m_results;
    }

    /**
     * @param maxLimit MAXLIMIT_DEFAULT for the maximum of the query, MAXLIMIT_UNLIMITED for all.
     */
    public IDfResultsSet getResults(int maxLimit)
    {
        int limit = maxLimit;
        // For example, MAXLIMIT_DEFAULT with a definition count of 100 becomes getResults(0, 99),
        // at most 100 results; MAXLIMIT_UNLIMITED returns the live set itself instead of a copy.
        if (limit == IDfQueryDefinition.MAXLIMIT_DEFAULT)
        {
            limit = m_queryDefinition.getMaxResultCount();
            if (limit == IDfQueryDefinition.MAXLIMIT_DEFAULT)
                limit = SearchConfigFactory.getConfig().getMaxResults();
        }
        return limit == IDfQueryDefinition.MAXLIMIT_UNLIMITED ? getResults() : getResults(0, limit - 1);
    }

    /**
     * @return the results from index top to index bottom, both included.
     */
    public IDfResultsSet getResults(int topLimit, int bottomLimit)
    {
        IDfResultsSet results = getResults();
        DfResultsSet range = new DfResultsSet();
        synchronized (results)
        {
            // Locking the set keeps its size and items consistent while copying; a negative top
            // starts at 0 and a bottom past the end stops at the last result, so top 5 and bottom
            // 9 on 7 results copy indices 5 and 6.
            for (int i = Math.max(0, topLimit); i <= bottomLimit && i < results.size(); i++)
                range.add(results.getResultAt(i));
        }
        return range;
    }

    public int getResultsSize()
    {
        return getResults().size();
    }

    /**
     * Hands the events of the query to the listeners.
     */
    private final class Dispatcher implements IDfQueryListener
    {
        public void onQueryEvent(IDfQueryEvent event)
        {
            // Each listener is called in turn on the thread that raised the event.
            for (IDfQueryListener listener : m_listeners)
                listener.onQueryEvent(event);
        }
    }

    private final DfQueryDefinition m_queryDefinition;
    private final IDfSessionManager m_sessionMgr;
    private final DfSearchMetadataManager m_metadataMgr;
    private final List<IDfQueryListener> m_listeners;
    /**
     * Either given through setResultsSet or created at start; read and written under the
     * processor's lock.
     */
    private IDfModifiableResultsSet m_results;
    private IDfResultRaterFactory m_raterFactory;
    /**
     * Null until start; no method shown here ever sets it back to null.
     */
    private ServerQuery m_serverQuery;
    private List<SourceAdapter> m_adapters;
}
