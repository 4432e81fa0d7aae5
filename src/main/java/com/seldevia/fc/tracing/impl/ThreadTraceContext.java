package com.seldevia.fc.tracing.impl;

import com.seldevia.fc.tracing.IUserTracingInfo;

import java.util.LinkedList;

/**
 * Tracing state of one thread, as seen by the tracer that used it last: call and RPC depths,
 * the depth at which a method filter matched (the mark), whether tracing is switched off for the
 * thread, the thread's user, and the compact-mode items still waiting to be written.
 */
public class ThreadTraceContext
{
   ThreadTraceContext()
   {
   }

   public int getTracerId()
   {
      return m_tracerId;
   }

   /**
    * Hands the context to another tracer. The depths are kept, everything the old tracer knew
    * about the thread is dropped.
    */
   public void reset(Tracer tracer)
   {
      m_tracer = tracer;
      m_tracerId = tracer.getTracerId();
      m_mark = -1;
      m_disabled = 0;
      m_userInfo = null;
      m_userName = null;
      // Items the old tracer still had queued are dropped, not written.
      m_pendingItems.clear();
      m_openItems.clear();
   }

   /**
    * Never below 0: the exit of a call entered while tracing was still off has no entrance
    * counted.
    */
   public int adjustCallDepth(int delta)
   {
      // At depth 0, an exit (delta -1) leaves the depth at 0 instead of -1.
      m_callDepth = Math.max(0, m_callDepth + delta);
      // A context that was never reset has no tracer, and no listener is told.
      if (m_tracer != null)
      {
         m_tracer.notifyCallDepthListeners(new CallDepthEvent(this, m_callDepth));
      }
      return m_callDepth;
   }

   public int adjustRpcDepth(int delta)
   {
      m_rpcDepth = Math.max(0, m_rpcDepth + delta);
      return m_rpcDepth;
   }

   /**
    * @param fromMark  count from the depth at which a method filter matched, when there is one
    */
   public int getCallDepth(boolean fromMark)
   {
      // Example: depth 7 with a mark at 4 gives 3.
      return (fromMark && m_mark >= 0) ? m_callDepth - m_mark : m_callDepth;
   }

   public int getRpcDepth(boolean fromMark)
   {
      // Whether a mark is set is decided by the call mark, but the count starts from the RPC depth
      // saved when the mark was set.
      return (fromMark && m_mark >= 0) ? m_rpcDepth - m_rpcMark : m_rpcDepth;
   }

   public boolean hasMark()
   {
      return m_mark >= 0;
   }

   public int getMark()
   {
      return m_mark;
   }

   public void setMark(int mark)
   {
      m_mark = mark;
      // The RPC depth is saved with the mark; clearMark leaves it in place, but it is read only
      // while a mark is set.
      m_rpcMark = m_rpcDepth;
   }

   public void clearMark()
   {
      m_mark = -1;
   }

   /**
    * Counted, so nested disable/enable pairs work.
    */
   public void disableTracing()
   {
      m_disabled++;
   }

   public void enableTracing()
   {
      // An extra enable is ignored, so the count never goes below 0.
      if (m_disabled > 0)
         m_disabled--;
   }

   public boolean isTracingDisabled()
   {
      return m_disabled > 0;
   }

   public IUserTracingInfo getThreadUserInfo()
   {
      return m_userInfo;
   }

   public void setThreadUserInfo(IUserTracingInfo userInfo)
   {
      m_userInfo = userInfo;
      // The name is taken only when none is set yet, so an earlier name wins; null info keeps the
      // name.
      if (userInfo != null && m_userName == null)
         m_userName = userInfo.getUser();
   }

   public String getThreadUserName()
   {
      return m_userName;
   }

   public void setThreadUserName(String userName)
   {
      m_userName = userName;
   }

   /**
    * Compact mode: an item is queued at the call's entrance and written once it and every item
    * queued before it are complete, so the lines come out in the order of entrance.
    */
   void addPendingItem(TraceItem item)
   {
      // The same item goes into both lists: pending keeps the order of entrance for writing, open
      // works as a stack for matching exits.
      m_pendingItems.addLast(item);
      m_openItems.addLast(item);
   }

   /**
    * The innermost item still waiting for its exit, if it was opened at the given depth.
    */
   TraceItem closeOpenItem(int callDepth)
   {
      // An exit is matched to the innermost open item by depth alone; null makes the caller write
      // a line of its own.
      if (m_openItems.isEmpty() || m_openItems.getLast().getCallDepth() != callDepth)
         return null;
      return m_openItems.removeLast();
   }

   /**
    * Called after an exit was traced: writes the queued items that are complete. When the thread
    * is back at depth 0 everything queued is written, complete or not.
    */
   public void postTrace(Tracer tracer)
   {
      // Back at depth 0, items whose exit never matched are written unfinished, with an empty
      // duration, and the open items are forgotten.
      boolean all = m_callDepth <= 0;
      // Stops at the first incomplete item even when later ones are complete, so the order of
      // entrance is kept.
      while (! m_pendingItems.isEmpty() && (all || m_pendingItems.getFirst().isComplete()))
      {
         tracer.getLogger().debug(m_pendingItems.removeFirst());
      }
      if (all)
         m_openItems.clear();
   }

   private Tracer m_tracer;
   /**
    * -1 until the first reset.
    */
   private int m_tracerId = -1;
   private int m_callDepth;
   private int m_rpcDepth;
   private int m_mark = -1;
   private int m_rpcMark;
   private int m_disabled;
   private IUserTracingInfo m_userInfo;
   private String m_userName;
   private final LinkedList<TraceItem> m_pendingItems = new LinkedList<TraceItem>();
   private final LinkedList<TraceItem> m_openItems = new LinkedList<TraceItem>();
}
