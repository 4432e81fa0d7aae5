/*
 * Holds the process-wide tracing state in static fields and routes trace calls to the current
 * Tracer. A configuration is built from preferences by onPreferencesInitialized and rebuilt by the
 * observer on each preference change. It goes through setTracingConfig, which closes the old
 * Tracer and builds a new one only when tracing is enabled. Method-level trace calls are dropped
 * while the mute counter is above zero; the RPC and log-event calls are not. If logging a tracing
 * problem fails, the report falls back to standard error.
 */
package com.seldevia.fc.tracing.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.impl.preferences.IPreferencesObserver;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

import org.apache.log4j.spi.LoggingEvent;

public class Tracing
{
   public static synchronized TracingConfig getTracingConfig()
   {
      // Hands out a copy, so callers cannot change the shared configuration that setTracingConfig
      // compares against.
      return (TracingConfig) s_config.clone();
   }

   /**
    * This method replaces tracing configuration and -- if necessary -- creates a new Tracer to
    * match the new settings.
    * This method is synchronized.
    */
   public static synchronized void setTracingConfig(TracingConfig config)
   {
      if (config == null)
         throw new NullPointerException("config");

      //early out if they're equal
      if (config.equals(s_config))
      {
         DfLogger.debug(Tracing.class, "setTracingConfig: configs are equal -- ignored", null, null);
         return;
      }

      // The old Tracer is closed before it is replaced, even when the new config disables tracing
      // and s_tracer becomes null.
      if (s_tracer != null)
         s_tracer.close();

      // Stores the clone rather than the caller's object, so the caller keeps no reference to the
      // stored config.
      s_config = (TracingConfig) config.clone();
      s_tracer = config.isEnabled() ? new Tracer(config) : null;
      // The two flags mirror the config so that isEnabled and isVerbose can read them without
      // taking the class lock.
      s_enabled = config.isEnabled();
      s_verbose = config.isVerbose();

      DfLogger.debug(Tracing.class, "setTracingConfig called; enabled: {0}", new Object[]{s_enabled}, null);
   }

   /**
    * Returns whether the tracing is enabled by the current tracing configuration
    */
   public static boolean isEnabled()
   {
      return s_enabled;
   }
   
   public static boolean isVerbose()
   {
      return s_verbose;
   }

   public static synchronized void reset()
   {
      getTracer().reset();
   }

   /**
    * Returns the name of the trace file, or null if there is no tracer
    */
   public static String getTraceFileName()
   {
      Tracer tracer = getTracer();
      if (tracer != null)
      {
         return tracer.getFilePath();
      }
      else
      {
         return null;
      }
   }

   protected static synchronized Tracer getTracer()
   {
      return s_tracer;
   }

   public static void traceMethodEntrance(MethodContext methodContext)
   {
      if (! isMuted())
         getTracer().traceMethodEntrance(methodContext);
   }

   public static void traceMethodExit(MethodContext methodContext)
   {
      if (! isMuted())
         getTracer().traceMethodExit(methodContext);
   }

   public static void traceMethodException(MethodContext methodContext)
   {
      if (! isMuted())
         getTracer().traceMethodException(methodContext);
   }

   public static void traceRpcEntrance(RpcContext rpcContext)
   {
      // RPC and log-event tracing ignore the mute level, so they are written even inside a
      // setMuted(true) section.
      getTracer().traceRpcEntrance(rpcContext);
   }

   public static void traceRpcExit(RpcContext rpcContext)
   {
      getTracer().traceRpcExit(rpcContext);
   }

   public static void traceRpcException(RpcContext rpcContext)
   {
      getTracer().traceRpcException(rpcContext);
   }

   public static void traceLogEvent(LoggingEvent event)
   {
      getTracer().traceLogEvent(event);
   }

   public static void logTracingError(String msgId, String[] args, Throwable t)
   {
      // If the logger itself throws, both the original and the new failure go to standard error
      // instead, so the report is kept and no exception escapes to the traced code.
      try
      {
         DfLogger.error(Tracing.class, msgId, args, t);
      }
      catch (Throwable t2)
      {
         lastChanceErrorReporting(msgId, args, t, t2);
      }
   }

   public static void logTracingDebug(String msgId, String[] args, Throwable t)
   {
      try
      {
         DfLogger.debug(Tracing.class, msgId, args, t);
      }
      catch (Throwable t2)
      {
         lastChanceErrorReporting(msgId, args, t, t2);
      }
   }

   public static void onPreferencesInitialized()
   {
      DfPreferences preferences = DfPreferences.getInstance();
      try
      {
         // Tracing starts from the preferences as they stand now. On a DfException the state stays
         // as before, but the observer below is still registered, so a later preference change can
         // configure tracing.
         setTracingConfig(new TracingConfig(preferences));
      }
      catch (DfException dfe)
      {
         DfLogger.error(Tracing.class, "Unable to initialize tracing from DfPreferences", null, dfe);
      }

      preferences.addObserver(new TracingPreferenceObserver());
   }

   private static void lastChanceErrorReporting(String msgId, String[] args, Throwable original, Throwable subsequent)
   {
      // Builds the whole report in memory and prints it with one println, so the two stack traces
      // appear together: first the logger's failure, then the message id, the arguments and the
      // original throwable.
      StringWriter sw = new StringWriter(512);
      PrintWriter pw = new PrintWriter(sw);

      String nl = System.getProperty("line.separator");

      pw.write("Error occurred in Tracing in context of reporting another error:");
      pw.write(nl);
      subsequent.printStackTrace(pw);
      pw.write("Original error: MSG=" + msgId + "; ARGS=" + Arrays.toString(args));
      pw.write(nl);
      original.printStackTrace(pw);

      pw.flush();

      System.err.println(sw.toString());
   }

   public static boolean isMuted()
   {
      // The level is a nesting count: after setMuted(true) twice and setMuted(false) once it is 1,
      // so tracing is still muted.
      return s_muteLevel > 0;
   }

   /**
    * Increments the mute level when muted is true, decrements it otherwise
    */
   public static synchronized void setMuted(boolean muted)
   {
      if (muted)
         s_muteLevel++;
      else
         s_muteLevel--;
   }

   /**
    * s_tracer and s_config are replaced together under the class lock in setTracingConfig;
    * s_tracer stays null until an enabled config is set.
    */
   private static boolean s_enabled = false;
   private static boolean s_verbose = false;
   private static int s_muteLevel = 0;
   private static Tracer s_tracer;
   private static TracingConfig s_config;

   static class TracingPreferenceObserver implements IPreferencesObserver
   {
      public void update(TypedPreferences preferences, String preferenceName)
      {
         try
         {
            // Rebuilds the config from the preferences on every change, whatever preferenceName
            // is, and calls setTracingConfig only when no config is set yet or the new one
            // differs.
            TracingConfig config = new TracingConfig(preferences);
            if (s_config == null || ! getTracingConfig().equals(config))
            {
               DfLogger.debug(this, "Configuring tracing as a result of a preferences update", null, null);
               setTracingConfig(config);
            }
         }
         catch (DfException dfe)
         {
            DfLogger.debug(this, "Unable to configure tracing from preferences due to error", null, dfe);
         }
      }
   }
}
