/*
 * Four values are put as strings or as an int and each is read through a getter of another type,
 * while getPropertyType keeps the type the value was put with.
 */
package com.seldevia.fc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A property put under one type is read back under another, as the admin commands and
 * operations read their arguments.
 */
public class DfPropertiesTest
{
   @Test
   public void valuesConvertBetweenTypes() throws Exception
   {
      DfProperties p = new DfProperties();
      p.putString("count", "42");
      p.putString("flag", "T");
      p.putInt("size", 7);
      p.putString("id", "0900000180000102");

      assertEquals(IDfValue.DF_STRING, p.getPropertyType("count"));
      assertEquals(42, p.getInt("count"));
      assertEquals(42.0, p.getDouble("count"), 0);
      assertTrue(p.getBoolean("flag"));
      assertEquals(IDfValue.DF_INTEGER, p.getPropertyType("size"));
      assertEquals("7", p.getString("size"));
      assertEquals(new DfId("0900000180000102"), p.getId("id"));
      // A name never put reads as 0 from getInt and as null from getString instead of throwing.
      assertEquals(0, p.getInt("absent"));
      assertNull(p.getString("absent"));
      // getProperties lists the names in the order they were put.
      assertEquals("[count, flag, size, id]", p.getProperties().toString());
   }
}
