package com.seldevia.fc.impl.util.holders;

/**
 * Holds a Object, so a method can hand one back to its caller as an out-parameter.
 */
public class ObjectHolder
{
   /**
    * Without an argument the value starts as null.
    */
   public ObjectHolder()
   {
   }

   public ObjectHolder(Object value)
   {
      this.value = value;
   }

   public Object value;
}
