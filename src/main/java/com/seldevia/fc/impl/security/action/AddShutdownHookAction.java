package com.seldevia.fc.impl.security.action;

import java.security.PrivilegedAction;

/**
 * Registers a shutdown hook with the runtime, as a privileged action; returns the hook.
 */
public class AddShutdownHookAction implements PrivilegedAction<Thread>
{
   public AddShutdownHookAction(Thread hook)
   {
      m_hook = hook;
   }

   /**
    * Runtime throws IllegalArgumentException for a hook already registered, and
    * IllegalStateException once shutdown has begun.
    */
   public Thread run()
   {
      Runtime.getRuntime().addShutdownHook(m_hook);
      return m_hook;
   }

   private final Thread m_hook;
}
