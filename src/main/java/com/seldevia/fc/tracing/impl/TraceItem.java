package com.seldevia.fc.tracing.impl;

import com.seldevia.fc.tracing.ITraceString;
import com.seldevia.fc.tracing.IUserTracingInfo;

import java.lang.reflect.Array;

/**
 * One line of the trace: what happened (entrance, exit, a whole call in compact mode, an RPC,
 * a log event), when, on which thread, for which user, and the call itself. The values are
 * turned into text when the item is made, so later changes to the objects don't show.
 * The TracerLayout writes it out.
 */
public class TraceItem
{
   public enum Kind
   {
      /**
       * The label fills the ENTER_EXIT column; a compact-mode CALL line has none, and a trailing !
       * marks an exception.
       */
      ENTER("ENTER"), EXIT("EXIT"), EXCEPTION("EXIT!"), CALL(""),
      RPC_ENTER("RPC_ENTER"), RPC_EXIT("RPC_EXIT"), RPC_EXCEPTION("RPC_EXIT!"), LOG("LOG");

      Kind(String label)
      {
         m_label = label;
      }

      public String getLabel()
      {
         return m_label;
      }

      private final String m_label;
   }

   TraceItem(TraceItemFactory factory, Kind kind, long time)
   {
      m_factory = factory;
      m_kind = kind;
      m_time = time;
      // Taken when the item is made, on the thread that makes it.
      m_threadName = Thread.currentThread().getName();
   }

   /**
    * Takes what the context tells about the call; an entrance has arguments, an exit a return
    * value or throwable.
    */
   void setCall(Tracer tracer, MethodContext context, int callDepth)
   {
      m_callDepth = callDepth;
      m_classIdentifier = context.getIdentityName();
      m_method = context.getMethodName();
      // The user info is looked up only when the tracer asks for it; otherwise it stays null, and
      // RPC_COUNT shows N/A while USER_INFO shows only the user.
      if (tracer.getCompleteUserInfo())
      {
         IUserTracingInfo info = tracer.getThreadUserInfo();
         IUserTracingInfo own = context.getUserInfo(tracer);
         // The call's own info is cloned, while the thread's info is kept as the same object.
         m_userInfo = (own != null) ? own.clone() : info;
      }
      m_user = context.getUser(tracer);
      // Falls back to the user of the info when the context names none.
      if (m_user == null && m_userInfo != null)
         m_user = m_userInfo.getUser();
      // Arguments belong to entrance-type items only; exits and exceptions show a result instead.
      if (m_kind != Kind.EXIT && m_kind != Kind.EXCEPTION && m_kind != Kind.RPC_EXIT
            && m_kind != Kind.RPC_EXCEPTION && context.getArgs() != null)
      {
         m_args = toArgsString(context.getArgs());
      }
      // ENTER, RPC_ENTER and CALL have no result yet; a CALL gets its result from setResult at the
      // exit.
      if (m_kind != Kind.ENTER && m_kind != Kind.RPC_ENTER && m_kind != Kind.CALL)
         setResult(context);
   }

   /**
    * The return value (when the method has one) or the throwable of an exit.
    */
   void setResult(MethodContext context)
   {
      Class returnType = context.getReturnType();
      // A void method shows no return value at all, not "null".
      if (returnType != null && returnType != void.class && returnType != Void.class)
         m_returnValue = toTraceString(context.getReturnValue());
      // A null throwable leaves any earlier one in place.
      if (context.getThrowable() != null)
         m_throwable = context.getThrowable();
   }

   void setMessage(String message, Throwable throwable)
   {
      m_message = message;
      m_throwable = throwable;
   }

   /**
    * Compact mode: the call has ended now.
    */
   void complete(long endTime)
   {
      m_endTime = endTime;
   }

   public boolean isComplete()
   {
      return m_endTime >= 0;
   }

   public Kind getKind()
   {
      return m_kind;
   }

   public long getTime()
   {
      return m_time;
   }

   public String getTimeText()
   {
      return m_factory.formatTime(m_time);
   }

   /**
    * Empty while the call has not ended.
    */
   public String getDurationText()
   {
      // Example in milliseconds: started at 1000 and ended at 1250 shows "250".
      return isComplete() ? m_factory.formatDuration(m_endTime - m_time) : "";
   }

   public String getThreadName()
   {
      return m_threadName;
   }

   public int getCallDepth()
   {
      return m_callDepth;
   }

   public String getUser()
   {
      return m_user;
   }

   public IUserTracingInfo getUserInfo()
   {
      return m_userInfo;
   }

   public String getClassIdentifier()
   {
      return m_classIdentifier;
   }

   public String getMethod()
   {
      return m_method;
   }

   public String getArgs()
   {
      return m_args;
   }

   public String getReturnValue()
   {
      return m_returnValue;
   }

   public Throwable getThrowable()
   {
      return m_throwable;
   }

   public String getMessage()
   {
      return m_message;
   }

   void setLayout(TracerLayout layout)
   {
      m_layout = layout;
   }

   /**
    * For loggers configured outside tracing: the item formats itself with the tracing layout.
    */
   @Override
   public String toString()
   {
      // Only items from Log4jWrapperFactory have a layout; the others fall back to kind, class and
      // method.
      if (m_layout != null)
         return m_layout.formatItem(this);
      return m_kind.getLabel() + " " + m_classIdentifier + "." + m_method;
   }

   private static String toArgsString(Object[] args)
   {
      StringBuilder b = new StringBuilder(64);
      b.append('(');
      // Example: the arguments "a" and 3 give ("a", 3).
      for (int i = 0; i < args.length; i++)
      {
         if (i > 0)
            b.append(", ");
         b.append(toTraceString(args[i]));
      }
      b.append(')');
      return b.toString();
   }

   static String toTraceString(Object o)
   {
      if (o == null)
         return "null";
      try
      {
         if (o instanceof String)
            return "\"" + o + "\"";
         if (o instanceof ITraceString)
            return ((ITraceString) o).toTraceString(Tracing.isVerbose());
         // Arrays, primitive ones included, are listed element by element and nested arrays
         // recursively; int[]{1, 2} gives [1, 2].
         if (o.getClass().isArray())
         {
            StringBuilder b = new StringBuilder(32);
            b.append('[');
            int length = Array.getLength(o);
            for (int i = 0; i < length; i++)
            {
               if (i > 0)
                  b.append(", ");
               b.append(toTraceString(Array.get(o, i)));
            }
            return b.append(']').toString();
         }
         return String.valueOf(o);
      }
      catch (RuntimeException e)
      {
         // an object whose toString fails is shown by class and identity
         return o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
      }
   }

   private final TraceItemFactory m_factory;
   private final Kind m_kind;
   private final long m_time;
   private long m_endTime = -1;
   private final String m_threadName;
   private int m_callDepth;
   private String m_user;
   private IUserTracingInfo m_userInfo;
   private String m_classIdentifier;
   private String m_method;
   private String m_args;
   private String m_returnValue;
   private Throwable m_throwable;
   private String m_message;
   private TracerLayout m_layout;
}
