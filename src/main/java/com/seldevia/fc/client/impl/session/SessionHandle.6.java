package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Session facade whose public calls each borrow a session from referenceScopableSession, forward
 * the call to it and hand it back with dereferenceSession. Tracing reports wrap every call, and
 * the forwarded result is the same whether tracing is on or off.
 */
abstract class SessionHandle implements IDfSession, ISession {
    /**
     * Each traced method builds its join point from its own static part: changePassword uses 86
     * and the numbers run in file order to shutdown at 97, except that addMessage uses 91 and
     * getExceptionsForAllMessages uses 92. Swapping them would attribute trace entries to the
     * wrong method.
     */
    private static final JoinPoint.StaticPart ajc$tjp_86;
    private static final JoinPoint.StaticPart ajc$tjp_87;
    private static final JoinPoint.StaticPart ajc$tjp_88;
    private static final JoinPoint.StaticPart ajc$tjp_89;
    private static final JoinPoint.StaticPart ajc$tjp_90;
    private static final JoinPoint.StaticPart ajc$tjp_91;
    private static final JoinPoint.StaticPart ajc$tjp_92;
    private static final JoinPoint.StaticPart ajc$tjp_93;
    private static final JoinPoint.StaticPart ajc$tjp_94;
    private static final JoinPoint.StaticPart ajc$tjp_95;
    private static final JoinPoint.StaticPart ajc$tjp_96;
    private static final JoinPoint.StaticPart ajc$tjp_97;

