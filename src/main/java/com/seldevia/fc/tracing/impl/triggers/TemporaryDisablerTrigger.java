package com.seldevia.fc.tracing.impl.triggers;

import com.seldevia.fc.tracing.impl.MethodContext;
import com.seldevia.fc.tracing.impl.Tracer;

/**
 * Stops everything while tracing is switched off for the current thread (during the user lookup,
 * inside calls excluded from tracing ...).
 */
public class TemporaryDisablerTrigger extends TracingTrigger
{
   protected boolean check(Tracer tracer, MethodContext context, boolean isEntrance)
   {
      // Only the thread's flag counts here, at entrance and exit alike.
      return ! tracer.getThreadTraceContext().isTracingDisabled();
   }
}
