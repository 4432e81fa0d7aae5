package com.seldevia.fc.common;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Typed accessors over TypedPreferences. Every accessor wraps a single keyed read or write in the
 * same tracing envelope: a before call, an afterReturning call with the result, and an
 * afterThrowing call that reports the error and rethrows it.
 */
public class DfPreferences extends TypedPreferences
{
    /**
     * There is one join point static part per accessor, tjp_182 through tjp_196, in the order the
     * methods appear. Each method must pass its own part, or traces would name the wrong method.
     */
    private static final JoinPoint.StaticPart ajc$tjp_182;
    private static final JoinPoint.StaticPart ajc$tjp_183;
    private static final JoinPoint.StaticPart ajc$tjp_184;
    private static final JoinPoint.StaticPart ajc$tjp_185;
    private static final JoinPoint.StaticPart ajc$tjp_186;
    private static final JoinPoint.StaticPart ajc$tjp_187;
    private static final JoinPoint.StaticPart ajc$tjp_188;
    private static final JoinPoint.StaticPart ajc$tjp_189;
    private static final JoinPoint.StaticPart ajc$tjp_190;
    private static final JoinPoint.StaticPart ajc$tjp_191;
    private static final JoinPoint.StaticPart ajc$tjp_192;
    private static final JoinPoint.StaticPart ajc$tjp_193;
    private static final JoinPoint.StaticPart ajc$tjp_194;
    private static final JoinPoint.StaticPart ajc$tjp_195;
    private static final JoinPoint.StaticPart ajc$tjp_196;
    
    /**
     * Reads the "dfc.privilege.enable" flag. The envelope here is repeated in every accessor
     * below, so a change to it has to be made in all of them.
     */
    public boolean isPrivilegeEnabled() {
        // The join point is built lazily and at most once per call. The before, afterReturning and
        // afterThrowing calls share one object, so the tracer can pair entry with exit.
        JoinPoint point = null;
        try {
            // The tracing switch is checked again at every stage rather than cached. If tracing is
            // off on entry and on by the return, the null check below still builds the join point
            // at the return. In that case the trace has an exit with no matching entry.
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_182, (Object)this, (Object)this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // This is the only line with an effect on preferences. Everything else only observes
            // it, and with tracing off the method does nothing more than this read.
            final boolean result = this.getBooleanUnchecked("dfc.privilege.enable");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                // The primitive is boxed only when tracing is on, so untraced calls pay no
                // allocation for the result.
                final Object returned = Conversions.booleanObject(result);
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_182, (Object)this, (Object)this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable e) {
            // The failure path reuses a join point already built on entry. It builds one only if
            // tracing was off until now.
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_182, (Object)this, (Object)this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // The same Throwable is rethrown unchanged, so callers see exactly what the preference
            // call raised. Java's precise rethrow lets this compile without declaring Throwable,
            // because the try block can only raise what the method already declares or unchecked
            // errors.
            throw e;
        }
    }
    
