package com.seldevia.fc.impl.util;

/**
 * Lengths of strings in UTF-8, for attributes whose size the server counts in bytes.
 */
public final class UTF8Util
{
   /**
    * The number of bytes the string takes in UTF-8.
    */
   public static int calculateEncodedLength(String s)
   {
      // An empty string gives 0, and null throws NullPointerException.
      int length = 0;
      for (int i = 0; i < s.length(); i++)
      {
         length += encodedLength(s, i);
         // A valid pair counts 4 bytes at its high half, so the low half is skipped: "a" then a
         // pair gives 1 + 4 = 5.
         if (Character.isHighSurrogate(s.charAt(i)) && i + 1 < s.length() && Character.isLowSurrogate(s.charAt(i + 1)))
            i++;
      }
      return length;
   }

   /**
    * How many chars from the start of the string fit into maxBytes bytes of UTF-8, without
    * splitting a surrogate pair; s.substring(0, result) is the longest prefix that fits.
    */
   public static int calculateMaximumAllowedChars(String s, int maxBytes)
   {
      int bytes = 0;
      int i = 0;
      while (i < s.length())
      {
         boolean pair = Character.isHighSurrogate(s.charAt(i)) && i + 1 < s.length()
               && Character.isLowSurrogate(s.charAt(i + 1));
         int next = encodedLength(s, i);
         // Stops before the first character that would overflow; a maxBytes of 0 or less gives 0.
         if (bytes + next > maxBytes)
            break;
         bytes += next;
         // A pair advances two chars, so the result never splits it.
         i += pair ? 2 : 1;
      }
      return i;
   }

   /**
    * Bytes of the character (or surrogate pair) at index i; a lone surrogate is written as '?'.
    */
   private static int encodedLength(String s, int i)
   {
      char c = s.charAt(i);
      // Below 0x80 takes one byte and below 0x800 two; other BMP chars take three. U+00E9 gives 2
      // and U+20AC gives 3.
      if (c < 0x80)
         return 1;
      if (c < 0x800)
         return 2;
      if (Character.isHighSurrogate(c))
         return (i + 1 < s.length() && Character.isLowSurrogate(s.charAt(i + 1))) ? 4 : 1;
      if (Character.isLowSurrogate(c))
         return 1;
      return 3;
   }

   private UTF8Util()
   {
   }
}
