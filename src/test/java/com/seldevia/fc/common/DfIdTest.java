package com.seldevia.fc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The id rules that fetches and queries rely on: the form of an object id, its parts, and the null
 * id.
 */
public class DfIdTest
{
   @Test
   public void objectIdFormAndParts()
   {
      // Sixteen hex digits: the first two are the type part and the next six the docbase id.
      DfId id = new DfId("0900000180000102");
      assertTrue(id.isObjectId());
      assertEquals(0x09, id.getTypePart());
      assertEquals("000001", id.getDocbaseId());
      // Fourteen digits is too short, and "g" is not a hex digit.
      assertFalse(DfId.isObjectId("09000001800001"));
      assertFalse(DfId.isObjectId("090000018000010g"));
      assertFalse(new DfId("folder").isObjectId());
      // The next sequential id adds one, so ...102 becomes ...103.
      assertEquals(new DfId("0900000180000103"), id.nextSequentialId());
   }

   @Test
   public void nullId()
   {
      assertTrue(new DfId(null).isNull());
      // Both null and "0" count as the null id, and valueOf and toId return the shared DF_NULLID.
      assertTrue(new DfId("0").isNull());
      assertSame(DfId.DF_NULLID, DfId.valueOf(""));
      assertSame(DfId.DF_NULLID, DfUtil.toId(null));
      assertFalse(new DfId("0900000180000102").isNull());
   }
}
