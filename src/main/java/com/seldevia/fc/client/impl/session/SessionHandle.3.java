/*
 * Exposes session queries through a handle that borrows an ISession for the length of each call
 * and gives it back before returning. Each delegating method runs the same steps in order: an
 * optional before trace, referenceScopableSession, the matching call on the borrowed session,
 * dereferenceSession in a finally block, an optional after-returning trace, then the return. Any
 * Throwable raised along the way gets an after-throwing trace and is rethrown unchanged. Tracing
 * runs only while BaseTracingAspect.ajc$if_0() returns true, and each JoinPoint is built lazily
 * from a StaticPart set up once in the static initializer. setSessionManager breaks the pattern:
 * it never delegates and never returns normally.
 */
package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import javax.transaction.xa.XAResource;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Subclasses decide which session referenceScopableSession hands out. Every delegating method
 * below matches each successful borrow with exactly one dereferenceSession, whether the delegated
 * call returns or throws. Implementing both IDfSession and ISession lets a handle stand in
 * wherever either type is expected.
 */
abstract class SessionHandle implements IDfSession, ISession {
    /**
     * Static join-point descriptors, one for each traced method in declaration order. Each is
     * assigned once in the static initializer and reused by every call, so a call allocates only
     * its own JoinPoint, and only when tracing is on.
     */
    private static final StaticPart ajc$tjp_15;
    private static final StaticPart ajc$tjp_16;
    private static final StaticPart ajc$tjp_17;
    private static final StaticPart ajc$tjp_18;
    private static final StaticPart ajc$tjp_19;
    private static final StaticPart ajc$tjp_20;
    private static final StaticPart ajc$tjp_21;
    private static final StaticPart ajc$tjp_22;
    private static final StaticPart ajc$tjp_23;
    private static final StaticPart ajc$tjp_24;
    private static final StaticPart ajc$tjp_25;
    private static final StaticPart ajc$tjp_26;
    private static final StaticPart ajc$tjp_27;
    private static final StaticPart ajc$tjp_28;

    /**
     * Not final, unlike the getters further down, so a subclass may replace it. It returns the
     * borrowed session's XAResource. Because no checked exception is declared, the closing rethrow
     * can only pass on unchecked exceptions and errors.
     */
    public XAResource getXAResource() {
        // Created by whichever trace step runs first, then shared by the before, after-returning
        // and after-throwing steps of this one call, so all of them report the same join point.
        JoinPoint joinPoint = null;

        try {
            // The tracing condition is read again before every trace step, not once per call. If
            // it turns on mid-call, a later step can still run, and the null check builds the
            // JoinPoint that an earlier step skipped.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_15, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Taken before the inner try on purpose. If borrowing throws, session is never
            // assigned and no dereferenceSession runs for it, yet the failure still reaches the
            // outer catch and its trace.
            ISession session = this.referenceScopableSession();
            XAResource returnValue;
            try {
                returnValue = session.getXAResource();
            } finally {
                this.dereferenceSession(session);
            }

            // Widened to Object only to feed the after-returning trace. Reference results need no
            // conversion, unlike the boolean and int getters below.
            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_15, this, this);
                }

