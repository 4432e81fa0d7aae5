/*
 * Wraps a log4j LoggingEvent as an unexcluded, unannotated MethodContext named "log4j", with null
 * args and no user object.
 */
package com.seldevia.fc.tracing.impl;

import org.apache.log4j.spi.LoggingEvent;

public class LogEventContext extends MethodContext
{
   LogEventContext( LoggingEvent le )
   {
      // The (Object[]) cast selects the argument-list constructor rather than the Throwable one.
      super( le, le.getClass(), "log4j", null, null, false,
             (Object[]) null );
   }
}
