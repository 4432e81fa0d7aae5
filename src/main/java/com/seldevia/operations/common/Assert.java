/*
 * Throws an Error from its constructor when given false, otherwise does nothing.
 */
package com.seldevia.operations.common;

class Assert {
   Assert(boolean data) // always check
   {
      super();
      if (!data) throw new Error();
   }
}