                // If this trace step throws, control drops into the catch below. The
                // after-throwing trace then reports that failure and the result is never returned.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_15, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            // Needs no throws clause for Throwable. The language rethrows an effectively final
            // catch parameter as only the checked types the try body can raise.
            throw e;
        }
    }

    /**
     * Always ends in UnsupportedOperationException, so a handle's session manager cannot be
     * replaced through this method. No session is borrowed. The argument is still recorded so the
     * traces show what the caller passed.
     */
    public void setSessionManager(SessionManager sessionManager) {
        // Held in arg0 so both JoinPoint constructions record the same value as the call's single
        // argument.
        SessionManager arg0 = sessionManager;
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_16, this, this, arg0);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Thrown inside the try so the catch reports it through the after-throwing trace
            // before it leaves. There is no after-returning step because the method never returns
            // normally.
            throw new UnsupportedOperationException("Operation not supported on a session handle");
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_16, this, this, arg0);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Final, as is every getter after it, so subclasses cannot skip the borrow-and-release steps.
     * It returns the borrowed session's login user name. A DfException from the delegate first
     * releases the session in the finally, then is traced and rethrown.
     */
    public final String getLoginUserName() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_17, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Borrowed anew on every call. Nothing in this class keeps the session or caches the
            // returned name between calls.
            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getLoginUserName();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_17, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_17, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Same steps as getLoginUserName, reading the docbase id instead. Its JoinPoint uses its own
     * descriptor, ajc$tjp_18, so traces name this method. A copied method that reuses another
     * descriptor would be traced under the wrong name.
     */
    public final String getDocbaseId() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_18, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getDocbaseId();
            } finally {
                // Runs before the returned id is traced, so the after-returning trace never sees
                // the session still borrowed.
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_18, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_18, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Unlike its neighbours it declares no DfException, so only unchecked exceptions and errors
     * can reach the catch. Its descriptor likewise lists no exception type.
     */
    public final String getDocbaseName() {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_19, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // A null name from the borrowed session is returned and traced as is. No check or
            // default is applied here.
            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getDocbaseName();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_19, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_19, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Returns the borrowed session's docbase owner name. Any DfException is traced after the
     * session has been released, then passed on to the caller.
     */
    public final String getDocbaseOwnerName() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_20, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getDocbaseOwnerName();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_20, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_20, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Reports whatever server version the borrowed session returns. Nothing here caches it, so
     * every call borrows a session and asks again.
     */
    public final String getServerVersion() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_21, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getServerVersion();
            } finally {
                // Must stay in the finally so a failing version lookup still releases its session.
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_21, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_21, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Delegates the DBMS name lookup. The steps and error handling are the same as the other
     * string getters, with ajc$tjp_22 identifying it in traces.
     */
    public final String getDBMSName() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_22, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getDBMSName();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_22, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_22, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Returns the borrowed session's security mode string unchanged. No value is interpreted or
     * checked in this class.
     */
    public final String getSecurityMode() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_23, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getSecurityMode();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_23, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_23, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * The boolean comes straight from the borrowed session. A DfException stops the method before
     * any result is traced.
     */
    public final boolean isACLDocbase() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_24, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            // Declared outside the try so it is still in scope after the finally has released the
            // session.
            boolean returnValue;
            try {
                returnValue = session.isACLDocbase();
            } finally {
                this.dereferenceSession(session);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Boxed only inside the tracing branch, so the conversion cost arises only when
                // tracing is on.
                Object output = Conversions.booleanObject(returnValue);
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_24, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_24, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Passes the borrowed session's int result through without a range check, so zero or negative
     * values reach the caller unchanged.
     */
    public final int getDefaultACL() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_25, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            int returnValue;
            try {
                returnValue = session.getDefaultACL();
            } finally {
                this.dereferenceSession(session);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Same boxing rule as isACLDocbase. The int is wrapped for the trace only, and the
                // primitive is what gets returned.
                Object output = Conversions.intObject(returnValue);
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_25, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_25, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Declares no checked exception, so the catch sees only unchecked failures. The client object
     * comes from the borrowed session, not from any field of the handle.
     */
    public final IDfClient getClient() {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_26, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            IDfClient returnValue;
            try {
                returnValue = session.getClient();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_26, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_26, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Reads the manager from the borrowed session, while setSessionManager on this handle always
     * throws. The manager can therefore be read through a handle but not set.
     */
    public final IDfSessionManager getSessionManager() {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_27, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            IDfSessionManager returnValue;
            try {
                returnValue = session.getSessionManager();
            } finally {
                // The release comes after the manager reference has been taken. The returned
                // object stays usable by the caller after the session is handed back.
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_27, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_27, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Returns the borrowed session's client configuration object. Its trace and throws clause
     * match the descriptor built last in the static initializer.
     */
    public final IDfTypedObject getClientConfig() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_28, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            IDfTypedObject returnValue;
            try {
                returnValue = session.getClientConfig();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_28, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_28, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    static {
        // Runs when the class is initialized, so every descriptor is set before any method above
        // can build a JoinPoint from it.
        Factory factory = new Factory("SessionHandle.java", SessionHandle.class);
        String type = SessionHandle.class.getName();
        // Each signature string gives modifiers, name, declaring type, parameter types and names,
        // declared exceptions and return type. These strings feed the traces and must change with
        // the method declaration, or traces will describe a signature that no longer exists.
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getXAResource", type, "", "", "", "javax.transaction.xa.XAResource"), 44);
        // The only descriptor with a parameter. It matches the single argument that
        // setSessionManager passes when it builds its JoinPoint.
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionManager", type,
                "com.seldevia.fc.client.impl.session.SessionManager", "sessionManager", "", "void"), 109);
        // The modifier string from here on differs from the one used for the two non-final methods
        // above, matching the final keyword on each getter.
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getLoginUserName", type, "", "",
                "com.seldevia.fc.common.DfException", "java.lang.String"), 146);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getDocbaseId", type, "", "",
                "com.seldevia.fc.common.DfException", "java.lang.String"), 195);
        // The exception field is empty, in line with getDocbaseName declaring no throws clause.
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getDocbaseName", type, "", "", "", "java.lang.String"), 246);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getDocbaseOwnerName", type, "",
                "", "com.seldevia.fc.common.DfException", "java.lang.String"), 293);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getServerVersion", type, "", "",
                "com.seldevia.fc.common.DfException", "java.lang.String"), 340);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getDBMSName", type, "", "",
                "com.seldevia.fc.common.DfException", "java.lang.String"), 387);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getSecurityMode", type, "", "",
                "com.seldevia.fc.common.DfException", "java.lang.String"), 434);
        // The boolean return type recorded here corresponds to the booleanObject conversion used
        // when isACLDocbase is traced.
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "isACLDocbase", type, "", "",
                "com.seldevia.fc.common.DfException", "boolean"), 481);
        // The int return type recorded here goes with the intObject conversion in getDefaultACL's
        // after-returning step.
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getDefaultACL", type, "", "",
                "com.seldevia.fc.common.DfException", "int"), 530);
        // The empty exception field matches getClient's lack of a throws clause, as for
        // getDocbaseName.
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getClient", type, "", "", "", "com.seldevia.fc.client.IDfClient"), 579);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getSessionManager", type, "",
                "", "", "com.seldevia.fc.client.IDfSessionManager"), 628);
        // The last descriptor, matched to getClientConfig. Adding a traced method needs another
        // field, an entry here and its own descriptor in that method's JoinPoint calls.
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getClientConfig", type, "", "",
                "com.seldevia.fc.common.DfException", "com.seldevia.fc.client.IDfTypedObject"), 677);
    }
}
