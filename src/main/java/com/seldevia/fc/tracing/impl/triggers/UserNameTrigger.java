package com.seldevia.fc.tracing.impl.triggers;

import com.seldevia.fc.tracing.impl.CallDepthEvent;
import com.seldevia.fc.tracing.impl.CallDepthListener;
import com.seldevia.fc.tracing.impl.MethodContext;
import com.seldevia.fc.tracing.impl.ThreadTraceContext;
import com.seldevia.fc.tracing.impl.Tracer;

import java.util.regex.Pattern;

/**
 * Lets through the calls made for a user whose login name matches
 * dfc.tracing.user_name_filter. The user a thread works for is remembered until the thread is
 * back at call depth 0, since a pooled thread may next work for someone else.
 */
public class UserNameTrigger extends TracingTrigger implements CallDepthListener
{
   public UserNameTrigger(Tracer tracer, Pattern pattern)
   {
      m_pattern = pattern;
      // The trigger registers itself so that the tracer reports depth changes to callDepthReached.
      tracer.addCallDepthListener(this);
   }

   protected boolean check(Tracer tracer, MethodContext context, boolean isEntrance)
   {
      ThreadTraceContext ttc = tracer.getThreadTraceContext();
      for (String user : context.getUsers(tracer))
      {
         // Null candidates are skipped, and the first candidate that matches decides the call.
         if (user != null && m_pattern.matcher(user).matches())
         {
            context.setUser(user);
            context.setUser(ttc);
            return true;
         }
      }
      context.setUser(ttc);
      String user = context.getUser(tracer);
      // A call with no user is not traced.
      return (user != null) && m_pattern.matcher(user).matches();
   }

   public void callDepthReached(CallDepthEvent event)
   {
      // At depth 0 the thread has left its outermost call. Clearing both fields keeps its next job
      // from inheriting this user.
      if (event.getCallDepth() == 0)
      {
         event.getContext().setThreadUserName(null);
         event.getContext().setThreadUserInfo(null);
      }
   }

   private final Pattern m_pattern;
}
