package com.seldevia.fc.client.search.impl.execution.broker;

import java.util.ArrayList;
import java.util.List;

/**
 * Blocking queue of elements: get waits until an element is there, or the queue is shut down.
 */
class Queue
{
    protected List m_elements = new ArrayList();
    protected boolean m_closing;

    /**
     * @return the first element, or null once the queue is shut down.
     */
    public synchronized Object get()
    {
        while (m_elements.isEmpty() && !m_closing)
        {
            try
            {
                // The loop waits again after a wakeup that finds the queue still empty and open.
                wait();
            }
            catch (InterruptedException e)
            {
                // The interrupt flag is restored for the caller, and get returns null as it does
                // on shutdown.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        // Once shut down, get returns null even if elements were there.
        return m_closing ? null : m_elements.remove(0);
    }

    public synchronized void put(Object elem)
    {
        // Elements put after shutdown are dropped.
        if (m_closing)
            return;
        m_elements.add(elem);
        notifyAll();
    }

    public synchronized int size()
    {
        return m_elements.size();
    }

    public synchronized void shutdown()
    {
        m_closing = true;
        // Pending elements are dropped, and every waiting get is woken so it returns null.
        m_elements.clear();
        notifyAll();
    }
}
