/*
 * Loads a module's classes under a name built from its object and docbase names, and grants extra
 * code permissions when both the module metadata and the global preferences mark it privileged.
 * getPermissions takes the superclass result and asks isPrivileged. If that is true,
 * augmentPermissions copies a read-only collection through makeWritableCopy, adds the escalation
 * privileges from PrivilegedRoleManager, then seals and logs the result.
 * shouldDelegateUnmodifiedClasses tells the superclass whether unchanged classes should be
 * delegated, using two metadata flags and isInnerClass on the first class. Each method body is
 * wrapped in before, after-returning and after-throwing calls to the tracing aspect, using the
 * static join point descriptions built once when the class initializes.
 */
package com.seldevia.fc.client.impl.bof.classmgmt;

import com.seldevia.fc.client.impl.bof.registry.IModuleMetadata;
import com.seldevia.fc.client.impl.bof.security.PrivilegedRoleManager;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import javassist.CtClass;

import java.net.URL;
import java.security.CodeSource;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.Enumeration;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A loader serves exactly one module, because every permission and delegation decision reads the
 * metadata fixed at construction.
 */
public class ModuleClassLoader extends SelectiveTransformingClassLoader {

   /**
    * Assigned once in the constructor and read by the other methods for names, the privilege flag,
    * the provisioning flags and the interface names.
    */
   private final IModuleMetadata m_metadata;
   // Static join points used by the tracing aspect
   private static final JoinPoint.StaticPart addUrlJp;
   private static final JoinPoint.StaticPart getPermissionsJp;
   private static final JoinPoint.StaticPart isPrivilegedJp;
   private static final JoinPoint.StaticPart augmentPermissionsJp;
   private static final JoinPoint.StaticPart makeWritableCopyJp;
   private static final JoinPoint.StaticPart shouldDelegateJp;
   private static final JoinPoint.StaticPart isInnerClassJp;
   private static final JoinPoint.StaticPart constructorJp;

