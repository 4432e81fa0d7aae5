package com.seldevia.fc.impl.security.action;

import java.security.PrivilegedAction;

/**
 * Reads an environment variable as a privileged action; null when it is not set.
 */
public class GetenvAction implements PrivilegedAction<String>
{
   public GetenvAction(String name)
   {
      m_name = name;
   }

   public String run()
   {
      // System.getenv throws NullPointerException for a null name.
      return System.getenv(m_name);
   }

   private final String m_name;
}