    /**
     * Reads "dfc.privilege.use_anonymous_hostname". The name says anonymous, but the key is about
     * the hostname; the method name and key are kept as they are.
     */
    public boolean isPrivilegeAnonymous() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_183, (Object)this, (Object)this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final boolean result = this.getBooleanUnchecked("dfc.privilege.use_anonymous_hostname");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                final Object returned = Conversions.booleanObject(result);
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_183, (Object)this, (Object)this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_183, (Object)this, (Object)this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Reads "dfc.verify_registration". This is the same key that setVerifyRegistration writes, so
     * the two must be changed together.
     */
    public boolean getVerifyRegistration() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_184, (Object)this, (Object)this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final boolean result = this.getBooleanUnchecked("dfc.verify_registration");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                final Object returned = Conversions.booleanObject(result);
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_184, (Object)this, (Object)this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_184, (Object)this, (Object)this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Writes "dfc.verify_registration". The join point carries the argument boxed, so traces
     * record the value being set, not just the call.
     */
    public void setVerifyRegistration(final boolean value) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_185, (Object)this, (Object)this, Conversions.booleanObject(value));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            this.setBooleanUnchecked("dfc.verify_registration", value);
            // There is nothing to return, so the afterReturning call gets null as the result.
            Object returned = null;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_185, (Object)this, (Object)this, Conversions.booleanObject(value));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_185, (Object)this, (Object)this, Conversions.booleanObject(value));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Writes "dfc.tokenstorage.enable", the key read by isTokenStorageEnabled. The DfException
     * clause is part of the public signature. The catch below rethrows it as is.
     */
    public void setTokenStorageEnabled(final boolean value) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_186, (Object)this, (Object)this, Conversions.booleanObject(value));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            this.setBooleanUnchecked("dfc.tokenstorage.enable", value);
            Object returned = null;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_186, (Object)this, (Object)this, Conversions.booleanObject(value));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_186, (Object)this, (Object)this, Conversions.booleanObject(value));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Reads "dfc.tokenstorage.enable". Renaming the key here without changing
     * setTokenStorageEnabled would split them onto two settings.
     */
    public boolean isTokenStorageEnabled() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_187, (Object)this, (Object)this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final boolean result = this.getBooleanUnchecked("dfc.tokenstorage.enable");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                final Object returned = Conversions.booleanObject(result);
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_187, (Object)this, (Object)this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_187, (Object)this, (Object)this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Writes "dfc.tokenstorage.dir", the key read by getTokenStorageDir. The String argument goes
     * into the join point directly, with no boxing step.
     */
    public void setTokenStorageDir(final String dir) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_188, this, this, dir);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            this.setStringUnchecked("dfc.tokenstorage.dir", dir);
            Object returned = null;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_188, this, this, dir);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_188, this, this, dir);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Reads "dfc.tokenstorage.dir". The String result is handed to afterReturning as is, since
     * only primitives need Conversions.
     */
    public String getTokenStorageDir() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_189, (Object)this, (Object)this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final String result = this.getStringUnchecked("dfc.tokenstorage.dir");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_189, (Object)this, (Object)this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_189, (Object)this, (Object)this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Writes "dfc.session.secure_connect_default", paired with getSessionSecureConnectDefault. The
     * value is stored as given.
     */
    public void setSessionSecureConnectDefault(final String value) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_190, this, this, value);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            this.setStringUnchecked("dfc.session.secure_connect_default", value);
            Object returned = null;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_190, this, this, value);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_190, this, this, value);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Reads "dfc.session.secure_connect_default", the key set by setSessionSecureConnectDefault.
     */
    public String getSessionSecureConnectDefault() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_191, (Object)this, (Object)this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final String result = this.getStringUnchecked("dfc.session.secure_connect_default");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_191, (Object)this, (Object)this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_191, (Object)this, (Object)this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Writes "dfc.machine.id", paired with getMachineId. The traced join point includes the value,
     * so it appears in trace output whenever tracing is on.
     */
    public void setMachineId(final String value) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_192, this, this, value);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            this.setStringUnchecked("dfc.machine.id", value);
            Object returned = null;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_192, this, this, value);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_192, this, this, value);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Reads "dfc.machine.id", the key set by setMachineId.
     */
    public String getMachineId() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_193, (Object)this, (Object)this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final String result = this.getStringUnchecked("dfc.machine.id");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_193, (Object)this, (Object)this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_193, (Object)this, (Object)this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Reads "dfc.relationship.schema_expiration_interval" as an int. The setter writes the same
     * key with setIntUnchecked, so both sides agree on the int type.
     */
    public int getRelationshipSchemaExpirationInterval() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_194, (Object)this, (Object)this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final int result = this.getIntUnchecked("dfc.relationship.schema_expiration_interval");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                // The int is boxed for the tracer only. The caller still gets the primitive.
                final Object returned = Conversions.intObject(result);
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_194, (Object)this, (Object)this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_194, (Object)this, (Object)this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Writes "dfc.relationship.schema_expiration_interval". The int is boxed only to put it in the
     * join point.
     */
    public void setRelationshipSchemaExpirationInterval(final int value) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_195, this, this, Conversions.intObject(value));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            this.setIntUnchecked("dfc.relationship.schema_expiration_interval", value);
            Object returned = null;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_195, this, this, Conversions.intObject(value));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_195, this, this, Conversions.intObject(value));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Reads "dfc.data.local_diskfull_limit" as a long through getLongUnchecked. It is boxed with
     * longObject for tracing so the full 64-bit value is reported.
     */
    public long getLocalDiskfullLimit() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_196, (Object)this, (Object)this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final long result = this.getLongUnchecked("dfc.data.local_diskfull_limit");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                final Object returned = Conversions.longObject(result);
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_196, (Object)this, (Object)this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_196, (Object)this, (Object)this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
}
