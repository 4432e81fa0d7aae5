/*
 * Pools idle docbase connections and caps in-use plus idle connections at m_maximumConnections.
 * Idle entries sit in a two-level map keyed by docbase and security mode, then by domain and user,
 * and each user slot holds one entry or a list. An insertion-ordered map tracks return order, so
 * the oldest idle entry is discarded first when the cap is reached. getDocbaseConnection reuses a
 * pooled match or creates a connection through the factory, and release closes the connection or
 * returns it to the pool. Both maps and both counters are changed while holding m_poolMutex.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.client.DfAuthenticationException;
import com.seldevia.fc.client.DfOutOfSessionsException;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.impl.preferences.IPreferencesObserver;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.impl.security.action.AddShutdownHookAction;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class DocbaseConnectionManager implements IDocbaseConnectionManager
{
  /**
   * Runs once at class load, so the static pooling flag and reuse limit hold current preference
   * values before any instance releases a connection.
   */
  static
  {
    new PreferencesObserver();
  }
  
  /**
   * Starts with empty pools and zero counts; the shutdown hook, registered as a privileged action,
   * closes whatever connections are still idle when the JVM exits.
   */
  public DocbaseConnectionManager(IDocbaseConnectionFactory factory)
  {
    m_unusedConnections = new HashMap(23);
    m_orderedUnusedConnections = new LinkedHashMap(23);
    m_poolMutex = new Object();
    m_usedConnectionCount = 0;
    m_unusedConnectionCount = 0;
    m_connectionFactory = factory;
    AccessController.doPrivileged(new AddShutdownHookAction(new ShutdownHook()));
  }
 
  /**
   * A pooled candidate that fails with DfAuthenticationException is closed and the exception
   * propagates; any other DfException also closes it but falls through to create a fresh
   * connection. DfOutOfSessionsException is thrown only when the total is at the cap and no idle
   * connection was freed.
   */
  public IDocbaseConnection getDocbaseConnection(IDocbaseSpec docbase, IDfLoginInfo loginInfo, ClientInfo clientInfo)
    throws DfException
  {
    assert docbase != null;
    assert loginInfo != null;
    assert clientInfo != null;
    IDocbaseConnection conn = null;
    ConnectionEntry e = getConnectionFromPool(docbase, loginInfo);
    if (e != null)
    {
      try
      {
        conn = authenticateConnection(e, docbase, loginInfo, clientInfo);
        // The pool already lowered the idle count when it removed this entry, so only the used
        // count rises here.
        conn.incrementReuseCount();
        updateUsedConnectionCount(1);
        return conn;
      }
      catch(DfAuthenticationException ae)
      {
        closeConnection(e.getConnection());
        throw ae;
      }
      catch(DfException xe)
      {
        closeConnection(e.getConnection());
      }
    }
    synchronized (m_poolMutex)
    {
      // At the cap, the oldest idle connection is closed to make room; with a cap of 10, 9 used
      // and 1 idle, the idle one is discarded, the total drops to 9, and the request proceeds.
      if ((m_usedConnectionCount + m_unusedConnectionCount) >= m_maximumConnections &&
          m_unusedConnectionCount > 0)
        discardOneUnusedConnection();
      // With a cap of 10, 10 in use and none idle, nothing could be discarded, so the request
      // fails.
      if ((m_usedConnectionCount + m_unusedConnectionCount) >= m_maximumConnections)
        throw new DfOutOfSessionsException();
      // The slot is reserved under m_poolMutex before the connection is created.
      m_usedConnectionCount++;
    }
    boolean created = false;
    try
    {
      conn = m_connectionFactory.newDocbaseConnection(docbase, loginInfo, clientInfo);
      conn.setConnectionManager(this);
      created = true;
    }
    finally
    {
      // If the factory or setConnectionManager throws, the reserved slot is given back so the used
      // count does not leak, and the exception still propagates.
      if (!created)
        updateUsedConnectionCount(-1);
    }
    if(DfLogger.isDebugEnabled(this))
    {
        DfLogger.debug(this, "{0} created",new Object[] { conn }, null);
    }
    return conn;
  }

  /**
   * Closes the connection when pooling is off, it is restricted, or its reuse count has reached
   * the limit (with a limit of 5, a connection reused 5 times is closed); otherwise it goes back
   * to the pool.
   */
  public void release(IDocbaseConnection conn)
  {
    if (!s_poolingEnabled || conn.isRestricted() || conn.getReuseCount() >= s_sessionReuseLimit)
    {
      closeConnection(conn);
      updateUsedConnectionCount(-1);
    } 
    else
    {
      returnSessionToPool(conn);
    }
  }

  /**
   * Runs under m_poolMutex; findConnectionForRecycle has already unlinked the entry and lowered
   * the idle count, so only the close remains.
   */
  private void discardOneUnusedConnection()
  {
    ConnectionEntry e = findConnectionForRecycle();
    if(e != null) 
    { 
      if(DfLogger.isDebugEnabled(this))
      {
        DfLogger.debug(this, "{0} discarded",new Object[] { e.getConnection() }, null);
      }
      closeConnection(e.getConnection());
    }
  }

  /**
   * The docbase-wide iterator here only reads entries, so the ordered map and idle count are
   * adjusted by hand, and each docbase map is then dropped whole through the outer iterator.
   */
  public void disposeUnusedConnections()
  {
    synchronized (m_poolMutex)
    {
      Set docbases = m_unusedConnections.entrySet();
      for (Iterator itdocbases = docbases.iterator(); itdocbases.hasNext();)
      {
        Map.Entry docbase = (Map.Entry)itdocbases.next();
        Map users = (Map)docbase.getValue();
        IConnectEntryIter connectEntries = new DocbaseConnectionsIterator(users);
        while (connectEntries.hasNext())
        {
          ConnectionEntry conn = connectEntries.nextConnectionEntry();
          closeConnection(conn.getConnection());
          m_orderedUnusedConnections.remove(conn);
          m_unusedConnectionCount--;
        }

        itdocbases.remove();
      }

    }
  }

  private void closeConnection(IDocbaseConnection conn)
  {
    if(DfLogger.isDebugEnabled(this))
    {
        DfLogger.debug(this, "{0} closed",new Object[] { conn }, null);
    }
    conn.close();
  }

  /**
   * An entry whose stored login info matches the request keeps its session and only gets the new
   * client info, unless authentication is forced; any other entry was a same-docbase fallback and
   * must authenticate as the requesting user.
   */
  private IDocbaseConnection authenticateConnection(ConnectionEntry conn, IDocbaseSpec docbase, IDfLoginInfo loginInfo, ClientInfo clientInfo)
    throws DfException
  {
    IDocbaseConnection result = conn.getConnection();
    if (loginInfo.matches(conn.getLoginInfo()))
    {
      if(DfLogger.isDebugEnabled(this))
      {
          DfLogger.debug(this, "{0} is an exact match",new Object[] { result }, null);
      }
      if(loginInfo.getForceAuthentication())
        result.authenticate(loginInfo, clientInfo, true, false, true);
      else
        result.setClientInfo(clientInfo, false);
    } 
    else
    {
      if(DfLogger.isDebugEnabled(this))
      {
          DfLogger.debug(this, "{0} is a best match. Authentication required.",new Object[] { result }, null);
      }
      result.authenticate(loginInfo, clientInfo, true, false, true);
    }
    return result;
  }

  private Map getDocbaseConnections(String docbaseKey, boolean createNew)
  {
    Map result = (Map)m_unusedConnections.get(docbaseKey);
    if (result == null && createNew)
    {
      result = new HashMap(1001);
      m_unusedConnections.put(docbaseKey, result);
    }
    return result;
  }

  /**
   * The chosen entry is removed from the pool before the mutex is released, so two callers cannot
   * receive the same pooled connection.
   */
  private ConnectionEntry getConnectionFromPool(IDocbaseSpec docbase, IDfLoginInfo loginInfo)
  {
    synchronized (m_poolMutex)
    {
      if (m_unusedConnectionCount > 0)
        return getBestMatchConnection(docbase, loginInfo);
      else
        return null;
    }
  }

  /**
   * The requesting user's own slot is tried first; another user's connection for the same docbase
   * key is taken only when that slot yields nothing.
   */
  private ConnectionEntry getBestMatchConnection(IDocbaseSpec docbase, IDfLoginInfo loginInfo)
  {
    String docbaseKey = generateDocbaseKey(docbase, loginInfo);
    Map users = getDocbaseConnections(docbaseKey, false);
    ConnectionEntry result = null;
    if (users != null)
    {
      result = getExactMatchConnection(users, loginInfo, docbase);
      if (result == null)
        result = getClosestMatchConnection(docbase, users);
    }
    return result;
  }

  /**
   * best is the first entry whose docbase spec and password both match; better is the last spec
   * match seen. For [A spec and wrong password, B other spec, C spec and password], best is 2 and
   * C is taken; if C's password were also wrong, better ends at 2 and C is still taken. The early
   * return keeps removeAt off the empty iterator, which throws.
   */
  private ConnectionEntry getExactMatchConnection(Map users, IDfLoginInfo loginInfo, IDocbaseSpec docbase)
  {
    String userKey = generateUserKey(loginInfo);
    IConnectEntryIter itConnections = getConnectEntryIter(users, userKey);
    int best = -1;
    int better = -1;
    if (!itConnections.hasNext())
      return null;
    for (int i = 0; itConnections.hasNext();)
    {
      ConnectionEntry conn = itConnections.nextConnectionEntry();
      if (conn.getDocbaseSpec().matches(docbase))
      {
        better = i;
        if (conn.matchPasswords(loginInfo))
        {
          best = i;
          break;
        }
      }
      i++;
    }

    // Prefer a matching password, otherwise fall back to the last entry for the same docbase
    int connIndex = (best != -1) ? best : better;
    return (connIndex != -1) ? itConnections.removeAt(connIndex) : null;
  }

  /**
   * Takes the first entry of any user whose spec matches; the iterator's remove goes through the
   * per-user iterator, which also updates the ordered map and idle count.
   */
  private ConnectionEntry getClosestMatchConnection(IDocbaseSpec docbase, Map users)
  {
    for (IConnectEntryIter itConnections = new DocbaseConnectionsIterator(users); itConnections.hasNext();)
    {
      ConnectionEntry conn = itConnections.nextConnectionEntry();
      if (conn.getDocbaseSpec().matches(docbase))
      {
        itConnections.remove();
        return conn;
      }
    }

    return null;
  }

  /**
   * The first key of the insertion-ordered map is the entry pooled longest ago. Its user slot is
   * searched by identity so that exact entry is unlinked, which also lowers the idle count. The
   * only caller runs this when the idle count is positive, so an empty ordered map means the count
   * and the map have diverged.
   */
  private ConnectionEntry findConnectionForRecycle()
  {
    Set orderedConnections = m_orderedUnusedConnections.keySet();
    Iterator itOrdered = orderedConnections.iterator();
    if (itOrdered.hasNext())
    {
      ConnectionEntry result = (ConnectionEntry)itOrdered.next();
      IDfLoginInfo loginInfo = result.getLoginInfo();
      String docbaseKey = generateDocbaseKey(result.getDocbaseSpec(), loginInfo);
      Map docbaseConnections = getDocbaseConnections(docbaseKey, false);
      String userKey = generateUserKey(loginInfo);
      for (IConnectEntryIter userConnections = getConnectEntryIter(docbaseConnections, userKey); userConnections.hasNext();)
      {
        ConnectionEntry conn = (ConnectionEntry)userConnections.next();
        if (conn == result)
        {
          userConnections.remove();
          m_orderedUnusedConnections.remove(result);
          return result;
        }
      }

      return result;
    } 
    else
    {
      throw new RuntimeException("Logical error. Did not find a connection in the non-empty pool.");
    }
  }

  /**
   * Flushing and quiescing run before the mutex is taken, so other threads are not held up by
   * connection work. The entry is then filed under its current docbase and user keys, appended to
   * the ordered map as newest, and moved from the used count to the idle count.
   */
  private void returnSessionToPool(IDocbaseConnection conn)
  {
    conn.flushMessages();
    conn.quiesce();
    synchronized (m_poolMutex)
    {
      IDfLoginInfo loginInfo = conn.getLoginInfo();
      IDocbaseSpec docbase = conn.getDocbaseSpec();
      String docbaseKey = generateDocbaseKey(docbase, loginInfo);
      Map docbaseConnections = getDocbaseConnections(docbaseKey, true);
      ConnectionEntry connEntry = putConnectionIntoUserPool(docbaseConnections, conn);
      m_orderedUnusedConnections.put(connEntry, Boolean.TRUE);
      updateUsedConnectionCount(-1);
      m_unusedConnectionCount++;
    }
  }

  /**
   * A free slot takes the entry itself, a slot holding a single entry becomes a two-element list
   * in arrival order, and an existing list grows by one.
   */
  private ConnectionEntry putConnectionIntoUserPool(Map docbaseConnections, IDocbaseConnection conn)
  {
    String userKey = generateUserKey(conn.getLoginInfo());
    // A user slot holds either a single entry or a list of entries
    Object entryObj = docbaseConnections.get(userKey);
    ConnectionEntry connEntry = new ConnectionEntry(conn, conn.getLoginInfo());
    if (entryObj == null)
      docbaseConnections.put(userKey, connEntry);
    else
    if (entryObj instanceof List)
    {
      List entriesList = (List)entryObj;
      entriesList.add(connEntry);
    } 
    else
    if (entryObj instanceof ConnectionEntry)
    {
      List newList = new ArrayList();
      newList.add(entryObj);
      newList.add(connEntry);
      docbaseConnections.put(userKey, newList);
    } 
    else
    {
      throw new RuntimeException("Logical error. Unexpected class: " + entryObj.getClass().getName());
    }
    return connEntry;
  }

  private void updateUsedConnectionCount(int amount)
  {
    synchronized(m_poolMutex)
    {
      m_usedConnectionCount += amount;
    }
  }

  private IConnectEntryIter getConnectEntryIter(Map docbaseConnections, String userKey)
  {
    Object entriesObj = docbaseConnections.get(userKey);
    if (entriesObj == null)
      return new EmptyConnectionEntry();
    if (entriesObj instanceof List)
      return new ConnectionEntryListIterator(docbaseConnections, userKey, (List)entriesObj);
    if (entriesObj instanceof ConnectionEntry)
      return new ConnectionEntryIterator(docbaseConnections, userKey, (ConnectionEntry)entriesObj);
    else
      throw new RuntimeException("Logical error. Unexpected class: " + entriesObj.getClass().getName());
  }

  /**
   * Each part ends with a newline, so connections to one docbase under different security modes
   * land in separate user maps.
   */
  private String generateDocbaseKey(IDocbaseSpec docbase, IDfLoginInfo loginInfo)
  {
    StringBuffer result = new StringBuffer(128);
    result.append(docbase.getDocbase()).append('\n');
    result.append(loginInfo.getSecurityMode()).append('\n');
    return result.toString();
  }

  /**
   * Passwords are not part of this key; getExactMatchConnection compares them separately.
   */
  private String generateUserKey(IDfLoginInfo loginInfo)
  {
    StringBuffer result = new StringBuffer(128);
    result.append(loginInfo.getDomain()).append('\n');
    result.append(loginInfo.getUser()).append('\n');
    return result.toString();
  }

  
  private IDocbaseConnectionFactory m_connectionFactory;
  private int m_usedConnectionCount;
  /**
   * Kept equal to the number of entries across m_unusedConnections by every insertion and removal
   * path.
   */
  private int m_unusedConnectionCount;
  /**
   * Docbase key to a map of user key to a ConnectionEntry or a List of them.
   */
  private Map m_unusedConnections;
  /**
   * Used as an ordered set of idle entries; the value is always Boolean.TRUE.
   */
  private Map m_orderedUnusedConnections;
  /**
   * Read once when the instance is built; PreferencesObserver does not update it.
   */
  private int m_maximumConnections = DfPreferences.access().getMaximumSessionCount();
  private final Object m_poolMutex;
  private static boolean s_poolingEnabled;
  private static int s_sessionReuseLimit;
  private static final int SESSION_MAP_SIZE = 1001;
  private static final int DOCBASE_COUNT = 23;

  /**
   * Any preference change refreshes both statics, since prefName is ignored; the constructor
   * applies the current values at once.
   */
  private static class PreferencesObserver implements IPreferencesObserver
  {

    public void update(TypedPreferences prefs, String prefName)
    {
      DocbaseConnectionManager.s_poolingEnabled = ((DfPreferences)prefs).isSessionPoolEnabled();
      DocbaseConnectionManager.s_sessionReuseLimit = ((DfPreferences)prefs).getSessionReuseLimit();
    }

    public PreferencesObserver()
    {
      DfPreferences.getInstance().addObserver(this);
      update(DfPreferences.getInstance(), null);
    }
  }

  private class ShutdownHook extends Thread
  {

    public void run()
    {
      disposeUnusedConnections();
    }

    private ShutdownHook()
    {
    }

  }

  /**
   * nextConnectionEntry returns null instead of throwing, and both removal methods throw.
   */
  final class EmptyConnectionEntry
    implements IConnectEntryIter
  {

    public void remove()
    {
      throw new RuntimeException("Illegal operation");
    }

    public boolean hasNext()
    {
      return false;
    }

    public Object next()
    {
      throw new NoSuchElementException();
    }

    public ConnectionEntry nextConnectionEntry()
    {
      return null;
    }

    public ConnectionEntry removeAt(int index)
    {
      throw new RuntimeException("Illigal operation");
    }

    EmptyConnectionEntry()
    {
    }
  }

  /**
   * Removing through these iterators also updates the ordered map and idle count; removeAt(i)
   * takes the i-th entry in iteration order.
   */
  interface IConnectEntryIter
    extends Iterator
  {

    public abstract ConnectionEntry nextConnectionEntry();

    public abstract ConnectionEntry removeAt(int i);
  }

  /**
   * Both remove and removeAt drop the user key once the list is empty, so no empty list stays in
   * the docbase map.
   */
  final class ConnectionEntryListIterator
    implements IConnectEntryIter
  {

    public void remove()
    {
      m_iterator.remove();
      updateIndexes(m_curentEntry);
    }

    public boolean hasNext()
    {
      return m_iterator.hasNext();
    }

    public Object next()
    {
      m_curentEntry = (ConnectionEntry)m_iterator.next();
      return m_curentEntry;
    }

    public ConnectionEntry nextConnectionEntry()
    {
      return (ConnectionEntry)next();
    }

    /**
     * Removes from the list directly, so m_iterator is no longer usable afterwards.
     */
    public ConnectionEntry removeAt(int index)
    {
      ConnectionEntry conn = (ConnectionEntry)m_list.remove(index);
      updateIndexes(conn);
      return conn;
    }

    private void updateIndexes(ConnectionEntry entry)
    {
      m_orderedUnusedConnections.remove(entry);
      if (m_list.size() == 0)
        m_docbaseConnections.remove(m_userKey);
      m_unusedConnectionCount--;
    }

    private Map m_docbaseConnections;
    private String m_userKey;
    private List m_list;
    private Iterator m_iterator;
    private ConnectionEntry m_curentEntry;

    public ConnectionEntryListIterator(Map docbaseConnections, String userKey, List currentList)
    {
      m_docbaseConnections = docbaseConnections;
      m_userKey = userKey;
      m_list = currentList;
      m_iterator = currentList.listIterator();
      m_curentEntry = null;
    }
  }

  /**
   * For a user slot holding a single entry: next yields it once, and remove clears the whole user
   * slot.
   */
  final class ConnectionEntryIterator
    implements IConnectEntryIter
  {

    public void remove()
    {
      m_orderedUnusedConnections.remove(m_initialEntry);
      m_docbaseConnections.remove(m_userKey);
      m_unusedConnectionCount--;
    }

    public boolean hasNext()
    {
      return m_curentEntry != null;
    }

    public Object next()
    {
      ConnectionEntry result = m_curentEntry;
      m_curentEntry = null;
      if(result == null)
        throw new NoSuchElementException();
      else
        return result;
    }

    public ConnectionEntry nextConnectionEntry()
    {
      return (ConnectionEntry)next();
    }

    public ConnectionEntry removeAt(int index)
    {
      if (index > 0)
        throw new ArrayIndexOutOfBoundsException();
      else
        remove();
      return m_initialEntry;
    }

    private Map m_docbaseConnections;
    private String m_userKey;
    private ConnectionEntry m_initialEntry;
    private ConnectionEntry m_curentEntry;

    public ConnectionEntryIterator(Map docbaseConnections, String userKey, ConnectionEntry entry)
    {
      m_docbaseConnections = docbaseConnections;
      m_userKey = userKey;
      m_initialEntry = entry;
      m_curentEntry = entry;
    }
  }

  /**
   * Chains a per-user iterator for each user key in turn. hasNext must be called before each next,
   * because only hasNext moves on to the next user when the current one is exhausted.
   */
  final class DocbaseConnectionsIterator
    implements IConnectEntryIter
  {

    public void remove()
    {
      m_iterator.remove();
    }

    public boolean hasNext()
    {
      if (m_iterator == null)
        return false;
      if (!m_iterator.hasNext())
      {
        if (switchToNextUser())
          return hasNext();
        else
          return false;
      } else
      {
        return m_iterator.hasNext();
      }
    }

    public Object next()
    {
      Object result = m_iterator.next();
      if (result == null)
        result = hasNext() ? next() : null;
      return result;
    }

    public ConnectionEntry nextConnectionEntry()
    {
      return (ConnectionEntry)next();
    }

    /**
     * Ignores this iterator's position and counts from the start; with users in key-set order
     * holding [a] and [b, c], index 2 removes c.
     */
    public ConnectionEntry removeAt(int index)
    {
      ConnectionEntry result = null;
      DocbaseConnectionsIterator it = new DocbaseConnectionsIterator(m_docbaseConnections);
      int ix = 0;
      while (it.hasNext()) 
      {
        result = it.nextConnectionEntry();
        if (ix++ == index)
        {
          it.remove();
          return result;
        }
      }
      throw new IllegalArgumentException("Wrong index");
    }

    private boolean switchToNextUser()
    {
      if (m_userConnectionsIterator.hasNext())
      {
        String userKey = (String)m_userConnectionsIterator.next();
        m_iterator = getConnectEntryIter(m_docbaseConnections, userKey);
        return true;
      } else
      {
        m_iterator = null;
        return false;
      }
    }

    private Map m_docbaseConnections;
    private Iterator m_userConnectionsIterator;
    private IConnectEntryIter m_iterator;

    public DocbaseConnectionsIterator(Map docbaseConnections)
    {
      m_docbaseConnections = docbaseConnections;
      m_userConnectionsIterator = docbaseConnections.keySet().iterator();
      switchToNextUser();
    }
  }

  /**
   * Keeps the login info the connection had when pooled; equality and hash use only the
   * connection, so entries wrapping the same connection match as keys of the ordered map.
   */
  static final class ConnectionEntry
  {

    IDocbaseConnection getConnection()
    {
      return m_connection;
    }

    IDocbaseSpec getDocbaseSpec()
    {
      return m_connection.getDocbaseSpec();
    }

    IDfLoginInfo getLoginInfo()
    {
      return m_loginInfo;
    }

    boolean matchPasswords(IDfLoginInfo loginInfo)
    {
      return DfUtil.isEqual(loginInfo.getPassword(), getLoginInfo().getPassword());
    }

    public boolean equals(Object obj)
    {
      if (this == obj)
        return true;
      if (!(obj instanceof ConnectionEntry))
      {
        return false;
      } else
      {
        ConnectionEntry connEntry = (ConnectionEntry)obj;
        return m_connection.equals(connEntry.m_connection);
      }
    }

    public int hashCode()
    {
     return m_connection.hashCode();
    }

    private IDocbaseConnection m_connection;
    private IDfLoginInfo m_loginInfo;

    ConnectionEntry(IDocbaseConnection conn, IDfLoginInfo loginInfo)
    {
      m_connection = conn;
      m_loginInfo = loginInfo;
    }
  }

}
