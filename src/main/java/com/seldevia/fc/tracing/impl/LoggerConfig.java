package com.seldevia.fc.tracing.impl;

import org.apache.log4j.Level;

/**
 * Name, level and additivity of a log4j logger: the ones tracing redirects into the trace, and
 * the saved settings it restores when it closes.
 */
public class LoggerConfig
{
   /**
    * The name must not be null, because equals and hashCode use it unguarded.
    */
   public LoggerConfig(String name, Level level, boolean additivity)
   {
      m_name = name;
      m_level = level;
      m_additivity = additivity;
   }

   public String getName()
   {
      return m_name;
   }

   public Level getLevel()
   {
      return m_level;
   }

   public boolean getAdditivity()
   {
      return m_additivity;
   }

   @Override
   public boolean equals(Object o)
   {
      if (! (o instanceof LoggerConfig))
         return false;
      LoggerConfig other = (LoggerConfig) o;
      // The level may be null, and two null levels count as equal.
      return m_name.equals(other.m_name) && m_additivity == other.m_additivity
            && (m_level == null ? other.m_level == null : m_level.equals(other.m_level));
   }

   @Override
   public int hashCode()
   {
      // Name only, which agrees with equals because equal configs have equal names.
      return m_name.hashCode();
   }

   private final String m_name;
   private final Level m_level;
   private final boolean m_additivity;
}
