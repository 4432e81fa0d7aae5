package com.seldevia.operations.impl;

import com.seldevia.fc.client.DfIteratorWrapper;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds per-operation-object values in lazily created maps; nothing is allocated until the first
 * store, and getters treat an absent map as empty.
 */
public class DfOperationPropertiesCache extends DfObject
{

    /**
     * Cache for StartPage numbers for DfOperationObjects in a package
     */
    private Hashtable<DfOperationObject, Integer> m_startPageTable;
    /**
     * Cache for EndPage numbers for DfOperationObjects in a package
     */
    private Hashtable<DfOperationObject, Integer> m_endPageTable;
    /*
     * Map of operation objects to nested maps whose values are the reference
     * object ids of that operation object.
     */
    private HashMap m_opObjToRefIds;

    /**
     * Map of operation objects to their DfAcsTransferPreferences.
     */
    private HashMap m_opObjToAcsPrefs;

    /**
     * Resource fork streams keyed by Mac type/creator info.
     **/
    private HashMap m_macTyeCreatorInfoResFork;

    /**
     * Static join point descriptions for the tracing hooks, one per traced method, from
     * getReferenceObjectIds through getResForkStreamFromMacInfo in order.
     */
    private static final JoinPoint.StaticPart ajc$tjp_207;
    private static final JoinPoint.StaticPart ajc$tjp_208;
    private static final JoinPoint.StaticPart ajc$tjp_209;
    private static final JoinPoint.StaticPart ajc$tjp_210;
    private static final JoinPoint.StaticPart ajc$tjp_211;
    private static final JoinPoint.StaticPart ajc$tjp_212;
    private static final JoinPoint.StaticPart ajc$tjp_213;
    private static final JoinPoint.StaticPart ajc$tjp_214;
    private static final JoinPoint.StaticPart ajc$tjp_215;

    /**
     * Returns the reference object ids cached for the specified operation
     * object, or an empty enumeration if there are none.
     */
    IDfEnumeration getReferenceObjectIds(DfOperationObject operationObject)
    {
        final DfOperationObject arg1 = operationObject;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;

        try {

            // Tracing runs only when the aspect's condition is on; with it off the method does
            // nothing but the lookup itself.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The join point is built at most once per call and reused by the after-returning
                // or after-throwing hook, so its cost is paid only when tracing is on.
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_207, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            DfIteratorWrapper result;
            // No reference ids have been cached for any object yet, so an empty enumeration is
            // returned instead of null and callers can iterate without a check.
            if (m_opObjToRefIds == null) {
                result = new DfIteratorWrapper(Collections.EMPTY_LIST.iterator());
            } else {
                // Each value is itself a map, and only its values are exposed, so its keys never
                // reach the caller.
                HashMap refIds = (HashMap) m_opObjToRefIds.get(operationObject);
                if (refIds == null) {
                    result = new DfIteratorWrapper(Collections.EMPTY_LIST.iterator());
                } else {
                    // The enumeration runs over the live values view, so changes to the nested map
                    // while it is being read can make the iterator fail.
                    result = new DfIteratorWrapper(refIds.values().iterator());
                }
            }

            // The result is handed to the tracing hook before return so that the trace records
            // exactly what the caller receives.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = result;
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_207, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }

            return result;
        }

