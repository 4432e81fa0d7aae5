/*
 * Reads one password line from a stream while another thread keeps overwriting the echoed console
 * column. getPassword builds a MaskingThread, whose constructor prints the prompt, and runs it on
 * a wrapper Thread. It then reads characters until a newline, a carriage return followed by a
 * newline, or end of stream, and stops the masker in a finally. It returns an exact-length copy
 * and blanks its working buffers. Each constructor and method reports entry, normal return and
 * throws to TracingAspect whenever BaseTracingAspect.ajc$if_0() is true, using JoinPoint static
 * parts that the static initializers build once per class.
 */
package com.seldevia.fc.tools.pit;

import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds no instance state: the constructor only reports to tracing, and all reading happens in the
 * static getPassword.
 */
public class PasswordField 
{ 
   /**
    * Runnable body of the masking loop. go is volatile so that the false written by stopMasking on
    * the reading thread is seen by the loop on the other thread.
    */
   static class MaskingThread extends Thread 
   { 
      private volatile boolean go = true; 
      /**
       * Character printed after each backspace. It is fixed to a space in the constructor, so the
       * column under the cursor is repeatedly blanked.
       */
      private char echochar; 

      /**
       * Prints the prompt at construction time, before getPassword starts the thread, so the
       * prompt is on screen before the first backspace is written.
       */
      public MaskingThread(String prompt) 
      { 
          // Built lazily and then reused, so the before, after-returning and after-throwing
          // reports of one call share the same JoinPoint.
          JoinPoint point = null;
          try {
              if ( BaseTracingAspect.ajc$if_0()) {
                  TracingAspect aspect = TracingAspect.aspectOf();
                  if (point == null) {
                      point = Factory.makeJP(maskingThreadConstructorJoinPoint, this, this, prompt);
                  }
                  aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
              }
              echochar  = ' ';
              System.out.print(prompt); 
              if ( BaseTracingAspect.ajc$if_0()) {
                  TracingAspect aspect = TracingAspect.aspectOf();
                  if (point == null) {
                      point = Factory.makeJP(maskingThreadConstructorJoinPoint, this, this, prompt);
                  }
                  aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
              }
          } catch (Throwable e) {
              if ( BaseTracingAspect.ajc$if_0()) {
                  TracingAspect aspect = TracingAspect.aspectOf();
                  if (point == null) {
                      point = Factory.makeJP(maskingThreadConstructorJoinPoint, this, this, prompt);
                  }
                  aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
              }
              // Rethrows the original throwable unchanged after tracing has seen it. Java's
              // precise rethrow lets this compile without declaring Throwable.
              throw e;
          }

      } 

