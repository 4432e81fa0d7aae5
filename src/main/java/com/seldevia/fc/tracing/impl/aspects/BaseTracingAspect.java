/*
 * Declares the named AspectJ pointcuts that a concrete tracing aspect combines with advice; this
 * abstract aspect has no advice of its own. One if() pointcut checks at run time whether Tracing
 * is enabled. The others pick join points by pattern: broad method and constructor patterns over
 * the com.seldevia packages, a long exclusion list, a single excluded method, code carrying
 * tracing annotations, and the docbase RPC client calls. Several public pointcuts are thin
 * wrappers over private ones, so each pattern is written in one place.
 */
package com.seldevia.fc.tracing.impl.aspects;

import com.seldevia.fc.tracing.impl.Tracing;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * excludedFromInstr matches execution, object initialization and static initialization in the
 * tracing and logging code, in preference and message-bundle setup, and in a set of utility, data,
 * session-counting, collection, security and crypto classes. It also matches base methods such as
 * toString, hashCode and getInstance anywhere under com.seldevia. A pattern ending in ..* also
 * covers subpackages, while one ending in .* covers only the package's own types. A + suffix, as
 * in Df*Exception+, adds every subtype. The I* initialization pattern matches by name alone, so a
 * class called Index matches too.
 */
@Aspect
public abstract class BaseTracingAspect
{
   // pointcut used to determine if the tracing is enabled
   @Pointcut("if()")
   public static final boolean isTracingEnabled()
   {
      // The body of an if() pointcut is evaluated each time a guarded join point is reached, so
      // this runs on every candidate call. It delegates so that the test itself lives only in
      // isTracingEnabledCheck.
      return isTracingEnabledCheck();
   }

