package com.seldevia.fc.tracing.impl;

/**
 * Compact mode: one line per call with its arguments, duration and return value or exception.
 * The line is queued at the entrance and completed at the exit; the thread context writes the
 * queue in the order of entrance.
 */
public class OneLineTracer extends MethodTracer
{
   public OneLineTracer(Tracer tracer, TraceItemFactory itemFactory)
   {
      super(tracer, itemFactory);
   }

   public void traceMethodEntrance(Tracer tracer, MethodContext methodContext)
   {
      tracer.getThreadTraceContext().addPendingItem(
            createItem(tracer, TraceItem.Kind.CALL, methodContext, tracer.getCallDepth(false)));
   }

   public void traceMethodExit(Tracer tracer, MethodContext methodContext)
   {
      completeItem(tracer, methodContext);
   }

   public void traceMethodException(Tracer tracer, MethodContext methodContext)
   {
      completeItem(tracer, methodContext);
   }

   /**
    * The exit belongs to the item opened at the same depth; an exit whose entrance was not
    * traced gets a line of its own.
    */
   private void completeItem(Tracer tracer, MethodContext methodContext)
   {
      int depth = tracer.getCallDepth(false);
      // Only the innermost open item can match; an item opened at another depth stays open, and
      // postTrace writes it unfinished when the thread is back at depth 0.
      TraceItem item = tracer.getThreadTraceContext().closeOpenItem(depth);
      if (item == null)
      {
         // The kind follows the throwable, so exits and exceptions share this path.
         TraceItem.Kind kind = (methodContext.getThrowable() != null) ? TraceItem.Kind.EXCEPTION : TraceItem.Kind.EXIT;
         write(tracer, createItem(tracer, kind, methodContext, depth));
         return;
      }
      item.setResult(methodContext);
      // Stamped with the same factory clock as the start, so the duration is in the same units.
      item.complete(getItemFactory().currentTime());
   }
}
