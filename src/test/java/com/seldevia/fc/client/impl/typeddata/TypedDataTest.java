/*
 * Builds a four-attribute type and checks how TypedData converts, defaults and bounds values,
 * first on single attributes and then on a repeating one.
 */
package com.seldevia.fc.client.impl.typeddata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.common.IDfAttr;

import java.util.Arrays;

import org.junit.Test;

/**
 * The attribute values of an object as typed data: values normalised by type, defaults for unset
 * values, repeating values with their modified indexes, and the length and index checks.
 */
public class TypedDataTest
{
   @Test
   public void valuesAreKeptByAttributeType()
   {
      LiteType type = new LiteType("dm_document");
      type.addAttr(new Attribute("object_name", false, IDfAttr.DM_STRING, 5));
      type.addAttr(new Attribute("a_is_hidden", false, IDfAttr.DM_BOOLEAN, 0));
      type.addAttr(new Attribute("r_page_cnt", false, IDfAttr.DM_INTEGER, 0));
      type.addAttr(new Attribute("r_version_label", true, IDfAttr.DM_STRING, 32));
      TypedData data = new TypedData(type);
      data.setAutoFill(true);

      // A string set on a boolean attribute is stored as "T", so "yes" reads back as true.
      data.setString("a_is_hidden", "yes");
      assertEquals("T", data.getString("a_is_hidden"));
      assertTrue(data.getBoolean("a_is_hidden"));
      // The unset integer reads as "0", and reading it leaves attribute index 2, r_page_cnt,
      // unmodified.
      assertEquals("0", data.getString("r_page_cnt"));
      assertFalse(data.isModified(2));
      try
      {
         // object_name allows 5 characters and "too long" has 8.
         data.setString("object_name", "too long");
         fail("a value longer than the attribute was stored");
      }
      catch (ValueLengthException expected)
      {
      }

      data.appendString("r_version_label", "1.0");
      data.appendString("r_version_label", "CURRENT");
      // Inserting at 0 gives draft, 1.0, CURRENT, so every index of attribute 3 counts as
      // modified.
      data.insertString("r_version_label", 0, "draft");
      assertEquals(3, data.getValueCount("r_version_label"));
      assertEquals("CURRENT", data.getRepeatingString("r_version_label", 2));
      assertEquals(Arrays.asList(0, 1, 2), data.getModifiedIndexes(3));
      try
      {
         // Attribute 3 holds three values, so value index 5 is out of range.
         data.setRepeating(3, 5, "x");
         fail("a value was set past the end of a repeating attribute");
      }
      catch (ValueIndexException expected)
      {
      }
   }
}
