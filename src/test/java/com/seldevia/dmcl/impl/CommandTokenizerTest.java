package com.seldevia.dmcl.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Splitting an API command into its arguments: empty arguments are kept in place, and past the end
 * every argument reads as empty.
 */
public class CommandTokenizerTest
{
   @Test
   public void argumentsAreSplitAtCommas()
   {
      // The empty third argument is kept in place and read as the empty string.
      CommandTokenizer tokenizer = new CommandTokenizer("get,c,,object_name");
      assertEquals("get", tokenizer.nextToken());
      assertEquals("c", tokenizer.nextToken());
      assertEquals("", tokenizer.nextToken());
      assertEquals("object_name", tokenizer.nextToken());
      // Past the end, every further nextToken gives the empty string rather than failing.
      assertEquals("", tokenizer.nextToken());
      assertEquals("", tokenizer.nextToken());

      tokenizer = new CommandTokenizer("apply,c,,PING,,RETRY,B,T,");
      tokenizer.nextToken();
      // Empty arguments are dropped from the remainder, the trailing one as well.
      assertEquals("c,PING,RETRY,B,T", tokenizer.getRemainingCommandIgnoringEmptyTokens());
      // The remainder was used up, so the next token is empty.
      assertEquals("", tokenizer.nextToken());
   }
}
