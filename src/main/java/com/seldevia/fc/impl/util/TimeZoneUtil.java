package com.seldevia.fc.impl.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Checks on time zone names.
 */
public final class TimeZoneUtil
{
   /**
    * Whether the value names a time zone this JVM knows (an ID such as "Europe/Paris" or "UTC")
    * or is a custom GMT offset such as "GMT+05:30". TimeZone.getTimeZone would silently give GMT
    * for anything else.
    */
   public static boolean isValidTimeZone(String value)
   {
      if (value == null)
         return false;
      // The ID lookup is case-sensitive, so "europe/paris" is refused.
      return s_ids.contains(value) || CUSTOM_ID.matcher(value).matches();
   }

   private TimeZoneUtil()
   {
   }

   /**
    * Accepts one or two hour digits and optional minutes with or without a colon, as in "GMT+5" or
    * "GMT-0530".
    */
   private static final Pattern CUSTOM_ID = Pattern.compile("GMT[+-](\\d{1,2})(:?\\d{2})?");
   /**
    * Read once, when the class loads.
    */
   private static final Set<String> s_ids = new HashSet<String>(Arrays.asList(TimeZone.getAvailableIDs()));
}
