package com.seldevia.fc.common;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.HashMap;
import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint$StaticPart;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Attribute store for one object. While m_sysObject is set, most writes go to it and are also
 * mirrored into the internal properties. Without it, values are held only in the internal
 * properties and in m_appendedRepValues. Every public method reports its entry, its normal return
 * and any thrown exception to TracingAspect while BaseTracingAspect.ajc$if_0() is true.
 */
public class DfBasicAttributes implements IDfProperties, IDfBasicAttributes {
    private static final JoinPoint$StaticPart ajc$tjp_59;
    private static final JoinPoint$StaticPart ajc$tjp_60;
    private static final JoinPoint$StaticPart ajc$tjp_61;
    private static final JoinPoint$StaticPart ajc$tjp_62;
    private static final JoinPoint$StaticPart ajc$tjp_63;
    private static final JoinPoint$StaticPart ajc$tjp_64;
    private static final JoinPoint$StaticPart ajc$tjp_65;
    private static final JoinPoint$StaticPart ajc$tjp_66;
    private static final JoinPoint$StaticPart ajc$tjp_67;
    private static final JoinPoint$StaticPart ajc$tjp_68;
    private static final JoinPoint$StaticPart ajc$tjp_69;
    private static final JoinPoint$StaticPart ajc$tjp_70;

    protected IDfSysObject m_sysObject;

    protected IDfProperties m_properties;

    /**
     * Shared by all instances. getCount adds this to the stored property count, so it should match
     * the size of s_mandatoryAttributeList for getCount to agree with getProperties.
     */
    protected static int s_mandatoryAttrsCount;

    /**
     * Attribute name mapped to the list of repeating values appended while no sys object is set.
     */
    private HashMap m_appendedRepValues;

    protected static Vector s_mandatoryAttributeList;

