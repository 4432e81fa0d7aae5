package com.seldevia.fc.impl.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A map that holds its values weakly: an entry goes away once nothing else refers to its value.
 */
public class WeakValueMap<K, V>
{
   public synchronized V get(Object key)
   {
      expunge();
      ValueRef<K, V> ref = m_map.get(key);
      return (ref == null) ? null : ref.get();
   }

   public synchronized V put(K key, V value)
   {
      expunge();
      // The reference is registered with the queue, so once the value is collected expunge finds
      // it and drops the entry.
      ValueRef<K, V> old = m_map.put(key, new ValueRef<K, V>(key, value, m_queue));
      // The old value, or null when there was none or it has been collected.
      return (old == null) ? null : old.get();
   }

   public synchronized V remove(Object key)
   {
      expunge();
      ValueRef<K, V> old = m_map.remove(key);
      return (old == null) ? null : old.get();
   }

   /**
    * The values still alive, as a copy.
    */
   public synchronized Collection<V> values()
   {
      expunge();
      Collection<V> values = new ArrayList<V>(m_map.size());
      for (ValueRef<K, V> ref : m_map.values())
      {
         V value = ref.get();
         if (value != null)
            values.add(value);
      }
      return values;
   }

   /**
    * Drops the entries whose values have been collected (unless the key got a new value since).
    */
   @SuppressWarnings("unchecked")
   private void expunge()
   {
      ValueRef<K, V> ref;
      while ((ref = (ValueRef<K, V>) m_queue.poll()) != null)
      {
         // Drop the entry only while it still holds this reference; a later put under the same key
         // has a new reference that must stay.
         if (m_map.get(ref.m_key) == ref)
            m_map.remove(ref.m_key);
      }
   }

   private final Map<K, ValueRef<K, V>> m_map = new HashMap<K, ValueRef<K, V>>();
   private final ReferenceQueue<V> m_queue = new ReferenceQueue<V>();

   private static class ValueRef<K, V> extends WeakReference<V>
   {
      ValueRef(K key, V value, ReferenceQueue<V> queue)
      {
         super(value, queue);
         // The key is held strongly, so the entry can be found once the value is gone.
         m_key = key;
      }

      private final K m_key;
   }
}
