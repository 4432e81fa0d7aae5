package com.seldevia.fc.tracing.impl;

/**
 * The values of dfc.tracing.timing_style: the units of the time and duration columns.
 */
public enum TimingStyle
{
   /**
    * NO_TIMING and DATE get no padding width in TracerLayout.Config.
    */
   NO_TIMING, NANOSECONDS, MILLISECONDS, MILLISECONDS_FROM_START, DATE, SECONDS
}
