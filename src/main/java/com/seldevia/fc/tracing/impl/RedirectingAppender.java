package com.seldevia.fc.tracing.impl;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Attached to the loggers named in dfc.tracing.log.category: sends their events into the trace.
 */
public class RedirectingAppender extends AppenderSkeleton
{
   protected void append(LoggingEvent event)
   {
      // Events are dropped, not held back, while tracing is off or muted.
      if (Tracing.isEnabled() && ! Tracing.isMuted())
      {
         Tracing.traceLogEvent(event);
      }
   }

   public void close()
   {
      // There is nothing to release; only the closed flag is set.
      closed = true;
   }

   public boolean requiresLayout()
   {
      return false;
   }
}
