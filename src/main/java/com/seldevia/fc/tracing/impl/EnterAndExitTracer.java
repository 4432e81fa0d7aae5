package com.seldevia.fc.tracing.impl;

/**
 * Standard mode: a line at the entrance of each call, with its arguments, and one at its exit,
 * with the return value or exception.
 */
public class EnterAndExitTracer extends MethodTracer
{
   public EnterAndExitTracer(Tracer tracer, TraceItemFactory itemFactory)
   {
      super(tracer, itemFactory);
   }

   /**
    * Every event is written at once, so a call with nested calls spans several lines instead of
    * the single line of compact mode.
    */
   public void traceMethodEntrance(Tracer tracer, MethodContext methodContext)
   {
      write(tracer, createItem(tracer, TraceItem.Kind.ENTER, methodContext, tracer.getCallDepth(false)));
   }

   public void traceMethodExit(Tracer tracer, MethodContext methodContext)
   {
      write(tracer, createItem(tracer, TraceItem.Kind.EXIT, methodContext, tracer.getCallDepth(false)));
   }

   public void traceMethodException(Tracer tracer, MethodContext methodContext)
   {
      write(tracer, createItem(tracer, TraceItem.Kind.EXCEPTION, methodContext, tracer.getCallDepth(false)));
   }
}
