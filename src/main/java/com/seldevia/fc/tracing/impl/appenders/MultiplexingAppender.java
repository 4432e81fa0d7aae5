/*
 * A log4j appender that splits events into separate rolling files, one per key that the subclass
 * extracts from each event. getAppender looks the key up in a sorted map. On the first sight of a
 * key it creates a RollingFileAppender from the base path, size limit, backup count and layout set
 * earlier, so those setters must be called before the first event. Events whose key cannot be
 * read, or whose file cannot be opened, go to a discarding appender.
 */
package com.seldevia.fc.tracing.impl.appenders;

import com.seldevia.fc.common.DfLogger;

import java.io.IOException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeMap;

import org.apache.log4j.Appender;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Layout;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.spi.LoggingEvent;

public abstract class MultiplexingAppender<T> extends AppenderSkeleton
{
   public MultiplexingAppender()
   {
      // getComparator runs during construction, before subclass fields are set, so an override
      // must not depend on them; with null the map uses the keys' natural ordering.
      Comparator<T> c = getComparator();
      if (c == null)
         m_mapAppenders = new TreeMap<T, RollingFileAppender>();
      else
         m_mapAppenders = new TreeMap<T, RollingFileAppender>(c);
   }

   protected Comparator<T> getComparator()
   {
      return null;
   }

   protected void append(LoggingEvent loggingEvent)
   {
      getAppender(loggingEvent).doAppend(loggingEvent);
   }

   @Override
   public void doAppend(LoggingEvent loggingEvent)
   {
      // Goes straight to the per-key appender, skipping the superclass checks for threshold,
      // filters and closed state.
      getAppender(loggingEvent).doAppend(loggingEvent);
   }

   public void close()
   {
      for (Iterator iterator = m_mapAppenders.values().iterator(); iterator.hasNext();)
      {
         RollingFileAppender appender = (RollingFileAppender) iterator.next();

         appender.close();
      }
   }

   public boolean requiresLayout()
   {
      return true;
   }

   public void setBaseFilePath(String baseFilePath)
   {
      m_basePath = baseFilePath;
   }

   public void setMaxFileSize(String maxFileSize)
   {
      m_maxFileSize = maxFileSize;
   }

   public void setMaxBackupIndex(int maxBackupIndex)
   {
      m_maxBackupIndex = maxBackupIndex;
   }

   @Override
   public void setLayout(Layout layout)
   {
      m_layout = layout;
      super.setLayout(layout);
   }

   protected abstract T getKeyFromEvent(LoggingEvent event);

   /**
    * Synchronized, so two events with a new key at once share one appender for the same file.
    */
   protected synchronized Appender getAppender(LoggingEvent event)
   {
      T key;
      try
      {
         key = getKeyFromEvent(event);
      }
      catch (ClassCastException cce)
      {
         // events of an unexpected kind are discarded
         return new BitBucketAppender();
      }

      Appender appender = (Appender) m_mapAppenders.get(key);
      if (appender == null)
         try
         {
            // With base path trace and extension main, the file is trace.main.log; the false flags
            // to setFile truncate any existing file and turn buffered output off.
            String fileName = m_basePath + "." + getMultiplexedExtension(key) + ".log";
            RollingFileAppender rollingAppender = new RollingFileAppender();
            rollingAppender.setFile(fileName, false, false, 0);
            rollingAppender.setMaxFileSize(m_maxFileSize);
            rollingAppender.setMaxBackupIndex(m_maxBackupIndex);
            rollingAppender.setLayout(m_layout);

            m_mapAppenders.put(key, rollingAppender);
            appender = rollingAppender;
         }
         catch (IOException ioe)
         {
            // The discarding appender is not put into the map, so the next event with this key
            // tries to open the file again.
            appender = new BitBucketAppender();

            DfLogger.error(this, "Unable to create appender for {0}", new String[]{getMultiplexedExtension(key)}, ioe);
         }

      return appender;
   }

   protected abstract String getMultiplexedExtension(T t);

   protected TreeMap<T, RollingFileAppender> m_mapAppenders;
   protected Layout m_layout;
   protected String m_basePath;
   protected String m_maxFileSize;
   protected int m_maxBackupIndex;

   static class BitBucketAppender extends AppenderSkeleton
   {
      public void append(LoggingEvent event)
      {
      }

      public void close()
      {
      }

      public boolean requiresLayout()
      {
         return false;
      }
   }
}