      public void run() 
      {
          JoinPoint point = null;
          try {
              if ( BaseTracingAspect.ajc$if_0()) {
                  TracingAspect aspect = TracingAspect.aspectOf();
                  if (point == null) {
                      point = Factory.makeJP(runJoinPoint, this, this);
                  }
                  aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
              }
          
             // Saves the current priority so that the finally block can restore it.
             // Thread.currentThread() here is the wrapper Thread that getPassword starts, not the
             // MaskingThread object.
             int priority = Thread.currentThread().getPriority(); 
             Thread.currentThread().setPriority(Thread.MAX_PRIORITY); 

             try 
             { 
                 while (go )
                 { 
                   // Each pass writes a backspace and then a space over the last printed
                   // character, about once per millisecond, so typed input is wiped almost as soon
                   // as it echoes.
                   System.out.print("\b" + echochar);
               
                   try {
                       Thread.currentThread().sleep(1); 
                   } catch(InterruptedException iex) {
                       // Restores the interrupt flag that sleep cleared and leaves the loop, so an
                       // interrupt ends masking just as stopMasking does.
                       Thread.currentThread().interrupt();
                       break;
                   }
                
                } 
            } 
            finally { 
              // Runs even if printing throws, so the thread never keeps the raised priority.
              Thread.currentThread().setPriority(priority);
            } 
            if ( BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(runJoinPoint, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
          } catch (Throwable e) {
              if ( BaseTracingAspect.ajc$if_0()) {
                  TracingAspect aspect = TracingAspect.aspectOf();
                  if (point == null) {
                      point = Factory.makeJP(runJoinPoint, this, this);
                  }
                  aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
              }
              throw e;
          }
      
      } 

      public void stopMasking() 
      {
          JoinPoint point = null;
          try {
              if ( BaseTracingAspect.ajc$if_0()) {
                  TracingAspect aspect = TracingAspect.aspectOf();
                  if (point == null) {
                      point = Factory.makeJP(stopMaskingJoinPoint, this, this);
                  }
                  aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
              }
         
             // The loop checks go before each pass, so it may still print once more after this
             // write.
             this.go = false; 
             // Writes one more backspace on the reading thread after the flag is cleared.
             System.out.print("\b"); 
             if ( BaseTracingAspect.ajc$if_0()) {
                 TracingAspect aspect = TracingAspect.aspectOf();
                 if (point == null) {
                     point = Factory.makeJP(stopMaskingJoinPoint, this, this);
                 }
                 aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
             }
          } catch (Throwable e) {
              if ( BaseTracingAspect.ajc$if_0()) {
                  TracingAspect aspect = TracingAspect.aspectOf();
                  if (point == null) {
                      point = Factory.makeJP(stopMaskingJoinPoint, this, this);
                  }
                  aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
              }
              throw e;
          }
          
      } 

      static {
         // Creates the static join-point parts once for this nested class. Any failure is rethrown
         // unchanged through rethrow, so class initialization fails with the original throwable.
         try {
        	 Factory factory = new Factory("PasswordField.java", Class.forName("com.seldevia.fc.tools.pit.PasswordField$MaskingThread"));
        	 runJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.seldevia.fc.tools.pit.PasswordField$MaskingThread", "", "", "", "void"), 108);
        	 stopMaskingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stopMasking", "com.seldevia.fc.tools.pit.PasswordField$MaskingThread", "", "", "", "void"), 138);
        	 maskingThreadConstructorJoinPoint = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.tools.pit.PasswordField$MaskingThread", "java.lang.String:", "prompt:", ""), 96);
         } catch(Throwable throwable) {
             throw rethrow(throwable);
         }
      }
      
      /**
       * Casts to the type parameter T so that any throwable, including a checked one, passes
       * Java's checked-exception rules. The RuntimeException return type lets callers write "throw
       * rethrow(t)" where a throw statement is required.
       */
      private static <T extends Throwable> RuntimeException rethrow( Throwable t) throws T {
          throw (T)t;
      }
      
      /**
       * Assigned only in the static block above; they are shared by every instance for building
       * per-call JoinPoints.
       */
      private static final JoinPoint.StaticPart runJoinPoint;
      private static final JoinPoint.StaticPart stopMaskingJoinPoint;
      private static final JoinPoint.StaticPart maskingThreadConstructorJoinPoint;
   } 

   private static final JoinPoint.StaticPart getPasswordJoinPoint;
   private static final JoinPoint.StaticPart passwordFieldConstructorJoinPoint;
   static {
       try {
    	     // Same pattern as the nested class: one static part for getPassword and one for the
    	     // constructor.
    	     Factory factory = new Factory("PasswordField.java", Class.forName("com.seldevia.fc.tools.pit.PasswordField"));
    	     getPasswordJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("19", "getPassword", "com.seldevia.fc.tools.pit.PasswordField", "java.io.InputStream:java.lang.String:", "in:prompt:", "java.io.IOException:", "[C"), 31);
    	     passwordFieldConstructorJoinPoint = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.tools.pit.PasswordField", "", "", ""), 93);
       } catch(Throwable throwable1) {
           throw rethrow(throwable1);
       }
   }
   
