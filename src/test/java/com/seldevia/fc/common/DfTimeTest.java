/*
 * Checks how DfTime parses and formats text given a server-style or Java date pattern, and how the
 * null date and unparseable text behave. The tests cover validity, string forms, ordering,
 * equality and a serialization round trip. That round trip goes through the copy helper.
 */
package com.seldevia.fc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * Parsing and formatting of times with a server or Java pattern, and the null and invalid dates.
 */
public class DfTimeTest
{
   @Test
   public void serverPatternIsReadAsJavaPattern()
   {
      // The pattern uses mm for the month and mi for the minutes, and its hh accepts an hour above
      // twelve, as the formatted result on the next line shows.
      DfTime time = new DfTime("03/15/2024 14:30:05", "mm/dd/yyyy hh:mi:ss");
      assertTrue(time.isValid());
      assertEquals("2024-03-15 14:30:05", time.asString("yyyy-MM-dd HH:mm:ss"));
      // toString gives back exactly the text that was parsed here.
      assertEquals("03/15/2024 14:30:05", time.toString());
      // Two times parsed from different patterns compare as equal when they denote the same
      // instant.
      assertEquals(0, time.compareTo(new DfTime("2024-03-15 14:30:05", "yyyy-MM-dd HH:mm:ss")));
   }

   @Test
   public void nullAndInvalidDates()
   {
      assertTrue(DfTime.DF_NULLDATE.isNullDate());
      // An empty string makes the null date.
      assertTrue(new DfTime("").isNullDate());
      // The word nulldate read with a pattern gives the null date, which formats back as that word
      // and not as a date.
      assertEquals("nulldate", new DfTime("nulldate", "yyyy-MM-dd").asString("yyyy-MM-dd"));

      DfTime invalid = new DfTime("not a date", "yyyy-MM-dd");
      assertFalse(invalid.isValid());
      // The ordering checked here is: unparseable text first, then the null date, then any real
      // date.
      assertTrue(invalid.compareTo(DfTime.DF_NULLDATE) < 0);
      assertTrue(DfTime.DF_NULLDATE.compareTo(new DfTime("2024-03-15", "yyyy-MM-dd")) < 0);
   }

   @Test
   public void anUnparseableDateDoesNotEqualTheNullDate()
   {
      DfTime invalid = new DfTime("not a date", "yyyy-MM-dd");
      // An unparseable value is unequal to the null date in both directions, even though neither
      // holds a real time.
      assertFalse(invalid.equals(DfTime.DF_NULLDATE));
      assertFalse(DfTime.DF_NULLDATE.equals(invalid));
      assertTrue(new DfTime("").equals(DfTime.DF_NULLDATE));
   }

   @Test
   public void nullAndInvalidDatesStaySoWhenSerialized() throws Exception
   {
      // The null date survives serialization still both null and valid.
      DfTime nullDate = copy(DfTime.DF_NULLDATE);
      assertTrue(nullDate.isNullDate());
      assertTrue(nullDate.isValid());
      assertFalse(copy(new DfTime("not a date", "yyyy-MM-dd")).isValid());
      assertEquals("2024-03-15", copy(new DfTime("2024-03-15", "yyyy-MM-dd")).asString("yyyy-MM-dd"));
   }

   private static DfTime copy(DfTime time) throws Exception
   {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // The stream is closed before the bytes are taken, which flushes the object stream's
      // buffered data into them.
      try (ObjectOutputStream out = new ObjectOutputStream(bytes))
      {
         out.writeObject(time);
      }
      return (DfTime) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
   }
}
