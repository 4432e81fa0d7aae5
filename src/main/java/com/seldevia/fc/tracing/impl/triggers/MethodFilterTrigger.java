package com.seldevia.fc.tracing.impl.triggers;

import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.tracing.impl.MethodContext;
import com.seldevia.fc.tracing.impl.ThreadTraceContext;
import com.seldevia.fc.tracing.impl.Tracer;

import java.util.regex.Pattern;

/**
 * dfc.tracing.method_name_filter: when a thread enters a method that matches one of the filters,
 * tracing is on for that thread until the method exits. A filter is a qualified method name,
 * class.method, in which * stands for any run of characters.
 */
public class MethodFilterTrigger extends TracingTrigger
{
   public MethodFilterTrigger(String[] filterExprs, boolean printStackOnMatch)
   {
      m_patterns = new Pattern[filterExprs.length];
      for (int i = 0; i < filterExprs.length; i++)
      {
         // Whitespace around each filter is ignored.
         m_patterns[i] = toPattern(filterExprs[i].trim());
      }
      m_printStackOnMatch = printStackOnMatch;
   }

   protected boolean check(Tracer tracer, MethodContext context, boolean isEntrance)
   {
      ThreadTraceContext ttc = tracer.getThreadTraceContext();
      // The depth is read before the mark is set, so the mark holds the depth of the matched
      // method itself.
      int depth = ttc.getCallDepth(false);
      if (isEntrance)
      {
         // Only the first match sets the mark. A matching method nested inside leaves the outer
         // mark in place.
         if (! ttc.hasMark() && matches(context))
         {
            ttc.setMark(depth);
            if (m_printStackOnMatch)
            {
               DfLogger.debug(this, "Method filter matched {0}",
                     new String[]{context.getTargetClassName() + "." + context.getMethodName()},
                     new Throwable("stack at method match"));
            }
         }
         // Every call inside the matched method passes at its entrance.
         return ttc.hasMark();
      }
      if (! ttc.hasMark())
      {
         return false;
      }
      // at the exit of the matched method the depth is back at the mark
      if (depth <= ttc.getMark())
      {
         // The matched method's own exit still returns true below, so its exit is traced.
         ttc.clearMark();
      }
      return true;
   }

   private boolean matches(MethodContext context)
   {
      String name = context.getTargetClassName() + "." + context.getMethodName();
      for (Pattern pattern : m_patterns)
      {
         // matches() needs the whole name to match, so "Foo.bar" doesn't match "x.Foo.bar" without
         // a leading *.
         if (pattern.matcher(name).matches())
         {
            return true;
         }
      }
      return false;
   }

   private static Pattern toPattern(String expr)
   {
      StringBuilder b = new StringBuilder(expr.length() + 16);
      // The -1 keeps trailing empty parts, so a trailing * still adds ".*". For example,
      // "com.x.*.get*" gives \Qcom.x.\E.*\Q.get\E.*, where the dots are literal.
      String[] parts = expr.split("\\*", -1);
      for (int i = 0; i < parts.length; i++)
      {
         String part = parts[i];
         if (i > 0)
         {
            b.append(".*");
         }
         if (part.length() > 0)
         {
            b.append(Pattern.quote(part));
         }
      }
      return Pattern.compile(b.toString());
   }

   private final Pattern[] m_patterns;
   private final boolean m_printStackOnMatch;
}