   // pointcut that matches all internal classes that should be skipped
   @Pointcut(

         // Tracing stuff
         "(execution(* com.seldevia.fc.tracing..*.*(..)) || " +
         "initialization(com.seldevia.fc.tracing..*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.tracing..*.<clinit>())) || " +

         // and Tracing stuff from com.seldevia.tracing package
         "(execution(* com.seldevia.tracing..*.*(..)) || " +
         "initialization(com.seldevia.tracing..*.new(..)) || " +
         "staticinitialization(com.seldevia.tracing..*.<clinit>())) || " +

         // and DFC logging stuff
         "(execution(* com.seldevia.fc.common.DfLogger..*.*(..)) ||" +
         "initialization(com.seldevia.fc.common.DfLogger..*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.common.DfLogger..*.<clinit>())) || " +

         // and nested classes of DfLogger
         "(execution(* com.seldevia.fc.common.DfLogger.*.*(..)) || " +
         "initialization(com.seldevia.fc.common.DfLogger.*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.common.DfLogger.*.<clinit>())) || " +

         // and DfLogger static methods
         "execution(static * com.seldevia.fc.common.DfLogger.*(..)) || " +

         // and platform utils logging stuff
         "(execution(* com.seldevia.fc.common.impl.logging..*.*(..)) || " +
         "initialization(com.seldevia.fc.common.impl.logging..*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.common.impl.logging..*.<clinit>())) || " +

         // and GlobalResourceBundle and DfPreferences static initialization
         "(execution(* com.seldevia.fc.common.impl.GlobalResourceBundle.*(..)) || " +
         "initialization(com.seldevia.fc.common.impl.GlobalResourceBundle.new(..)) || " +
         "staticinitialization(com.seldevia.fc.common.impl.GlobalResourceBundle.<clinit>())) || " +
         "staticinitialization(com.seldevia.fc.common.DfPreferences..*.<clinit>()) || " +

         // and DJCB
         "(execution(* com.seldevia.djcb..*.*(..)) || " +
         "initialization(com.seldevia.djcb..*.new(..)) || " +
         "staticinitialization(com.seldevia.djcb..*.<clinit>())) || " +

         // exclude types named I* from init tracing
         "(initialization(com.seldevia..I*.new(..))) || " +

         // and util classes
         "(execution(* com.seldevia.fc.impl.util..*.*(..)) ||" +
         "initialization(com.seldevia.fc.impl.util..*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.impl.util..*.<clinit>())) ||" +

         // and Java reflection stuff
         "(execution(* com.seldevia.fc.impl.util.reflection.proxy..*.*(..)) || " +
         "initialization(com.seldevia.fc.impl.util.reflection.proxy..*.new(..))) || " +

         // and new common package
         "(execution(* com.seldevia.fc.internal.util..*.*(..)) || " +
         "initialization(com.seldevia.fc.internal.util..*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.internal.util..*.<clinit>())) || " +

         // and some base classes from client package
         "(execution(* com.seldevia.fc.client.impl.typeddata.*.*(..)) || " +
         "initialization(com.seldevia.fc.client.impl.typeddata.*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.client.impl.typeddata.*.<clinit>())) || " +
         "(execution(* com.seldevia.fc.client.impl.objectprotocol..*.*(..)) || " +
         "initialization(com.seldevia.fc.client.impl.objectprotocol..*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.client.impl.objectprotocol..*.<clinit>())) || " +
         "execution(static * com.seldevia.fc.client.impl.objectmanager.PersistentDataManager.newData(..)) || " +

         // and some other classes from client package
         "(execution(* com.seldevia.fc.client.impl.connection..*.*(..)) || " +
         "initialization(com.seldevia.fc.client.impl.connection..*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.client.impl.connection..*.<clinit>())) || " +
         "(execution(* com.seldevia.fc.client.impl.docbase..*.*(..)) || " +
         "initialization(com.seldevia.fc.client.impl.docbase..*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.client.impl.docbase..*.<clinit>())) || " +
         "(execution(* com.seldevia.fc.client.impl.ModifiedDataEncoder.*.*(..)) || " +
         "initialization(com.seldevia.fc.client.impl.ModifiedDataEncoder.*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.client.impl.ModifiedDataEncoder.<clinit>())) || " +
         "(execution(* com.seldevia.fc.client.content.impl.PullerInputStream.*(..)) || " +
               "initialization(com.seldevia.fc.client.content.impl.PullerInputStream.new(..)) || " +
               "staticinitialization(com.seldevia.fc.client.content.impl.PullerInputStream.<clinit>())) || " +
         "(execution(* com.seldevia.fc.common.DfList.*(..)) || " +
         "initialization(com.seldevia.fc.common.DfList.new(..)) || " +
         "staticinitialization(com.seldevia.fc.common.DfList.<clinit>())) || " +
         "(execution(* com.seldevia.fc.common.DfTime.*(..)) || " +
         "initialization(com.seldevia.fc.common.DfTime.new(..)) || " +
         "staticinitialization(com.seldevia.fc.common.DfTime.<clinit>())) || " +

         "(execution(* com.seldevia.fc.common.DfId.*(..)) || " +
         "initialization(com.seldevia.fc.common.DfId.new(..)) || " +
         "staticinitialization(com.seldevia.fc.common.DfId.<clinit>())) || " +
         "(execution(* com.seldevia.fc.client.impl.docbase.DocbaseSpec.*(..)) || " +
         "initialization(com.seldevia.fc.client.impl.docbase.DocbaseSpec.new(..)) || " +
         "staticinitialization(com.seldevia.fc.client.impl.docbase.DocbaseSpec.<clinit>())) || " +
         "(execution(* com.seldevia.fc.common.DfPasswordEncoder.*(..)) || " +
         "initialization(com.seldevia.fc.common.DfPasswordEncoder.new(..)) || " +
         "staticinitialization(com.seldevia.fc.common.DfPasswordEncoder.<clinit>())) || " +

         // and some BOF stuff
         "(execution(* com.seldevia.fc.client.internal.bof.util.XMLUtils.*(..)) || " +
         "initialization(com.seldevia.fc.client.internal.bof.util.XMLUtils.new(..)) || " +
         "staticinitialization(com.seldevia.fc.client.internal.bof.util.XMLUtils.<clinit>())) || " +

         // and base64 encoders/decoders
         "(execution(* com.seldevia.operations.common.DfBase64*.*(..)) || " +
         "initialization(com.seldevia.operations.common.DfBase64*.new(..)) || " +
         "staticinitialization(com.seldevia.operations.common.DfBase64*.<clinit>())) || " +

         // and FTS result classes
         "(execution(* com.seldevia.fc.client.search.impl.result..*.*(..)) || " +
         "initialization(com.seldevia.fc.client.search.impl.result..*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.client.search.impl.result..*.<clinit>())) || " +

         // and base methods
         "execution(* com.seldevia..*.getInstance()) || " +
         "execution(* com.seldevia..*.hashCode()) || " +
         "execution(* com.seldevia..*.toString()) || " +
         "execution(* com.seldevia..*.toTraceString()) || " +
         "execution(* com.seldevia..*.getTraceInstanceId()) || " +
         "execution(* com.seldevia..*.getTraceStringDetails()) || " +
         "execution(* com.seldevia.fc.client.DfPersistentObject.getProxyHandler()) || " +
         "execution(* com.seldevia.fc.client.DfPersistentObject.getObjectFactory()) || " +

         // and some error messages classes
         "(execution(* com.seldevia.fc.common.impl.MessageHelper.*(..)) || " +
         "initialization(com.seldevia.fc.common.impl.MessageHelper.new(..))) || " +
         "(execution(* com.seldevia.fc.common.Df*Exception+.*(..)) || " +
         "initialization(com.seldevia.fc.common.Df*Exception+.new(..))) || " +

         // also some DfTypedObject info
         "execution(* com.seldevia.fc.client.DfTypedObject+.getData(..)) || " +
         "execution(* com.seldevia.fc.client.DfTypedObject+.getAttributeHandler(..)) || " +

         // and all Session-SessionHandle references counters
         "execution(* com.seldevia.fc.client.impl.session.SessionHandle+.referenceScopableSession(..)) || " +
         "execution(* com.seldevia.fc.client.impl.session.SessionHandle+.referenceSession(..)) || " +
         "execution(* com.seldevia.fc.client.impl.session.SessionHandle+.referenceExistingSession(..)) || " +
         "execution(* com.seldevia.fc.client.impl.session.SessionHandle+.dereferenceSession(..)) || " +

         // and Session reference counting methods
         "execution(* com.seldevia.fc.client.impl.session.Session+.incrementReferenceCount*(..)) || " +
         "execution(* com.seldevia.fc.client.impl.session.Session+.decrementReferenceCount*(..)) || " +

         // and collection internals
         "execution(* com.seldevia.fc.client.impl.collection.CollectionHandle+.getTargetCollection(..)) || " +
         "execution(* com.seldevia.fc.client.impl.collection.CollectionHandle.DisposableData.*(..)) || " +
         "initialization(com.seldevia.fc.client.impl.collection.CollectionHandle.DisposableData.new(..)) || " +
         "staticinitialization(com.seldevia.fc.client.impl.collection.CollectionHandle.DisposableData.<clinit>()) || " +

         // and privileged action classes
         "(execution(* com.seldevia.fc.client.security.DfPrivilegedExceptionActionInRole.*(..)) || "+
          "initialization(com.seldevia.fc.client.security.DfPrivilegedExceptionActionInRole.new(..)) || " +
          "staticinitialization(com.seldevia.fc.client.security.DfPrivilegedExceptionActionInRole.<clinit>())) || " +
         "(execution(* com.seldevia.fc.client.security.DfPrivilegedActionInRole.*(..)) || "+
               "initialization(com.seldevia.fc.client.security.DfPrivilegedActionInRole.new(..)) || " +
               "staticinitialization(com.seldevia.fc.client.security.DfPrivilegedActionInRole.<clinit>())) || " +

         // and native adapter encoding
         "execution(* com.seldevia.dmcl.impl.DmclApiNativeAdapter.encode(..)) || " +
         "execution(* com.seldevia.dmcl.impl.DmclApiNativeAdapter.decode(..)) || " +
         "execution(* com.seldevia.dmcl.impl.DmclApiNativeAdapter.*(byte[], ..)) || " +

         // and password and crypto handling
         "execution(* com.seldevia.fc.common.DfUtil.obfuscate(..)) || " +
         "execution(* com.seldevia.fc.common.DfUtil.isEqual(..)) || " +
         "(execution(* com.seldevia.fc.client.impl.crypto..*.*(..)) || " +
         "initialization(com.seldevia.fc.client.impl.crypto..*.new(..)) || " +
         "staticinitialization(com.seldevia.fc.client.impl.crypto..*.<clinit>())) || " +

         "(execution(* com.seldevia.fc.impl.util.RegistryPasswordUtils.*(..)) || " +
         "initialization(com.seldevia.fc.impl.util.RegistryPasswordUtils.new(..)) || " +
         "staticinitialization(com.seldevia.fc.impl.util.RegistryPasswordUtils.<clinit>())) || " +
         "(execution(* com.seldevia.fc.common.DfPasswordEncoder.*(..)) || " +
         "initialization(com.seldevia.fc.common.DfPasswordEncoder.new(..)) || " +
         "staticinitialization(com.seldevia.fc.common.DfPasswordEncoder.<clinit>())) ||" +
         "initialization(com.seldevia.fc.common.DfLoginInfo.new(..)) || " +

         // and DfShowVersions tool
         "(execution(* DfShowVersion.*(..)) || " +
               "initialization(DfShowVersion.new(..)) || " +
               "staticinitialization(DfShowVersion.<clinit>()))  || " +
         "(execution(* com.seldevia.fc.client.impl.VersionFinder.*(..)) || " +
               "initialization(com.seldevia.fc.client.impl.VersionFinder.new(..)) || " +
               "staticinitialization(com.seldevia.fc.client.impl.VersionFinder.<clinit>())) || " +
         "(execution(* com.seldevia.fc.client.search.impl.rater.config.*.*(..)) || " +
               "execution(* com.seldevia.fc.client.acs.impl.common.util.ConvertedTypeIterator.*(..)))"
         )
   public void excludedFromInstr() {}

