package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Typed accessors over sys-object attributes. Each public method reads or writes one named
 * attribute and reports entry, normal return and any thrown exception to TracingAspect. The
 * replica helper, extras interface and extras template are named here only as strings, so renaming
 * or moving those classes is not caught when this class compiles.
 */
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
@IntrinsicObject
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal,
        IDfSysObjectRetention {
    // Static join point descriptors used by the tracing aspect.
    private static final JoinPoint.StaticPart ajc$tjp_348;
    /**
     * Each method owns one descriptor, numbered 348 through 362 in declaration order. A method
     * copied from another that keeps the old descriptor is traced under the wrong signature.
     */
    private static final JoinPoint.StaticPart ajc$tjp_349;
    private static final JoinPoint.StaticPart ajc$tjp_350;
    private static final JoinPoint.StaticPart ajc$tjp_351;
    private static final JoinPoint.StaticPart ajc$tjp_352;
    private static final JoinPoint.StaticPart ajc$tjp_353;
    private static final JoinPoint.StaticPart ajc$tjp_354;
    private static final JoinPoint.StaticPart ajc$tjp_355;
    private static final JoinPoint.StaticPart ajc$tjp_356;
    private static final JoinPoint.StaticPart ajc$tjp_357;
    private static final JoinPoint.StaticPart ajc$tjp_358;
    private static final JoinPoint.StaticPart ajc$tjp_359;
    private static final JoinPoint.StaticPart ajc$tjp_360;
    private static final JoinPoint.StaticPart ajc$tjp_361;
    private static final JoinPoint.StaticPart ajc$tjp_362;

    /**
     * Writes a_full_text. This method shows the shape every method here follows: a before hook,
     * the one attribute call, an afterReturning hook, and an afterThrowing hook in the catch, each
     * guarded by its own tracing check.
     */
    public void setFullText(boolean fullTxt) throws DfException {
        // The join point is built lazily, so a call made with tracing off allocates nothing for
        // it.
        JoinPoint joinPoint = null;
        try {
            // The tracing flag is read again at every hook, not once per call. If it changes
            // mid-call, afterReturning or afterThrowing can fire with no matching before.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The boolean is boxed into the join point arguments only on this traced path.
                    joinPoint = Factory.makeJP(ajc$tjp_348, this, this, Conversions.booleanObject(fullTxt));
                }
                // The before hook sits inside the try, so an exception thrown by the hook itself
                // also reaches afterThrowing and is rethrown to the caller.
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            setBoolean("a_full_text", fullTxt);
            // Void methods report a null result to afterReturning.
            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The null check reuses the join point from the before hook, so both hooks see the
                // same object. It is built here only if tracing was off at entry.
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_348, this, this, Conversions.booleanObject(fullTxt));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The join point may still be null here if the failure came before any hook
                    // ran with tracing on.
                    joinPoint = Factory.makeJP(ajc$tjp_348, this, this, Conversions.booleanObject(fullTxt));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            // The rethrow keeps the throws clause at DfException, because the try body throws no
            // other checked exception. A new call in the try that throws another checked exception
            // must be declared or the method stops compiling.
            throw throwable;
        }
    }

    public String getLogEntry() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_349, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Reads the log_entry attribute unchanged; the same value is handed to afterReturning
            // and returned.
            String str = getString("log_entry");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_349, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    str, joinPoint);
            }
            return str;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_349, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public void setLogEntry(String logEntry) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_350, this, this, logEntry);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // logEntry is not checked here. Null or empty input goes straight to setString and
            // into the trace arguments.
            setString("log_entry", logEntry);
            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_350, this, this, logEntry);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_350, this, this, logEntry);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public String getLockOwner() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_351, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Reads r_lock_owner, the same lock record as getLockDate and getLockMachine. Each is
            // a separate attribute read, so the three are not fetched together.
            String str = getString("r_lock_owner");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_351, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    str, joinPoint);
            }
            return str;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_351, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public IDfTime getLockDate() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_352, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The lock time is returned as the IDfTime from getTime, with no conversion in this
            // method.
            IDfTime time = getTime("r_lock_date");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_352, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    time, joinPoint);
            }
            return time;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_352, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public String getLockMachine() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_353, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Reads r_lock_machine from the same lock record as r_lock_owner.
            String str = getString("r_lock_machine");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_353, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    str, joinPoint);
            }
            return str;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_353, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public IDfId getAntecedentId() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_354, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // i_antecedent_id and i_chronicle_id are both read with getId. Neither is derived from
            // the other here.
            IDfId id = getId("i_antecedent_id");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_354, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    id, joinPoint);
            }
            return id;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_354, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public IDfId getChronicleId() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_355, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Reads i_chronicle_id; no value is computed or defaulted in this method.
            IDfId id = getId("i_chronicle_id");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_355, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    id, joinPoint);
            }
            return id;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_355, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public boolean getLatestFlag() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_356, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Reads i_latest_flag as a plain boolean.
            boolean bool = getBoolean("i_latest_flag");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Boxing for the trace happens only inside the tracing branch. With tracing off,
                // the primitive is returned with no allocation.
                Object result = Conversions.booleanObject(bool);
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_356, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
            return bool;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_356, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public int getVersionLabelCount() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_357, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Counts the values of r_version_label. The same repeating attribute backs
            // getVersionLabel and findVersionLabel. A count of 3 matches indexes 0, 1 and 2, with
            // 0 being the entry getImplicitVersionLabel reads.
            int count = getValueCount("r_version_label");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.intObject(count);
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_357, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
            return count;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_357, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public String getVersionLabel(int index) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The index is boxed for the trace only when tracing is on.
                    joinPoint = Factory.makeJP(ajc$tjp_358, this, this, Conversions.intObject(index));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The index is passed through unchecked. Range handling is left to getRepeatingString.
            String str = getRepeatingString("r_version_label", index);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_358, this, this, Conversions.intObject(index));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    str, joinPoint);
            }
            return str;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_358, this, this, Conversions.intObject(index));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public int findVersionLabel(String label) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_359, this, this, label);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Searches r_version_label, so the returned position is in the same index space as
            // getVersionLabel and getVersionLabelCount.
            int position = findString("r_version_label", label);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.intObject(position);
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_359, this, this, label);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
            return position;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_359, this, this, label);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Apart from the trace hooks, this method does nothing with child or versionStamp. Both appear
     * only in the join point arguments.
     */
    public void onChildArrive(IDfLightObject child, IDfId versionStamp) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_360, this, this, child, versionStamp);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // With no work between the hooks, afterReturning always receives a null result.
            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_360, this, this, child, versionStamp);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_360, this, this, child, versionStamp);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * As with onChildArrive, child and versionStamp are used only as trace arguments and no state
     * changes.
     */
    public void onChildLeave(IDfLightObject child, IDfId versionStamp) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_361, this, this, child, versionStamp);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_361, this, this, child, versionStamp);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_361, this, this, child, versionStamp);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * The implicit label is always entry 0 of r_version_label. The call goes through
     * getVersionLabel, so with tracing on one call here yields two nested trace entries, the outer
     * under descriptor 362 and the inner under 358.
     */
    public String getImplicitVersionLabel() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_362, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // This assumes at least one version label. With none, the outcome is whatever
            // getRepeatingString does for index 0, and any exception is reported by both the inner
            // and the outer afterThrowing hooks before reaching the caller.
            String str = getVersionLabel(0);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_362, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    str, joinPoint);
            }
            return str;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_362, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }
}
