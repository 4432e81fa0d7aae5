/*
 * Answers versioning questions for one sys object: which version kinds a check-in may produce, the
 * label each kind would get, a summary of the existing labels and a default check-in kind. The
 * constructor stores the object, and every later call reads its current state through it.
 * canVersion gates the four label getters and getDefaultCheckinVersion. The next-major and branch
 * labels come from DQL queries over all versions that share the object's chronicle id, and the
 * major label is cached after its first lookup. Each method and the constructor report entry,
 * result and any exception to TracingAspect when BaseTracingAspect.ajc$if_0() holds.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Version kinds are passed as ints. canVersion understands 0 to 3, which getNextMajorLabel,
 * getNextMinorLabel, getSameLabel and getBranchLabel test respectively. getDefaultCheckinVersion
 * can also return 4, when none of its candidates applies.
 */
public class DfVersionPolicy extends DfObject implements IDfVersionPolicy {
    /**
     * Takes the object that all queries and permission checks run against. A null argument fails
     * with DfException code 513 before anything is stored, so a constructed instance always holds
     * a non-null object.
     */
    public DfVersionPolicy(IDfSysObject so) throws DfException {
      JoinPoint point = null;
      try {
        // The same tracing pattern wraps every member. When BaseTracingAspect.ajc$if_0() is true,
        // a JoinPoint is built on first need from the static part and the arguments. It goes to
        // before advice on entry, then to afterReturning advice with the result, or to
        // afterThrowing advice with the exception, which is then rethrown unchanged. When the test
        // is false, no join point object is created.
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_14, (Object) this, (Object) this, (Object) so);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // Both fields start cleared, so m_majorVersion stays null until getNextMajorLabel first
        // fills it.
        m_sysObject = null;
        m_majorVersion = null;
        if(so == null) {
            throw new DfException(513, "null", null, null);
        } else {
            m_sysObject = so;
            if (BaseTracingAspect.ajc$if_0()) {
              TracingAspect aspect = TracingAspect.aspectOf();
              if (point == null)
                point = Factory.makeJP(ajc$tjp_14, (Object) this, (Object) this, (Object) so);
              // After-returning advice runs only on the success path; the null case reaches the
              // catch below and is reported to after-throwing advice instead.
              aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
            return;
        }
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_14, (Object) this, (Object) this, (Object) so);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    public String getNextMajorLabel() throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // The major version is looked up once and cached.
        String label = canVersion(0) ? m_majorVersion != null ? m_majorVersion : (m_majorVersion = findMajorVersion()) : null;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(label, point);
        }
        return label;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    public String getNextMinorLabel() throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        String ver = null;
        // Returns null unless kind 1 is allowed, that is, the object is not new, is flagged latest
        // and has a permit of 5 or higher.
        if(canVersion(1))
        {
            // A null label or a non-numeric last segment, such as "1.a", throws inside the try.
            // The empty catch discards it, and the method returns null rather than failing.
            String label = m_sysObject.getImplicitVersionLabel();
            try
            {
                // Increments the last dot-separated segment and keeps everything before it. For
                // "1.4" the index is 1, the segment is "4" and the result is "1.5". A label with
                // no dot, such as "3", gives index -1, so the whole label is the segment and the
                // result is "4".
                int indx = label.lastIndexOf(".");
                String sver = label.substring(indx + 1);
                int iver = Integer.parseInt(sver);
                ver = label.substring(0, indx + 1) + Integer.toString(iver + 1);
            }
            catch(Exception ex) { }
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ver, point);
        }
        return ver;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    public String getSameLabel() throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_2, (Object) this, (Object) this);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // The same label is the current implicit label itself, returned only when kind 2 passes
        // its retention, immutability, frozen and permit-6 checks.
        String label = canVersion(2) ? m_sysObject.getImplicitVersionLabel() : null;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_2, (Object) this, (Object) this);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(label, point);
        }
        return label;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_2, (Object) this, (Object) this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    public String getBranchLabel() throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        String str = null;
        // Kind 1 requires the latest flag and kind 3 requires it clear, so for a given object at
        // most one of getNextMinorLabel and getBranchLabel yields a label.
        if(canVersion(3))
        {
            String baseLabel = m_sysObject.getImplicitVersionLabel();
            String suffix = findBranchSuffix(baseLabel);
            str = baseLabel + "." + suffix;
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, point);
        }
        return str;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    public String getLogComment() throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // Reads the object's log entry directly; unlike the label getters, it does not consult
        // canVersion.
        String logEntry = m_sysObject.getLogEntry();
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(logEntry, point);
        }
        return logEntry;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    public String getVersionSummary(String separator) throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_5, (Object) this, (Object) this, (Object) separator);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        String ret = null;
        // Position 0 comes from getImplicitVersionLabel and positions 1 onward from
        // getVersionLabel(i). With count 3, implicit label "1.2", further labels "A" and "B" and
        // separator ", ", the result is "1.2, A, B". A count of 0 returns null, and a count of 1
        // returns just the implicit label.
        int count = m_sysObject.getVersionLabelCount();
        if(count > 0)
            ret = m_sysObject.getImplicitVersionLabel();
        for(int i = 1; i < count; i++)
            ret = ret + separator + m_sysObject.getVersionLabel(i);

        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_5, (Object) this, (Object) this, (Object) separator);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, point);
        }
        return ret;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_5, (Object) this, (Object) this, (Object) separator);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    /**
     * Decides whether kind toVersion is allowed, reading the object's state afresh on each call.
     * Any kind outside 0 to 3, including 4, yields false through the default branch.
     */
    public boolean canVersion(int toVersion) throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_6, this, this, Conversions.intObject(toVersion));
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        boolean ret = false;
        boolean isnew = m_sysObject.isNew();
        // When the object is checked out and isCheckedOutBy(null) returns false, every kind is
        // refused without evaluating the switch.
        if(m_sysObject.isCheckedOut() && !m_sysObject.isCheckedOutBy(null))
            ret = false;
        else
        switch(toVersion)
        {
        default:
            ret = false;
            break;

        // Kind 0 needs an object that is not new and a permit of at least 5; the latest flag does
        // not matter here.
        case 0:
            if(!isnew && m_sysObject.getPermit() >= 5)
                ret = true;
            break;

        case 2:
            // Retention is checked only for objects that implement IDfSysObjectRetention. An
            // object under retention refuses kind 2 at once, and the break leaves the switch with
            // ret false.
            if(m_sysObject instanceof IDfSysObjectRetention)
            {
                boolean objectUnderRetention = ((IDfSysObjectRetention)m_sysObject).isObjectUnderRetention();
                if(objectUnderRetention)
                {
                    ret = false;
                    break;
                }
            }
            // Unlike the other kinds, kind 2 does not test isNew, so a new object can pass, and it
            // needs permit 6 rather than 5. A mutable, unfrozen, non-new object with permit 5
            // passes kind 0 but fails kind 2.
            if(!m_sysObject.isImmutable() && !m_sysObject.isFrozen() && m_sysObject.getPermit() >= 6)
                ret = true;
            break;

        case 3:
            // Kinds 3 and 1 differ only in the latest flag. For a non-new object with permit 5, a
            // clear flag allows 3 and a set flag allows 1, never both.
            if(!isnew && !m_sysObject.getLatestFlag() && m_sysObject.getPermit() >= 5)
                ret = true;
            break;

        case 1:
            if(!isnew && m_sysObject.getLatestFlag() && m_sysObject.getPermit() >= 5)
                ret = true;
            break;
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          // The boolean result is boxed only when tracing is on, since the advice takes an Object.
          Object o = Conversions.booleanObject(ret);
          if (point == null)
            point = Factory.makeJP(ajc$tjp_6, this, this, Conversions.intObject(toVersion));
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(o, point);
        }
        return ret;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_6, this, this, Conversions.intObject(toVersion));
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    /**
     * Picks the first allowed kind in this order: 2 for a new object, then 3, then 1, with 4 as
     * the fallback. canVersion is called up to three times, and each call reads the object again.
     */
    public int getDefaultCheckinVersion() throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_7, (Object) this, (Object) this);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        int ret = 4;
        // Kind 2 is tried only for a new object. Because kinds 1 and 3 both require a non-new
        // object, a new object that fails kind 2 ends at 4. A non-new object with permit 5 and no
        // blocking checkout gets 3 when it is not the latest version and 1 when it is.
        if(m_sysObject.isNew() && canVersion(2))
            ret = 2;
        else
        if(canVersion(3))
            ret = 3;
        else
        if(canVersion(1))
            ret = 1;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          Object o = Conversions.intObject(ret);
          if (point == null)
            point = Factory.makeJP(ajc$tjp_7, (Object) this, (Object) this);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(o, point);
        }
        return ret;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_7, (Object) this, (Object) this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    /**
     * Returns the constant false regardless of the object's state; apart from the tracing calls,
     * nothing else runs.
     */
    public boolean isDefaultRetainLockOnCheckin() throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_8, (Object) this, (Object) this);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          Object o = Conversions.booleanObject(false);
          if (point == null)
            point = Factory.makeJP(ajc$tjp_8, (Object) this, (Object) this);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(o, point);
        }
        return false;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_8, (Object) this, (Object) this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    /**
     * Returns the constant true regardless of the object's state; apart from the tracing calls,
     * nothing else runs.
     */
    public boolean canCheckinFromFile() throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_9, (Object) this, (Object) this);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          Object o = Conversions.booleanObject(true);
          if (point == null)
            point = Factory.makeJP(ajc$tjp_9, (Object) this, (Object) this);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(o, point);
        }
        return true;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_9, (Object) this, (Object) this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    @Override
    protected String getClassName() {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_10, (Object) this, (Object) this);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // Appends the hexadecimal hashCode to a fixed prefix: a hashCode of 255 gives
        // "DfVersionPolicy@ff".
        String name = (new StringBuffer("DfVersionPolicy@")).append(Integer.toHexString(hashCode())).toString();
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_10, (Object) this, (Object) this);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(name, point);
        }
        return name;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_10, (Object) this, (Object) this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    /**
     * Computes the next major label as one more than the highest numeric major part found among
     * the chronicle's version rows, formatted as "N.0". A new object skips the query and gets
     * "1.0".
     */
    private String findMajorVersion() throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_11, (Object) this, (Object) this);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        String majorVersion = "1.0";
        // Starts at 0, so labels whose major part is negative or non-numeric never lower the
        // result below "1.0".
        int majorVersionNum = 0;
        if(!m_sysObject.isNew())
        {
            int count = 0;
            IDfCollection collection = null;
            DfQuery query = new DfQuery();
            // Selects every version in the chronicle, including non-current ones through (all),
            // ordered by i_position descending.
            query.setDQL("select r_object_id,r_version_label,i_position from dm_sysobject(all) where i_chronicle_id_i=" + "ID('" + m_sysObject.getChronicleId() + "') order by i_position desc");
            // The loop advances the cursor and stops at the first row whose first i_position value
            // is not "-1", so only the leading run of such rows is read. A continue jumps back
            // here and advances the cursor again.
            for(collection = query.execute(((ISysObject)m_sysObject).getObjectSession(), 0); collection.next() && collection.getRepeatingString("i_position", 0).equals(Integer.toString(-1));)
            {
                count = collection.getValueCount(DfDocbaseConstants.R_VERSION_LABEL);
                if(count == 0)
                    continue;
                String label = collection.getRepeatingString(DfDocbaseConstants.R_VERSION_LABEL, 0);
                // Example: a row whose first label is "2.0" yields 2 directly. A row whose first
                // label is "X" yields -1 and triggers the fallback scan below.
                int labelNum = getMajorVersionNum(label);
                if(labelNum == -1)
                {
                    // Fall back to the other labels when the first one is not numeric.
                    for(int i = count - 2; i >= 0; i--)
                    {
                        // The fallback walks indexes count - 2 down to 0 and stops at the first
                        // label with a numeric major part. If none qualifies, labelNum stays -1
                        // and cannot raise the maximum.
                        label = collection.getRepeatingString(DfDocbaseConstants.R_VERSION_LABEL, i);
                        labelNum = getMajorVersionNum(label);
                        if(labelNum != -1)
                            break;
                    }

                }
                // Keeps the running maximum: rows with majors 1, 3 and 2 leave 3, so the label
                // becomes "4.0".
                if(majorVersionNum < labelNum)
                    majorVersionNum = labelNum;
            }

            collection.close();
            // For a non-new object, a maximum N becomes N + 1 followed by ".0". A maximum of 0, as
            // when no row qualifies, gives "1.0".
            if(majorVersionNum >= 0)
                majorVersion = DfUtil.toString(majorVersionNum + 1) + ".0";
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_11, (Object) this, (Object) this);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(majorVersion, point);
        }
        return majorVersion;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_11, (Object) this, (Object) this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    /**
     * Finds the next free branch number under ilabel among the chronicle's version rows and
     * returns it as "N.0"; getBranchLabel appends the result to ilabel after a dot.
     */
    private String findBranchSuffix(String ilabel) throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_12, (Object) this, (Object) this, (Object) ilabel);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // With no existing branch, or only branches parsed as 0, these starting values produce
        // "1.0".
        String suffix = "1.0";
        int majorVersionNum = 0;
        IDfCollection collection = null;
        DfQuery query = new DfQuery();
        query.setDQL("select r_object_id,r_version_label,i_position from dm_sysobject(all) where i_chronicle_id_i=" + "ID('" + m_sysObject.getChronicleId() + "') order by i_position desc");
        // Uses the same chronicle query and leading-rows stop rule as findMajorVersion, but it
        // runs even for a new object.
        for(collection = query.execute(((ISysObject)m_sysObject).getObjectSession(), 0); collection.next() && collection.getRepeatingString("i_position", 0).equals(Integer.toString(-1));)
        {
            // Only the first version label of each row is examined; a row whose first label does
            // not start with ilabel plus a dot is ignored.
            String label = collection.getRepeatingString(DfDocbaseConstants.R_VERSION_LABEL, 0);
            // The prefix test needs a dot after ilabel, so neither ilabel itself, such as "1.2",
            // nor a longer number, such as "1.20", is matched.
            if(label != null && label.startsWith(ilabel + "."))
            {
                int index = label.indexOf(".", ilabel.length() + 1);
                int labelNum = 0;
                if(index > 0)
                    labelNum = Integer.parseInt(label.substring(ilabel.length() + 1, index));
                if(majorVersionNum < labelNum)
                    majorVersionNum = labelNum;
            }
        }

        collection.close();
        // A maximum N of at least 1 yields N + 1 followed by ".0"; for example, 3 gives "4.0".
        if(majorVersionNum >= 1)
            suffix = DfUtil.toString(majorVersionNum + 1) + ".0";
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_12, (Object) this, (Object) this, (Object) ilabel);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(suffix, point);
        }
        return suffix;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_12, (Object) this, (Object) this, (Object) ilabel);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    /**
     * Parses the text before the first dot as the major number, so "12.3" gives 12. A label with
     * no dot, or with an empty or non-numeric prefix such as ".5" or "a.1", gives -1. A null label
     * is not caught here and propagates as an exception.
     */
    private int getMajorVersionNum(String label) {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_13, (Object) this, (Object) this, (Object) label);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // -1 marks a label with no usable major part; findMajorVersion compares against it to
        // decide on its fallback scan.
        int retval = -1;
        try
        {
            int index = label.indexOf(".");
            if(index != -1)
            {
                String majorStr = label.substring(0, index);
                // A negative prefix such as "-2" parses to -2, not -1, so it is returned as is and
                // does not trigger the caller's fallback.
                retval = Integer.parseInt(majorStr);
            }
        }
        catch(NumberFormatException nfe) { }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          Object o = Conversions.intObject(retval);
          if (point == null)
            point = Factory.makeJP(ajc$tjp_13, (Object) this, (Object) this, (Object) label);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(o, point);
        }
        return retval;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null)
            point = Factory.makeJP(ajc$tjp_13, (Object) this, (Object) this, (Object) label);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    /**
     * Throws any Throwable without declaring it. The unchecked cast to the type parameter T lets a
     * checked exception pass Java's checked-exception rules. The method never returns; its
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The object that every query and permission check reads; it is set once in the constructor
     * and never reassigned afterwards.
     */
    private IDfSysObject m_sysObject;
    /**
     * Cache for getNextMajorLabel: null until findMajorVersion first runs from there, then kept
     * for the lifetime of this instance.
     */
    private String m_majorVersion;
    /**
     * Static join point descriptions, one per traced member: 0 to 13 cover the methods and 14
     * covers the constructor. They are filled once in the static initializer and shared by all
     * instances.
     */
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
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;

    static {
      try {
      // Class.forName throws a checked exception that a static initializer cannot declare, so the
      // catch below passes it on through rethrow$.
      Factory factory = new Factory("DfVersionPolicy.java", Class.forName("com.seldevia.fc.client.DfVersionPolicy"));
      // Each static part records the join point kind and the member's modifier code, name,
      // declaring type, parameter types and names, declared exceptions and return type.
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNextMajorLabel", "com.seldevia.fc.client.DfVersionPolicy", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 71);
      ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNextMinorLabel", "com.seldevia.fc.client.DfVersionPolicy", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 96);
      ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getClassName", "com.seldevia.fc.client.DfVersionPolicy", "", "", "", "java.lang.String"), 354);
      ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "findMajorVersion", "com.seldevia.fc.client.DfVersionPolicy", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 368);
      ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "findBranchSuffix", "com.seldevia.fc.client.DfVersionPolicy", "java.lang.String:", "ilabel:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 464);
      ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getMajorVersionNum", "com.seldevia.fc.client.DfVersionPolicy", "java.lang.String:", "label:", "", "int"), 512);
      // The constructor's entry uses the kind "initialization" and a constructor signature instead
      // of a method signature.
      ajc$tjp_14 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.DfVersionPolicy", "com.seldevia.fc.client.IDfSysObject:", "so:", "com.seldevia.fc.common.DfException:"), 534);
      ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSameLabel", "com.seldevia.fc.client.DfVersionPolicy", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 129);
      ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBranchLabel", "com.seldevia.fc.client.DfVersionPolicy", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 147);
      ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLogComment", "com.seldevia.fc.client.DfVersionPolicy", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 172);
      ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVersionSummary", "com.seldevia.fc.client.DfVersionPolicy", "java.lang.String:", "separator:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 188);
      ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "canVersion", "com.seldevia.fc.client.DfVersionPolicy", "int:", "toVersion:", "com.seldevia.fc.common.DfException:", "boolean"), 223);
      ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultCheckinVersion", "com.seldevia.fc.client.DfVersionPolicy", "", "", "com.seldevia.fc.common.DfException:", "int"), 309);
      ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDefaultRetainLockOnCheckin", "com.seldevia.fc.client.DfVersionPolicy", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 335);
      ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "canCheckinFromFile", "com.seldevia.fc.client.DfVersionPolicy", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 346);
      } catch (Throwable undeclared$) {
        // An exception escaping here makes the class fail to initialize, so no instance can be
        // created afterwards.
        throw rethrow$(undeclared$);
      }
    }
}
