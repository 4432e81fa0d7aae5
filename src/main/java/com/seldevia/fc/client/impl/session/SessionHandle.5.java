package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract handle whose public methods never do the work themselves. Each one takes a reference to
 * the scoped session, forwards the call with its arguments unchanged, and releases the reference
 * in a finally block, so every acquire is paired with a release. The methods are final, so
 * subclasses cannot bypass this pairing or the tracing around it.
 */
abstract class SessionHandle implements IDfSession, ISession {
    /**
     * Each static part identifies exactly one method: 76 is getLoginTicketEx, 77 flush, 78
     * flushEx, 79 flushCache, 80 flushGlobalCache, 81 purgeLocalFiles, 82 setBatchHint, 83 apply,
     * 84 archive and 85 restore. All three makeJP calls in a method must use that method's own
     * part, or its trace entries carry another method's signature.
     */
    private static final JoinPoint.StaticPart ajc$tjp_76;
    private static final JoinPoint.StaticPart ajc$tjp_77;
    private static final JoinPoint.StaticPart ajc$tjp_78;
    private static final JoinPoint.StaticPart ajc$tjp_79;
    private static final JoinPoint.StaticPart ajc$tjp_80;
    private static final JoinPoint.StaticPart ajc$tjp_81;
    private static final JoinPoint.StaticPart ajc$tjp_82;
    private static final JoinPoint.StaticPart ajc$tjp_83;
    private static final JoinPoint.StaticPart ajc$tjp_84;
    private static final JoinPoint.StaticPart ajc$tjp_85;

