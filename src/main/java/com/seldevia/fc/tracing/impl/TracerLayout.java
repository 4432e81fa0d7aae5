/*
 * Formats trace items as log4j lines of columns, in the order of the Field array given at
 * construction. format hands a TraceItem message to formatItem. formatItem lets appendField write
 * each field and puts a space only after a column that wrote something. It ends the line with the
 * separator and then, if the Config asks for it, appends the throwable's stack. The Config holds
 * the date format, the stack flag and column widths derived from the timing style, and is read for
 * every line.
 */
package com.seldevia.fc.tracing.impl;

import com.seldevia.fc.tracing.IUserTracingInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.Date;

import org.apache.log4j.Layout;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Writes a trace item as one line of columns, in the order of the fields given. Events that are
 * not trace items are written as their message.
 */
public class TracerLayout extends Layout
{
   public enum Field
   {
      TIMESTAMP, TIMESTAMP_DATE, DURATION, USER, USER_INFO, THREAD, ENTER_EXIT, RPC_COUNT,
      CALL_DEPTH, CLASS_IDENTIFIER, METHOD, ARGS, RETURN_VALUE, MESSAGE, EXCEPTION
   }

   public TracerLayout(Field[] fields, Config config)
   {
      m_fields = fields;
      m_config = config;
   }

   @Override
   public String format(LoggingEvent event)
   {
      Object message = event.getMessage();
      // MethodTracer and ThreadTraceContext log the TraceItem object itself as the message; any
      // other event is printed as its rendered text.
      if (message instanceof TraceItem)
         return formatItem((TraceItem) message);
      return event.getRenderedMessage() + LINE_SEP;
   }

   public String formatItem(TraceItem item)
   {
      StringBuilder b = new StringBuilder(256);
      for (Field field : m_fields)
      {
         int start = b.length();
         appendField(b, field, item);
         // A field that wrote nothing, such as RETURN_VALUE on an entrance, gets no separator, so
         // empty columns leave no double spaces.
         if (b.length() > start)
            b.append(' ');
      }
      // Every non-empty line ends with the space added after its last written column, so dropping
      // one character removes it; when no field wrote anything the length stays 0.
      b.setLength(b.length() > 0 ? b.length() - 1 : 0);
      b.append(LINE_SEP);
      if (m_config.isPrintExcStack() && item.getThrowable() != null)
         appendStack(b, item.getThrowable());
      return b.toString();
   }

   private void appendField(StringBuilder b, Field field, TraceItem item)
   {
      IUserTracingInfo info = item.getUserInfo();
      switch (field)
      {
         case TIMESTAMP:
            pad(b, item.getTimeText(), m_config.getTimestampWidth());
            break;
         case TIMESTAMP_DATE:
            String date;
            // This one DateFormat is shared by every thread that logs, and DateFormat keeps
            // mutable state while formatting, so formatting is done under its lock.
            synchronized (m_config.getDateFormat())
            {
               // The item time is read as milliseconds since 1970, which
               // TraceItemFactory.currentTime returns for every style except NANOSECONDS and
               // MILLISECONDS_FROM_START.
               date = m_config.getDateFormat().format(new Date(item.getTime()));
            }
            pad(b, date, m_config.getDateWidth());
            break;
         case DURATION:
            pad(b, item.getDurationText(), m_config.getDurationWidth());
            break;
         case USER:
            b.append('[').append(item.getUser() == null ? NA : item.getUser()).append(']');
            break;
         case USER_INFO:
            b.append('[').append(item.getUser() == null ? NA : item.getUser());
            if (info != null)
               b.append('|').append(info.getSessionId())
                .append('|').append(Integer.toHexString(info.getSessionManagerIdHash()));
            b.append(']');
            break;
         case THREAD:
            b.append('[').append(item.getThreadName()).append(']');
            break;
         case ENTER_EXIT:
            b.append(item.getKind().getLabel());
            break;
         case RPC_COUNT:
            b.append('[').append(info == null ? NA : Integer.toString(info.getRpcCount())).append(']');
            break;
         case CALL_DEPTH:
            // LOG items carry no call, so the depth, class and method columns write nothing for
            // them and take no separator.
            if (item.getKind() != TraceItem.Kind.LOG)
            {
               // The depth is shown as a number followed by as many dots: depth 3 gives "3 ...",
               // and depth 0 gives just "0".
               b.append(item.getCallDepth());
               if (item.getCallDepth() > 0)
                  b.append(' ');
               for (int i = 0; i < item.getCallDepth(); i++)
                  b.append('.');
            }
            break;
         case CLASS_IDENTIFIER:
            if (item.getKind() != TraceItem.Kind.LOG)
               b.append(item.getClassIdentifier());
            break;
         case METHOD:
            if (item.getKind() != TraceItem.Kind.LOG)
            {
               b.append(item.getMethod());
               if (item.getArgs() != null)
                  b.append(item.getArgs());
            }
            break;
         // Arguments are appended straight after the method name under METHOD, as in open("a", 3),
         // so this field stays empty and takes no column.
         case ARGS:
            // printed with the method
            break;
         case RETURN_VALUE:
            if (item.getReturnValue() != null)
               b.append("==> ").append(item.getReturnValue());
            break;
         case MESSAGE:
            if (item.getMessage() != null)
               b.append(item.getMessage());
            break;
         case EXCEPTION:
            if (item.getThrowable() != null)
               b.append("EXCEPTION: ").append(item.getThrowable());
            break;
      }
   }

