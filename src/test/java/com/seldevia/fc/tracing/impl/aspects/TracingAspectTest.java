package com.seldevia.fc.tracing.impl.aspects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.tracing.impl.Tracing;
import com.seldevia.fc.util.DfSoftwareVersion;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

/**
 * Switches tracing on and off through the dfc.tracing preferences, the way a changed dfc.properties
 * is loaded, and checks what a woven call (the constructor of DfSoftwareVersion) writes to the
 * trace file.
 */
public class TracingAspectTest
{
   @Test
   public void wovenCallIsTracedOnlyWhenTracingIsOn() throws Exception
   {
      File traceFile = File.createTempFile("dfctrace", ".log");
      traceFile.deleteOnExit();

      Properties on = new Properties();
      on.setProperty("dfc.tracing.enable", "true");
      on.setProperty("dfc.tracing.mode", "standard");
      on.setProperty("dfc.tracing.max_stack_depth", "-1");
      on.setProperty("dfc.tracing.file_override", traceFile.getAbsolutePath());
      DfPreferences.getInstance().loadProperties(on, false);
      assertTrue(Tracing.isEnabled());

      new DfSoftwareVersion("7.2.0");

      setTracing(false);
      String trace = new String(Files.readAllBytes(traceFile.toPath()), StandardCharsets.UTF_8);
      assertTrue(trace, hasLine(trace, "ENTER", "com.seldevia.fc.util.DfSoftwareVersion", "<init>(\"7.2.0\")"));
      assertTrue(trace, hasLine(trace, "EXIT", "com.seldevia.fc.util.DfSoftwareVersion", "<init>"));

      // tracing off: the same call leaves the trace as it was
      long length = traceFile.length();
      new DfSoftwareVersion("7.3.0");
      assertEquals(length, traceFile.length());
      assertFalse(new String(Files.readAllBytes(traceFile.toPath()), StandardCharsets.UTF_8).contains("7.3.0"));
   }

   private static void setTracing(boolean enable)
   {
      Properties p = new Properties();
      p.setProperty("dfc.tracing.enable", String.valueOf(enable));
      DfPreferences.getInstance().loadProperties(p, false);
      assertEquals(enable, Tracing.isEnabled());
   }

   private static boolean hasLine(String trace, String... parts)
   {
      for (String line : trace.split("\r?\n"))
      {
         boolean all = true;
         for (String part : parts)
            all &= line.contains(part);
         if (all)
            return true;
      }
      return false;
   }
}