    public void putId(String propertyName, IDfId propertyValue) {
        // The join point is built only when tracing is on. ajc$if_0 is checked again at each step,
        // so point can still be null at return or throw, and it is then built on demand.
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_59, this, this, propertyName, propertyValue);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            try {
                // propertyName must not be null. The three names checked below are rejected with
                // their own error codes before anything is written.
                propertyName = propertyName.intern();
                if (propertyName.equals(DfDocbaseConstants.R_OBJECT_ID)) {
                    throw this.getRuntimeExceptionFromErrorCode(566);
                } else if (propertyName.equals(DfDocbaseConstants.I_CHRONICLE_ID)) {
                    throw this.getRuntimeExceptionFromErrorCode(567);
                } else if (propertyName.equals(DfDocbaseConstants.R_ASSEMBLED_FROM_ID)) {
                    throw this.getRuntimeExceptionFromErrorCode(580);
                } else {
                    if (this.m_sysObject != null) {
                        this.m_sysObject.setId(propertyName, propertyValue);
                        this.getInternalProperties().putId(propertyName, propertyValue);
                    } else {
                        // With no sys object the id is kept as its string form, so propertyValue
                        // must not be null on this path.
                        this.getInternalProperties().putString(propertyName, propertyValue.toString());
                    }

                }
            } catch (DfException e) {
                // Only the message of the DfException is carried over. The outer catch then
                // reports this RuntimeException to the tracing aspect, not the DfException.
                throw new RuntimeException(e.getMessage());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_59, this, this, propertyName, propertyValue);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_59, this, this, propertyName, propertyValue);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public void putInt(String propertyName, int propertyValue) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_60, this, this, propertyName, Conversions.intObject(propertyValue));
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            try {
                if (propertyName.equals(DfDocbaseConstants.I_VSTAMP)) {
                    throw this.getRuntimeExceptionFromErrorCode(594, new Object[]{propertyName});
                } else {
                    if (this.m_sysObject != null) {
                        // setInt is called only when the check reports a difference from the
                        // stored value. The internal properties below are updated in either case.
                        if (!this.isIntAttrValueIdenticalInDocbase(this.m_sysObject, propertyName, propertyValue)) {
                            this.m_sysObject.setInt(propertyName, propertyValue);
                        }

                        this.getInternalProperties().putInt(propertyName, propertyValue);
                    } else {
                        // With no sys object the value is kept in its decimal string form, so 42
                        // is stored as "42".
                        String val = Integer.toString(propertyValue);
                        this.getInternalProperties().putString(propertyName, val);
                    }

                }
            } catch (DfException e) {
                throw new RuntimeException(e.getMessage());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_60, this, this, propertyName, Conversions.intObject(propertyValue));
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_60, this, this, propertyName, Conversions.intObject(propertyValue));
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public void putList(String attrName, IDfList list) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_61, this, this, attrName, list);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String exceptionString = DfUtil.getDFCBundleString(512);
            // This always throws, so list values cannot be stored through this method. Use
            // setRepeatingValues instead.
            throw new DfUnsupportedOperationException(exceptionString);
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_61, this, this, attrName, list);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    public void putTime(String propertyName, IDfTime propertyValue) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_62, this, this, propertyName, propertyValue);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            try {
                if (this.m_sysObject != null) {
                    // The time goes to the sys object first. If setTime throws, the internal
                    // properties keep their old value.
                    this.m_sysObject.setTime(propertyName, propertyValue);
                    this.getInternalProperties().putTime(propertyName, propertyValue);
                } else {
                    this.getInternalProperties().putTime(propertyName, propertyValue);
                }
            } catch (DfException e) {
                throw new RuntimeException(e.getMessage());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_62, this, this, propertyName, propertyValue);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_62, this, this, propertyName, propertyValue);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public void putValue(String propertyName, IDfValue propertyValue) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_63, this, this, propertyName, propertyValue);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            try {
                if (this.m_sysObject != null) {
                    // With a sys object the value goes only to the sys object, and the internal
                    // properties are left as they are.
                    this.m_sysObject.setValue(propertyName, propertyValue);
                } else {
                    this.getInternalProperties().putValue(propertyName, propertyValue);
                }
            } catch (DfException e) {
                throw new RuntimeException(e.getMessage());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_63, this, this, propertyName, propertyValue);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_63, this, this, propertyName, propertyValue);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    /**
     * Unlike the put methods, a DfException from the sys object path is not wrapped here; it
     * reaches the caller as DfException.
     */
    public void appendRepeatingValues(String attrName, IDfList repValues) throws DfException {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_64, this, this, attrName, repValues);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            if (this.m_sysObject != null) {
                this.appendRepValuesInt(this.m_sysObject, attrName, repValues);
            } else {
                // The first append for a name stores the caller's list itself in
                // m_appendedRepValues, so each later append for that name adds its items to that
                // same list object.
                IDfList attrValues = (IDfList) this.m_appendedRepValues.get(attrName);
                if (attrValues != null) {
                    int count = repValues.getCount();

                    for (int i = 0; i < count; ++i) {
                        attrValues.append(repValues.get(i));
                    }
                } else {
                    this.m_appendedRepValues.put(attrName, repValues);
                }

                // Removing the name from the internal properties lets the pending appended values
                // replace any value set earlier through the put methods or setRepeatingValues.
                this.getInternalProperties().remove(attrName);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_64, this, this, attrName, repValues);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_64, this, this, attrName, repValues);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public void setRepeatingValues(String attrName, IDfList repValues) throws DfException {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_65, this, this, attrName, repValues);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            if (this.m_sysObject != null) {
                // The attribute is cleared first, so the list fully replaces the existing values
                // and index i counts from 0.
                this.m_sysObject.removeAll(attrName);
                int cnt = repValues.getCount();

                for (int i = 0; i < cnt; ++i) {
                    IDfValue attrVal = (IDfValue) repValues.get(i);
                    // Each data type code selects the typed setter that matches it. A code not
                    // listed here leaves index i unset, but the loop still moves on to the next
                    // index.
                    switch (attrVal.getDataType()) {
                        case 0:
                            this.m_sysObject.setRepeatingBoolean(attrName, i,
                                                                 attrVal.asBoolean());
                            break;
                        case 1:
                            this.m_sysObject.setRepeatingInt(attrName, i,
                                                             attrVal.asInteger());
                            break;
                        case 2:
                            this.m_sysObject.setRepeatingString(attrName, i,
                                                                attrVal.asString());
                            break;
                        case 4:
                            this.m_sysObject.setRepeatingTime(attrName, i,
                                                              attrVal.asTime());
                            break;
                        case 5:
                            this.m_sysObject.setRepeatingDouble(attrName, i,
                                                                attrVal.asDouble());
                    }
                }
            } else {
                // Setting a full list discards any values appended earlier for this name, so a
                // later appendRepeatingValues starts a new pending list.
                this.getInternalProperties().putList(attrName, repValues);
                this.m_appendedRepValues.remove(attrName);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_65, this, this, attrName, repValues);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_65, this, this, attrName, repValues);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    /**
     * Only m_properties is touched; the sys object keeps the attribute. Does nothing when
     * m_properties is null.
     */
    public void remove(String propertyName) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_66, this, this, propertyName);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            if (this.m_properties != null) {
                this.m_properties.remove(propertyName);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_66, this, this, propertyName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_66, this, this, propertyName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public void removeAllRepeatingValues(String attrName) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_67, this, this, attrName);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            try {
                if (this.m_sysObject != null) {
                    this.m_sysObject.removeAll(attrName);
                } else {
                    IDfProperties props = this.getInternalProperties();
                    IDfList repeatingValList = props.getList(attrName);
                    // With no sys object, a name that has no stored list raises DfException 569,
                    // which the catch below turns into a RuntimeException.
                    if (repeatingValList == null) {
                        throw new DfException(569, attrName, "", "");
                    }

                    props.remove(attrName);
                }
            } catch (DfException e) {
                throw new RuntimeException(e.getMessage());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_67, this, this, attrName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_67, this, this, attrName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public boolean isEmpty() {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_68, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            boolean value = false;
            boolean emptyValue = false;
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_68, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(emptyValue), point);
            }

            return value;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_68, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    public IDfList getProperties() throws DfException {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_69, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // The mandatory names always come first, followed by the stored property names in
            // their list order. Repeated names are not removed.
            IDfList retval = new DfList(s_mandatoryAttributeList);
            if (this.m_properties != null) {
                IDfList propList = this.m_properties.getProperties();
                if (propList != null) {
                    int propertiesCnt = propList.getCount();

                    for (int i = 0; i < propertiesCnt; ++i) {
                        String propertyName = propList.getString(i);
                        retval.appendString(propertyName);
                    }
                }
            }

            IDfList result = retval;
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_69, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_69, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    public int getCount() {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_70, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // With s_mandatoryAttrsCount of 3 and two stored properties the result is 5, and with
            // no m_properties it is 3.
            int value;
            if (this.m_properties != null) {
                value = s_mandatoryAttrsCount + this.m_properties.getCount();
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_70, this, this);
                    }
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.intObject(value), point);
                }

                return value;
            } else {
                value = s_mandatoryAttrsCount;
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_70, this, this);
                    }
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.intObject(value), point);
                }

                return value;
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_70, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

}
