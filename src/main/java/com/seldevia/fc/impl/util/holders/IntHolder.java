package com.seldevia.fc.impl.util.holders;

/**
 * Holds a int, so a method can hand one back to its caller as an out-parameter.
 */
public class IntHolder
{
   /**
    * Without an argument the value starts as 0.
    */
   public IntHolder()
   {
   }

   public IntHolder(int value)
   {
      this.value = value;
   }

   public int value;
}
