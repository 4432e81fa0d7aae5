/*
 * Runs one action in a broker thread under a name built from its query, then cleans it up,
 * restores the name and tells the scheduler.
 */
package com.seldevia.fc.client.search.impl.execution.broker;

import com.seldevia.fc.common.DfLogger;

/**
 * Runs one action in a broker thread, then tells the scheduler.
 */
class SearchJob implements Runnable
{
    SearchJob(Scheduler scheduler, Action action)
    {
        m_scheduler = scheduler;
        m_action = action;
        action.setBroker(this);
    }

    public void run()
    {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName("Search Broker:" + m_action.getServerQuery());
        try
        {
            m_action.execute();
        }
        catch (RuntimeException e)
        {
            // A runtime failure is only logged, so the finally block still tells the scheduler and
            // the query's pending count still drops.
            DfLogger.error(this, "SEARCH_INTERNAL_ERROR", null, e);
        }
        finally
        {
            m_action.cleanUp();
            thread.setName(oldName);
            m_scheduler.actionDone(m_action);
        }
    }

    private final Scheduler m_scheduler;
    private final Action m_action;
}
