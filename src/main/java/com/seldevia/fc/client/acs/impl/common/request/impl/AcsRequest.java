/*
 * Wraps two content requests, a main one and one handed back as the Mac resource fork, and
 * implements the request interfaces by forwarding each property read and write other than the two
 * getters to the main one. The constructor and every public method follow the same traced shape.
 * When BaseTracingAspect.ajc$if_0() is true, they build an AspectJ JoinPoint from a static part
 * prepared in the static initializer and pass it to a TracingAspect hook before the body. After
 * the body they pass it to an after-returning hook with the result, or to an after-throwing hook
 * with the exception, which is then rethrown. The static parts are shared by all instances and set
 * once at class load, so they exist before any constructor or method can use them.
 */
package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.acs.IDfAcsContentRequest;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds no request state of its own beyond the two wrapped references; compression, recovery,
 * offset, length, MIME type and transient fields all live in the main request. Setting a value
 * here is therefore visible to anyone else holding that same main request object, and the reverse.
 */
public class AcsRequest implements IDfAcsRequest, IDfAcsRequestImpl
{
    /**
     * Main request that backs every delegating method; the constructor does not check it for null,
     * so a null here makes each forwarding call fail with a NullPointerException that passes
     * through the after-throwing hook before reaching the caller.
     */
    private final IDfAcsContentRequest m_data;
    /**
     * Second request, read only by getMacResourceFork; no forwarding method consults it, so
     * changes made through this wrapper never reach it.
     */
    private final IDfAcsContentRequest m_resource;
    /**
     * One static part per traced member, all built in the static initializer; they carry only
     * signature data, so a single set serves every instance, and each JoinPoint made at call time
     * pairs one of them with the live object and arguments.
     */
    private static final JoinPoint.StaticPart constructorJp;
    private static final JoinPoint.StaticPart getDataJp;
    private static final JoinPoint.StaticPart getMacResourceForkJp;
    private static final JoinPoint.StaticPart makeURLJp;
    private static final JoinPoint.StaticPart getObjectIdJp;
    private static final JoinPoint.StaticPart getProtocolJp;
    private static final JoinPoint.StaticPart getCompressionJp;
    private static final JoinPoint.StaticPart setCompressionJp;
    private static final JoinPoint.StaticPart getRecoveryJp;
    private static final JoinPoint.StaticPart setRecoveryJp;
    private static final JoinPoint.StaticPart getContentOffsetJp;
    private static final JoinPoint.StaticPart setContentOffsetJp;
    private static final JoinPoint.StaticPart getContentLengthJp;
    private static final JoinPoint.StaticPart setContentLengthJp;
    private static final JoinPoint.StaticPart getMimeTypeJp;
    private static final JoinPoint.StaticPart setMimeTypeJp;
    private static final JoinPoint.StaticPart getTransientFieldNamesJp;
    private static final JoinPoint.StaticPart getTransientFieldValuesJp;
    private static final JoinPoint.StaticPart addTransientFieldJp;
    private static final JoinPoint.StaticPart getTransientDelimiterJp;
    private static final JoinPoint.StaticPart setTransientDelimiterJp;