   /**
    * A single-method pointcut kept apart from excludedFromInstr, so it can be combined on its own;
    * it matches executions of rebuildClassIfNeeded with any parameters.
    */
   @Pointcut("execution(* com.seldevia.fc.client.impl.objectmanager.PObjectFactoryWithAspects.rebuildClassIfNeeded(..))")
   public void excludedFromTrace() {}

   /**
    * Joins the verbosity and mask pointcuts with ||. A method matches if either annotation applies
    * to it or, for TracingVerbosity, to its declaring type.
    */
   @Pointcut("hasVerbosityAnnotation() || hasMaskAnnotation()")
   void hasTracingAnnotation() {}

   /**
    * The first form matches every method of a type annotated with TracingVerbosity; the second
    * matches a single annotated method in any type under com.seldevia.
    */
   @Pointcut("execution(* (@com.seldevia.fc.tracing.impl.annotation.TracingVerbosity com.seldevia..*).*(..)) || " +
             "execution(@com.seldevia.fc.tracing.impl.annotation.TracingVerbosity * com.seldevia..*.*(..))")
   private void hasVerbosityAnnotation() {}

   @Pointcut("execution(@com.seldevia.fc.tracing.impl.annotation.Mask * com.seldevia..*.*(..)) || " +
             "execution(* com.seldevia..*.*(.., (@com.seldevia.fc.tracing.impl.annotation.Mask java.lang.String), ..)) || " +
             "execution(@com.seldevia.fc.tracing.impl.annotation.MaskedParamMethod * com.seldevia..*.*(..))")
   private void hasMaskAnnotation() {}

