/*
 * Groups the session's batch-size state and its local-transaction state, with every shown method
 * and constructor wrapped in tracing calls. Each traced body follows the same shape: if
 * BaseTracingAspect.ajc$if_0() is true, a JoinPoint is built lazily and handed to the
 * TracingAspect before-advice; the real work runs; then the after-returning advice or, on any
 * Throwable, the after-throwing advice runs before the throwable is rethrown. BatchManager keeps a
 * batch size and a query flag, where a positive size means a batch is active and clear resets it.
 * DfLocalTransaction records each persistent object that joins it, keyed by object id, so an abort
 * can revert those objects; merge folds another transaction's records into this one. The two types
 * share no state with each other in the code here.
 */
package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfBatchManager;
import com.seldevia.fc.client.IDfScope;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Final and package-private, so only this package can create it; it implements both the public
 * IDfSession and the package's ISession, and its nested types below carry the batch and
 * transaction state.
 */
final class Session implements IDfSession, ISession {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;
    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_13;

    /**
     * Non-static inner class, so each instance is tied to one enclosing Session; the constructor
     * reads that instance through Session.this only to report it to tracing.
     */
    private class BatchManager implements IDfBatchManager {
        /**
         * Starts at 0 because the constructor never sets it; isBatchActive treats any value above
         * 0 as an active batch, and clear puts it back to 0.
         */
        int batchSize;
        /**
         * Starts false because the constructor never sets it; isFlushBatchOnQuery returns it
         * unchanged.
         */
        boolean querySafe;
        private static final JoinPoint.StaticPart ajc$tjp_8;
        private static final JoinPoint.StaticPart ajc$tjp_9;
        private static final JoinPoint.StaticPart ajc$tjp_10;
        private static final JoinPoint.StaticPart ajc$tjp_11;
        private static final JoinPoint.StaticPart ajc$tjp_13;