    // Each call is delegated to a referenced session and reported to the tracing aspect
    // before the call, after it returns and after it throws.
    public void addMessage(int severity, String resID, Object[] args) {
        // The join point is built at most once and shared by the before, after-returning and
        // after-throwing reports. Each report checks ajc$if_0 again, so if tracing is switched on
        // partway through a call, a later block builds the point instead.
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // The arguments are packed by hand so that args stays a single element.
                    // Passing args straight to makeJP would make the join point see its elements
                    // as the call's arguments.
                    Object[] jpArgs = new Object[3];
                    // Primitive arguments are boxed through Conversions before they go into the
                    // argument array.
                    jpArgs[0] = Conversions.intObject(severity);
                    jpArgs[1] = resID;
                    jpArgs[2] = args;
                    point = Factory.makeJP(ajc$tjp_91, this, this, jpArgs);
                }
                // The advice runs inside the outer try. An exception from the before or
                // after-returning advice is therefore itself reported through afterThrowing and
                // rethrown.
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The session is referenced outside the inner try. If referencing throws, there is
            // nothing to release, and the failure still reaches the after-throwing report.
            ISession session = referenceScopableSession();
            try {
                session.addMessage(severity, resID, args);
            } finally {
                dereferenceSession(session);
            }
            // The return is reported only after the session is released. If dereferenceSession
            // throws, the call is traced as a throw, not a return.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] jpArgs = new Object[3];
                    jpArgs[0] = Conversions.intObject(severity);
                    jpArgs[1] = resID;
                    jpArgs[2] = args;
                    point = Factory.makeJP(ajc$tjp_91, this, this, jpArgs);
                }
                // Void calls report null as the returned value.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] jpArgs = new Object[3];
                    jpArgs[0] = Conversions.intObject(severity);
                    jpArgs[1] = resID;
                    jpArgs[2] = args;
                    point = Factory.makeJP(ajc$tjp_91, this, this, jpArgs);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // Rethrowing the unmodified catch parameter lets Java narrow it to what the try block
            // can actually throw. That is why this method compiles with no throws clause and the
            // others need only DfException. Assigning to e, or adding a call that throws another
            // checked exception, would break that.
            throw e;
        }
    }

    public final void changePassword(String oldPassword, String newPassword) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // When tracing is on, both password strings become join point arguments and
                    // are handed to the aspect.
                    point = Factory.makeJP(ajc$tjp_86, this, this, oldPassword, newPassword);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The same reference, forward, release and report sequence as addMessage. Only the
            // static part and the argument list differ.
            ISession session = referenceScopableSession();
            try {
                session.changePassword(oldPassword, newPassword);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_86, this, this, oldPassword, newPassword);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_86, this, this, oldPassword, newPassword);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final void dequeue(IDfId queueEvent) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_87, this, this, queueEvent);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                session.dequeue(queueEvent);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_87, this, this, queueEvent);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_87, this, this, queueEvent);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final void dequeueAll() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_88, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                session.dequeueAll();
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_88, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_88, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final String describe(String typeSpec, String version) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_89, this, this, typeSpec, version);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            // The result is held in a local so the session can be released before the value is
            // reported to afterReturning and returned.
            String result;
            try {
                result = session.describe(typeSpec, version);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_89, this, this, typeSpec, version);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_89, this, this, typeSpec, version);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final String getMessage(int severity) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_90, (Object) this, (Object) this, (Object) Conversions.intObject(severity));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            String message;
            try {
                // The message is read while the session is referenced. The later trace report and
                // the return happen after the reference is dropped.
                message = session.getMessage(severity);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_90, (Object) this, (Object) this, (Object) Conversions.intObject(severity));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(message, point);
            }
            return message;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_90, (Object) this, (Object) this, (Object) Conversions.intObject(severity));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * This method declares no checked exception. The rethrow at the end compiles only while
     * nothing in the try block throws one.
     */
    public final DfException getExceptionsForAllMessages(int severity) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_92, (Object) this, (Object) this, (Object) Conversions.intObject(severity));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            DfException exceptions;
            try {
                // The DfException comes back as an ordinary return value and is reported through
                // afterReturning, not afterThrowing.
                exceptions = session.getExceptionsForAllMessages(severity);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_92, (Object) this, (Object) this, (Object) Conversions.intObject(severity));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(exceptions, point);
            }
            return exceptions;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_92, (Object) this, (Object) this, (Object) Conversions.intObject(severity));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final IDfCollection getLastCollection() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_93, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            IDfCollection lastCollection;
            try {
                // The collection is obtained while the session is referenced, but it is returned
                // after dereferenceSession has run.
                lastCollection = session.getLastCollection();
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_93, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(lastCollection,
                        point);
            }
            return lastCollection;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_93, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final void reInit(String passwdDir) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_94, this, this, passwdDir);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                session.reInit(passwdDir);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_94, this, this, passwdDir);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_94, this, this, passwdDir);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final void reInitEx(String passwdDir, boolean localOnly) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // The boolean flag is boxed so it can sit in the join point arguments next to
                    // passwdDir.
                    point = Factory.makeJP(ajc$tjp_95, this, this, passwdDir, Conversions.booleanObject(localOnly));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                session.reInitEx(passwdDir, localOnly);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_95, this, this, passwdDir, Conversions.booleanObject(localOnly));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_95, this, this, passwdDir, Conversions.booleanObject(localOnly));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final void reStart(String passwdDir, boolean clear) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_96, this, this, passwdDir, Conversions.booleanObject(clear));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                session.reStart(passwdDir, clear);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_96, this, this, passwdDir, Conversions.booleanObject(clear));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_96, this, this, passwdDir, Conversions.booleanObject(clear));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final void shutdown(boolean force, boolean clear) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // Both flags are boxed and passed in parameter order, force before clear,
                    // matching the order of the forwarded call.
                    point = Factory.makeJP(ajc$tjp_97, this, this, Conversions.booleanObject(force),
                            Conversions.booleanObject(clear));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                // A shutdown that throws still releases the reference in the finally block before
                // the failure is reported and rethrown.
                session.shutdown(force, clear);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_97, this, this, Conversions.booleanObject(force),
                            Conversions.booleanObject(clear));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_97, this, this, Conversions.booleanObject(force),
                            Conversions.booleanObject(clear));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
}
