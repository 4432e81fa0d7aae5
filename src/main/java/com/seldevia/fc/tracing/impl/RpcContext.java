package com.seldevia.fc.tracing.impl;

import com.seldevia.fc.tracing.IUserIdentifyingObject;

/**
 * A traced call that makes a round trip to the server; traced as an RPC when
 * dfc.tracing.include_rpcs is set.
 */
public class RpcContext extends MethodContext
{
   /**
    * The constructor used decides what the item shows: arguments at the entrance, a return value
    * at the exit, a throwable on failure.
    */
   public RpcContext(Object target, Class targetClass, String methodName, IUserIdentifyingObject uio,
                     Object[] args)
   {
      super(target, targetClass, methodName, null, uio, false, args);
   }

   public RpcContext(Object target, Class targetClass, String methodName, IUserIdentifyingObject uio,
                     Object returnValue, Class returnType)
   {
      super(target, targetClass, methodName, null, uio, false, returnValue, returnType);
   }

   public RpcContext(Object target, Class targetClass, String methodName, IUserIdentifyingObject uio,
                     Throwable t)
   {
      super(target, targetClass, methodName, null, uio, false, t);
   }
}