   // declares pointcut to be used for generic methods (non-static)
   @Pointcut("anyGenericMethod()")
   public void genericMethod() {}
   /**
    * Matches the execution of every method in com.seldevia and its subpackages, static or not,
    * since the pattern names no modifiers; the public genericMethod only gives it another name.
    */
   @Pointcut("execution(* com.seldevia..*.*(..))")
   private void anyGenericMethod() {}

   // declares pointcut to be used for static initialization of some special classes
   @Pointcut("anySpecialCtor()")
   public void specialCtor() {}
   /**
    * Matches the static initializer blocks of DfClient and RuntimeContext, not their constructors;
    * specialCtor exposes it publicly and genericCtor uses it negated.
    */
   @Pointcut("staticinitialization(com.seldevia.fc.client.DfClient.<clinit>()) || " +
             "staticinitialization(com.seldevia.fc.impl.RuntimeContext.<clinit>())")
   private void anySpecialCtor() {}

   // declares pointcut to be used for constructors of general classes
   @Pointcut("(anyGenericCtor() && !anySpecialCtor())")
   public void genericCtor() {}
   /**
    * Matches the initialization join point of objects of any type under com.seldevia, whatever the
    * constructor's parameters.
    */
   @Pointcut("initialization(com.seldevia..*.new(..))")
   private void anyGenericCtor() {}

