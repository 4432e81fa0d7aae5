package com.seldevia.fc.client.search.impl.execution.broker;

import com.seldevia.fc.client.search.impl.execution.data.ServerQuery;

/**
 * Work done by a broker thread for a query: the search of some sources. Actions of higher
 * priority are run first.
 */
public abstract class Action
{
    /**
     * Higher priorities run first. Every action gets this one unless it changes it.
     */
    public static final int PRIORITY_DEFAULT = 5;

    protected Action()
    {
        m_priority = PRIORITY_DEFAULT;
    }

    public int getPriority()
    {
        return m_priority;
    }

    public ServerQuery getServerQuery()
    {
        return m_serverQuery;
    }

    protected void setServerQuery(ServerQuery serverQuery)
    {
        m_serverQuery = serverQuery;
    }

    /**
     * @return true when the action runs on docbases, false for external sources.
     */
    public abstract boolean isDocbase();

    /**
     * Runs the action, in a broker thread.
     */
    public abstract void execute();

    /**
     * Frees what the action held, once it has run.
     */
    public abstract void cleanUp();

    /**
     * Asks the running action to stop as soon as it can.
     */
    public abstract void requestStop();

    /**
     * @return true when the action is done with the life cycle event it was told about.
     */
    public abstract boolean handleLifeCycleEvent();

    /**
     * Set by the SearchJob that runs this action.
     */
    Runnable getBroker()
    {
        return m_broker;
    }

    void setBroker(Runnable broker)
    {
        m_broker = broker;
    }

    private int m_priority;
    private ServerQuery m_serverQuery;
    private Runnable m_broker;
}
