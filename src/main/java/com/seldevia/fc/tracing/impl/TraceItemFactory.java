package com.seldevia.fc.tracing.impl;

import java.lang.management.ManagementFactory;

/**
 * Makes the trace items, stamping them with the time in the units of a timing style, and turns
 * those times and durations into text.
 */
public class TraceItemFactory
{
   /**
    * Shared instances, one for each style that has a clock; NO_TIMING has none.
    */
   public static final TraceItemFactory TRACEITEMNANOSFACTORY =
      new TraceItemFactory(TimingStyle.NANOSECONDS);
   public static final TraceItemFactory TRACEITEMMILLISFACTORY =
      new TraceItemFactory(TimingStyle.MILLISECONDS);
   public static final TraceItemFactory TRACEITEMMILLISJVMSTARTFACTORY =
      new TraceItemFactory(TimingStyle.MILLISECONDS_FROM_START);
   public static final TraceItemFactory TRACEITEMSECSFACTORY =
      new TraceItemFactory(TimingStyle.SECONDS);
   public static final TraceItemFactory TRACEITEMDATEFACTORY =
      new TraceItemFactory(TimingStyle.DATE);

   TraceItemFactory(TimingStyle timingStyle)
   {
      m_timingStyle = timingStyle;
   }

   public TimingStyle getTimingStyle()
   {
      return m_timingStyle;
   }

   public TraceItem createItem(TraceItem.Kind kind)
   {
      return new TraceItem(this, kind, currentTime());
   }

   /**
    * Nanoseconds from an arbitrary origin, milliseconds since the JVM started, or milliseconds
    * since 1970 (the seconds and date styles format these).
    */
   public long currentTime()
   {
      switch (m_timingStyle)
      {
         case NANOSECONDS:
            return System.nanoTime();
         case MILLISECONDS_FROM_START:
            // Relative to the JVM start time, which is read once when the class loads.
            return System.currentTimeMillis() - s_jvmStartTime;
         default:
            return System.currentTimeMillis();
      }
   }

   public String formatTime(long time)
   {
      // Only SECONDS reformats the value; the other styles print the raw number.
      if (m_timingStyle == TimingStyle.SECONDS)
         return formatSeconds(time);
      return Long.toString(time);
   }

   public String formatDuration(long duration)
   {
      if (m_timingStyle == TimingStyle.SECONDS)
         return formatSeconds(duration);
      return Long.toString(duration);
   }

   /**
    * Milliseconds as seconds with three decimals: 1234 gives "1.234".
    */
   private static String formatSeconds(long millis)
   {
      // Adding 1000 and dropping the first digit pads the remainder to three digits: 2045 gives
      // 1045, then "045", and so "2.045".
      String ms = Long.toString(1000 + (millis % 1000)).substring(1);
      return (millis / 1000) + "." + ms;
   }

   private static long s_jvmStartTime = ManagementFactory.getRuntimeMXBean().getStartTime();

   private final TimingStyle m_timingStyle;

   /**
    * Used when the trace goes to a logger configured outside tracing, whose appenders don't
    * have the TracerLayout: its items format themselves with the layout when printed.
    */
   public static class Log4jWrapperFactory extends TraceItemFactory
   {
      public Log4jWrapperFactory(TraceItemFactory factory, TracerLayout layout)
      {
         // Only the timing style of the given factory is kept.
         super(factory.getTimingStyle());
         m_layout = layout;
      }

      @Override
      public TraceItem createItem(TraceItem.Kind kind)
      {
         TraceItem item = super.createItem(kind);
         // The layout goes with every item, so the item's toString can format it.
         item.setLayout(m_layout);
         return item;
      }

      private final TracerLayout m_layout;
   }
}
