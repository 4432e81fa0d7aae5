package com.seldevia.fc.impl.util.reflection.proxy;

/**
 * The handler behind a proxy object: holds the implementation the proxy forwards to, data of
 * the proxy's own, and counts the calls active on the implementation.
 */
public interface IProxyHandler
{
   public void ____initHandler____(Object imp, Object data);

   public void ____setData____(Object data);

   public Object ____getData____();

   public void ____setImp____(Object imp);

   public Object ____getImp____();

   /**
    * Gives the implementation and counts one more active call on it; each such call needs one
    * ____unreferenceImp____.
    */
   public Object ____referenceImp____();

   public void ____unreferenceImp____();

   public void ____setNotify____(boolean notify);
}
