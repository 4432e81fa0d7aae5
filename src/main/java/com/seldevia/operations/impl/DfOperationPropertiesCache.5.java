package com.seldevia.operations.impl;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.IDfFile;
import java.util.Hashtable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds operation settings as one default value plus an optional per-object override table for
 * each setting. The tables store only objects whose value differs from the current default, and
 * lookups fall back to the default when no entry exists.
 */
public class DfOperationPropertiesCache extends DfObject {

    private String m_strSymbVersLabelDef;

    private Hashtable m_strSymbVersLabelTable;

    private IDfFile m_oFileSpecForRegDef;

    private Hashtable m_oFileSpecForRegTable;

    private IDfList m_oFilesForCleanupDef;

    private boolean m_fRetainLockDef;

    private Hashtable m_fRetainLockTable;

    private static final JoinPoint.StaticPart ajc$tjp_78;

    private static final JoinPoint.StaticPart ajc$tjp_79;

    private static final JoinPoint.StaticPart ajc$tjp_80;

    private static final JoinPoint.StaticPart ajc$tjp_81;

    private static final JoinPoint.StaticPart ajc$tjp_82;

    private static final JoinPoint.StaticPart ajc$tjp_83;

    private static final JoinPoint.StaticPart ajc$tjp_84;

    private static final JoinPoint.StaticPart ajc$tjp_85;

    private static final JoinPoint.StaticPart ajc$tjp_86;

    private static final JoinPoint.StaticPart ajc$tjp_87;

    private static final JoinPoint.StaticPart ajc$tjp_88;

    private static final JoinPoint.StaticPart ajc$tjp_89;

