package com.seldevia.fc.impl.util.reflection.proxy;

/**
 * A handler that forwards to another proxy handler, which can be swapped.
 */
public interface IDoubleProxyHandler
{
   /**
    * Changes the handler that calls are forwarded to.
    */
   public void ____setProxy____(IProxyHandler proxy);

   public IProxyHandler ____getProxy____();
}
