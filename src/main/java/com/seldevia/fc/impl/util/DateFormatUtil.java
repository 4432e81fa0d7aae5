package com.seldevia.fc.impl.util;

/**
 * Adjustments of SimpleDateFormat patterns.
 */
public final class DateFormatUtil
{
   /**
    * A pattern that shows minutes but no seconds gets ":ss" after the minutes:
    * "MM/dd/yy hh:mm a" gives "MM/dd/yy hh:mm:ss a". Other patterns come back unchanged.
    */
   public static String addSeconds(String pattern)
   {
      // Any s outside quotes counts, even one that is not next to the minutes.
      if (pattern == null || hasLetter(pattern, 's'))
         return pattern;
      int[] run = findRun(pattern, 'm');
      if (run == null)
         return pattern;
      // Inserts only after the first run of m. Month "M" is a different letter, so "MM" never
      // matches.
      return pattern.substring(0, run[1]) + ":ss" + pattern.substring(run[1]);
   }

   /**
    * A year shown with fewer than four digits is shown with four: "MM/dd/yy" gives
    * "MM/dd/yyyy".
    */
   public static String convertToFourDigitYear(String pattern)
   {
      if (pattern == null)
         return pattern;
      int[] run = findRun(pattern, 'y');
      // Only the first run of y changes. A run of four or more, such as "yyyyy", is left as it is.
      if (run == null || run[1] - run[0] >= 4)
         return pattern;
      return pattern.substring(0, run[0]) + "yyyy" + pattern.substring(run[1]);
   }

   private static boolean hasLetter(String pattern, char letter)
   {
      return findRun(pattern, letter) != null;
   }

   /**
    * Start and end of the first run of the pattern letter outside quoted text, or null.
    */
   private static int[] findRun(String pattern, char letter)
   {
      boolean quoted = false;
      for (int i = 0; i < pattern.length(); i++)
      {
         char c = pattern.charAt(i);
         if (c == '\'')
         {
            // "''" toggles twice and so leaves the quoted state unchanged.
            quoted = ! quoted;
         }
         else if (! quoted && c == letter)
         {
            int end = i;
            while (end < pattern.length() && pattern.charAt(end) == letter)
               end++;
            return new int[] { i, end };
         }
      }
      return null;
   }

   private DateFormatUtil()
   {
   }
}
