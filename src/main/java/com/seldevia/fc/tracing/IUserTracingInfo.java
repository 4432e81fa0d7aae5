package com.seldevia.fc.tracing;

/**
 * The user, session and RPC count that tracing prints for a call.
 */
public interface IUserTracingInfo extends Cloneable
{
   public String getUser();

   public String getSessionId();

   public int getSessionManagerIdHash();

   public int getRpcCount();

   public void setRpcCount(int rpcCount);

   /**
    * TraceItem keeps a clone of a call's own info rather than the object itself.
    */
   public IUserTracingInfo clone();
}
