package com.seldevia.fc.client.search.impl.execution.broker;

import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.common.DfLogger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Perform the execution of the broker actions in the context of a thread
 * pool, which enables the asynchronous broker executions.
 * Search API push the broker action in the thread pool as a runnable
 * and returns immediately.
 */
final class BrokerService
{
    private static final String BROKER_THREAD_GROUP_NAME = "Search Brokers";

    private ThreadPoolExecutor m_docbaseExecutor;
    private ThreadPoolExecutor m_ecisExecutor;

    public BrokerService()
    {
        int docbaseBrokersNb = SearchConfigFactory.getConfig().getMaxDocbaseBrokers();
        int ecisBrokersNb    = SearchConfigFactory.getConfig().getMaxEcisBrokers();
        BrokerThreadFactory factory = new BrokerThreadFactory();
        // Core and maximum sizes match and the queue is unbounded, so each pool keeps a fixed
        // thread count and surplus actions wait instead of being rejected.
        m_docbaseExecutor = new ThreadPoolExecutor(docbaseBrokersNb, docbaseBrokersNb, 300000000000000000l,
                                                   TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                                                   factory);
        // A separate pool lets ECIS actions run without queuing behind docbase actions, each pool
        // sized from its own setting.
        m_ecisExecutor = new ThreadPoolExecutor(ecisBrokersNb, ecisBrokersNb, 300000000000000000l,
                                                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                                                factory);
    } 

    // creates low-priority daemon threads in a dedicated thread group
    private static class BrokerThreadFactory implements ThreadFactory
    {
        private ThreadGroup m_brokerGrp;

        BrokerThreadFactory()
        {
            m_brokerGrp = new ThreadGroup(Thread.currentThread().getThreadGroup(), BROKER_THREAD_GROUP_NAME);
            // Capping the group's priority caps every thread created in it, so brokers run at
            // minimum priority.
            m_brokerGrp.setMaxPriority(Thread.MIN_PRIORITY);
        }

        public Thread newThread(Runnable r)
        {
            Thread t = new Thread(m_brokerGrp, r, "Search Broker:no query to process");
            // Daemon threads do not keep the JVM running if shutdown is never called.
            t.setDaemon(true);
            return t;
        }
    }

    /**
     * Submit a new action associated to a scheduler to the thread pool
     * for the action execution.
     * The method returns immediately to the caller.
     *
     * @param action go to execute in a separate thread
     * @param scheduler schedule the action execution
     */
    public void submit(Action action, Scheduler scheduler)
    {
        // put the broker execution work in the job wrapper
        SearchJob broker = new SearchJob(scheduler, action);
        //push the Runnable  job to the executor
        if(action.isDocbase())
            m_docbaseExecutor.execute(broker);
        else
            m_ecisExecutor.execute(broker);

        if(DfLogger.isDebugEnabled(this))
        {
            DfLogger.debug(this, "Docbase active Search threads=" + m_docbaseExecutor.getActiveCount() +
                               " pending actions=" + m_docbaseExecutor.getQueue().size(), null, null);
            DfLogger.debug(this, "ECIS active Search threads=" + m_ecisExecutor.getActiveCount() +
                               " pending actions=" + m_ecisExecutor.getQueue().size(), null, null);

        }
    }

    /**
     * Wraps the executor shutdownNow method.
     */
    public void shutdown()
    {
        // Interrupts running actions and drops queued ones; any later submit is rejected by the
        // executors.
        m_docbaseExecutor.shutdownNow();
        m_ecisExecutor.shutdownNow();
    }

    /**
     * Removes the Action from all pending list.
     * @param action the action whose broker is removed
     * @return true if the broker was removed from a pending list
     */
    public boolean removeAction(Action action)
    {
        boolean removedFromDocbase = m_docbaseExecutor.remove(action.getBroker());
        boolean removedFromEci = m_ecisExecutor.remove(action.getBroker());

        // Both pools are tried because the action's kind is not checked here; only work still
        // waiting in a queue can be removed.
        return (removedFromDocbase || removedFromEci);
    }
}
