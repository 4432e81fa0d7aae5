/*
 * Reads the dfc.tracing.* preferences once into plain fields. The constructor checks the values
 * that could otherwise fail later (enum names, filter expressions and the date format) and reports
 * each as a DfException. Getters rebuild patterns and date formats from the stored strings on each
 * call. equals and hashCode compare one list of every field value, so configs read from the same
 * preference values are equal. clone makes a shallow copy that shares the filter arrays and the
 * logger list with the original.
 */
package com.seldevia.fc.tracing.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Level;

/**
 * The tracing settings, read once from the dfc.tracing.* preferences. Two configs are equal when
 * all their settings are, so Tracing can tell whether a preference change matters.
 */
public class TracingConfig implements Cloneable
{
   /**
    * @throws DfException  a setting has a value tracing can't use (a bad filter expression, date
    *                      format, mode ...)
    */
   public TracingConfig(TypedPreferences preferences) throws DfException
   {
      m_enabled = preferences.getBooleanUnchecked("dfc.tracing.enable");
      m_verbose = preferences.getBooleanUnchecked("dfc.tracing.verbose");
      m_tracingMode = toEnum(TracingMode.class, preferences, "dfc.tracing.mode");
      m_fileCreationMode = toEnum(FileCreationMode.class, preferences, "dfc.tracing.file_creation_mode");
      m_timingStyle = toEnum(TimingStyle.class, preferences, "dfc.tracing.timing_style");
      m_maxStackDepth = preferences.getIntUnchecked("dfc.tracing.max_stack_depth");
      m_threadNameFilters = getValues(preferences, "dfc.tracing.thread_name_filter");
      m_userNameFilters = getValues(preferences, "dfc.tracing.user_name_filter");
      m_methodNameFilters = getValues(preferences, "dfc.tracing.method_name_filter");
      m_printStackOnMethodMatch = preferences.getBooleanUnchecked("dfc.tracing.print_stack_on_method_match");
      m_includeRpcs = preferences.getBooleanUnchecked("dfc.tracing.include_rpcs");
      m_includeSessionId = preferences.getBooleanUnchecked("dfc.tracing.include_session_id");
      m_displayRpcCount = preferences.getBooleanUnchecked("dfc.tracing.include_rpc_count");
      m_printExceptionStack = preferences.getBooleanUnchecked("dfc.tracing.print_exception_stack");
      m_dateColumnWidth = preferences.getIntUnchecked("dfc.tracing.date_column_width");
      m_dateFormat = preferences.getStringUnchecked("dfc.tracing.date_format");
      m_traceFileDirectory = preferences.getStringUnchecked("dfc.tracing.dir");
      m_traceFilePrefix = preferences.getStringUnchecked("dfc.tracing.file_prefix");
      m_filePathOverride = preferences.getStringUnchecked("dfc.tracing.file_override");
      m_maxBackupIndex = preferences.getIntUnchecked("dfc.tracing.max_backup_index");
      m_maxFileSize = preferences.getStringUnchecked("dfc.tracing.max_file_size");

      // The three lists pair up by index over their non-blank entries, since getValues drops
      // blanks; categories [a, b] with levels [WARN] give a at WARN and b at DEBUG.
      String[] categories = getValues(preferences, "dfc.tracing.log.category");
      String[] levels = getValues(preferences, "dfc.tracing.log.level");
      String[] additivities = getValues(preferences, "dfc.tracing.log.additivity");
      m_loggerConfigs = new ArrayList<LoggerConfig>(categories.length);
      for (int i = 0; i < categories.length; i++)
      {
         // a category without its own level is traced at DEBUG, without additivity
         Level level = (i < levels.length) ? Level.toLevel(levels[i], Level.DEBUG) : Level.DEBUG;
         // Boolean.valueOf is true only for "true" in any case, so a missing or other value means
         // no additivity; Level.toLevel above also falls back to DEBUG for an unknown level name.
         boolean additivity = (i < additivities.length) && Boolean.valueOf(additivities[i]);
         m_loggerConfigs.add(new LoggerConfig(categories[i], level, additivity));
      }

      // checked here, so a bad value is refused before any tracer is built
      toPattern(m_threadNameFilters, "dfc.tracing.thread_name_filter");
      // The pattern is built only for its exception and then thrown away; the getters compile it
      // again.
      toPattern(m_userNameFilters, "dfc.tracing.user_name_filter");
      if (m_dateFormat != null && m_dateFormat.length() > 0)
      {
         try
         {
            // Built only to see whether the pattern parses; a null or empty value means no date
            // format and is not checked.
            new SimpleDateFormat(m_dateFormat);
         }
         catch (IllegalArgumentException e)
         {
            throw new DfException("Invalid value for dfc.tracing.date_format: " + m_dateFormat, e);
         }
      }
   }

