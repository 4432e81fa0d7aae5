/*
 * Periodically asks the registered ticket custodians to drop stale tickets. The first register
 * starts a daemon timer, and the unregister that leaves the list empty cancels it. On each tick
 * the timer calls check, which snapshots the list under the lock and then calls expireIfStale on
 * each custodian outside the lock.
 */
package com.seldevia.fc.client.impl.session;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Looks at the registered ticket custodians at a fixed interval and lets them drop tickets that
 * have grown too old. Runs on a daemon timer thread while custodians are registered.
 */
final class TicketWatchdog
{
    private final long m_intervalMillis;
    private final List<TicketCustodian> m_custodians = new ArrayList<TicketCustodian>();
    private Timer m_timer;

    TicketWatchdog(long intervalMillis)
    {
        // The interval is never below one second, so a request for 200 ms becomes 1000 ms.
        m_intervalMillis = Math.max(1000L, intervalMillis);
    }

    synchronized void register(ITicketCustodian custodian)
    {
        // Only TicketCustodian instances can be registered; any other ITicketCustodian fails this
        // cast.
        m_custodians.add((TicketCustodian) custodian);
        if (m_timer == null)
        {
            // As a daemon thread, the timer does not keep the JVM alive.
            m_timer = new Timer("TicketWatchdog", true);
            m_timer.schedule(new TimerTask()
            {
                public void run()
                {
                    check();
                }
            }, m_intervalMillis, m_intervalMillis);
        }
    }

    synchronized void unregister(ITicketCustodian custodian)
    {
        m_custodians.remove(custodian);
        if (m_custodians.isEmpty() && m_timer != null)
        {
            // A cancelled Timer cannot be scheduled again, so it is cleared and the next register
            // creates a new one.
            m_timer.cancel();
            m_timer = null;
        }
    }

    private void check()
    {
        List<TicketCustodian> custodians;
        synchronized (this)
        {
            // The copy lets register and unregister proceed while custodians are checked, without
            // holding this lock during their own synchronized calls.
            custodians = new ArrayList<TicketCustodian>(m_custodians);
        }
        // All custodians are judged against the same moment.
        long now = System.currentTimeMillis();
        for (TicketCustodian custodian : custodians)
            custodian.expireIfStale(now);
    }
}
