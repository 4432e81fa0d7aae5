package com.seldevia.fc.tracing.impl;

import com.seldevia.fc.tracing.IUserTracingInfo;

import org.apache.log4j.spi.LoggingEvent;

/**
 * Turns the calls the Tracer lets through into trace items and writes them to the tracer's
 * logger; the two modes differ in how calls become lines.
 */
public abstract class MethodTracer
{
   protected MethodTracer(Tracer tracer, TraceItemFactory itemFactory)
   {
      m_tracer = tracer;
      m_itemFactory = itemFactory;
   }

   public abstract void traceMethodEntrance(Tracer tracer, MethodContext methodContext);

   public abstract void traceMethodExit(Tracer tracer, MethodContext methodContext);

   public abstract void traceMethodException(Tracer tracer, MethodContext methodContext);

   /**
    * RPCs are written as they happen, in both modes.
    */
   public void traceRpcEntrance(Tracer tracer, RpcContext rpcContext)
   {
      write(tracer, createItem(tracer, TraceItem.Kind.RPC_ENTER, rpcContext, tracer.getCallDepth(false)));
   }

   public void traceRpcExit(Tracer tracer, RpcContext rpcContext)
   {
      // An RPC is counted once, at its exit or exception, and before its item is made, so the user
      // info read for the item already holds the new count.
      countRpc(tracer);
      write(tracer, createItem(tracer, TraceItem.Kind.RPC_EXIT, rpcContext, tracer.getCallDepth(false)));
   }

   public void traceRpcException(Tracer tracer, RpcContext rpcContext)
   {
      countRpc(tracer);
      write(tracer, createItem(tracer, TraceItem.Kind.RPC_EXCEPTION, rpcContext, tracer.getCallDepth(false)));
   }

   /**
    * A log event of a logger redirected into the trace.
    */
   public void traceLogEvent(Tracer tracer, LogEventContext eventContext)
   {
      // Log items carry no call, so they have no depth, class or method, only the message line.
      LoggingEvent event = (LoggingEvent) eventContext.getTarget();
      TraceItem item = m_itemFactory.createItem(TraceItem.Kind.LOG);
      // Level, logger name and message, for example "DEBUG a.b - text"; the throwable, if any,
      // goes to the item for the EXCEPTION column and the stack.
      item.setMessage(event.getLevel() + " " + event.getLoggerName() + " - " + event.getRenderedMessage(),
            event.getThrowableInformation() == null ? null : event.getThrowableInformation().getThrowable());
      write(tracer, item);
   }

   protected TraceItem createItem(Tracer tracer, TraceItem.Kind kind, MethodContext context, int callDepth)
   {
      TraceItem item = m_itemFactory.createItem(kind);
      item.setCall(tracer, context, callDepth);
      return item;
   }

   protected TraceItemFactory getItemFactory()
   {
      return m_itemFactory;
   }

   protected void write(Tracer tracer, TraceItem item)
   {
      // The item itself is the message object; TracerLayout or the item's own toString turns it
      // into text.
      tracer.getLogger().debug(item);
   }

   /**
    * One more round trip for the thread's session.
    */
   private void countRpc(Tracer tracer)
   {
      IUserTracingInfo info = tracer.getThreadUserInfo();
      // Without thread user info nothing is counted.
      if (info != null)
      {
         tracer.updateThreadRpcCount(info.getRpcCount() + 1);
      }
   }

   protected final Tracer m_tracer;
   private final TraceItemFactory m_itemFactory;
}
