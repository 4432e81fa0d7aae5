/*
 * Runs the fixture's server once for the class and switches tracing on and off by loading
 * dfc.tracing properties through DfPreferences, then reads the trace file back as UTF-8 text. Each
 * test turns tracing off in a finally block, so a failed assertion does not leave it on for the
 * next test. hasLine looks for a single line holding every given fragment. assertNested replays
 * the ENTER and EXIT lines against a stack of open calls to check that entries and exits pair up
 * at matching depths. A fourth check hands the aspect's advice methods a join point with no static
 * part.
 */
package com.seldevia.fc.tracing.impl.aspects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.tracing.impl.Tracing;
import com.seldevia.fc.util.DfSoftwareVersion;
import com.seldevia.standin.StandInFixture;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Switches tracing on and off through the dfc.tracing preferences, the way a changed dfc.properties
 * is loaded, and checks what a woven call (the constructor of DfSoftwareVersion) writes to the
 * trace file; and a session, a save and a query made with tracing on, against the stand-in.
 */
public class TracingAspectTest
{
   /**
    * Shared by every test in the class; created in startServer and stopped in stopServer.
    */
   private static StandInFixture s_fixture;

   @BeforeClass
   public static void startServer() throws Exception
   {
      s_fixture = new StandInFixture("standin_tracing", null, null);
   }

   @AfterClass
   public static void stopServer()
   {
      s_fixture.stop();
   }

   @Test
   public void sessionSaveAndQueryAreTracedProperlyNested() throws Exception
   {
      File traceFile = new File(s_fixture.getDirectory(), "trace.log");
      // Clears output from an earlier run, so hasLine and assertNested see only what this test
      // writes.
      traceFile.delete();
      Properties on = new Properties();
      on.setProperty("dfc.tracing.enable", "true");
      on.setProperty("dfc.tracing.mode", "standard");
      on.setProperty("dfc.tracing.max_stack_depth", "-1");
      on.setProperty("dfc.tracing.file_override", traceFile.getAbsolutePath());
      DfPreferences.getInstance().loadProperties(on, false);
      try
      {
         IDfSession session = s_fixture.newSession();
         IDfSysObject document = (IDfSysObject) session.newObject("dm_document");
         document.setObjectName("traced");
         document.save();
         IDfQuery query = new DfQuery();
         query.setDQL("select object_name from dm_document where object_name = 'traced'");
         IDfCollection result = query.execute(session, IDfQuery.DF_READ_QUERY);
         assertTrue(result.next());
         result.close();
         StandInFixture.release(session);
      }
      finally
      {
         // Runs even when the session work fails, so tracing is never left on when the file is
         // read or the next test starts.
         setTracing(false);
      }
      // Read only after tracing is off, so no further lines are added while the assertions run.
      String trace = new String(Files.readAllBytes(traceFile.toPath()), StandardCharsets.UTF_8);
      assertTrue(trace, hasLine(trace, "ENTER", "com.seldevia.fc.client.DfClient$ClientImpl", "newSessionManager()"));
      assertTrue(trace, hasLine(trace, "EXIT", "com.seldevia.fc.client.impl.session.SessionFactory", "newSession ==>"));
      assertTrue(trace, hasLine(trace, "ENTER", "com.seldevia.fc.client.impl.session.SessionHandle", "query("));
      assertTrue(trace, hasLine(trace, "EXIT", "com.seldevia.fc.client.DfPersistentObject", "updateStateAfterSave"));
      // Ends by checking that all traced entries and exits in the file pair up, not only the four
      // lines looked up above.
      assertNested(trace);
   }