        catch (Throwable ex) {
            // Failures are traced with the same join point as the entry trace, so entry and
            // failure can be matched in the log.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_207, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            // The Throwable is rethrown unchanged after tracing; the method declares no checked
            // exception, which the compiler allows because the try body can throw only unchecked
            // ones.
            throw ex;
        }
    }

    public void setAcsTranferPreferences(DfOperationObject operationObject, DfAcsTransferPreferences acsTransferPreferences)
    {
        final DfOperationObject arg1 = operationObject;
        final DfAcsTransferPreferences arg2 = acsTransferPreferences;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_208, ajc$this, ajc$this, arg1, arg2);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // The map is created lazily on the first store; a null operation object is accepted as
            // a key because HashMap allows it.
            if (m_opObjToAcsPrefs == null) {
                m_opObjToAcsPrefs = new HashMap<>();
            }
            // A second call for the same operation object replaces the earlier preferences, and
            // storing null makes the getter return null as if nothing had been set.
            m_opObjToAcsPrefs.put(operationObject, acsTransferPreferences);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = null;
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_208, ajc$this, ajc$this, arg1, arg2);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_208, ajc$this, ajc$this, arg1, arg2);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }

    }

    public DfAcsTransferPreferences getAcsTransferPreferences(DfOperationObject operationObject)
    {
        final DfOperationObject arg1 = operationObject;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;

        try {

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_209, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // Null both when nothing was ever stored and when null was stored for this object.
            DfAcsTransferPreferences result = m_opObjToAcsPrefs == null ? null : (DfAcsTransferPreferences) m_opObjToAcsPrefs.get(operationObject);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = result;
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_209, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }

            return result;
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_209, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    /**
     * @return startPage number, or -1 if none is set
     */
    public int getLogicalStartPage(DfOperationObject operObj)
    {
        final DfOperationObject arg1 = operObj;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;

        try {

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_210, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            int result;
            // A null table means no range was ever set for any object, which is reported as -1
            // just like a missing key.
            if (m_startPageTable == null) {
                result = -1;
            } else if (m_startPageTable.containsKey(operObj)) {
                // Values are only ever stored from int arguments, so the unboxing cannot hit a
                // null entry.
                result = m_startPageTable.get(operObj).intValue();
            } else {
                result = -1;
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The primitive result is boxed because the tracing hook takes an Object.
                Object _res = Conversions.intObject(result);
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_210, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }

            return result;
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_210, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    /**
     * @return endPage number, or -1 if none is set
     */
    public int getLogicalEndPage(DfOperationObject operObj)
    {
        final DfOperationObject arg1 = operObj;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;

        try {

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_211, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            int result;
            // Same rules as the start page: a null table or a missing key both give -1, and a null
            // operObj throws once the table exists.
            if (m_endPageTable == null) {
                result = -1;
            } else if (m_endPageTable.containsKey(operObj)) {
                result = m_endPageTable.get(operObj).intValue();
            } else {
                result = -1;
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = Conversions.intObject(result);
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_211, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }

            return result;
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_211, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    public void setLogicalPageRange(DfOperationObject operObj, int startPage, int endPage)
    {
        final DfOperationObject arg1 = operObj;
        final int arg2 = startPage;
        final int arg3 = endPage;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    // The three arguments are boxed into an array because the join point records
                    // all of them, and the ints cannot be passed as objects directly.
                    jp = Factory.makeJP(ajc$tjp_212, ajc$this, ajc$this, new Object[] { arg1, Conversions.intObject(arg2), Conversions.intObject(arg3) });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            // Both tables are created lazily on first use, so every reader must treat a null table
            // the same as an empty one.
            if (m_startPageTable == null) {
                m_startPageTable = new Hashtable<>();
            }
            // Hashtable rejects null keys and values, so a null operObj throws
            // NullPointerException here before the end table is touched; the int arguments are
            // boxed and never null.
            m_startPageTable.put(operObj, startPage);

            if (m_endPageTable == null) {
                m_endPageTable = new Hashtable<>();
            }
            // Written right after the start entry so that the two tables always hold the same
            // keys; a later call for the same object replaces both values, e.g. (3, 7) then (5, 9)
            // leaves 5 and 9.
            m_endPageTable.put(operObj, endPage);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = null;
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_212, ajc$this, ajc$this, new Object[] { arg1, Conversions.intObject(arg2), Conversions.intObject(arg3) });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_212, ajc$this, ajc$this, new Object[] { arg1, Conversions.intObject(arg2), Conversions.intObject(arg3) });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    /**
     * @return true if the logical page range is already set for this object.
     *         big assumption is that startPage and endPage are set together.
     */
    public boolean isLogicalPageRangeSet(DfOperationObject operObj)
    {
        final DfOperationObject arg1 = operObj;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;

        try {

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_213, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            boolean result;

            if (m_startPageTable == null) {
                result = false;
            } else {
                // Only the start table is consulted, which is sound because setLogicalPageRange
                // always writes both tables for the same key in one call, so a start entry implies
                // an end entry.
                result = m_startPageTable.containsKey(operObj);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = Conversions.booleanObject(result);
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_213, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }

            return result;
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_213, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    /**
     * Associates a resource fork stream with a key consisting of
     * MacTypeInfo+Creator.
     * 
     * @param macInfo
     *            key the stream is stored under
     * @param bos
     *            resource fork stream to cache
     */
    public void setMacInfoResForkStream(String macInfo, ByteArrayOutputStream bos)
    {
        final String arg1 = macInfo;
        final ByteArrayOutputStream arg2 = bos;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_214, ajc$this, ajc$this, arg1, arg2);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // Created on first store; storing again under the same key replaces the earlier
            // stream.
            if (m_macTyeCreatorInfoResFork == null) {
                m_macTyeCreatorInfoResFork = new HashMap<>();
            }
            // The stream object itself is kept, not its bytes, so later writes by the caller are
            // seen by every later lookup.
            m_macTyeCreatorInfoResFork.put(macInfo, bos);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = null;
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_214, ajc$this, ajc$this, arg1, arg2);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_214, ajc$this, ajc$this, arg1, arg2);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    /**
     * Get the resource fork stream given a key consisting of MacTypeInfo .
     * 
     * @param macInfo
     *            String like [type creator] of the file
     * 
     *            @return ByteArrayOutputStream associated with the passed macTypeInfo,
     *            or null if there is none.
     * 
     */
    public ByteArrayOutputStream getResForkStreamFromMacInfo(String macInfo)
    {
        final String arg1 = macInfo;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;

        try {

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_215, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            ByteArrayOutputStream result;
            // With no map yet, every key, including null, gives null.
            if (m_macTyeCreatorInfoResFork == null) {
                result = null;
            } else {
                result = (ByteArrayOutputStream) m_macTyeCreatorInfoResFork.get(macInfo);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = result;
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_215, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }

            return result;
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_215, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast to the type parameter is unchecked, so a checked exception escapes without
        // being declared; callers can write throw rethrow$(t) to satisfy the compiler's flow
        // analysis even though the method never returns normally.
        throw (T) thrown;
    }

}
