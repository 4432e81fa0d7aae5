// Stand-in for xtrim.rmiapi.RmiSession of the outside external search server's client library
// (not served by any registry). Written from its callers: a logged-in session with the search
// server, found through an RMI registry. The search server itself is not rebuilt: once the
// registry answers, a search here ends at once for every source, with no results.
package xtrim.rmiapi;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import xtrim.data.BackendSettingsMap;
import xtrim.data.Domain;
import xtrim.data.EditableQuery;

public class RmiSession
{
    private static long s_nextId = 1;

    private final long m_id;
    private final String m_user;
    private final Set<String> m_runningQueries = new HashSet<String>();
    private boolean m_open;

    private RmiSession(long id, String user)
    {
        m_id = id;
        m_user = user;
        m_open = true;
    }

    /**
     * Looks the server up at the given RMI url and logs in.
     */
    public static RmiSession login(String url, String user, String password)
        throws MalformedURLException, RemoteException, NotBoundException, RmiApiException
    {
        if (user == null || user.length() == 0)
            throw new LoginException("No login name");
        Naming.lookup(url);
        synchronized (RmiSession.class)
        {
            return new RmiSession(s_nextId++, user);
        }
    }

    public long getId()
    {
        return m_id;
    }

    public synchronized void search(List sources, EditableQuery query, BackendSettingsMap settings, RmiResultReceiverProxy receiver)
        throws RmiApiException
    {
        checkOpen();
        m_runningQueries.add(query.getUid());
        for (Object source : sources)
            receiver.done((String) source);
        m_runningQueries.remove(query.getUid());
    }

    /**
     * @return the domain of the server, holding its backends; the stand-in has none.
     */
    public synchronized Domain getDomain(String subDomainName) throws RmiApiException
    {
        checkOpen();
        String name = subDomainName == null || subDomainName.length() == 0 ? "root" : subDomainName;
        return new Domain(name, name, null);
    }

    public synchronized void stopSearch(String queryUid) throws RmiApiException
    {
        checkOpen();
        m_runningQueries.remove(queryUid);
    }

    public synchronized void logout()
    {
        m_open = false;
        m_runningQueries.clear();
    }

    private void checkOpen() throws RmiApiException
    {
        if (!m_open)
            throw new RmiApiException("Session " + m_id + " is closed");
    }
}
