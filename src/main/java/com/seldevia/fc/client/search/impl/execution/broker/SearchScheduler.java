package com.seldevia.fc.client.search.impl.execution.broker;

/**
 * Hands the actions of the queries to the broker threads, and tells each query when one of its
 * actions is done. One scheduler serves the whole client.
 */
public final class SearchScheduler implements Scheduler
{
    private static SearchScheduler s_instance;

    private SearchScheduler()
    {
        m_brokerService = new BrokerService();
    }

    /**
     * Synchronized so that only one instance is ever created.
     */
    public static synchronized SearchScheduler getInstance()
    {
        if (s_instance == null)
            s_instance = new SearchScheduler();
        return s_instance;
    }

    /**
     * Runs the action in a broker thread. The query must have counted it already
     * (ServerQuery.actionScheduled), with all its other actions, so that it is not done before
     * the last one is handed over.
     */
    public void schedule(Action action)
    {
        m_brokerService.submit(action, this);
    }

    /**
     * Takes an action that has not started yet off the brokers; it is counted as done.
     *
     * @return true when it had not started.
     */
    public boolean cancel(Action action)
    {
        // An action that has already started is not counted here, because its broker calls
        // actionDone when it ends. Counting it here as well would count it twice.
        if (!m_brokerService.removeAction(action))
            return false;
        action.getServerQuery().actionDone();
        return true;
    }

    public void actionDone(Action action)
    {
        action.getServerQuery().actionDone();
    }

    private final BrokerService m_brokerService;
}
