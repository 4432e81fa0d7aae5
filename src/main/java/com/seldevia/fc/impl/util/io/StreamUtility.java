package com.seldevia.fc.impl.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers.
 */
public final class StreamUtility
{
   /**
    * Copies all that is left of the input to the output, closing either when asked (also when
    * the copy fails).
    */
   public static void copyContents(InputStream in, OutputStream out, boolean closeInput, boolean closeOutput)
   throws IOException
   {
      try
      {
         byte[] buffer = new byte[BUFFER_SIZE];
         int n;
         while ((n = in.read(buffer)) != -1)
         {
            out.write(buffer, 0, n);
         }
         // Flushed before any close, so the data is written also when the output stays open.
         out.flush();
      }
      finally
      {
         // Nested finally: the input is still closed when closing the output throws.
         try
         {
            if (closeOutput)
               out.close();
         }
         finally
         {
            if (closeInput)
               in.close();
         }
      }
   }

   private StreamUtility()
   {
   }

   private static final int BUFFER_SIZE = 8192;
}