   static {
      try {
         // Looking the class up by name can throw a checked exception, hence the try. The Factory
         // ties each static join point to this class and source file name.
         Factory factory = new Factory("ModuleClassLoader.java", Class.forName("com.seldevia.fc.client.impl.bof.classmgmt.ModuleClassLoader"));
         addUrlJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addURL", "com.seldevia.fc.client.impl.bof.classmgmt.ModuleClassLoader", "java.net.URL:", "url:", "", "void"), 35);
         getPermissionsJp = factory.makeSJP("method-execution", factory.makeMethodSig("14", "getPermissions", "com.seldevia.fc.client.impl.bof.classmgmt.ModuleClassLoader", "java.security.CodeSource:", "codesource:", "", "java.security.PermissionCollection"), 41);
         isPrivilegedJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isPrivileged", "com.seldevia.fc.client.impl.bof.classmgmt.ModuleClassLoader", "", "", "", "boolean"), 50);
         augmentPermissionsJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "augmentPermissions", "com.seldevia.fc.client.impl.bof.classmgmt.ModuleClassLoader", "java.security.CodeSource:java.security.PermissionCollection:", "codesource:permissions:", "", "java.security.PermissionCollection"), 55);
         makeWritableCopyJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makeWritableCopy", "com.seldevia.fc.client.impl.bof.classmgmt.ModuleClassLoader", "java.security.PermissionCollection:", "permissions:", "", "java.security.PermissionCollection"), 77);
         shouldDelegateJp = factory.makeSJP("method-execution", factory.makeMethodSig("4", "shouldDelegateUnmodifiedClasses", "com.seldevia.fc.client.impl.bof.classmgmt.ModuleClassLoader", "java.util.List:", "ctClasses:", "", "boolean"), 88);
         isInnerClassJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isInnerClass", "com.seldevia.fc.client.impl.bof.classmgmt.ModuleClassLoader", "com.seldevia.thirdparty.javassist.CtClass:", "clazz:", "", "boolean"), 93);
         constructorJp = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.impl.bof.classmgmt.ModuleClassLoader", "java.lang.ClassLoader:com.seldevia.fc.client.impl.bof.registry.IModuleMetadata:", "parent:metadata:", ""), 29);
      } catch (Throwable thrown) {
         // Static final fields must be assigned on every path that completes normally. Throwing
         // here satisfies that rule and makes class initialization fail with the original
         // throwable.
         throw rethrow(thrown);
      }
   }

   /**
    * Package-private, so only code in this package creates loaders. The superclass gets a name
    * such as Audit@main for object name Audit and docbase main. That call runs before the try, so
    * a null metadata fails with a NullPointerException that tracing never reports.
    */
   ModuleClassLoader(ClassLoader parent, IModuleMetadata metadata) {
      super(parent, metadata.getObjectName() + "@" + metadata.getDocbaseName());
      JoinPoint point = null;
      try {
         // This is the pattern used in each method. Every advice call is skipped unless the
         // aspect's enabled check passes, and the join point is built on first need, then reused
         // by later advice in the same call.
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(constructorJp, this, this, parent, metadata);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }
         m_metadata = metadata;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(constructorJp, this, this, parent, metadata);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
         }
         return;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(constructorJp, this, this, parent, metadata);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }
         // The try body throws only unchecked exceptions, so the language's precise rethrow lets a
         // Throwable be rethrown without a throws clause. Callers see the original exception.
         throw e;
      }
   }

   /**
    * Overridden so that adding a URL is traced; changing the search path itself is left to the
    * superclass.
    */
   @Override
   public void addURL(URL url) {
      JoinPoint point = null;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(addUrlJp, this, this, url);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }
         super.addURL(url);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(addUrlJp, this, this, url);
            }
            // A void method reports null as its return value to the tracing aspect.
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(addUrlJp, this, this, url);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }
         throw e;
      }
   }

   /**
    * Final, so subclasses cannot skip the privilege check. A non-privileged module gets the
    * superclass collection unchanged; a privileged one gets that collection with escalation
    * privileges added and then sealed read-only.
    */
   @Override
   protected final PermissionCollection getPermissions(CodeSource codesource) {
      JoinPoint point = null;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(getPermissionsJp, this, this, codesource);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }
         PermissionCollection permissions = super.getPermissions(codesource);
         PermissionCollection result;
         if (isPrivileged()) {
            result = augmentPermissions(codesource, permissions);
         } else {
            result = permissions;
         }
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(getPermissionsJp, this, this, codesource);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
         }
         return result;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(getPermissionsJp, this, this, codesource);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }
         throw e;
      }
   }

   private boolean isPrivileged() {
      JoinPoint point = null;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(isPrivilegedJp, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }
         // Both flags must be true. For example, a module marked privileged while the global
         // privilege preference is off gets only the default permissions.
         boolean privileged = m_metadata.isPrivileged() && DfPreferences.getInstance().isPrivilegeEnabled();
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            // The primitive result is boxed only when tracing is enabled, since the aspect takes
            // an Object.
            Object returned = Conversions.booleanObject(privileged);
            if (point == null) {
               point = Factory.makeJP(isPrivilegedJp, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
         }
         return privileged;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(isPrivilegedJp, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }
         throw e;
      }
   }

   private PermissionCollection augmentPermissions(CodeSource codesource, PermissionCollection permissions) {
      // The join point reports the collection as it was passed in
      PermissionCollection originalPermissions = permissions;
      JoinPoint point = null;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(augmentPermissionsJp, this, this, codesource, originalPermissions);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }
         // Adding to a read-only PermissionCollection throws SecurityException, so a sealed
         // collection is copied first. A writable one is changed in place, which also changes the
         // collection the superclass returned.
         if (permissions.isReadOnly()) {
            permissions = makeWritableCopy(permissions);
         }
         // The escalation set is looked up by the same object and docbase names that make up this
         // loader's name.
         PermissionCollection extraPermissions = PrivilegedRoleManager.getInstance()
               .getEscalationPrivileges(m_metadata.getObjectName(), m_metadata.getDocbaseName());
         Enumeration<Permission> en = extraPermissions.elements();
         while (en.hasMoreElements()) {
            permissions.add(en.nextElement());
         }
         // Sealing afterwards means no later code can add to the granted set through this
         // collection.
         permissions.setReadOnly();
         // Logged at info on every privileged call, with the full granted set, the code source and
         // the module's interface names.
         DfLogger.info(this, "privilege escalation -- enhanced permissions: {0} codesource: {1} interfaces: {2}",
               new Object[]{permissions, codesource, m_metadata.getInterfaceNames()}, null);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(augmentPermissionsJp, this, this, codesource, originalPermissions);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(permissions, point);
         }
         return permissions;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(augmentPermissionsJp, this, this, codesource, originalPermissions);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }
         throw e;
      }
   }

   private PermissionCollection makeWritableCopy(PermissionCollection permissions) {
      JoinPoint point = null;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(makeWritableCopyJp, this, this, permissions);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }
         // A new Permissions object is writable, so augmentPermissions can add to it. Each element
         // of the source is added, and the source itself is left untouched.
         Permissions copy = new Permissions();
         Enumeration<Permission> en = permissions.elements();
         while (en.hasMoreElements()) {
            copy.add(en.nextElement());
         }
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(makeWritableCopyJp, this, this, permissions);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(copy, point);
         }
         return copy;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(makeWritableCopyJp, this, this, permissions);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }
         throw e;
      }
   }

   /**
    * Only the first class in the list and two metadata flags decide the result; the other classes
    * in the list are never examined.
    */
   @Override
   protected boolean shouldDelegateUnmodifiedClasses(List<CtClass> ctClasses) {
      JoinPoint point = null;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(shouldDelegateJp, this, this, ctClasses);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }
         // Short-circuit order matters: the list is read only when the module is neither
         // dynamically provisioned nor intrinsic, and an empty list then throws
         // IndexOutOfBoundsException. Example: for a regular module, a first class com.x.Foo gives
         // true and com.x.Foo$Bar gives false.
         boolean delegate = !m_metadata.isDynamicallyProvisioned() && !m_metadata.isIntrinsic()
               && !isInnerClass(ctClasses.get(0));
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            Object returned = Conversions.booleanObject(delegate);
            if (point == null) {
               point = Factory.makeJP(shouldDelegateJp, this, this, ctClasses);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
         }
         return delegate;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(shouldDelegateJp, this, this, ctClasses);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }
         throw e;
      }
   }

   /**
    * Works from the name alone, so the class never has to be loaded to be classified.
    */
   private boolean isInnerClass(CtClass clazz) {
      JoinPoint point = null;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(isInnerClassJp, this, this, clazz);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }
         // A '$' in the binary name marks a nested class
         boolean inner = clazz.getName().indexOf('$') >= 0;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            // Boxed only for the aspect, which receives return values as Objects; callers get the
            // primitive.
            Object returned = Conversions.booleanObject(inner);
            if (point == null) {
               point = Factory.makeJP(isInnerClassJp, this, this, clazz);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
         }
         return inner;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(isInnerClassJp, this, this, clazz);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }
         throw e;
      }
   }

   // Rethrows any throwable without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because of erasure the cast to T is not checked at run time, so even a checked throwable
      // leaves unchanged. The RuntimeException return type only lets callers write throw
      // rethrow(...), so the compiler sees that path end.
      throw (T) thrown;
   }
}
