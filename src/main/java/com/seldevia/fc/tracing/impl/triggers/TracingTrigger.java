package com.seldevia.fc.tracing.impl.triggers;

import com.seldevia.fc.tracing.impl.MethodContext;
import com.seldevia.fc.tracing.impl.Tracer;

/**
 * One link of the Tracer's chain of conditions: a call is traced only when every trigger of the
 * chain lets it through. Each trigger asks the next one only when it lets the call through.
 */
public abstract class TracingTrigger
{
   public final boolean isTriggered(Tracer tracer, MethodContext context, boolean isEntrance)
   {
      // Later triggers aren't asked once one refuses. A stateful trigger, such as the method
      // filter mark, therefore updates only when the triggers before it pass, and the chain order
      // matters.
      if (! check(tracer, context, isEntrance))
      {
         return false;
      }
      return (m_next == null) || m_next.isTriggered(tracer, context, isEntrance);
   }

   /**
    * Whether this trigger lets the call through.
    *
    * @param isEntrance  true at the entrance of the call, false at its exit
    */
   protected abstract boolean check(Tracer tracer, MethodContext context, boolean isEntrance);

   /**
    * This replaces any earlier successor rather than appending, so a chain is built by calling it
    * on the last link.
    */
   public void addNext(TracingTrigger trigger)
   {
      m_next = trigger;
   }

   /**
    * Resets this trigger and the ones after it.
    */
   public void reset()
   {
      // This link is reset first and then the rest of the chain, link by link.
      resetState();
      if (m_next != null)
      {
         m_next.reset();
      }
   }

   /**
    * Forgets what the trigger has learnt so far; most triggers keep nothing.
    */
   protected void resetState()
   {
   }

   private TracingTrigger m_next;
}
