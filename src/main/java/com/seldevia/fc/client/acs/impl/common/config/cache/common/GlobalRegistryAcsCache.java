/*
 * Keeps one lazily built, process-wide AcsCacheImpl and hands out typed views of its global
 * registry entries: BOCS configs, DMS configs, network locations and validation descriptors. Each
 * public getter goes through getAcsCache, which builds the cache from
 * AcsModificationManagers.getGrDocbaseOneObjectType() on first use, then asks it for one
 * AcsBaseCacheableType and casts the result. reset drops the shared instance so the next getter
 * builds a fresh one. Every method follows the same tracing pattern, gated by
 * BaseTracingAspect.ajc$if_0() and sharing one JoinPoint per call: a before call, the work, then
 * an after-returning call, or an after-throwing call followed by a rethrow.
 */
package com.seldevia.fc.client.acs.impl.common.config.cache.common;

import com.seldevia.fc.client.acs.impl.common.config.cache.bocs.AllBocsConfigs;
import com.seldevia.fc.client.acs.impl.common.config.cache.descriptor.AllValidationDescriptors;
import com.seldevia.fc.client.acs.impl.common.config.cache.dms.AllDmsConfigs;
import com.seldevia.fc.client.acs.impl.common.config.cache.location.AllLocations;
import com.seldevia.fc.client.acs.impl.common.modification.AcsModificationManagers;
import com.seldevia.fc.client.acs.impl.dms.dfdms.impl.DfDmsFactory;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class GlobalRegistryAcsCache {
   /**
    * Shared by all callers; null until the first getter runs and again after reset. Every read and
    * write happens under the class lock, because the only paths to it are the static synchronized
    * methods (isDmsEnabled reaches it through getAllDmsConfigs).
    */
   private static AcsCacheImpl s_cache = null;

   /**
    * One static description per traced method, each filled once in the static block and passed to
    * Factory.makeJP: 0 getAcsCache, 1 getAllBocsConfigs, 2 getAllDmsConfigs, 3 getAllLocations, 4
    * getAllValidationDescriptors, 5 reset, 6 isDmsEnabled, 7 the constructor.
    */
   private static final JoinPoint.StaticPart ajc$tjp_0;
   private static final JoinPoint.StaticPart ajc$tjp_1;
   private static final JoinPoint.StaticPart ajc$tjp_2;
   private static final JoinPoint.StaticPart ajc$tjp_3;
   private static final JoinPoint.StaticPart ajc$tjp_4;
   private static final JoinPoint.StaticPart ajc$tjp_5;
   private static final JoinPoint.StaticPart ajc$tjp_6;
   private static final JoinPoint.StaticPart ajc$tjp_7;

   /**
    * The class holds no instance state; constructing it only fires the constructor tracing calls
    * with ajc$tjp_7, passing the new object as both this and target.
    */
   public GlobalRegistryAcsCache() {
      // The join point is only built when tracing is enabled.
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            // The null check lets the before, after-returning and after-throwing calls of one
            // invocation share a single JoinPoint; later branches reuse it instead of building
            // another.
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_7, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_7, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_7, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         // The try body throws only unchecked throwables, so rethrowing e as Throwable needs no
         // throws clause, and the caller sees the original throwable unchanged.
         throw e;
      }
   }

   /**
    * Not synchronized itself; it relies on callers holding the class lock, which every shown
    * caller does, so the null check and assignment below cannot race. Static join points pass null
    * for this and target.
    */
   private static AcsCacheImpl getAcsCache() {
      JoinPoint point = null;

      AcsCacheImpl result;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_0, null, null);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         // The first call after class load or after reset builds the cache; later calls return the
         // same instance. If the constructor throws, s_cache stays null and the next call tries
         // again.
         if (s_cache == null) {
            s_cache = new AcsCacheImpl(AcsModificationManagers.getGrDocbaseOneObjectType());
         }

         AcsCacheImpl cache = s_cache;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_0, null, null);
            }
            // The cache is passed to the after-returning call so the trace records the returned
            // value.
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(cache, point);
         }

         // The result is assigned inside the try and returned after it, so the return is reached
         // only on the path where nothing was thrown.
         result = cache;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_0, null, null);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }

      return result;
   }

   public static synchronized AllBocsConfigs getAllBocsConfigs() {
      JoinPoint point = null;

      AllBocsConfigs result;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_1, null, null);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         // The cache is fetched on every call rather than kept, so a reset between calls takes
         // effect on the next call.
         AcsCacheImpl cache = getAcsCache();
         AcsBaseCacheableType type = AcsBaseCacheableType.BOCS_CONFIG;
         // The cast assumes the entry stored under BOCS_CONFIG is an AllBocsConfigs; any other
         // type throws ClassCastException, which the catch traces and rethrows. A null entry casts
         // to null and is returned as is.
         AllBocsConfigs configs = (AllBocsConfigs)cache.getGlobalRegistryConfigCacheable(type);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_1, null, null);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(configs, point);
         }

         result = configs;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_1, null, null);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }

      return result;
   }

   public static synchronized AllDmsConfigs getAllDmsConfigs() {
      JoinPoint point = null;

      AllDmsConfigs result;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_2, null, null);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         AcsCacheImpl cache = getAcsCache();
         AcsBaseCacheableType type = AcsBaseCacheableType.DMS_CONFIG;
         // Same lookup keyed by DMS_CONFIG; isDmsEnabled calls this getter to read the configured
         // flag.
         AllDmsConfigs configs = (AllDmsConfigs)cache.getGlobalRegistryConfigCacheable(type);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_2, null, null);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(configs, point);
         }

         result = configs;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_2, null, null);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }

      return result;
   }

   public static synchronized AllLocations getAllLocations() {
      JoinPoint point = null;

      AllLocations result;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_3, null, null);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         AcsCacheImpl cache = getAcsCache();
         AcsBaseCacheableType type = AcsBaseCacheableType.NETWORK_LOCATION;
         // Keyed by NETWORK_LOCATION; the cast relies on that entry holding an AllLocations.
         AllLocations locations = (AllLocations)cache.getGlobalRegistryConfigCacheable(type);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_3, null, null);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(locations, point);
         }

         result = locations;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_3, null, null);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }

      return result;
   }

   public static synchronized AllValidationDescriptors getAllValidationDescriptors() {
      JoinPoint point = null;

      AllValidationDescriptors result;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_4, null, null);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         AcsCacheImpl cache = getAcsCache();
         AcsBaseCacheableType type = AcsBaseCacheableType.VALIDATION_DESCRIPTOR;
         // Keyed by VALIDATION_DESCRIPTOR, with the same cast and null behavior as the other
         // getters.
         AllValidationDescriptors descriptors = (AllValidationDescriptors)cache.getGlobalRegistryConfigCacheable(type);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_4, null, null);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(descriptors, point);
         }

         result = descriptors;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_4, null, null);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }

      return result;
   }

   /**
    * Synchronized with the getters, so a reset cannot interleave with a getter building or reading
    * s_cache.
    */
   public static synchronized void reset() {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_5, null, null);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         // Only the reference is dropped; objects already handed out by the getters stay with
         // their callers and are not refreshed. Nothing is rebuilt until the next getter call.
         s_cache = null;
         // reset returns void, so null is reported as the result to the after-returning call.
         Object returned = null;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_5, null, null);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_5, null, null);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   /**
    * Not synchronized itself; only the getAllDmsConfigs part runs under the class lock, so the two
    * checks are not read together atomically.
    */
   public static boolean isDmsEnabled() {
      JoinPoint point = null;

      boolean result;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_6, null, null);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         // Both the factory-wide switch and the cached DMS config must agree. The &&
         // short-circuits: when DfDmsFactory.isDmsEnabled() is false, getAllDmsConfigs is never
         // called, so no cache is built just to answer false. Example: factory true and config
         // false gives false; factory false gives false without touching the cache.
         boolean enabled = DfDmsFactory.isDmsEnabled() && getAllDmsConfigs().isDmsEnabled();
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            // The boolean is boxed because the after-returning call takes an Object result.
            Object returned = Conversions.booleanObject(enabled);
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_6, null, null);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
         }

         result = enabled;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_6, null, null);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }

      return result;
   }

   // Rethrows any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is erased at run time, so no ClassCastException occurs and the throwable,
      // checked or not, leaves unchanged; the RuntimeException return type only lets callers write
      // throw rethrow$(e) so the compiler sees the path end.
      throw (T) thrown;
   }

   static {
      // Builds every static join point once when the class loads; each final field above must be
      // assigned here before any traced method can run.
      try {
         // Class.forName can throw the checked ClassNotFoundException, which the catch passes
         // through rethrow$. Any failure here aborts class initialization, after which the class
         // cannot be used.
         Factory factory = new Factory("GlobalRegistryAcsCache.java", Class.forName("com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryAcsCache"));
         // Each signature names the method, its declaring class and its return type. Each part is
         // stored in the field that the matching method passes to makeJP, so swapping these
         // assignments would attach traces to the wrong method.
         JoinPoint.StaticPart acsCachePart = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getAcsCache", "com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryAcsCache", "", "", "", "com.seldevia.fc.client.acs.impl.common.config.cache.common.AcsCacheImpl"), 20);
         ajc$tjp_0 = acsCachePart;
         JoinPoint.StaticPart bocsConfigsPart = factory.makeSJP("method-execution", factory.makeMethodSig("29", "getAllBocsConfigs", "com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryAcsCache", "", "", "", "com.seldevia.fc.client.acs.impl.common.config.cache.bocs.AllBocsConfigs"), 30);
         ajc$tjp_1 = bocsConfigsPart;
         JoinPoint.StaticPart dmsConfigsPart = factory.makeSJP("method-execution", factory.makeMethodSig("29", "getAllDmsConfigs", "com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryAcsCache", "", "", "", "com.seldevia.fc.client.acs.impl.common.config.cache.dms.AllDmsConfigs"), 35);
         ajc$tjp_2 = dmsConfigsPart;
         JoinPoint.StaticPart locationsPart = factory.makeSJP("method-execution", factory.makeMethodSig("29", "getAllLocations", "com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryAcsCache", "", "", "", "com.seldevia.fc.client.acs.impl.common.config.cache.location.AllLocations"), 40);
         ajc$tjp_3 = locationsPart;
         JoinPoint.StaticPart descriptorsPart = factory.makeSJP("method-execution", factory.makeMethodSig("29", "getAllValidationDescriptors", "com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryAcsCache", "", "", "", "com.seldevia.fc.client.acs.impl.common.config.cache.descriptor.AllValidationDescriptors"), 45);
         ajc$tjp_4 = descriptorsPart;
         JoinPoint.StaticPart resetPart = factory.makeSJP("method-execution", factory.makeMethodSig("29", "reset", "com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryAcsCache", "", "", "", "void"), 50);
         ajc$tjp_5 = resetPart;
         JoinPoint.StaticPart dmsEnabledPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isDmsEnabled", "com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryAcsCache", "", "", "", "boolean"), 55);
         ajc$tjp_6 = dmsEnabledPart;
         // The constructor is described as an initialization join point with a constructor
         // signature rather than a method signature; the constructor above reads it through
         // ajc$tjp_7.
         JoinPoint.StaticPart initPart = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryAcsCache", "", "", ""), 14);
         ajc$tjp_7 = initPart;
      } catch (Throwable e) {
         throw rethrow$(e);
      }
   }
}
