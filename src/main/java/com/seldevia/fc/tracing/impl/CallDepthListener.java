package com.seldevia.fc.tracing.impl;

/**
 * Told by the Tracer when the call depth of a thread has changed.
 */
public interface CallDepthListener
{
   /**
    * Called on every adjustCallDepth of a context that has a tracer, with the new depth.
    */
   public void callDepthReached(CallDepthEvent event);
}
