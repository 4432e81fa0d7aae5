package com.seldevia.fc.impl.security.action;

import java.io.InputStream;
import java.security.PrivilegedAction;

/**
 * Opens a resource of a class loader as a privileged action; null when there is no such
 * resource.
 */
public class GetResourceAsStreamAction implements PrivilegedAction<InputStream>
{
   public GetResourceAsStreamAction(ClassLoader loader, String name)
   {
      m_loader = loader;
      m_name = name;
   }

   public InputStream run()
   {
      // The caller owns the returned stream and must close it. A null loader throws
      // NullPointerException.
      return m_loader.getResourceAsStream(m_name);
   }

   private final ClassLoader m_loader;
   private final String m_name;
}
