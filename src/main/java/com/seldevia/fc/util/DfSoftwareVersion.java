/*
 * Wraps the inherited version handling of SoftwareVersion in a constructor that reports itself to
 * TracingAspect. A JoinPoint.StaticPart for the one-String constructor is built once when the
 * class loads. Each construction then passes a join point made from it to the aspect's before,
 * after-returning or after-throwing handler, but only while BaseTracingAspect.ajc$if_0() returns
 * true.
 */
package com.seldevia.fc.util;

import com.seldevia.fc.internal.util.SoftwareVersion;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DfSoftwareVersion extends SoftwareVersion {
   private static final JoinPoint.StaticPart tjpConstructor;

   static {
      try {
         // If the class lookup or signature building throws, sneakyThrow rethrows it unwrapped,
         // class initialization fails and no instance can ever be created.
         Factory factory = new Factory("DfSoftwareVersion.java", Class.forName("com.seldevia.fc.util.DfSoftwareVersion"));
         tjpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc" + ".util.DfSoftwareVersion", "java.lang.String:", "formattedVersion:", ""), 22);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public DfSoftwareVersion(String formattedVersion) {
      // The superclass constructor runs before the try block, so a failure parsing
      // formattedVersion reaches the caller without the after-throwing handler seeing it.
      super(formattedVersion);
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point == null ? (point = Factory.makeJP(tjpConstructor, this, this, formattedVersion)) : point);
         }

         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point == null ? (point = Factory.makeJP(tjpConstructor, this, this, formattedVersion)) : point);
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point == null ? (point = Factory.makeJP(tjpConstructor, this, this, formattedVersion)) : point);
         }

         throw e;
      }

   }

   // Rethrows any throwable without wrapping it, bypassing checked-exception rules.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
