package com.seldevia.fc.tracing.impl.appenders;

import org.apache.log4j.spi.LoggingEvent;

/**
 * dfc.tracing.file_creation_mode thread: one trace file per thread, named after the thread.
 */
public class PerThreadAppender extends MultiplexingAppender<String>
{
   /**
    * Threads with the same name write to the same file.
    */
   protected String getKeyFromEvent(LoggingEvent event)
   {
      return event.getThreadName();
   }

   /**
    * Characters that can't stand in a file name become '_'.
    */
   protected String getMultiplexedExtension(String threadName)
   {
      // For example, "pool-1 thread#2" becomes "pool-1_thread_2".
      return threadName.replaceAll("[^A-Za-z0-9._-]", "_");
   }
}
