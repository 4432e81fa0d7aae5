package com.seldevia.fc.impl.util;

/**
 * Comparisons that accept null.
 */
public final class CompareUtil
{
   /**
    * True when both are null or a.equals(b).
    */
   public static boolean isEqual(Object a, Object b)
   {
      // Null equals only null. Otherwise a.equals decides, so argument order can matter.
      return (a == null) ? (b == null) : a.equals(b);
   }

   private CompareUtil()
   {
   }
}