   /**
    * Right-aligns s within width: "42" at width 8 gets six leading spaces; longer text is not cut,
    * and a width of 0 adds nothing.
    */
   private static void pad(StringBuilder b, String s, int width)
   {
      for (int i = s.length(); i < width; i++)
         b.append(' ');
      b.append(s);
   }

   /**
    * The stack under the line, each line indented and marked with exclamation marks.
    */
   private static void appendStack(StringBuilder b, Throwable t)
   {
      StringWriter sw = new StringWriter(1024);
      t.printStackTrace(new PrintWriter(sw, true));
      // Splitting on \r?\n accepts either line ending from printStackTrace, and each line is
      // re-ended with LINE_SEP.
      for (String line : sw.toString().split("\r?\n"))
         b.append("    !!! ").append(line).append(LINE_SEP);
   }

   @Override
   public boolean ignoresThrowable()
   {
      return true;
   }

   public void activateOptions()
   {
   }

   private final Field[] m_fields;
   private final Config m_config;
   private static final String NA = "N/A";

   /**
    * Column widths, date format and whether exception stacks are printed.
    */
   public static class Config
   {
      public Config(DateFormat dateFormat)
      {
         m_dateFormat = dateFormat;
         m_dateWidth = 21;
      }

      public DateFormat getDateFormat()
      {
         return m_dateFormat;
      }

      public void setTimestampWidth(TimingStyle style)
      {
         m_timestampWidth = getWidth(style, false);
      }

      public int getTimestampWidth()
      {
         return m_timestampWidth;
      }

      public void setDurationWidth(TimingStyle style)
      {
         m_durationWidth = getWidth(style, true);
      }

      public int getDurationWidth()
      {
         return m_durationWidth;
      }

      public void setDateWidth(int width)
      {
         m_dateWidth = width;
      }

      public int getDateWidth()
      {
         return m_dateWidth;
      }

      public void setPrintExcStack(boolean printExcStack)
      {
         m_printExcStack = printExcStack;
      }

      public boolean isPrintExcStack()
      {
         return m_printExcStack;
      }

      /**
       * NO_TIMING and DATE fall to the default 0, so pad adds no spaces; MILLISECONDS_FROM_START
       * uses 10 for timestamps and durations alike.
       */
      private static int getWidth(TimingStyle style, boolean isDuration)
      {
         switch (style)
         {
            case NANOSECONDS:
               return isDuration ? 12 : 16;
            case MILLISECONDS:
               return isDuration ? 8 : 13;
            case MILLISECONDS_FROM_START:
               return 10;
            case SECONDS:
               return isDuration ? 8 : 14;
            default:
               return 0;
         }
      }

      private final DateFormat m_dateFormat;
      private int m_timestampWidth;
      private int m_durationWidth;
      private int m_dateWidth;
      private boolean m_printExcStack;
   }
}