    public void setSymbolicVersionLabels(String strSymbolicVersionLabels) {
      // Every method follows the same tracing pattern. The join point is built at most once, and
      // only while tracing is enabled. The before, afterReturning and afterThrowing hooks wrap the
      // real work, and any Throwable is passed on unchanged after it is reported.
      JoinPoint joinpoint = null;
      try {
          // The tracing check is evaluated again at each hook. If tracing is switched on partway
          // through, the join point is created lazily by whichever hook runs first.
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_78, this, this, strSymbolicVersionLabels);
            }
            tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
        }
        // Sets only the default. Per-object overrides already recorded stay in place and keep
        // their values.
        m_strSymbVersLabelDef = strSymbolicVersionLabels;
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect1 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_78, this, this, strSymbolicVersionLabels);
            }
            tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
        }
    } catch (Throwable throwable) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect2 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_78, this, this, strSymbolicVersionLabels);
            }
            tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
        }
        // Rethrowing the original Throwable keeps the caller's exception type and stack intact.
        // Tracing only observes it.
        throw throwable;
    }
    }

    protected void setSymbolicVersionLabels(DfOperationObject oObject, String strLabel) {
      JoinPoint joinpoint = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_79, this, this, oObject, strLabel);
            }
            tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
        }
        // A null object means "set the default" and is never used as a table key, because
        // Hashtable rejects null keys.
        if (oObject == null) {
            setSymbolicVersionLabels(strLabel);
        } else if (getSymbolicVersionLabels() == null) {
            setSymbolicVersionLabels(strLabel);
        } else {
            // The table is created lazily on the first real override. Lookups treat a null table
            // the same as an empty one.
            if (m_strSymbVersLabelTable == null){
                m_strSymbVersLabelTable = new Hashtable(101);
            }
            // Only per-object values that differ from the default are kept
            if (!strLabel.equals(getSymbolicVersionLabels())){
                m_strSymbVersLabelTable.put(oObject, strLabel);
            }
            else{
                m_strSymbVersLabelTable.remove(oObject);
            }
        }
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect1 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_79, this, this, oObject, strLabel);
            }
            tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
        }
    } catch (Throwable throwable) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect2 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_79, this, this, oObject, strLabel);
            }
            tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
        }
        throw throwable;
    }
    }

    protected IDfFile getFileSpecForRegistration() {
      JoinPoint joinpoint = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_80, this, this);
            }
            tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
        }
        // Returns the default only, with no per-object lookup. The result may be null if no spec
        // has been set.
        IDfFile fileSpec = m_oFileSpecForRegDef;
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect1 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_80, this, this);
            }
            tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileSpec, joinpoint);
        }
        return fileSpec;
    } catch (Throwable throwable) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect2 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_80, this, this);
            }
            tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
          }
          throw throwable;
    }
   }

    protected IDfFile getFileSpecForRegistration(DfOperationObject oObject) {
      JoinPoint joinpoint = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_81, this, this, oObject);
            }
            tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
        }
        IDfFile fileSpecOut;
        // A null object or a table that was never created both mean no overrides exist, so the
        // default is returned.
        if (oObject == null) {
            fileSpecOut = getFileSpecForRegistration();
        } else if (m_oFileSpecForRegTable == null) {
            fileSpecOut = getFileSpecForRegistration();
        } else {
            // The table holds only objects whose spec differed from the default when set. A
            // missing entry falls back to the default, which may itself be null.
            IDfFile fileSpec = (IDfFile)m_oFileSpecForRegTable.get(oObject);
            if (fileSpec == null) {
                fileSpecOut = getFileSpecForRegistration();
            } else {
                fileSpecOut = fileSpec;
            }
        }
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect1 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_81, this, this, oObject);
            }
            tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileSpecOut, joinpoint);
        }
        return fileSpecOut;
    } catch (Throwable throwable) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect2 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_81, this, this, oObject);
            }
            tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
        }
        throw throwable;
    }
    }

    protected void setFileSpecForRegistration(IDfFile oFileSpec) {
      JoinPoint joinpoint = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_82, this, this, oFileSpec);
            }
            tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
        }
        // Replaces the default without touching overrides. An override equal to the new default
        // stays as a redundant entry until it is set again.
        m_oFileSpecForRegDef = oFileSpec;
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect1 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_82, this, this, oFileSpec);
            }
            tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
        }
    } catch (Throwable throwable) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect2 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_82, this, this, oFileSpec);
            }
            tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
        }
        throw throwable;
    }
    }

    protected void setFileSpecForRegistration(DfOperationObject oObject, IDfFile oFileSpec) {
      JoinPoint joinpoint = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_83, this, this, oObject, oFileSpec);
            }
            tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
        }
        if (oObject == null) {
            setFileSpecForRegistration(oFileSpec);
        } else if (getFileSpecForRegistration() == null) {
            setFileSpecForRegistration(oFileSpec);
        } else {
            if (m_oFileSpecForRegTable == null){
                m_oFileSpecForRegTable = new Hashtable(101);
            }
            // oFileSpec must not be null on this branch, or equals throws. The outer catch
            // rethrows that exception after the tracing hook runs.
            if (!oFileSpec.equals(getFileSpecForRegistration()))
                m_oFileSpecForRegTable.put(oObject, oFileSpec);
            else
                m_oFileSpecForRegTable.remove(oObject);
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect tracingaspect1 = TracingAspect.aspectOf();
          if (joinpoint == null) {
              joinpoint = Factory.makeJP(ajc$tjp_83, this, this, oObject, oFileSpec);
          }
          tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
        }
    } catch (Throwable throwable) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect2 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_83, this, this, oObject, oFileSpec);
            }
            tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
        }
        throw throwable;
    }
    }

    public IDfList getLocalFilesForCleanup() {
      JoinPoint joinpoint = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_84, this, this);
            }
            tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
        }
        // Lazily created so callers always get a list, never null. An empty list means nothing is
        // queued for cleanup.
        if (m_oFilesForCleanupDef == null){
            m_oFilesForCleanupDef = new DfList();
        }
        // The internal list itself is returned, so callers that append to it change what this
        // cache will report later.
        IDfList filesForCleanup = m_oFilesForCleanupDef;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect tracingaspect1 = TracingAspect.aspectOf();
          if (joinpoint == null) {
              joinpoint = Factory.makeJP(ajc$tjp_84, this, this);
          }
          tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(filesForCleanup, joinpoint);
        }
        return filesForCleanup;
    } catch (Throwable throwable) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect2 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_84, this, this);
            }
            tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
        }
        throw throwable;
    }
    }

    public void addLocalFileForCleanup(IDfFile localFileToDelete) throws DfException {
      JoinPoint joinpoint = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_85, this, this, localFileToDelete);
            }
            tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
        }
        // Shares the lazy creation with getLocalFilesForCleanup, so either call may create the
        // list first.
        if (m_oFilesForCleanupDef == null){
            m_oFilesForCleanupDef = new DfList();
        }
        // Duplicates are not filtered, and a file added twice is listed twice. The append call may
        // throw DfException, which the outer catch reports and then rethrows.
        m_oFilesForCleanupDef.append(localFileToDelete);
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect tracingaspect1 = TracingAspect.aspectOf();
          if (joinpoint == null) {
              joinpoint = Factory.makeJP(ajc$tjp_85, this, this, localFileToDelete);
          }
          tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
        }
    } catch (Throwable throwable) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect2 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_85, this, this, localFileToDelete);
            }
            tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
        }
        throw throwable;
    }
    }

    public boolean getRetainLock() {
      JoinPoint joinpoint = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_86, this, this);
            }
            tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
        }
        // A primitive field, so the default is false until setRetainLock is called.
        boolean retainLock = m_fRetainLockDef;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect tracingaspect1 = TracingAspect.aspectOf();
          // The boolean is boxed only for the tracing hook. The method still returns the
          // primitive.
          Object result = Conversions.booleanObject(retainLock);
          if (joinpoint == null) {
              joinpoint = Factory.makeJP(ajc$tjp_86, this, this);
          }
          tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
        }
        return retainLock;
    } catch (Throwable throwable) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect2 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_86, this, this);
            }
            tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
        }
        throw throwable;
    }
    }

    protected boolean getRetainLock(DfOperationObject oObject) {
      JoinPoint joinpoint = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_87, this, this, oObject);
            }
            tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
        }
        boolean retainLock;
        // Same fallback order as the file spec lookup: null object, then no table, then no entry.
        // Each case yields the default.
        if (oObject == null)
            retainLock = getRetainLock();
        else if (m_fRetainLockTable == null)
            retainLock = getRetainLock();
        else {
            // The setter autoboxes fLock into a Boolean, so the cast holds for entries it wrote. A
            // null result means no override, not false.
            Boolean storedLock = (Boolean)m_fRetainLockTable.get(oObject);
            if (storedLock == null)
                retainLock = getRetainLock();
            else
                retainLock = storedLock.booleanValue();
        }
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect1 = TracingAspect.aspectOf();
            // Boxed for tracing only, as in the no-argument getter.
            Object result = Conversions.booleanObject(retainLock);
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_87, this, this, oObject);
            }
            tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
        }
        return retainLock;
    } catch (Throwable throwable) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect2 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_87, this, this, oObject);
            }
            tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
        }
        throw throwable;
    }
    }

    public void setRetainLock(boolean fLock) {
      JoinPoint joinpoint = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect = TracingAspect.aspectOf();
            if (joinpoint == null) {
                // The flag is boxed because the join point takes its arguments as objects.
                joinpoint = Factory.makeJP(ajc$tjp_88, this, this, Conversions.booleanObject(fLock));
            }
            tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
        }
        // Affects every object without an override. Objects overridden to the old default keep
        // their stored value.
        m_fRetainLockDef = fLock;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect tracingaspect1 = TracingAspect.aspectOf();
          if (joinpoint == null) {
              joinpoint = Factory.makeJP(ajc$tjp_88, this, this, Conversions.booleanObject(fLock));
          }
          tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
        }
    } catch (Throwable throwable) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect2 = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_88, this, this, Conversions.booleanObject(fLock));
            }
            tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
        }
        throw throwable;
    }
    }

    protected void setRetainLock(DfOperationObject oObject, boolean fLock) {
      JoinPoint joinpoint = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect tracingaspect = TracingAspect.aspectOf();
            if (joinpoint == null) {
                joinpoint = Factory.makeJP(ajc$tjp_89, this, this, oObject, Conversions.booleanObject(fLock));
            }
            tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
        }
        // A null object updates the default and leaves existing overrides untouched.
        if (oObject == null){
            setRetainLock(fLock);
        }
        else{
            if (m_fRetainLockTable == null) {
                // Created on the first per-object call even if no entry ends up stored.
                m_fRetainLockTable = new Hashtable(101);
            }
            // Only values that differ from the current default are stored. A matching value
            // removes any earlier override, so the lookup falls back to the default. Unlike the
            // other per-object setters, a non-null object never changes the default here: the
            // primitive default is always defined.
            if(fLock != getRetainLock())
                m_fRetainLockTable.put(oObject, fLock);
            else
                m_fRetainLockTable.remove(oObject);
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect tracingaspect1 = TracingAspect.aspectOf();
          if (joinpoint == null) {
              joinpoint = Factory.makeJP(ajc$tjp_89, this, this, oObject, Conversions.booleanObject(fLock));
          }
          tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
        }
    } catch (Throwable throwable) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect tracingaspect2 = TracingAspect.aspectOf();
          if (joinpoint == null) {
              joinpoint = Factory.makeJP(ajc$tjp_89, this, this, oObject, Conversions.booleanObject(fLock));
          }
          tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
        }
        throw throwable;
    }
    }
}
