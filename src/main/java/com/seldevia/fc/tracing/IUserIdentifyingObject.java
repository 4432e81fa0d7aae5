package com.seldevia.fc.tracing;

/**
 * Implemented by objects that can tell tracing which users a call on them is made for.
 */
public interface IUserIdentifyingObject
{
   public String[] getUsersForTracing();

   /**
    * Details for one of the names returned by getUsersForTracing.
    */
   public IUserTracingInfo getUserTracingInfo(String user);
}
