package com.seldevia.fc.tracing.impl.triggers;

import com.seldevia.fc.tracing.impl.MethodContext;
import com.seldevia.fc.tracing.impl.ThreadTraceContext;
import com.seldevia.fc.tracing.impl.Tracer;

/**
 * Lets through the calls nested less than dfc.tracing.max_stack_depth levels deep. With method
 * filters the levels count from the call the filter matched, and calls before any match are left
 * for the method filter to decide.
 */
public class MaxDepthTrigger extends TracingTrigger
{
   public MaxDepthTrigger(Tracer tracer, int maxDepth, boolean hasEntrancePoints)
   {
      m_maxDepth = maxDepth;
      m_hasEntrancePoints = hasEntrancePoints;
   }

   protected boolean check(Tracer tracer, MethodContext context, boolean isEntrance)
   {
      ThreadTraceContext ttc = tracer.getThreadTraceContext();
      // Before any filter match the depth limit doesn't apply, and MethodFilterTrigger decides
      // these calls.
      if (m_hasEntrancePoints && ! ttc.hasMark())
      {
         return true;
      }
      // For example, a maxDepth of 2 passes depths 0 and 1 only, and a maxDepth of 0 passes
      // nothing.
      return ttc.getCallDepth(m_hasEntrancePoints) < m_maxDepth;
   }

   private final int m_maxDepth;
   private final boolean m_hasEntrancePoints;
}
