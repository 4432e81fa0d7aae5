package com.seldevia.fc.client.impl.docbroker;

import java.util.ArrayList;
import java.util.List;

/**
 * The docbrokers a client may ask, in the order to ask them. The secure connect mode of an entry
 * is 0 (secure first, then plain), 1 (plain first, then secure), 2 (plain only) or 3 (secure
 * only); a mode that worked is stored back.
 */
public final class DocbrokerMap
{
    private static final class Entry
    {
        final String m_host;
        final int m_port;
        final String m_protocol;
        final int m_timeout;
        /**
         * Not final: setSecureConnectMode stores the mode that worked.
         */
        int m_secureConnectMode;

        Entry(String host, int port, String protocol, int timeout, int secureConnectMode)
        {
            m_host = host;
            m_port = port;
            m_protocol = protocol;
            m_timeout = timeout;
            m_secureConnectMode = secureConnectMode;
        }
    }

    private final List<Entry> m_entries = new ArrayList<Entry>();

    /**
     * Package-private; maps are made through DocbrokerMapHelper.
     */
    DocbrokerMap()
    {
    }

    synchronized void add(String host, int port, String protocol, int timeoutInSeconds, int secureConnectMode)
    {
        m_entries.add(new Entry(host, port, protocol, timeoutInSeconds, secureConnectMode));
    }

    /**
     * Each accessor takes the lock on its own. A count and later reads by index agree only while
     * no entry is added between them.
     */
    public synchronized int getDocbrokerCount()
    {
        return m_entries.size();
    }

    public synchronized String getHostName(int index)
    {
        return m_entries.get(index).m_host;
    }

    public synchronized int getPortNumber(int index)
    {
        return m_entries.get(index).m_port;
    }

    public synchronized String getProtocol(int index)
    {
        return m_entries.get(index).m_protocol;
    }

    /**
     * Connect timeout in seconds; 0 for none.
     */
    public synchronized int getTimeOut(int index)
    {
        return m_entries.get(index).m_timeout;
    }

    public synchronized int getSecureConnectMode(int index)
    {
        return m_entries.get(index).m_secureConnectMode;
    }

    public synchronized void setSecureConnectMode(int index, int mode)
    {
        m_entries.get(index).m_secureConnectMode = mode;
    }
}
