/*
 * Chains enumerations. hasMoreElements moves past inner enumerations that are null or exhausted
 * until one has an element, and nextElement takes from the inner enumeration that hasMoreElements
 * left current.
 */
package com.seldevia.fc.impl.util.enumeration;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * The elements of several enumerations, one after the other.
 */
public class CompoundEnumeration<E> implements Enumeration<E>
{
   public CompoundEnumeration(Enumeration<? extends Enumeration<? extends E>> enumerations)
   {
      m_enumerations = enumerations;
   }

   public boolean hasMoreElements()
   {
      // A null inner enumeration counts as an empty one, and the outer enumeration advances only
      // once the current one runs dry.
      while (m_current == null || ! m_current.hasMoreElements())
      {
         if (! m_enumerations.hasMoreElements())
            return false;
         m_current = m_enumerations.nextElement();
      }
      return true;
   }

   public E nextElement()
   {
      if (! hasMoreElements())
         throw new NoSuchElementException();
      return m_current.nextElement();
   }

   private final Enumeration<? extends Enumeration<? extends E>> m_enumerations;
   private Enumeration<? extends E> m_current;
}
