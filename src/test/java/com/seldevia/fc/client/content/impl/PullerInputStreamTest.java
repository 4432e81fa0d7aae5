/*
 * Checks that PullerInputStream pulls a content's blocks from the connection one at a time, by
 * handle and block number, and joins them into one stream. The connection is a dynamic proxy that
 * answers any method with the requested block out of four, one of them empty, and marks the last
 * block.
 */
package com.seldevia.fc.client.content.impl;

import static org.junit.Assert.assertEquals;

import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.impl.util.holders.BooleanHolder;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Content read from the server comes block after block, numbered from 0, until the block the
 * server marks as the last; a read fills the buffer across blocks.
 */
public class PullerInputStreamTest
{
   @Test
   public void contentIsReadAcrossBlocks() throws Exception
   {
      final String[] blocks = { "abc", "", "de", "f" };
      final List<Object> asked = new ArrayList<Object>();
      IDocbaseConnection connection = (IDocbaseConnection)Proxy.newProxyInstance(getClass().getClassLoader(),
         new Class<?>[] { IDocbaseConnection.class }, (proxy, method, args) -> {
            int block = (Integer)args[1];
            asked.add(args[0] + ":" + block);
            ((BooleanHolder)args[2]).value = block == blocks.length - 1;
            return blocks[block].getBytes(StandardCharsets.US_ASCII);
         });

      PullerInputStream in = new PullerInputStream(connection, 7, false);
      byte[] buffer = new byte[10];
      // Four bytes span the first block and the start of the third, passing over the empty second
      // block. The next read returns only the two bytes left, not ten.
      assertEquals(4, in.read(buffer, 0, 4));
      assertEquals("abcd", new String(buffer, 0, 4, StandardCharsets.US_ASCII));
      assertEquals(2, in.read(buffer, 0, 10));
      assertEquals("ef", new String(buffer, 0, 2, StandardCharsets.US_ASCII));
      // End of stream follows the block marked last, so no block past 3 is ever asked for.
      assertEquals(-1, in.read());
      assertEquals("[7:0, 7:1, 7:2, 7:3]", asked.toString());
   }
}
