/*
 * Keeps a two-way index between caller-chosen keys and weak session handles. One map goes from key
 * to handle, and the other goes from each handle's internal id back to its key, so a session can
 * be found or removed either way. Every public method synchronizes on the registry instance. A
 * lookup by fuzzy key scans the registered fuzzy keys for a match instead of hashing.
 */
package com.seldevia.fc.client.impl.session;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class SessionRegistry
  implements ISessionRegistry
{
  private final Map<Object, ISession> m_keyToSessionMap;
  /**
   * This reverse index is kept in step by put and by both remove methods, which lets
   * remove(ISession) find its key without a scan.
   */
  private final Map<Long, Object> m_idToKeyMap;
  
  public SessionRegistry()
  {
    this.m_keyToSessionMap = new HashMap();
    this.m_idToKeyMap = new HashMap();
  }
  
  public synchronized ISession getStrongHandle(Object key)
  {
    WeakSessionHandle session = (WeakSessionHandle)getWeakHandle(key);
    // Each call builds a new strong handle from the stored weak one. The result is null when no
    // key matches.
    return session == null ? null : session.newStrongHandleWithoutException();
  }
  
  public synchronized ISession getWeakHandle(Object key)
  {
    WeakSessionHandle session = null;
    if ((key instanceof ISessionRegistry.FuzzyKey))
    {
      // Fuzzy keys are matched against every registered fuzzy key; first match wins
      for (Map.Entry entry : this.m_keyToSessionMap.entrySet())
      {
        Object registeredKey = entry.getKey();
        if ((registeredKey instanceof ISessionRegistry.FuzzyKey))
        {
          ISessionRegistry.FuzzyKey registeredFuzzyKey = (ISessionRegistry.FuzzyKey)registeredKey;
          
          if (registeredFuzzyKey.matches((ISessionRegistry.FuzzyKey)key))
          {
            session = (WeakSessionHandle)entry.getValue();
            break;
          }
        }
      }
    }
    else
    {
      // Non-fuzzy keys go through the map's equals and hashCode lookup and never reach fuzzy
      // matching.
      session = (WeakSessionHandle)this.m_keyToSessionMap.get(key);
    }
    return session;
  }
  
  public synchronized void put(Object key, ISession session)
  {
    // Only the weak handle is stored. getWeakHandle and getStrongHandle later cast it to
    // WeakSessionHandle.
    session = session.getWeakHandle();
    ISession previous = this.m_keyToSessionMap.put(key, session);
    // When a key gets a new session, the old session's id entry is dropped. Example: put(k,
    // session id 7) followed by put(k, session id 9) leaves only 9 -> k in the reverse map.
    if (previous != null) {
      this.m_idToKeyMap.remove(previous.getInternalId());
    }
    this.m_idToKeyMap.put(session.getInternalId(), key);
  }
  
  public synchronized void remove(Object key)
  {
    ISession session = this.m_keyToSessionMap.remove(key);
    if (session != null) {
      this.m_idToKeyMap.remove(session.getInternalId());
    }
  }
  
  public synchronized void remove(ISession session)
  {
    Object removed = this.m_idToKeyMap.remove(session.getInternalId());
    if (removed != null) {
      this.m_keyToSessionMap.remove(removed);
    }
  }
  
  public synchronized Collection<Object> getAllKeys()
  {
    // Returns a copy, so callers can iterate over it after the lock is released.
    return new ArrayList(this.m_keyToSessionMap.keySet());
  }
  
  public synchronized Collection<ISession> getAllSessions()
  {
    return new ArrayList(this.m_keyToSessionMap.values());
  }
}
