package com.seldevia.fc.tracing.impl.aspects;

import com.seldevia.fc.tracing.IUserIdentifyingObject;
import com.seldevia.fc.tracing.impl.MethodContext;
import com.seldevia.fc.tracing.impl.Tracing;
import com.seldevia.fc.tracing.impl.annotation.Mask;
import com.seldevia.fc.tracing.impl.annotation.MaskedParamMethod;
import com.seldevia.fc.tracing.impl.annotation.TracingVerbosity;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.ConstructorSignature;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * The tracing aspect the woven classes call into: method entrance, normal exit (of methods and
 * constructors) and exit by exception. Each call turns the join point into a MethodContext and
 * hands it to Tracing. The woven code calls in only while BaseTracingAspect.ajc$if_0() is true.
 */
public class TracingAspect extends BaseTracingAspect
{
   /**
    * There is a single instance, created when the class loads, and the woven code gets it here.
    */
   public static TracingAspect aspectOf()
   {
      return s_instance;
   }

   /**
    * Before the execution of a method or constructor.
    */
   public void ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(JoinPoint joinPoint)
   {
      // Returning before the try is needed because leave() may run only after enter() set the
      // flag. Otherwise a nested call would clear the flag of the outer advice.
      if (! enter())
         return;
      try
      {
         Signature sig = joinPoint.getSignature();
         Tracing.traceMethodEntrance(new MethodContext(joinPoint.getThis(), sig.getDeclaringType(),
               sig.getName(), getAnnotatedElement(joinPoint), getUserIdentifyingObject(joinPoint),
               isExcludedFromTrace(sig), joinPoint.getArgs()));
      }
      catch (RuntimeException e)
      {
         Tracing.logTracingError("Unable to trace the entrance of {0}", new String[]{String.valueOf(joinPoint.getStaticPart())}, e);
      }
      finally
      {
         leave();
      }
   }

   /**
    * After a constructor returned: it has no value to report.
    */
   public void ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(JoinPoint joinPoint)
   {
      // void.class is passed so that traceExit doesn't look for a method return type.
      traceExit(joinPoint, null, void.class);
   }

