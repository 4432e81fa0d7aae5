/*
 * A link of the trigger chain that filters on the name of the thread running the call, with the
 * same test at entrance and exit.
 */
package com.seldevia.fc.tracing.impl.triggers;

import com.seldevia.fc.tracing.impl.MethodContext;
import com.seldevia.fc.tracing.impl.Tracer;

import java.util.regex.Pattern;

/**
 * Lets through the calls made on threads whose name matches dfc.tracing.thread_name_filter.
 */
public class ThreadNameTrigger extends TracingTrigger
{
   public ThreadNameTrigger(Pattern pattern)
   {
      m_pattern = pattern;
   }

   protected boolean check(Tracer tracer, MethodContext context, boolean isEntrance)
   {
      // matches() requires the whole name to match: a pattern worker passes only a thread named
      // exactly worker, not worker-1.
      return m_pattern.matcher(Thread.currentThread().getName()).matches();
   }

   private final Pattern m_pattern;
}