        static {
            // Builds one JoinPoint.StaticPart per traced member once, when the class is
            // initialized, so the methods only pair a descriptor with the current this and
            // arguments at call time.
            try {
                // Class.forName looks up this nested class by its binary name with a dollar sign,
                // so renaming or moving the class without updating this string makes class
                // initialization fail.
                Factory factory = new Factory("Session.java",
                        Class.forName("com.seldevia.fc.client.impl.session.Session$BatchManager"));

                // Each method-execution descriptor carries the method name, declaring type,
                // parameter types, parameter names and return type as strings; these must match
                // the real method, or trace output will name the wrong signature.
                ajc$tjp_8 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "getMaxBatchSize",
                                "com.seldevia.fc.client.impl.session.Session$BatchManager",
                                "", "", "", "int"),
                        3899);
                ajc$tjp_9 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "isFlushBatchOnQuery",
                                "com.seldevia.fc.client.impl.session.Session$BatchManager",
                                "", "", "", "boolean"),
                        3906);
                ajc$tjp_10 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "isBatchActive",
                                "com.seldevia.fc.client.impl.session.Session$BatchManager",
                                "", "", "", "boolean"),
                        3911);
                ajc$tjp_11 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "clear",
                                "com.seldevia.fc.client.impl.session.Session$BatchManager",
                                "", "", "", "void"),
                        3920);
                // Marks the constructor's initialization join point; its parameter list records
                // the enclosing Session, which is why the constructor passes the session as an
                // argument when building its JoinPoint.
                ajc$tjp_13 = factory.makeSJP("initialization", factory
                        .makeConstructorSig("1",
                                "com.seldevia.fc.client.impl.session.Session$BatchManager",
                                "com.seldevia.fc.client.impl.session.Session:",
                                "this$0:", ""),
                        3885);
            } catch (Throwable initFailure) {
                // Any failure while building the descriptors is handed to rethrow$ and its result
                // is thrown, so the class cannot be initialized and every later use of it fails.
                throw rethrow$(initFailure);
            }
        }

        /**
         * Returns the raw batchSize with no clamping, so a value of 0 or below is returned as is
         * even though isBatchActive reports it as inactive.
         */
        public int getMaxBatchSize() {
            // Stays null until tracing is found enabled; at most one JoinPoint is built per call
            // and then reused for the before, after-returning and after-throwing advice.
            JoinPoint joinPoint = null;
            try {
                // Checked again before each advice rather than once per call, so switching tracing
                // on or off mid-call can produce a before event with no matching after event, or
                // the reverse.
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_8, this, this);

                    }
                    // The before-advice receives the JoinPoint with this as both the executing
                    // object and the target.
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                // The value is captured before the after-advice runs, so the advice reports
                // exactly what the caller receives.
                int result = this.batchSize;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    // The int is boxed only when tracing is on, since the after-returning advice
                    // takes an Object; with tracing off, no boxing happens.
                    Object returnObject = Conversions.intObject(result);

                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_8, this, this);

                    }
                    // Reports the boxed result; the return that follows hands back the same
                    // primitive as the untraced path below.
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            returnObject, joinPoint);
                    return result;
                }
                return result;
            } catch (Throwable thrown) {
                // Any Throwable from the body or from the before-advice lands here, and tracing is
                // told about it only when the guard is true at this moment.
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_8, this, this);

                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                // Rethrows the same throwable object, so callers see the original exception type
                // and stack trace whether or not tracing is on.
                throw thrown;
            }
        }

        /**
         * Returns querySafe unchanged, with the same tracing wrapper as getMaxBatchSize.
         */
        public boolean isFlushBatchOnQuery() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_9, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                // Captured once so the traced value and the returned value are the same read of
                // the field.
                boolean result = this.querySafe;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    Object returnObject = Conversions.booleanObject(result);

                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_9, this, this);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            returnObject, joinPoint);
                    return result;
                }
                return result;
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_9, this, this);

                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Derives its answer from batchSize rather than from a separate flag, so the two can never
         * disagree.
         */
        public boolean isBatchActive() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_10, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                // Strictly greater than zero: a batchSize of 5 gives true, while 0 or -1 gives
                // false, so a negative size counts as no batch.
                boolean result = this.batchSize > 0;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    Object returnObject = Conversions.booleanObject(result);

                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_10, this, this);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            returnObject, joinPoint);
                    return result;
                }
                return result;
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_10, this, this);

                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Package-private, so only code in this package can end a batch; it resets only batchSize
         * and leaves querySafe as it was.
         */
        void clear() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_11, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                // After this assignment isBatchActive returns false and getMaxBatchSize returns 0
                // until batchSize is set again.
                this.batchSize = 0;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
                    }
                    // The method is void, so null is passed as the returned value to the same
                    // after-returning advice used by methods that return a value.
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * The marker parameter only changes the constructor's signature; the body ignores it
         * except to pass it, with the enclosing session, to the tracing JoinPoint.
         */
        BatchManager(Session$1 marker) {
            // Captured before the try block so the same enclosing instance is reported by the
            // before, after-returning and after-throwing advice.
            Session session = Session.this;
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_13, this, this, session, marker);
                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }

                // Follows the before-advice directly because the body sets no fields; batchSize
                // and querySafe keep their defaults of 0 and false.
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_13, this, this, session, marker);
                    }
                    // Constructors use a different after-returning advice that takes only the
                    // JoinPoint, because there is no returned value to report.
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_13, this, this, session, marker);
                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }
    }


    /**
     * Static nested class with no link to a Session instance; it holds a transaction number, a
     * scope and the reverters of the objects that joined it.
     */
    private static class DfLocalTransaction implements ILocalTransaction {
        /**
         * Set only by the constructor in the code here; it is also the whole hash code, so two
         * transactions with the same xid share a hash bucket.
         */
        int xid;
        /**
         * Stored from the constructor argument as given, with no null check.
         */
        private IDfScope m_scope;
        /**
         * Created lazily by joinTransactionIfActive, replaced by a copy in merge, emptied by clear
         * and set back to null by rollbackReadOrModifiedObjects; code that reads it must allow for
         * null.
         */
        private Map<IDfId, PersistentObjectOnAbortReverter> m_objectsToRevertOnAbort;
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;
        private static final JoinPoint.StaticPart ajc$tjp_4;
        private static final JoinPoint.StaticPart ajc$tjp_5;
        private static final JoinPoint.StaticPart ajc$tjp_6;
        private static final JoinPoint.StaticPart ajc$tjp_7;
        private static final JoinPoint.StaticPart ajc$tjp_8;

        static {
            // Same one-time descriptor setup as in BatchManager, here for this class's traced
            // methods and its constructor.
            try {
                Factory factory = new Factory("Session.java",
                        Class.forName("com.seldevia.fc.client.impl.session.Session$DfLocalTransaction"));

                ajc$tjp_0 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "getXid",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "", "", "", "int"),
                        3791);
                ajc$tjp_1 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "joinTransactionIfActive",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "com.seldevia.fc.client.impl.IPersistentObject:",
                                "object:", "", "void"),
                        3802);
                ajc$tjp_2 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "rollbackReadOrModifiedObjects",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "", "", "", "void"),
                        3814);
                ajc$tjp_3 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "clear",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "", "", "", "void"),
                        3833);
                ajc$tjp_4 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "merge",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "com.seldevia.fc.client.impl.session.ILocalTransaction:",
                                "other:", "", "void"),
                        3839);
                ajc$tjp_5 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "getRevertObjects",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "", "", "", "java.util.Map"),
                        3848);
                ajc$tjp_6 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "equals",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "java.lang.Object:", "other:", "", "boolean"),
                        3858);
                ajc$tjp_7 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "getScope",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "", "", "", "com.seldevia.fc.client.IDfScope"),
                        3866);
                // The constructor descriptor records the int and IDfScope parameters, so the
                // constructor boxes tid when building its JoinPoint.
                ajc$tjp_8 = factory.makeSJP("initialization", factory
                        .makeConstructorSig("1",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "int:com.seldevia.fc.client.IDfScope:", "tid:scope:", ""),
                        3796);
            } catch (Throwable initFailure) {
                throw rethrow$(initFailure);
            }
        }

        /**
         * Returns the number stored by the constructor, with the int boxed for tracing only when
         * tracing is on.
         */
        public int getXid() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_0, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                int result = this.xid;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    Object returnObject = Conversions.intObject(result);

                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_0, this, this);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            returnObject, joinPoint);
                    return result;
                }
                return result;
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_0, this, this);

                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Leaves m_objectsToRevertOnAbort null, so a new transaction reports null from
         * getRevertObjects until an object joins or a merge copies a map in.
         */
        public DfLocalTransaction(int tid, IDfScope scope) {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_8, this,
                                this,
                                Conversions.intObject(tid),
                                scope);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }

                // Both fields are set only after the before-advice, so tracing sees a half-built
                // object with xid still 0 at that point.
                this.xid = tid;
                this.m_scope = scope;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_8, this, this,
                                Conversions.intObject(tid), scope);
                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_8, this, this,
                                Conversions.intObject(tid), scope);

                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Records an object on its first join only; a second call with an object of the same id
         * changes nothing and does not call onTransactionJoin again.
         */
        public void joinTransactionIfActive(IPersistentObject object) {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_1, this,
                                this, object);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                // The map is created on first use, so a transaction that no object ever joins
                // never allocates one.
                if (this.m_objectsToRevertOnAbort == null) {
                    // 101 is only the starting capacity; the map grows past 101 entries as HashMap
                    // normally does.
                    this.m_objectsToRevertOnAbort = new HashMap<>(101);
                }

                // Keyed by object id rather than by object reference, so two different objects
                // that report the same id count as one, and only the first one's reverter is kept.
                if (!this.m_objectsToRevertOnAbort.containsKey(object.getObjectId())) {
                    // The reverter is stored before onTransactionJoin runs; if onTransactionJoin
                    // throws, the entry stays, so a later call for the same id skips both steps.
                    this.m_objectsToRevertOnAbort.put(object.getObjectId(),
                            new PersistentObjectOnAbortReverter(object));
                    // A null object fails earlier, on getObjectId, with a NullPointerException,
                    // which the catch below reports to tracing and rethrows.
                    object.onTransactionJoin();
                }

                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(
                                ajc$tjp_1, this,
                                this, object);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_1, this,
                                this, object);
                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Reverts every recorded object, then discards the record, so after it returns the
         * transaction looks as if no object had joined.
         */
        public void rollbackReadOrModifiedObjects() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_2, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                // With no map, either because nothing joined or because a rollback already ran,
                // the call does nothing, so calling it twice is harmless.
                if (this.m_objectsToRevertOnAbort != null) {
                    // Iterates the map's values in HashMap order, so the order in which objects
                    // are reverted is not the order in which they joined.
                    for (PersistentObjectOnAbortReverter pooar : this.m_objectsToRevertOnAbort.values()) {
                        // Each revert is wrapped on its own so that one failure does not stop the
                        // rest; for example, if the second of three reverts throws, the first and
                        // third still run.
                        try {
                            pooar.revert();
                        } catch (Exception ex) {
                            // Only Exception is caught here; an Error from revert escapes the
                            // loop, skips the reset below and reaches the outer catch.
                            DfLogger.error(this, "Rollback of object failed", new Object[0], ex);
                        }
                    }
                    // Set to null rather than emptied, so the next joinTransactionIfActive builds
                    // a fresh map, and merge treats this side as having no map.
                    this.m_objectsToRevertOnAbort = null;
                }
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_2, this, this);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Drops all recorded reverters without reverting them, but keeps the map object, unlike
         * rollbackReadOrModifiedObjects, which sets the field to null.
         */
        public void clear() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_3, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                // A transaction with no map is left without one.
                if (this.m_objectsToRevertOnAbort != null)
                    this.m_objectsToRevertOnAbort.clear();
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Combines the other transaction's reverters into this one; when both hold an entry for
         * the same id, the other transaction's reverter replaces this one's.
         */
        public void merge(ILocalTransaction other) {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_4, this, this,
                                other);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                // Reads the other side's live map, which may be null; merging a transaction with
                // itself reaches putAll with its own map, which adds nothing new.
                Map<IDfId, PersistentObjectOnAbortReverter> objs = other.getRevertObjects();
                if (this.m_objectsToRevertOnAbort == null) {
                    // When this transaction has no map yet, it takes a copy of the other
                    // transaction's map, so a later clear of the other transaction leaves it intact.
                    this.m_objectsToRevertOnAbort = (objs == null) ? null : new HashMap<>(objs);
                } else if (objs != null) {
                    // The reverter objects themselves are shared between the two maps after this,
                    // so reverting through either transaction acts on the same reverter.
                    this.m_objectsToRevertOnAbort.putAll(objs);
                }
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_4, this, this,
                                other);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_4, this, this,
                                other);
                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Part of the ILocalTransaction contract used by merge to read another transaction's
         * records.
         */
        public Map<IDfId, PersistentObjectOnAbortReverter> getRevertObjects() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_5, this,
                                this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                // Returns the live map, not a copy, and null when nothing has joined yet. merge
                // copies a non-null map whole when its own side has none.
                Map<IDfId, PersistentObjectOnAbortReverter> result = this.m_objectsToRevertOnAbort;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();

                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_5, this, this);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            result, joinPoint);
                    return result;
                }
                return result;
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_5, this,
                                this);

                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        @Override
        public int hashCode() {
            // Uses the transaction number alone, so for example a transaction with xid 42 always
            // hashes to 42 whatever its scope or recorded objects.
            return this.xid;
        }
    }



}
