package com.seldevia.fc.impl.util.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Reflection helpers.
 */
public final class ClassReflectionUtil
{
   /**
    * The name of the first public static int constant of the class with the given value, or
    * null when there is none.
    */
   public static String getConstantName(Class<?> type, int value)
   {
      // getFields gives public fields only, inherited ones too, in no set order; with two
      // constants of one value either name may come back.
      for (Field field : type.getFields())
      {
         int mod = field.getModifiers();
         if (Modifier.isStatic(mod) && Modifier.isFinal(mod) && field.getType() == int.class)
         {
            try
            {
               // A static field, so no instance is needed.
               if (field.getInt(null) == value)
                  return field.getName();
            }
            catch (IllegalAccessException e)
            {
               // public fields of a public type are always readable; skip any other
            }
         }
      }
      return null;
   }

   private ClassReflectionUtil()
   {
   }
}