    static {
        // Every static final field must be assigned on the normal path; the catch only rethrows,
        // so class initialization either completes with all of them set or fails entirely.
        try {
            // The factory is bound to this class by name, so a rename or move of the class needs
            // this string changed too, otherwise Class.forName throws and the catch below aborts
            // class loading.
            Factory factory = new Factory("AcsRequest.java", Class.forName("com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest"));
            // Each signature lists parameter types and names as colon-terminated strings in
            // declaration order, e.g. "long:" and "offset:" for setContentOffset, or
            // "java.lang.String:java.lang.String:" and "name:value:" for addTransientField; these
            // do not follow a changed method automatically.
            getDataJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getData", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "com.seldevia.fc.client.acs.IDfAcsContentRequest"), 27);
            getMacResourceForkJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMacResourceFork", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "com.seldevia.fc.client.acs.IDfAcsContentRequest"), 32);
            setContentOffsetJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setContentOffset", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "long:", "offset:", "", "void"), 77);
            getContentLengthJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getContentLength", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "long"), 82);
            setContentLengthJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setContentLength", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "long:", "length:", "", "void"), 87);
            getMimeTypeJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMimeType", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "java.lang.String"), 92);
            setMimeTypeJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setMimeType", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "java.lang.String:", "mimeType:", "", "void"), 97);
            getTransientFieldNamesJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getTransientFieldNames", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "com.seldevia.fc.client.IDfEnumeration"), 102);
            getTransientFieldValuesJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getTransientFieldValues", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "com.seldevia.fc.client.IDfEnumeration"), 107);
            addTransientFieldJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addTransientField", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "java.lang.String:java.lang.String:", "name:value:", "", "void"), 112);
            getTransientDelimiterJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getTransientDelimiter", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "java.lang.String"), 117);
            setTransientDelimiterJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setTransientDelimiter", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "java.lang.String:", "delimiter:", "", "void"), 122);
            makeURLJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "makeURL", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "java.lang.String"), 37);
            // Built as an initialization join point with a constructor signature, unlike every
            // other entry here, which is a method-execution join point; its two-parameter list
            // matches the constructor's data and resource arguments.
            constructorJp = factory.makeSJP("initialization",
                    factory.makeConstructorSig("4", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest",
                            "com.seldevia.fc.client.acs.IDfAcsContentRequest:com.seldevia.fc.client.acs.IDfAcsContentRequest:",
                            "data:resource:", ""), 21);
            getObjectIdJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getObjectId", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "com.seldevia.fc.common.IDfId"), 42);
            getProtocolJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getProtocol", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "java.lang.String"), 47);
            getCompressionJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCompression", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "boolean"), 52);
            setCompressionJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setCompression", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "boolean:", "compression:", "", "void"), 57);
            getRecoveryJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRecovery", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "boolean"), 62);
            setRecoveryJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setRecovery", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "boolean:", "recovery:", "", "void"), 67);
            getContentOffsetJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getContentOffset", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest", "", "", "", "long"), 72);
        } catch (Throwable e) {
            // sneakyThrow never returns, and the throw keyword lets the compiler see that this
            // path ends abruptly, so the final fields above still count as definitely assigned.
            throw sneakyThrow(e);
        }
    }

    /**
     * Protected, so instances come only from subclasses or this package; both arguments are stored
     * as given, with no copy and no null check.
     */
    protected AcsRequest(IDfAcsContentRequest data, IDfAcsContentRequest resource) {
        // Declared outside the try so the catch block can reuse a join point that was already
        // built before the failure instead of building a second one.
        JoinPoint makeJP = null;
        try {
            // The guard is evaluated fresh at each of the three hook sites, so tracing can differ
            // between the before and after points of one call; when it is false, no JoinPoint
            // object is allocated at all.
            if(BaseTracingAspect.ajc$if_0()) {
                // The constructor join point carries this as both the this and target values, plus
                // data and resource as arguments, so the hooks see exactly what was passed in.
                makeJP = Factory.makeJP(constructorJp, this, this, data, resource);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // The assignments sit between the before and after-returning hooks, so the after hook
            // observes a fully initialized object while the before hook sees both fields still
            // unset.
            this.m_data = data;
            this.m_resource = resource;
            // If tracing was off at the start but on now, makeJP is still null and is built here;
            // otherwise the one made before the body is reused, so at most one join point exists
            // per call.
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(constructorJp, this, this, data, resource);
                }
                // No value is passed to this after-returning hook, unlike the method ones below,
                // which take a result argument; a constructor has nothing to return.
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(makeJP);
            }
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(constructorJp, this, this, data, resource);
                }
                // The failure is reported with the same join point that the before hook saw when
                // one exists, letting the tracing side pair the two events.
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            // The original throwable is rethrown unchanged after the hook, so tracing never
            // swallows or wraps a failure; callers see the same exception type they would without
            // tracing.
            throw th;
        }
    }

    /**
     * Returns the stored main request itself, not a copy, so the caller can change its state
     * directly and bypass this wrapper's tracing.
     */
    public IDfAcsContentRequest getData() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(getDataJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // The result is held in a local first so that the after-returning hook and the return
            // statement use the same value.
            IDfAcsContentRequest result = this.m_data;
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getDataJp, this, this);
                }
                // Reference results go to the hook as they are; only primitive results, as in
                // getCompression, need boxing first.
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getDataJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Returns the second request passed to the constructor, which may be null if the caller
     * supplied none; no other method reads it.
     */
    public IDfAcsContentRequest getMacResourceFork() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(getMacResourceForkJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // This reads the resource field, not the main one, and it is the only place the
            // wrapper reads that field.
            IDfAcsContentRequest result = this.m_resource;
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getMacResourceForkJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getMacResourceForkJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * The URL comes from the main request alone; the resource request plays no part, so a resource
     * fork needs its own makeURL call on the object that getMacResourceFork returns.
     */
    public String makeURL() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(makeURLJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // Any exception from the main request's makeURL, including a NullPointerException when
            // the main request is null, goes to the catch, is reported once and rethrown.
            String result = this.m_data.makeURL();
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(makeURLJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(makeURLJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Delegates to the main request, so the identifier reported is the main request's, even when a
     * resource request is present.
     */
    public IDfId getObjectId() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(getObjectIdJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // The value is passed through exactly as the main request returns it, with no check,
            // conversion or default here.
            IDfId result = this.m_data.getObjectId();
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getObjectIdJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getObjectIdJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Forwards to the main request; the hooks see the returned string unchanged.
     */
    public String getProtocol() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(getProtocolJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // A null from the main request is returned as null and handed to the after-returning
            // hook as null.
            String result = this.m_data.getProtocol();
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getProtocolJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getProtocolJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Reads the flag live from the main request on each call, so the value reflects any earlier
     * setCompression on that object, whether it came through this wrapper or not.
     */
    public boolean getCompression() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(getCompressionJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // The primitive is kept in a local so that it can be returned unboxed while a boxed
            // copy goes to the hook.
            boolean result = this.m_data.getCompression();
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getCompressionJp, this, this);
                }
                // Conversions.booleanObject boxes the flag because the hook takes an Object; for
                // example, true is reported as Boolean.TRUE while the method still returns the
                // primitive true.
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(result), makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getCompressionJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Writes go only to the main request, so a resource request is never updated by this call.
     */
    public void setCompression(boolean compression) {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                // The boolean argument is boxed for the JoinPoint's argument array; the same
                // boxing is repeated on the lazy paths below because the join point may not exist
                // yet.
                makeJP = Factory.makeJP(setCompressionJp, this, this, Conversions.booleanObject(compression));
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // The write happens between the hooks, so the before hook sees the old stored state
            // and the after-returning hook sees the new one.
            this.m_data.setCompression(compression);
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(setCompressionJp, this, this, Conversions.booleanObject(compression));
                }
                // A void method has no result, so null is passed where the getters pass their
                // return value; hook code cannot tell a void return from a getter that returned
                // null except by the join point's signature.
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, makeJP);
            }
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(setCompressionJp, this, this, Conversions.booleanObject(compression));
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Same forwarding pattern as getCompression, reading the recovery flag from the main request
     * on every call.
     */
    public boolean getRecovery() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(getRecoveryJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // Nothing is cached; two calls can return different values if the main request was
            // changed between them.
            boolean result = this.m_data.getRecovery();
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getRecoveryJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(result), makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getRecoveryJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Forwards the flag to the main request only; the resource request keeps whatever recovery
     * setting it had.
     */
    public void setRecovery(boolean recovery) {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(setRecoveryJp, this, this, Conversions.booleanObject(recovery));
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // If the main request throws here, the after-returning hook is skipped and only the
            // after-throwing hook runs.
            this.m_data.setRecovery(recovery);
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(setRecoveryJp, this, this, Conversions.booleanObject(recovery));
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, makeJP);
            }
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(setRecoveryJp, this, this, Conversions.booleanObject(recovery));
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Offsets are long, so values above the int range pass through without truncation.
     */
    public long getContentOffset() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(getContentOffsetJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // The offset is read from the main request; this wrapper does no bounds or sign
            // checks, so a negative value is returned as stored.
            long result = this.m_data.getContentOffset();
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getContentOffsetJp, this, this);
                }
                // Conversions.longObject boxes the offset for the hook; for example, 4096L is
                // reported as a Long of 4096 while the caller gets the primitive.
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.longObject(result), makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getContentOffsetJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * No validation is done here; a negative or oversized offset reaches the main request exactly
     * as given, and any rule on its range is left to that object.
     */
    public void setContentOffset(long offset) {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(setContentOffsetJp, this, this, Conversions.longObject(offset));
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // Offset and length are separate calls with no ordering enforced here; they can be set
            // in either order.
            this.m_data.setContentOffset(offset);
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(setContentOffsetJp, this, this, Conversions.longObject(offset));
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, makeJP);
            }
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(setContentOffsetJp, this, this, Conversions.longObject(offset));
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Reads the length from the main request; like the offset, it is never derived or adjusted by
     * this class.
     */
    public long getContentLength() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(getContentLengthJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // The result is held in a local so the unboxed value can be returned after the boxed
            // copy is reported.
            long result = this.m_data.getContentLength();
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getContentLengthJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.longObject(result), makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getContentLengthJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * The length is passed through unchecked, so zero or a negative number is forwarded as is.
     */
    public void setContentLength(long length) {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(setContentLengthJp, this, this, Conversions.longObject(length));
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // Like every forwarding setter here, a failure leaves whatever partial state the main
            // request set, because this wrapper has no rollback.
            this.m_data.setContentLength(length);
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(setContentLengthJp, this, this, Conversions.longObject(length));
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, makeJP);
            }
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(setContentLengthJp, this, this, Conversions.longObject(length));
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Forwards to the main request; no default MIME type is supplied here when it returns null.
     */
    public String getMimeType() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(getMimeTypeJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // The result goes straight from the main request to both the hook and the caller.
            String result = this.m_data.getMimeType();
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getMimeTypeJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getMimeTypeJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * The string is forwarded without trimming or null checks; a null MIME type is passed along as
     * null.
     */
    public void setMimeType(String mimeType) {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(setMimeTypeJp, this, this, mimeType);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // Any exception from the main request is reported through the after-throwing hook,
            // with the given MIME type among the join point's arguments.
            this.m_data.setMimeType(mimeType);
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(setMimeTypeJp, this, this, mimeType);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, makeJP);
            }
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(setMimeTypeJp, this, this, mimeType);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Returns the main request's enumeration object itself; iterating it from two places at once
     * shares a single cursor if the main request returns the same instance each time.
     */
    public IDfEnumeration getTransientFieldNames() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(getTransientFieldNamesJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // Names and values come from two separate calls, so any pairing between them is
            // decided by the main request, not here.
            IDfEnumeration result = this.m_data.getTransientFieldNames();
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getTransientFieldNamesJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getTransientFieldNamesJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Companion of getTransientFieldNames; both read from the main request, and neither reads from
     * the resource request.
     */
    public IDfEnumeration getTransientFieldValues() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(getTransientFieldValuesJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // No copy is taken, so a field added after this call may or may not show up in an
            // enumeration already handed out, depending on the main request.
            IDfEnumeration result = this.m_data.getTransientFieldValues();
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getTransientFieldValuesJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getTransientFieldValuesJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Adds the pair to the main request only; how a repeated name is handled is left entirely to
     * that object, as this wrapper does no duplicate check.
     */
    public void addTransientField(String name, String value) {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                // Both strings become join point arguments in name, value order, matching the
                // "name:value:" signature built in the static initializer.
                makeJP = Factory.makeJP(addTransientFieldJp, this, this, name, value);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // Nulls for the name or value are forwarded unchanged.
            this.m_data.addTransientField(name, value);
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(addTransientFieldJp, this, this, name, value);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, makeJP);
            }
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(addTransientFieldJp, this, this, name, value);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * Reads the delimiter from the main request each time; nothing here caches or defaults it.
     */
    public String getTransientDelimiter() {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(getTransientDelimiterJp, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // The returned string is passed to the after-returning hook unchanged.
            String result = this.m_data.getTransientDelimiter();
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getTransientDelimiterJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, makeJP);
            }
            return result;
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(getTransientDelimiterJp, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    /**
     * The delimiter goes to the main request only; it has no effect on fields held by the resource
     * request.
     */
    public void setTransientDelimiter(String delimiter) {
        JoinPoint makeJP = null;
        try {
            if(BaseTracingAspect.ajc$if_0()) {
                makeJP = Factory.makeJP(setTransientDelimiterJp, this, this, delimiter);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(makeJP);
            }
            // Forwarded as given, so an empty or null delimiter reaches the main request
            // unchanged.
            this.m_data.setTransientDelimiter(delimiter);
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(setTransientDelimiterJp, this, this, delimiter);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, makeJP);
            }
        } catch (Throwable th) {
            if(BaseTracingAspect.ajc$if_0()) {
                if(makeJP == null) {
                    makeJP = Factory.makeJP(setTransientDelimiterJp, this, this, delimiter);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, makeJP);
            }
            throw th;
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T is never checked at runtime and the original
        // throwable, checked or not, propagates unchanged; the RuntimeException return type is
        // never produced and only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