   // pointcuts to be used for rpc methods tracing
   @Pointcut("(rpcInterfaceMethod() || specialRpcImplMethod())")
   void rpcMethod() {}
   /**
    * Matches executions of IDocbaseRpcClient methods, then removes any whose signature comes from
    * IAbstractRpcClient, plus the setters setMethodMap, setMessageManager and
    * setUserIdentifyingObject, leaving the client's other methods.
    */
   @Pointcut("(execution(* com.seldevia.fc.client.impl.connection.docbase.IDocbaseRpcClient.*(..)) && " +
                "(!execution(* com.seldevia.fc.client.impl.connection.IAbstractRpcClient.*(..)) && " +
                "(!execution(* com.seldevia.fc.client.impl.connection.docbase.IDocbaseRpcClient.setMethodMap(..)) && " +
                "(!execution(* com.seldevia.fc.client.impl.connection.docbase.IDocbaseRpcClient.setMessageManager(..)) && " +
                "!execution(* com.seldevia.fc.client.impl.connection.docbase.IDocbaseRpcClient.setUserIdentifyingObject(..))" +
                "))))")
   void rpcInterfaceMethod() {}
   /**
    * Adds four methods of NetwiseDocbaseRpcClient by name, with any parameters: getNextPiece,
    * handleGetBlockCallbacks, closeCollection and multiNext. rpcMethod matches these or the
    * interface methods above.
    */
   @Pointcut("(execution(* com.seldevia.fc.client.impl.connection.docbase.netwise.NetwiseDocbaseRpcClient.getNextPiece(..)) || " +
               "execution(* com.seldevia.fc.client.impl.connection.docbase.netwise.NetwiseDocbaseRpcClient.handleGetBlockCallbacks(..)) || " +
               "execution(* com.seldevia.fc.client.impl.connection.docbase.netwise.NetwiseDocbaseRpcClient.closeCollection(..)) || " +
               "execution(* com.seldevia.fc.client.impl.connection.docbase.netwise.NetwiseDocbaseRpcClient.multiNext(..))" +
             ")")
   void specialRpcImplMethod() {}

   /**
    * The test the woven code makes before each call into TracingAspect (the if() of
    * isTracingEnabled).
    */
   public static final boolean ajc$if_0()
   {
      // Returns the same test as isTracingEnabled, since both go through isTracingEnabledCheck.
      return isTracingEnabledCheck();
   }

   // condition evaluated by the isTracingEnabled pointcut
   public static final boolean isTracingEnabledCheck()
   {
      // Tracing.isEnabled reads a static flag without taking the class lock, so this check adds
      // little cost at each guarded join point; the flag changes only in setTracingConfig.
      return Tracing.isEnabled();
   }
}
