/*
 * Wraps two content requests, a required data part and an optional resource part, as one signable,
 * versioned request built on AcsRequest. The encryption mode and the signature version are pushed
 * down to the data part and, when present, to the resource part, so both parts receive the same
 * values. newInstance builds a fresh request for a given server by asking each part for its own
 * instance. Each method body is wrapped in before, after-returning and after-throwing calls to
 * TracingAspect. Each of those calls is made only when BaseTracingAspect.ajc$if_0() returns true,
 * and uses a static join point descriptor built once in the static initializer.
 */
package com.seldevia.fc.client.acs.impl.outbound.export.request;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.request.IAcsRequestVersion;
import com.seldevia.fc.client.acs.impl.common.request.IContentRequest;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsSignatureVersion;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsSignatureVersionFactory;
import com.seldevia.fc.client.acs.impl.common.sign.ISignableRequest;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The signature-version choice in the setters is made from the data part alone, and the result is
 * then applied to both parts.
 */
public class DfAcsRequest extends AcsRequest
        implements ISignableRequest, IContentRequest, IAcsRequestVersion {
    /**
     * Required part, dereferenced without a null check by every method that reads it. It is the
     * part isGoodForSecondRequest and the version factory look at.
     */
    private final DfAcsContentRequest m_data;
    /**
     * Optional part; every use is guarded by a null check, and getResource may return null.
     */
    private final DfAcsContentRequest m_resource;

    /**
     * Gets a per-server copy of each part through getInstance and pairs the two in a new
     * DfAcsRequest. This instance is left unchanged. For example, with no resource part the new
     * request also has a null resource.
     */
    public IContentRequest newInstance(IAcsServerBaseInfo acsServerBaseInfo) {
        // The join point is built at most once per call, on the first advice call that needs it,
        // and then reused by the later advice in the same call. Each advice site still checks for
        // null, because the guard can be false at the before site and true at a later one.
        JoinPoint point = null;
        try {
            // we plug in just before invoking the actual method
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this, acsServerBaseInfo);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            DfAcsContentRequest data = m_data.getInstance(acsServerBaseInfo);
            // Skipping getInstance when there is no resource part keeps the copy's resource null
            // rather than failing.
            DfAcsContentRequest resource =
                            m_resource == null ?
                            null :
                            m_resource.getInstance(acsServerBaseInfo);
            // Goes through the package-private constructor, so the new request's construction is
            // traced too.
            DfAcsRequest result = new DfAcsRequest(data, resource);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this, acsServerBaseInfo);
                }
                // The built request is passed to the after-returning advice before the caller gets
                // it.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this, acsServerBaseInfo);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // The body throws no checked exceptions, so Java's precise rethrow lets this Throwable
            // pass without a throws clause.
            throw e;
        }
    }

    /**
     * The constructor is package-private, so requests are created here through newInstance or by
     * code in the same package.
     */
    DfAcsRequest(DfAcsContentRequest data, DfAcsContentRequest resource) {
        // The superclass receives the same two parts first, because the call to super must come
        // before anything else in a constructor.
        super(data, resource);
        JoinPoint point = null;
        try {
            // we plug in just before initializing the fields
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_8, this, this, data, resource);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Both fields are final and are assigned exactly once, inside the try. The advice
            // before this point sees the object with its fields still unset.
            m_data = data;
            m_resource = resource;
            // we plug in just after initializing the fields
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_8, this, this, data, resource);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
            // The explicit return ends the normal path before the catch, so the after-returning
            // advice is the last thing to run on success.
            return;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_8, this, this, data, resource);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // The failure is rethrown after tracing, so a constructor that fails still yields no
            // object to the caller.
            throw e;
        }
    }

    @Override
    public DfAcsContentRequest getData() {
        JoinPoint point = null;
        try {
            // we plug in just before invoking the actual method
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            DfAcsContentRequest result = m_data;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * May return null when the request was built without a resource part, so callers must check.
     */
    public DfAcsContentRequest getResource() {
        JoinPoint point = null;
        try {
            // we plug in just before invoking the actual method
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_2, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            DfAcsContentRequest result = m_resource;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_2, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_2, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * The answer depends only on the data part. The resource part is never consulted.
     */
    public boolean isGoodForSecondRequest() {
        JoinPoint point = null;
        try {
            // we plug in just before invoking the actual method
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // True exactly when the data part reports content through hasContent.
            boolean result = m_data.hasContent();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The boolean is boxed only for the advice call. The caller still receives the
                // primitive.
                Object boxedResult = Conversions.booleanObject(result);
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxedResult, point);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Sets the same mode on both parts, so they cannot disagree after this call.
     */
    public void setEncryptionMode(String encryptionMode) {
        JoinPoint point = null;
        try {
            // we plug in just before invoking the actual method
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_4, this, this, encryptionMode);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The data part is updated first. If it throws, the resource part is left unchanged.
            m_data.setEncryptionMode(encryptionMode);
            if (m_resource != null) {
                m_resource.setEncryptionMode(encryptionMode);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_4, this, this, encryptionMode);
                }
                // A void method has no value, so null is passed as the returned result.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_4, this, this, encryptionMode);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Only the major version is capped here. The factory picks the version from the data part and
     * this cap, and setSignatureVersion then applies it.
     */
    public void setMaxMajorVersion(int maxMajorVersion) {
        JoinPoint point = null;
        try {
            // we plug in just before invoking the actual method
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_5, this, this, Conversions.intObject(maxMajorVersion));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The factory sees only m_data, even when a resource part exists.
            AcsSignatureVersion acsVersion = AcsSignatureVersionFactory.getMaxMajorVersion(m_data, maxMajorVersion);
            // Applying the version through the private helper keeps both parts on the same major
            // and minor numbers.
            setSignatureVersion(acsVersion);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_5, this, this, Conversions.intObject(maxMajorVersion));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_5, this, this, Conversions.intObject(maxMajorVersion));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Same as setMaxMajorVersion, but the factory is also given a minor cap. For example, if the
     * factory returns a version whose major is 2 and minor is 0, then both parts end up with
     * signature version 2 and 0.
     */
    public void setMaxVersion(int maxMajorVersion, int maxMinorVersion) {
        JoinPoint point = null;
        try {
            // we plug in just before invoking the actual method
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_6, this, this, Conversions.intObject(maxMajorVersion),
                            Conversions.intObject(maxMinorVersion));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The result depends on the data part and both caps. The resource part plays no part
            // in the choice.
            AcsSignatureVersion acsVersion = AcsSignatureVersionFactory.getMaxVersion(m_data,
                    maxMajorVersion,
                    maxMinorVersion);
            setSignatureVersion(acsVersion);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_6, this, this, Conversions.intObject(maxMajorVersion),
                            Conversions.intObject(maxMinorVersion));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_6, this, this, Conversions.intObject(maxMajorVersion),
                            Conversions.intObject(maxMinorVersion));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * The version object is split into its major and minor numbers, and each part receives that
     * pair. The argument is dereferenced without a null check.
     */
    private void setSignatureVersion(AcsSignatureVersion version) {
        JoinPoint point = null;
        try {
            // we plug in just before invoking the actual method
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_7, this, this, version);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            m_data.setSignatureVersion(version.getMajorVersion(), version.getMinorVersion());
            // A missing resource part is skipped, so only the data part is versioned in that case.
            if (m_resource != null) {
                m_resource.setSignatureVersion(version.getMajorVersion(), version.getMinorVersion());
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_7, this, this, version);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_7, this, this, version);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

     // Static join point descriptors used by the tracing aspect
     private static final JoinPoint.StaticPart ajc$tjp_0;
     private static final JoinPoint.StaticPart ajc$tjp_1;
     private static final JoinPoint.StaticPart ajc$tjp_2;
     private static final JoinPoint.StaticPart ajc$tjp_3;
     private static final JoinPoint.StaticPart ajc$tjp_4;
     private static final JoinPoint.StaticPart ajc$tjp_5;
     private static final JoinPoint.StaticPart ajc$tjp_6;
     private static final JoinPoint.StaticPart ajc$tjp_7;
     /**
      * Unlike the other eight descriptors, this one is of the initialization kind and is built
      * from a constructor signature. It is used only by the constructor.
      */
     private static final JoinPoint.StaticPart ajc$tjp_8;

     static  {
          // All nine descriptors are created once, when the class loads, so the advice calls only
          // reuse them.
          try {
               // Class.forName throws a checked exception, which is why the block catches
               // Throwable.
               Factory factory = new Factory("DfAcsRequest.java", Class.forName("com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest"));
               // Each descriptor records the kind, the modifiers, the name, the declaring class,
               // the parameter types and names, and the return type that the tracing advice
               // receives for a method.
               ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "newInstance", "com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest", "com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo:", "acsServerBaseInfo:", "", "com.seldevia.fc.client.acs.impl.common.request.IContentRequest"), 24);
               ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getData", "com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest", "", "", "", "com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsContentRequest"), 38);
               ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResource", "com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest", "", "", "", "com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsContentRequest"), 43);
               ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isGoodForSecondRequest", "com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest", "", "", "", "boolean"), 48);
               ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEncryptionMode", "com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest", "java.lang.String:", "encryptionMode:", "", "void"), 53);
               ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMaxMajorVersion", "com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest", "int:", "maxMajorVersion:", "", "void"), 62);
               ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMaxVersion", "com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest", "int:int:", "maxMajorVersion:maxMinorVersion:", "", "void"), 68);
               ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setSignatureVersion", "com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsSignatureVersion:", "version:", "", "void"), 74);
               ajc$tjp_8 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest", "com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsContentRequest:com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsContentRequest:", "data:resource:", ""), 32);
          }
          catch (Throwable throwable)
          {
               // A failure here leaves the final descriptors unset. Rethrowing it unchecked makes
               // the class fail to initialize instead of running with null descriptors.
               throw rethrow$(throwable);
          }
     }

     // Rethrows any throwable unchecked
     @SuppressWarnings("unchecked")
     private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
          // The unchecked cast to T lets a checked throwable leave without being declared. The
          // method never returns normally, and its return type only lets the call site write
          // throw.
          throw (T) thrown;
     }
}