   /**
    * After a method returned; void methods report null.
    */
   public void ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Object returnValue, JoinPoint joinPoint)
   {
      // A null return type makes traceExit read it from the MethodSignature.
      traceExit(joinPoint, returnValue, null);
   }

   /**
    * After a method or constructor ended with an exception; the woven code rethrows it.
    */
   public void ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(Throwable t, JoinPoint joinPoint)
   {
      if (! enter())
         return;
      try
      {
         Signature sig = joinPoint.getSignature();
         Tracing.traceMethodException(new MethodContext(joinPoint.getThis(), sig.getDeclaringType(),
               sig.getName(), getAnnotatedElement(joinPoint), getUserIdentifyingObject(joinPoint),
               isExcludedFromTrace(sig), t));
      }
      catch (RuntimeException e)
      {
         Tracing.logTracingError("Unable to trace the exception exit of {0}", new String[]{String.valueOf(joinPoint.getStaticPart())}, e);
      }
      finally
      {
         leave();
      }
   }

   private void traceExit(JoinPoint joinPoint, Object returnValue, Class returnType)
   {
      if (! enter())
         return;
      try
      {
         Signature sig = joinPoint.getSignature();
         if (returnType == null)
            returnType = (sig instanceof MethodSignature) ? ((MethodSignature) sig).getReturnType() : void.class;
         MethodContext context = new MethodContext(joinPoint.getThis(), sig.getDeclaringType(),
               sig.getName(), getAnnotatedElement(joinPoint), getUserIdentifyingObject(joinPoint),
               isExcludedFromTrace(sig), (Object) null, returnType);
         // goes through setReturnValue so a @Mask on the method hides the value
         context.setReturnValue(new MethodContext(null, sig.getDeclaringType(), sig.getName(), null, null,
               false, returnValue, returnType));
         Tracing.traceMethodExit(context);
      }
      catch (RuntimeException e)
      {
         Tracing.logTracingError("Unable to trace the exit of {0}", new String[]{String.valueOf(joinPoint.getStaticPart())}, e);
      }
      finally
      {
         leave();
      }
   }

   /**
    * Calls that the tracing itself makes into woven code (toString of an argument, the user
    * lookup ...) are not traced: only the outermost advice on a thread runs. Tracing may also
    * have been switched off since the woven code checked.
    */
   private static boolean enter()
   {
      // A one-element array lets the flag be changed in place without calling set() on the
      // ThreadLocal. Each thread has its own array.
      boolean[] inAdvice = s_inAdvice.get();
      if (inAdvice[0] || ! Tracing.isEnabled())
         return false;
      inAdvice[0] = true;
      return true;
   }

   private static void leave()
   {
      s_inAdvice.get()[0] = false;
   }

   private static IUserIdentifyingObject getUserIdentifyingObject(JoinPoint joinPoint)
   {
      // getThis() is null in a static method, so the result is then null.
      Object target = joinPoint.getThis();
      return (target instanceof IUserIdentifyingObject) ? (IUserIdentifyingObject) target : null;
   }

   /**
    * The method or constructor when it, its parameters or its class carry a tracing annotation,
    * else null (MethodContext then skips the annotation handling). Looked up once per join point.
    */
   private static AnnotatedElement getAnnotatedElement(JoinPoint joinPoint)
   {
      JoinPoint.StaticPart part = joinPoint.getStaticPart();
      // A missing key means the element hasn't been looked up yet. "Nothing annotated" is stored
      // as NO_ELEMENT because ConcurrentHashMap refuses null values.
      Object element = s_annotatedElements.get(part);
      if (element == null)
      {
         // Two threads may both compute and store this entry, and they store equal results.
         element = findAnnotatedElement(joinPoint.getSignature());
         s_annotatedElements.put(part, element);
      }
      return (element == NO_ELEMENT) ? null : (AnnotatedElement) element;
   }

   private static Object findAnnotatedElement(Signature sig)
   {
      AnnotatedElement element = null;
      // An empty array makes the parameter loop run zero times for other kinds of signature.
      Annotation[][] paramAnnotations = new Annotation[0][];
      if (sig instanceof MethodSignature)
      {
         element = ((MethodSignature) sig).getMethod();
         if (element != null)
            paramAnnotations = ((MethodSignature) sig).getMethod().getParameterAnnotations();
      }
      else if (sig instanceof ConstructorSignature)
      {
         element = ((ConstructorSignature) sig).getConstructor();
         if (element != null)
            paramAnnotations = ((ConstructorSignature) sig).getConstructor().getParameterAnnotations();
      }
      // Other signature kinds, or a member that reflection doesn't return, get no annotation
      // handling.
      if (element == null)
         return NO_ELEMENT;

      // A TracingVerbosity on the declaring class counts as well.
      boolean annotated = element.isAnnotationPresent(Mask.class)
            || element.isAnnotationPresent(MaskedParamMethod.class)
            || element.isAnnotationPresent(TracingVerbosity.class)
            || sig.getDeclaringType().isAnnotationPresent(TracingVerbosity.class);
      // On parameters only @Mask is looked for.
      for (Annotation[] list : paramAnnotations)
         for (Annotation anno : list)
            if (anno instanceof Mask)
               annotated = true;
      return annotated ? element : NO_ELEMENT;
   }

   /**
    * See BaseTracingAspect.excludedFromTrace: woven, but neither it nor what it calls is traced.
    */
   private static boolean isExcludedFromTrace(Signature sig)
   {
      // The match is by name alone, so every overload of rebuildClassIfNeeded in that class is
      // excluded.
      return "rebuildClassIfNeeded".equals(sig.getName())
            && EXCLUDED_FROM_TRACE_CLASS.equals(sig.getDeclaringTypeName());
   }

   private static final String EXCLUDED_FROM_TRACE_CLASS =
         "com.seldevia.fc.client.impl.objectmanager.PObjectFactoryWithAspects";
   /**
    * This is an identity sentinel compared with ==, and it never reaches callers.
    */
   private static final Object NO_ELEMENT = new Object();
   private static final Map<JoinPoint.StaticPart, Object> s_annotatedElements =
         new ConcurrentHashMap<JoinPoint.StaticPart, Object>();
   /**
    * Each thread gets its own flag, which starts false.
    */
   private static final ThreadLocal<boolean[]> s_inAdvice = new ThreadLocal<boolean[]>()
   {
      @Override
      protected boolean[] initialValue()
      {
         return new boolean[1];
      }
   };
   private static final TracingAspect s_instance = new TracingAspect();
}