    // Each call is delegated to the scoped session, with tracing advice woven around it.
    public final String getLoginTicketEx(String userName, String scope, int timeout, boolean singleUse,
            String serverName) throws DfException {
        String result;
        // Argument copies used only to build the join point. The delegate gets the original
        // parameters, so these copies never change what is forwarded.
        String userNameArg = userName;
        String scopeArg = scope;
        int timeoutArg = timeout;
        boolean singleUseArg = singleUse;
        String serverNameArg = serverName;
        // The join point is built lazily and only while the tracing guard holds. The null checks
        // let whichever hook runs first create it and the later hooks reuse it. When tracing is
        // off, no argument array or boxing is ever allocated.
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // Array slots must follow the parameter order of the signature: userName,
                    // scope, timeout, singleUse, serverName. Primitives are boxed through
                    // Conversions, so timeout 30 becomes an Integer holding 30.
                    Object[] array = new Object[5];
                    array[0] = userNameArg;
                    array[1] = scopeArg;
                    array[2] = Conversions.intObject(timeoutArg);
                    array[3] = Conversions.booleanObject(singleUseArg);
                    array[4] = serverNameArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_76, this, this, array);
                }
                // This runs inside the try block. If it throws, the delegate is never called and
                // the after-throwing hook sees that exception.
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // Acquired outside the inner try on purpose. If referenceScopableSession throws,
            // nothing was acquired, dereferenceSession is skipped, and the outer catch reports the
            // failure.
            ISession delegate = referenceScopableSession();
            try {
                result = delegate.getLoginTicketEx(userName, scope, timeout, singleUse, serverName);
            } finally {
                // Runs on success and on failure, so a throwing delegate still gives back its
                // reference before the tracing hooks run.
                dereferenceSession(delegate);
            }
            // Both locals hold the same reference. One is returned and one goes to the
            // after-returning hook, so a null result is returned and traced as null.
            String result2 = result;
            String result3 = result;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array2 = new Object[5];
                    array2[0] = userNameArg;
                    array2[1] = scopeArg;
                    array2[2] = Conversions.intObject(timeoutArg);
                    array2[3] = Conversions.booleanObject(singleUseArg);
                    array2[4] = serverNameArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_76, this, this, array2);
                }
                // This call is still inside the try block. If the hook throws, the catch below
                // passes that exception to the after-throwing hook and the result is never
                // returned.
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result3, thisJoinPoint);
            }
            return result2;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array3 = new Object[5];
                    array3[0] = userNameArg;
                    array3[1] = scopeArg;
                    array3[2] = Conversions.intObject(timeoutArg);
                    array3[3] = Conversions.booleanObject(singleUseArg);
                    array3[4] = serverNameArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_76, this, this, array3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    public final void flush(String flushType, String cacheKey) throws DfException {
        String flushTypeArg = flushType;
        String cacheKeyArg = cacheKey;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // With exactly two arguments, the two-argument makeJP overload is used instead
                    // of an Object array. The argument order is still flushType, then cacheKey.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_77, this, this, flushTypeArg, cacheKeyArg);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                delegate.flush(flushType, cacheKey);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_77, this, this, flushTypeArg, cacheKeyArg);
                }
                // Void methods report null to the after-returning hook, because there is no result
                // to hand over.
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_77, this, this, flushTypeArg, cacheKeyArg);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    public final void flushEx(String flushType, String cacheKey, boolean resetChangeBit, boolean includeSubtypes)
            throws DfException {
        String flushTypeArg = flushType;
        String cacheKeyArg = cacheKey;
        boolean resetChangeBitArg = resetChangeBit;
        boolean includeSubtypesArg = includeSubtypes;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // The order is flushType, cacheKey, resetChangeBit, includeSubtypes. Both
                    // flags are boxed, so a false flag is traced as Boolean.FALSE.
                    Object[] array = new Object[4];
                    array[0] = flushTypeArg;
                    array[1] = cacheKeyArg;
                    array[2] = Conversions.booleanObject(resetChangeBitArg);
                    array[3] = Conversions.booleanObject(includeSubtypesArg);
                    thisJoinPoint = Factory.makeJP(ajc$tjp_78, this, this, array);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                // Both flags are forwarded exactly as given. This handle does not interpret any
                // combination of them.
                delegate.flushEx(flushType, cacheKey, resetChangeBit, includeSubtypes);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array2 = new Object[4];
                    array2[0] = flushTypeArg;
                    array2[1] = cacheKeyArg;
                    array2[2] = Conversions.booleanObject(resetChangeBitArg);
                    array2[3] = Conversions.booleanObject(includeSubtypesArg);
                    thisJoinPoint = Factory.makeJP(ajc$tjp_78, this, this, array2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array3 = new Object[4];
                    array3[0] = flushTypeArg;
                    array3[1] = cacheKeyArg;
                    array3[2] = Conversions.booleanObject(resetChangeBitArg);
                    array3[3] = Conversions.booleanObject(includeSubtypesArg);
                    thisJoinPoint = Factory.makeJP(ajc$tjp_78, this, this, array3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    public final void flushCache(boolean discardChanged) throws DfException {
        boolean discardChangedArg = discardChanged;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // The single boxed flag is passed through the one-argument makeJP overload.
                    // The explicit Object casts select that overload.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_79, (Object) this, (Object) this,
                            (Object) Conversions.booleanObject(discardChangedArg));
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                delegate.flushCache(discardChanged);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_79, (Object) this, (Object) this,
                            (Object) Conversions.booleanObject(discardChangedArg));
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_79, (Object) this, (Object) this,
                            (Object) Conversions.booleanObject(discardChangedArg));
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    public final void flushGlobalCache(String cacheName) throws DfException {
        String cacheNameArg = cacheName;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_80, this, this, cacheNameArg);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                delegate.flushGlobalCache(cacheName);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_80, this, this, cacheNameArg);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_80, this, this, cacheNameArg);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    public final void purgeLocalFiles() throws DfException {
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // With no arguments, the join point carries only this as both the executing
                    // object and the target.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_81, this, this);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                delegate.purgeLocalFiles();
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_81, this, this);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_81, this, this);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    public final void setBatchHint(int batchSize) throws DfException {
        int batchSizeArg = batchSize;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // The batch size is boxed only for tracing. The value forwarded below is the
                    // raw int, with no range check here, so zero or negative values reach the
                    // delegate unchanged.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_82, (Object) this, (Object) this,
                            (Object) Conversions.intObject(batchSizeArg));
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                delegate.setBatchHint(batchSize);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_82, (Object) this, (Object) this,
                            (Object) Conversions.intObject(batchSizeArg));
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_82, (Object) this, (Object) this,
                            (Object) Conversions.intObject(batchSizeArg));
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    public final IDfCollection apply(String objId, String functionName, IDfList args, IDfList dataType, IDfList values)
            throws DfException {
        IDfCollection result;
        String objIdArg = objId;
        String functionNameArg = functionName;
        IDfList arguments = args;
        IDfList dataTypeArg = dataType;
        IDfList argumentValues = values;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array = new Object[5];
                    array[0] = objIdArg;
                    array[1] = functionNameArg;
                    // The three lists are placed into the array by reference, in the order args,
                    // dataType, values. The trace therefore sees the same list objects that the
                    // delegate receives.
                    array[2] = arguments;
                    array[3] = dataTypeArg;
                    array[4] = argumentValues;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_83, this, this, array);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                result = delegate.apply(objId, functionName, args, dataType, values);
            } finally {
                dereferenceSession(delegate);
            }
            // The collection from the delegate is returned as is, after the session reference has
            // already been released. Using or closing it is left to the caller.
            IDfCollection result2 = result;
            IDfCollection result3 = result;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array2 = new Object[5];
                    array2[0] = objIdArg;
                    array2[1] = functionNameArg;
                    array2[2] = arguments;
                    array2[3] = dataTypeArg;
                    array2[4] = argumentValues;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_83, this, this, array2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result3, thisJoinPoint);
            }
            return result2;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array3 = new Object[5];
                    array3[0] = objIdArg;
                    array3[1] = functionNameArg;
                    array3[2] = arguments;
                    array3[3] = dataTypeArg;
                    array3[4] = argumentValues;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_83, this, this, array3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    public final IDfId archive(String predicate, String operatorName, int priority, boolean sendMail, IDfTime dueDate)
            throws DfException {
        IDfId result;
        String predicateArg = predicate;
        String operatorNameArg = operatorName;
        int priorityArg = priority;
        boolean sendMailArg = sendMail;
        IDfTime dueDateArg = dueDate;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array = new Object[5];
                    array[0] = predicateArg;
                    array[1] = operatorNameArg;
                    // The order is predicate, operatorName, priority, sendMail, dueDate. Priority
                    // and sendMail are boxed, and dueDate is stored by reference and may be null.
                    array[2] = Conversions.intObject(priorityArg);
                    array[3] = Conversions.booleanObject(sendMailArg);
                    array[4] = dueDateArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_84, this, this, array);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                result = delegate.archive(predicate, operatorName, priority, sendMail, dueDate);
            } finally {
                dereferenceSession(delegate);
            }
            IDfId result2 = result;
            IDfId result3 = result;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array2 = new Object[5];
                    array2[0] = predicateArg;
                    array2[1] = operatorNameArg;
                    array2[2] = Conversions.intObject(priorityArg);
                    array2[3] = Conversions.booleanObject(sendMailArg);
                    array2[4] = dueDateArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_84, this, this, array2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result3, thisJoinPoint);
            }
            return result2;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array3 = new Object[5];
                    array3[0] = predicateArg;
                    array3[1] = operatorNameArg;
                    array3[2] = Conversions.intObject(priorityArg);
                    array3[3] = Conversions.booleanObject(sendMailArg);
                    array3[4] = dueDateArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_84, this, this, array3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    public final IDfId restore(String predicate, String dumpFile, String operatorName, int priority, boolean sendMail,
            IDfTime dueDate) throws DfException {
        IDfId result;
        String predicateArg = predicate;
        String dumpFileArg = dumpFile;
        String operatorNameArg = operatorName;
        int priorityArg = priority;
        boolean sendMailArg = sendMail;
        IDfTime dueDateArg = dueDate;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // Six slots, one per parameter. dumpFile sits between predicate and
                    // operatorName, unlike archive, so copying this array layout to or from
                    // archive would shift the traced arguments.
                    Object[] array = new Object[6];
                    array[0] = predicateArg;
                    array[1] = dumpFileArg;
                    array[2] = operatorNameArg;
                    array[3] = Conversions.intObject(priorityArg);
                    array[4] = Conversions.booleanObject(sendMailArg);
                    array[5] = dueDateArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_85, this, this, array);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                // Forwards all six parameters in signature order. The returned id is handed to the
                // trace and the caller unchanged, including when it is null.
                result = delegate.restore(predicate, dumpFile, operatorName, priority, sendMail, dueDate);
            } finally {
                dereferenceSession(delegate);
            }
            IDfId result2 = result;
            IDfId result3 = result;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array2 = new Object[6];
                    array2[0] = predicateArg;
                    array2[1] = dumpFileArg;
                    array2[2] = operatorNameArg;
                    array2[3] = Conversions.intObject(priorityArg);
                    array2[4] = Conversions.booleanObject(sendMailArg);
                    array2[5] = dueDateArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_85, this, this, array2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result3, thisJoinPoint);
            }
            return result2;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array3 = new Object[6];
                    array3[0] = predicateArg;
                    array3[1] = dumpFileArg;
                    array3[2] = operatorNameArg;
                    array3[3] = Conversions.intObject(priorityArg);
                    array3[4] = Conversions.booleanObject(sendMailArg);
                    array3[5] = dueDateArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_85, this, this, array3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }
}
