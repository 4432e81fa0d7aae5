/*
 * Linked node of char buffers; constructing one with a previous node appends it there.
 */
package com.seldevia.operations.common;

class BufferListNode {
   public BufferListNode(char[] data, BufferListNode last) {
      this.data = data;
      this.next = null;
      if (last != null) {
         last.next = this;
      }
   }
   char[] data;
   BufferListNode next;
}
