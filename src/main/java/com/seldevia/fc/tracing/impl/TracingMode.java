package com.seldevia.fc.tracing.impl;

/**
 * The values of dfc.tracing.mode: entrance and exit on separate lines, or one line per call.
 */
public enum TracingMode
{
   /**
    * STANDARD writes two lines for each call and COMPACT writes one.
    */
   STANDARD, COMPACT
}
