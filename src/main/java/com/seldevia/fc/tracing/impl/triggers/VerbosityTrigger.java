/*
 * A link of the trigger chain that reads the verbose setting once, in the constructor; later
 * config changes don't reach an existing trigger.
 */
package com.seldevia.fc.tracing.impl.triggers;

import com.seldevia.fc.tracing.impl.MethodContext;
import com.seldevia.fc.tracing.impl.Tracer;
import com.seldevia.fc.tracing.impl.TracingConfig;
import com.seldevia.fc.tracing.impl.Verbosity;

/**
 * Lets calls marked with TracingVerbosity VERBOSE through only when dfc.tracing.verbose is set.
 */
public class VerbosityTrigger extends TracingTrigger
{
   public VerbosityTrigger(TracingConfig config)
   {
      m_verbose = config.isVerbose();
   }

   protected boolean check(Tracer tracer, MethodContext context, boolean isEntrance)
   {
      // With verbose set, every call passes; otherwise only calls reporting VERBOSE are stopped,
      // and STANDARD or null passes.
      return m_verbose || context.getTracingVerbosity() != Verbosity.VERBOSE;
   }

   private final boolean m_verbose;
}
