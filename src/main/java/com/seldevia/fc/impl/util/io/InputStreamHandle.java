package com.seldevia.fc.impl.util.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds an input stream for a reader that may not close it: the stream is closed as soon as its
 * end is read, and closing the handle more than once closes the stream only once.
 */
public class InputStreamHandle extends FilterInputStream
{
   public InputStreamHandle(InputStream in)
   {
      super(in);
   }

   @Override
   public int read() throws IOException
   {
      // After the end or a close, reads give -1 without touching the closed stream.
      if (m_closed)
         return -1;
      int b = super.read();
      // Reaching the end closes the underlying stream at once.
      if (b == -1)
         close();
      return b;
   }

   @Override
   public int read(byte[] buf, int off, int len) throws IOException
   {
      if (m_closed)
         return -1;
      int n = super.read(buf, off, len);
      if (n == -1)
         close();
      return n;
   }

   /**
    * Synchronized, so closes from several threads still close the stream only once.
    */
   @Override
   public synchronized void close() throws IOException
   {
      if (! m_closed)
      {
         m_closed = true;
         super.close();
      }
   }

   private boolean m_closed;
}
