package com.seldevia.fc.impl.util.reflection.proxy;

/**
 * An implementation behind a proxy that wants to know when no call is active on it any more.
 */
public interface IProxyTarget
{
   /**
    * Called when the count of active calls on the implementation drops to zero.
    */
   public void onNoActiveCalls();
}