   public PasswordField() {
        JoinPoint point = null;
        try {
            if ( BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(passwordFieldConstructorJoinPoint, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if ( BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(passwordFieldConstructorJoinPoint, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        } catch (Throwable e) {
            if ( BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(passwordFieldConstructorJoinPoint, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
   }

   /**
    * Returns the characters typed before the line terminator, without the terminator. It returns
    * null when the line is empty or the stream ends before any character is read.
    */
   public static final char[] getPassword(InputStream in, String prompt) throws IOException 
   {
      // the join point reports the stream as passed in, even after it is wrapped below
      InputStream originalIn = in;
      JoinPoint point = null;
      try {
        if ( BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(getPasswordJoinPoint, null, null, originalIn, prompt);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
      // The masker is run through a separate Thread wrapper; its constructor prints the prompt
      // before the thread starts.
      MaskingThread masker = new MaskingThread(prompt); 
      Thread thread = new Thread(masker); 
      thread.start(); 

      int i; 
      char[] buf;
      // lineBuffer keeps a reference to the current array so that it can be blanked after its
      // contents are copied into a larger one.
      char[] lineBuffer = buf = new char[128];
      // room counts the free slots left in buf; it is decremented before each store.
      int room = buf.length;
      int offset = 0;
      try {
      loop:
      while ((i = in.read()) != -1 && i != '\n') {
        switch (i) {
          // A '\r' followed by '\n' or by end of stream ends the line. Any other next byte is
          // pushed back, and the case has no break, so control falls into default and the '\r'
          // itself is stored.
          case '\r': int c2=in.read();
                  if ((c2 != '\n')&&(c2!=-1)) {

                    // Wraps the stream only once. The wrapper replaces just the local in for the
                    // rest of the loop, and its single pushback slot holds c2 until the next read.
                    if (!(in instanceof PushbackInputStream)) {
                      in=new PushbackInputStream(in);
                    }
                    ((PushbackInputStream)in).unread(c2);
                  } else break loop;

          default: 
            // Growth example: after 128 stores offset is 128 and room is 0. The 129th char makes
            // room -1, so a new array of 256 is created and room becomes 256 - 128 - 1 = 127,
            // counting the slot about to be filled.
            if (--room < 0) {
              buf = new char[offset + 128];
              room = buf.length - offset - 1;
              System.arraycopy(lineBuffer, 0, buf, 0, offset);
              // Overwrites the old array with spaces once it is copied, so the earlier characters
              // do not stay in the discarded buffer.
              Arrays.fill(lineBuffer, ' ');
              lineBuffer = buf;
            }
            buf[offset++] = ((char)i);
            break;
        }

      }
      } finally {
        // Stops the masker even if read throws, so the masking thread does not keep running after
        // a failed read.
        masker.stopMasking(); 
      }
      char[] ret;
      if (offset == 0) {
        ret = null;
      }
      else
      {
          // Copies exactly offset chars into the result, then blanks buf, which is the same array
          // as lineBuffer by now.
          ret = new char[offset];
          System.arraycopy(buf, 0, ret, 0, offset);
          Arrays.fill(buf,' ');
      }
      if ( BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
              point = Factory.makeJP(getPasswordJoinPoint, null, null, originalIn, prompt);
          }
          // The after-returning report receives ret, the actual returned characters or null.
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, point);
      }
      return ret;
      } catch (Throwable e) {
          if ( BaseTracingAspect.ajc$if_0()) {
              TracingAspect aspect = TracingAspect.aspectOf();
              if (point == null) {
                  point = Factory.makeJP(getPasswordJoinPoint, null, null, originalIn, prompt);
              }
              aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
          }
          // Only IOException or unchecked throwables can reach this point, which matches the
          // throws clause.
          throw e;
      }
   } 
   
   private static <T extends Throwable> RuntimeException rethrow( Throwable t) throws T {
       throw (T)t;
   }
}
