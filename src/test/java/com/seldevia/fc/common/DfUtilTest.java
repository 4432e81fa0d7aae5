package com.seldevia.fc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The quoting of values put into DQL and the reading of server booleans.
 */
public class DfUtilTest
{
   @Test
   public void quotingDoublesInnerQuotesAndIsUndone()
   {
      assertEquals("'it''s'", DfUtil.toQuotedString("it's"));
      assertEquals("'a'", DfUtil.toQuotedString("'a'"));
      assertEquals("''", DfUtil.toQuotedString(""));
      assertEquals("it''s", DfUtil.escapeQuotedString("it's"));
      assertEquals("it's", DfUtil.fromQuotedString("'it''s'"));
      assertEquals("plain", DfUtil.fromQuotedString("plain"));
   }

   @Test
   public void serverBooleans()
   {
      assertTrue(DfUtil.toBoolean("T"));
      assertTrue(DfUtil.toBoolean("1"));
      assertTrue(DfUtil.toBoolean("true"));
      assertFalse(DfUtil.toBoolean("yes"));
      assertFalse(DfUtil.toBoolean((String)null));
   }
}