   public boolean isEnabled()
   {
      return m_enabled;
   }

   public boolean isVerbose()
   {
      return m_verbose;
   }

   public TracingMode getTracingMode()
   {
      return m_tracingMode;
   }

   public FileCreationMode getFileCreationMode()
   {
      return m_fileCreationMode;
   }

   public TimingStyle getTimingStyle()
   {
      return m_timingStyle;
   }

   /**
    * -1 when the depth is not limited.
    */
   public int getMaxStackDepth()
   {
      return m_maxStackDepth;
   }

   /**
    * A pattern matching any of the thread name filters, or null without filters.
    */
   public Pattern getThreadNameFilterPattern()
   {
      // Compiled anew on every call; the constructor has already compiled the same expressions, so
      // no PatternSyntaxException is expected here.
      return toPatternUnchecked(m_threadNameFilters);
   }

   public Pattern getUserNameFilterPattern()
   {
      return toPatternUnchecked(m_userNameFilters);
   }

   public String[] getMethodNameFilterExprs()
   {
      // A copy, so callers can't change the config's filters.
      return m_methodNameFilters.clone();
   }

   public boolean hasMethodFilter()
   {
      // Blank entries are dropped when reading, so a preference that holds only blanks counts as
      // no filter.
      return m_methodNameFilters.length > 0;
   }

   public boolean getPrintStackOnMethodMatch()
   {
      return m_printStackOnMethodMatch;
   }

   public boolean getIncludeRpcs()
   {
      return m_includeRpcs;
   }

   public boolean getIncludeSessionId()
   {
      return m_includeSessionId;
   }

   public boolean getDisplayRpcCount()
   {
      return m_displayRpcCount;
   }

   public boolean getPrintExceptionStack()
   {
      return m_printExceptionStack;
   }

   public int getDateColumnWidth()
   {
      return m_dateColumnWidth;
   }

   /**
    * A new format for dfc.tracing.date_format, or null when none is set.
    */
   public DateFormat getDateFormat()
   {
      if (m_dateFormat == null || m_dateFormat.length() == 0)
         return null;
      // A new instance on each call, so each caller gets a DateFormat of its own.
      return new SimpleDateFormat(m_dateFormat);
   }

   public String getTraceFileDirectory()
   {
      return m_traceFileDirectory;
   }

   public String getTraceFilePrefix()
   {
      return m_traceFilePrefix;
   }

   public String getFilePathOverride()
   {
      return m_filePathOverride;
   }

   public int getMaxBackupIndex()
   {
      return m_maxBackupIndex;
   }

   public String getMaxFileSize()
   {
      return m_maxFileSize;
   }

   public List<LoggerConfig> getLoggerConfigs()
   {
      // The config's own list, not a copy.
      return m_loggerConfigs;
   }

   @Override
   public Object clone()
   {
      try
      {
         return super.clone();
      }
      catch (CloneNotSupportedException e)
      {
         // TracingConfig implements Cloneable, so Object.clone does not throw here; the checked
         // exception is turned into an Error.
         throw new InternalError(e.toString());
      }
   }

   @Override
   public boolean equals(Object o)
   {
      // Equal when every setting matches; LoggerConfig.equals compares name, level and additivity,
      // so a changed log level alone makes two configs differ.
      return (o instanceof TracingConfig) && getValues().equals(((TracingConfig) o).getValues());
   }

