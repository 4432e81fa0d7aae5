package com.seldevia.fc.impl.security.action;

import java.security.PrivilegedAction;

/**
 * Reads a system property as a privileged action; null when it is not set.
 */
public class GetPropertyAction implements PrivilegedAction<String>
{
   public GetPropertyAction(String name)
   {
      m_name = name;
   }

   public String run()
   {
      // System.getProperty throws for a null or empty name.
      return System.getProperty(m_name);
   }

   private final String m_name;
}