   @Test
   public void adviceOnAJoinPointWithoutDescriptionDoesNotThrow() throws Exception
   {
      File traceFile = new File(s_fixture.getDirectory(), "undescribed.log");
      Properties on = new Properties();
      on.setProperty("dfc.tracing.enable", "true");
      on.setProperty("dfc.tracing.file_override", traceFile.getAbsolutePath());
      DfPreferences.getInstance().loadProperties(on, false);
      try
      {
         // what a woven class whose static block was never run hands over
         JoinPoint point = Factory.makeJP(null, this, this);
         // The three advice methods are called directly, in entry, normal-exit and thrown-exit
         // order; the test passes as long as none of them throws.
         TracingAspect aspect = TracingAspect.aspectOf();
         aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1("value", point);
         aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(new IllegalStateException(), point);
      }
      finally
      {
         setTracing(false);
      }
   }

   /**
    * Each entrance is written at the number of calls still open, each exit closes the last one
    * opened, at its depth; only a call entered before tracing was switched on exits unopened, at 0.
    */
   private static void assertNested(String trace)
   {
      // Groups: 1 is ENTER, EXIT or EXIT!, 2 is the signed depth, 3 is the class (with an optional
      // @hex suffix dropped), and 5 is the method name up to the first character outside word
      // characters, $, < and >. For "t [a] [b] ENTER 1 . com.x.Foo@1f bar(2)", the depth is 1 and
      // the call is "com.x.Foo bar".
      Pattern item = Pattern.compile("^\\S+ \\[[^]]*\\] \\[[^]]*\\] (ENTER|EXIT!?) (-?\\d+) [. ]*(\\S+?)(@\\p{XDigit}+)? ([\\w$<>]+)");
      Deque<String> open = new ArrayDeque<String>();
      for (String line : trace.split("\r?\n"))
      {
         Matcher m = item.matcher(line);
         // Lines that are not entries or exits, such as continuations, are skipped.
         if (! m.find())
            continue;
         int depth = Integer.parseInt(m.group(2));
         String call = m.group(3) + " " + m.group(5);
         if (m.group(1).equals("ENTER"))
         {
            // An entry's depth must equal the number of calls still open. With "a" open, a new
            // entry must be written at depth 1.
            assertEquals(line, open.size(), depth);
            open.push(call);
         }
         else if (open.isEmpty())
            assertEquals(line, 0, depth);
         else
         {
            // The exit must close the most recently opened call. After the pop, its depth must
            // equal the calls still open, so "b" entered at 1 also exits at 1.
            assertEquals(line, open.pop(), call);
            assertEquals(line, open.size(), depth);
         }
      }
      // A call still open at the end means an exit line is missing.
      assertTrue(open.toString(), open.isEmpty());
   }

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
      // Confirms the loaded properties reached Tracing before the woven constructor runs.
      assertTrue(Tracing.isEnabled());

      new DfSoftwareVersion("7.2.0");

      // Switched off before the file is read and before the second constructor call, which must
      // then run untraced.
      setTracing(false);
      String trace = new String(Files.readAllBytes(traceFile.toPath()), StandardCharsets.UTF_8);
      assertTrue(trace, hasLine(trace, "ENTER", "com.seldevia.fc.util.DfSoftwareVersion", "<init>(\"7.2.0\")"));
      assertTrue(trace, hasLine(trace, "EXIT", "com.seldevia.fc.util.DfSoftwareVersion", "<init>"));

      // tracing off: the same call leaves the trace as it was
      long length = traceFile.length();
      new DfSoftwareVersion("7.3.0");
      // The same length and no "7.3.0" show that nothing at all was appended for the untraced
      // call.
      assertEquals(length, traceFile.length());
      assertFalse(new String(Files.readAllBytes(traceFile.toPath()), StandardCharsets.UTF_8).contains("7.3.0"));
   }

   private static void setTracing(boolean enable)
   {
      Properties p = new Properties();
      p.setProperty("dfc.tracing.enable", String.valueOf(enable));
      // Only dfc.tracing.enable is loaded here; the assertion fails at once if Tracing does not
      // follow the new value.
      DfPreferences.getInstance().loadProperties(p, false);
      assertEquals(enable, Tracing.isEnabled());
   }

   private static boolean hasLine(String trace, String... parts)
   {
      // Every fragment must appear on the same line; matches split over several lines do not
      // count.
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
