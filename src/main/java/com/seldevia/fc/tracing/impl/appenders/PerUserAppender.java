package com.seldevia.fc.tracing.impl.appenders;

import com.seldevia.fc.tracing.impl.TraceItem;

import org.apache.log4j.spi.LoggingEvent;

/**
 * dfc.tracing.file_creation_mode user: one trace file per user. Lines whose user isn't known go
 * to a file of their own. Events that are not trace items are discarded (the cast fails).
 */
public class PerUserAppender extends MultiplexingAppender<String>
{
   protected String getKeyFromEvent(LoggingEvent event)
   {
      String user = ((TraceItem) event.getMessage()).getUser();
      // A null user maps to one fixed key, so all lines with no user share a file.
      return (user == null) ? UNKNOWN_USER : user;
   }

   protected String getMultiplexedExtension(String user)
   {
      // "a b" and "a_b" both become "a_b", so those two users share a file.
      return user.replaceAll("[^A-Za-z0-9._-]", "_");
   }

   private static final String UNKNOWN_USER = "unknown_user";
}