   @Override
   public int hashCode()
   {
      return getValues().hashCode();
   }

   private List<Object> getValues()
   {
      // Arrays are wrapped with Arrays.asList so they compare element by element, since an array's
      // own equals is identity; primitives are boxed, and the list is rebuilt on each equals or
      // hashCode call.
      return Arrays.asList(m_enabled, m_verbose, m_tracingMode, m_fileCreationMode, m_timingStyle,
            m_maxStackDepth, Arrays.asList(m_threadNameFilters), Arrays.asList(m_userNameFilters),
            Arrays.asList(m_methodNameFilters), m_printStackOnMethodMatch, m_includeRpcs,
            m_includeSessionId, m_displayRpcCount, m_printExceptionStack, m_dateColumnWidth,
            m_dateFormat, m_traceFileDirectory, m_traceFilePrefix, m_filePathOverride,
            m_maxBackupIndex, m_maxFileSize, m_loggerConfigs);
   }

   private static String[] getValues(TypedPreferences preferences, String name)
   {
      // Repeating values are trimmed, and null or blank ones are skipped: [" a ", "", null] gives
      // ["a"].
      int count = preferences.getValueCountUnchecked(name);
      List<String> values = new ArrayList<String>(count);
      for (int i = 0; i < count; i++)
      {
         String value = preferences.getRepeatingStringUnchecked(name, i);
         if (value != null && value.trim().length() > 0)
            values.add(value.trim());
      }
      return values.toArray(new String[values.size()]);
   }

   private static <E extends Enum<E>> E toEnum(Class<E> type, TypedPreferences preferences, String name)
   throws DfException
   {
      String value = preferences.getStringUnchecked(name);
      try
      {
         // Trimmed and upper-cased in the English locale, so " thread " selects THREAD whatever
         // the default locale's case rules; a missing value throws NullPointerException and an
         // unknown name IllegalArgumentException, and both are caught below.
         return Enum.valueOf(type, value.trim().toUpperCase(Locale.ENGLISH));
      }
      catch (RuntimeException e)
      {
         throw new DfException("Invalid value for " + name + ": " + value, e);
      }
   }

   private static Pattern toPattern(String[] exprs, String name) throws DfException
   {
      try
      {
         return toPatternUnchecked(exprs);
      }
      catch (PatternSyntaxException e)
      {
         // e.getPattern() is the combined pattern of all the expressions, not just the bad one.
         throw new DfException("Invalid value for " + name + ": " + e.getPattern(), e);
      }
   }

   private static Pattern toPatternUnchecked(String[] exprs)
   {
      // Null stands for no filter at all.
      if (exprs.length == 0)
         return null;
      StringBuilder b = new StringBuilder(64);
      for (String expr : exprs)
      {
         if (b.length() > 0)
            b.append('|');
         // Each expression is grouped so that its own alternations stay inside it: ["a|b", "c"]
         // becomes (?:a|b)|(?:c).
         b.append("(?:").append(expr).append(')');
      }
      return Pattern.compile(b.toString());
   }

   private boolean m_enabled;
   private boolean m_verbose;
   private TracingMode m_tracingMode;
   private FileCreationMode m_fileCreationMode;
   private TimingStyle m_timingStyle;
   private int m_maxStackDepth;
   private String[] m_threadNameFilters;
   private String[] m_userNameFilters;
   private String[] m_methodNameFilters;
   private boolean m_printStackOnMethodMatch;
   private boolean m_includeRpcs;
   private boolean m_includeSessionId;
   private boolean m_displayRpcCount;
   private boolean m_printExceptionStack;
   private int m_dateColumnWidth;
   private String m_dateFormat;
   private String m_traceFileDirectory;
   private String m_traceFilePrefix;
   private String m_filePathOverride;
   private int m_maxBackupIndex;
   private String m_maxFileSize;
   private List<LoggerConfig> m_loggerConfigs;
}
