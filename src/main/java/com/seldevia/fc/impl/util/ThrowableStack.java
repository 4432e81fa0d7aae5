package com.seldevia.fc.impl.util;

/**
 * Not an error: made and handed to the logger so the log shows the stack of the code that logs.
 */
public class ThrowableStack extends Throwable
{
   /**
    * Throwable fills in the stack trace at construction, so it shows the code that creates this
    * object.
    */
   public ThrowableStack()
   {
      super("Stack of the caller (no error)");
   }
}
