package com.seldevia.fc.tracing.impl;

/**
 * The call depth a thread has reached, with the thread's trace context.
 */
public class CallDepthEvent
{
   /**
    * Made by ThreadTraceContext.adjustCallDepth after every change, with the depth already kept at
    * 0 or above.
    */
   public CallDepthEvent(ThreadTraceContext context, int callDepth)
   {
      m_context = context;
      m_callDepth = callDepth;
   }

   public ThreadTraceContext getContext()
   {
      return m_context;
   }

   public int getCallDepth()
   {
      return m_callDepth;
   }

   private final ThreadTraceContext m_context;
   private final int m_callDepth;
}
