package com.seldevia.fc.impl.util.holders;

/**
 * Holds a boolean, so a method can hand one back to its caller as an out-parameter.
 */
public class BooleanHolder
{
   /**
    * Without an argument the value starts as false.
    */
   public BooleanHolder()
   {
   }

   public BooleanHolder(boolean value)
   {
      this.value = value;
   }

   public boolean value;
}
