/*
 * Checks DfUtil's single-quote quoting for DQL and its undoing, the words it reads as true, and
 * streamToString on a stream that is read in pieces and on a file. The piecewise stream comes from
 * the inSmallChunks helper.
 */
package com.seldevia.fc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The quoting of values put into DQL and the reading of server booleans.
 */
public class DfUtilTest
{
   @Test
   public void quotingDoublesInnerQuotesAndIsUndone()
   {
      // Inner single quotes are doubled and the whole value is wrapped in quotes.
      assertEquals("'it''s'", DfUtil.toQuotedString("it's"));
      // Text already wrapped in quotes is returned unchanged rather than quoted a second time.
      assertEquals("'a'", DfUtil.toQuotedString("'a'"));
      assertEquals("''", DfUtil.toQuotedString(""));
      // escapeQuotedString doubles the quotes without wrapping the value.
      assertEquals("it''s", DfUtil.escapeQuotedString("it's"));
      assertEquals("it's", DfUtil.fromQuotedString("'it''s'"));
      // Text without surrounding quotes comes back unchanged.
      assertEquals("plain", DfUtil.fromQuotedString("plain"));
   }

   @Test
   public void serverBooleans()
   {
      assertTrue(DfUtil.toBoolean("T"));
      assertTrue(DfUtil.toBoolean("1"));
      assertTrue(DfUtil.toBoolean("true"));
      // Only the forms checked above count as true; other words, and null, give false.
      assertFalse(DfUtil.toBoolean("yes"));
      assertFalse(DfUtil.toBoolean((String)null));
   }

   /**
    * A stream that hands out at most 100 bytes a read and tells nothing of what is left, as a
    * network stream does.
    */
   private static InputStream inSmallChunks(byte[] data)
   {
      return new FilterInputStream(new ByteArrayInputStream(data))
      {
         public int read(byte[] b, int off, int len) throws IOException
         {
            // Each read is capped at 100 bytes. The 300 lines built below come to 2590 bytes in a
            // single-byte encoding, which takes 25 full reads and one of 90 bytes.
            return super.read(b, off, Math.min(len, 100));
         }

         public int available()
         {
            // Reporting zero means a reader that trusted available() to size its buffer, or to
            // decide when to stop, would miss the data.
            return 0;
         }
      };
   }

   @Test
   public void streamReadInSmallChunksIsReadWhole() throws Exception
   {
      StringBuilder text = new StringBuilder();
      for (int i = 0; i < 300; i++)
         text.append("line ").append(i).append('\n');
      // The bytes use DfUtil's default encoding, and the assertion below needs streamToString to
      // give back the same text from them.
      byte[] data = text.toString().getBytes(DfUtil.getDefaultEncoding());
      assertEquals(text.toString(), DfUtil.streamToString(inSmallChunks(data)));
   }

   @Test
   public void fileStreamIsReadWhole() throws Exception
   {
      File file = File.createTempFile("dfutil", ".txt");
      // The temporary file is removed when the JVM exits.
      file.deleteOnExit();
      Files.write(file.toPath(), "file text".getBytes(DfUtil.getDefaultEncoding()));
      // try-with-resources closes the file stream even when the assertion fails.
      try (InputStream input = new FileInputStream(file))
      {
         assertEquals("file text", DfUtil.streamToString(input));
      }
   }
}
