package com.seldevia.fc.impl.util;

/**
 * Checks on the values read from Mac file headers.
 */
public final class DfMacUtilHelper
{
   /**
    * Whether a type or creator code read from a header is text: not empty, and printable
    * characters only (a damaged header gives control characters or zeros).
    */
   public static boolean readableStringValue(String value)
   {
      if (value == null || value.length() == 0)
         return false;
      for (int i = 0; i < value.length(); i++)
      {
         char c = value.charAt(i);
         // Rejects C0 controls, DEL and C1 controls (0x80 to 0x9F); non-Latin characters pass.
         if (c < 0x20 || c == 0x7F || (c >= 0x80 && c < 0xA0))
            return false;
      }
      return true;
   }

   private DfMacUtilHelper()
   {
   }
}
