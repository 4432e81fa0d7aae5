/*
 * Holds an XML application's settings on one mutable object, App, nested in an abstract holder
 * class with a public-clone interface. App keeps setting values, a Java-class array and a variable
 * array, and exposes them through getters and setters, plus two derived queries. Every public App
 * method runs the same tracing sequence: when BaseTracingAspect.ajc$if_0() returns true,
 * TracingAspect gets a before call, then an afterReturning call with the result, or an
 * afterThrowing call with the failure. Each method builds its JoinPoint from its own static part,
 * so the traced method is told apart by that field alone.
 */
package com.seldevia.xml.common;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * In the shown code this abstract class only groups the nested interface and App. Being abstract,
 * it cannot be created directly, so callers work with App or with the interface.
 */
public abstract class DfApplication
{
    /**
     * Joins Serializable and Cloneable under one type, so an implementer can be written to a
     * stream and also copied through a single interface.
     */
    public static interface IXmlCloneable extends Serializable, Cloneable
    {
        /**
         * Redeclared public so callers that hold only the interface type can call it; Object's own
         * clone is protected and is not reachable through an interface reference.
         */
        public Object clone();
    }

    /**
     * A plain settings holder. Its state lives only in the instance fields at the end of the
     * class, and every public method wraps its one real statement in the same tracing sequence.
     */
    public static class App implements IDfXMLApp, DfApplication.IXmlCloneable
    {

        /**
         * Stores the given array as it is, with no copy and no check, so null or an empty array is
         * kept unchanged.
         */
        public void setJavaClasses(com.seldevia.xml.common.DfApplication.JavaClass[] java_classes)
        {
            // The join point is created lazily and at most once per call. The before,
            // afterReturning and afterThrowing branches each test it for null and then reuse it,
            // so tracing never builds two objects for one invocation.
            JoinPoint joinpoint = null;
            try
            {
                // The guard is checked again at each of the three points rather than once. If it
                // turns true only after the body has run, the null check below still creates the
                // join point on first use.
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_17, this, this, java_classes);
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // Only the reference is stored, so later changes the caller makes to the array
                // elements show through this object.
                this.java_classes = java_classes;
                // A void method has no result, so null is passed as the returned value to
                // afterReturning.
                Object junk = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_17, this, this, java_classes);
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(junk, joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                // Any failure, checked or not, is reported to afterThrowing before it leaves the
                // method.
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_17, this, this, java_classes);
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                // The same Throwable object is rethrown, so the caller sees the original failure
                // and not a wrapper.
                throw throwable;
            }
        }

        /**
         * Returns the stored array reference itself, not a copy. The result is null until
         * setExternalVariables has been called.
         */
        public com.seldevia.xml.common.DfApplication.Variable[] getExternalVariables()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_18, this, this);
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                com.seldevia.xml.common.DfApplication.Variable avariable[];
                // Chained assignment: object is the value handed to the tracing code, and
                // avariable is what the method returns. Both refer to the same array, so the trace
                // shows exactly what the caller receives.
                Object object = avariable = external_variables;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_18, this, this);
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return avariable;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_18, this, this);
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the whole external-variable array in one step; null clears it.
         */
        public void setExternalVariables(com.seldevia.xml.common.DfApplication.Variable variables[])
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_19, this, this, variables);
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // No copy is taken, so the stored array and the caller's array are the same
                // object.
                external_variables = variables;
                Object obj = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_19, this, this, variables);
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_19, this, this, variables);
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns whatever setConfigDTDName last stored, or null if it was never set.
         */
        public String getConfigDTDName()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_20, this, this);
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                String s;
                // The string is read once, so the traced value and the returned value always
                // match.
                Object object = s = configDTDName;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_20, this, this);
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return s;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_20, this, this);
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Any string, including null or an empty string, is stored without validation.
         */
        public void setConfigDTDName(String name)
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_21, this, this, name);
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                configDTDName = name;
                Object obj = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_21, this, this, name);
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_21, this, this, name);
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Reads the hasPeerLinkRule field, which is false until setPeerLinkRule(true) is called.
         */
        public boolean isPeerLinkRuleEnabled()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_22, this, this);
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                boolean flag = hasPeerLinkRule;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    // The primitive is boxed only inside the guard, so no Boolean is created when
                    // tracing is off.
                    Object object = Conversions.booleanObject(flag);
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_22, this, this);
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                // Returns the primitive read before the trace call, so the tracing code cannot
                // change the result.
                return flag;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_22, this, this);
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Sets the flag that isPeerLinkRuleEnabled reports. This setter is named differently from
         * its getter.
         */
        public void setPeerLinkRule(boolean value)
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    // The boolean argument is boxed because the argument list of a join point
                    // holds objects.
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_23, this, this, Conversions.booleanObject(value));
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                hasPeerLinkRule = value;
                Object obj = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_23, this, this, Conversions.booleanObject(value));
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_23, this, this, Conversions.booleanObject(value));
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the suppress_output_of_def_attrs flag, which is false by default.
         */
        public boolean isSuppressOutputOfDefAttrs()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_24, this, this);
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                boolean flag = suppress_output_of_def_attrs;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    Object object = Conversions.booleanObject(flag);
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_24, this, this);
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return flag;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_24, this, this);
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * The setter keeps the "Is" prefix in its name, unlike the other setters; callers must use
         * this exact name.
         */
        public void setIsSuppressOutputOfDefAttrs(boolean b)
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_25, this, this, Conversions.booleanObject(b));
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // Overwrites the flag directly. Calling it twice with the same value has the same
                // effect as calling it once.
                suppress_output_of_def_attrs = b;
                Object obj = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_25, this, this, Conversions.booleanObject(b));
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_25, this, this, Conversions.booleanObject(b));
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Reports the encode_XML_chars flag, which is false on a new instance.
         */
        public boolean isEncodeXMLChars()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_26, this, this);
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                boolean flag = encode_XML_chars;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    Object object = Conversions.booleanObject(flag);
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_26, this, this);
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return flag;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_26, this, this);
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Counterpart of isEncodeXMLChars; the next call to that getter returns this value.
         */
        public void setEncodeXMLChars(boolean value)
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_27, this, this, Conversions.booleanObject(value));
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // Plain field write, with no other state affected.
                encode_XML_chars = value;
                Object obj = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_27, this, this, Conversions.booleanObject(value));
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_27, this, this, Conversions.booleanObject(value));
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * The result is not stored on App. It is computed on each call by asking the object from
         * getWip(), so it can change between calls without any App setter running.
         */
        public boolean canAllowWIP()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_28, this, this);
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // An exception thrown by getWip() or canAllowWip() falls into the catch below and
                // is traced and rethrown unchanged.
                boolean flag = getWip().canAllowWip();
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    Object object = Conversions.booleanObject(flag);
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_28, this, this);
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return flag;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_28, this, this);
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Derived, not stored. It returns true exactly when m_link_rule holds a reference: for
         * example, null gives false, and any rule object gives true.
         */
        public boolean hasLinkRule()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_29, this, this);
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                boolean flag = m_link_rule != null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                    Object object = Conversions.booleanObject(flag);
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_29, this, this);
                    tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return flag;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_29, this, this);
                    tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Flag read by isSuppressOutputOfDefAttrs and written by setIsSuppressOutputOfDefAttrs;
         * false on a new instance.
         */
        private boolean suppress_output_of_def_attrs;
        /**
         * Flag behind isEncodeXMLChars and setEncodeXMLChars; false on a new instance.
         */
        private boolean encode_XML_chars;
        /**
         * Array reference shared with the caller of setJavaClasses; null until that setter is
         * called.
         */
        private com.seldevia.xml.common.DfApplication.JavaClass java_classes[];
        /**
         * Array shared between setExternalVariables and getExternalVariables; null on a new
         * instance.
         */
        private com.seldevia.xml.common.DfApplication.Variable external_variables[];
        /**
         * Name string returned by getConfigDTDName; null until set.
         */
        private String configDTDName;
        /**
         * Backing flag for isPeerLinkRuleEnabled and setPeerLinkRule.
         */
        private boolean hasPeerLinkRule;
        /**
         * Only its presence is used in this class: hasLinkRule tests it against null.
         */
        private IDfLinkRule m_link_rule;

        // Static join points used to trace the method executions above
        private static final JoinPoint.StaticPart ajc$tjp_17;
        /**
         * Static part for getExternalVariables; ajc$tjp_17 above belongs to setJavaClasses.
         */
        private static final JoinPoint.StaticPart ajc$tjp_18;
        /**
         * Static part for setExternalVariables.
         */
        private static final JoinPoint.StaticPart ajc$tjp_19;
        /**
         * Static part for getConfigDTDName.
         */
        private static final JoinPoint.StaticPart ajc$tjp_20;
        /**
         * Static part for setConfigDTDName.
         */
        private static final JoinPoint.StaticPart ajc$tjp_21;
        /**
         * Static part for isPeerLinkRuleEnabled.
         */
        private static final JoinPoint.StaticPart ajc$tjp_22;
        /**
         * Static part for setPeerLinkRule.
         */
        private static final JoinPoint.StaticPart ajc$tjp_23;
        /**
         * Static part for isSuppressOutputOfDefAttrs.
         */
        private static final JoinPoint.StaticPart ajc$tjp_24;
        /**
         * Static part for setIsSuppressOutputOfDefAttrs.
         */
        private static final JoinPoint.StaticPart ajc$tjp_25;
        /**
         * Static part for isEncodeXMLChars.
         */
        private static final JoinPoint.StaticPart ajc$tjp_26;
        /**
         * Static part for setEncodeXMLChars.
         */
        private static final JoinPoint.StaticPart ajc$tjp_27;
        /**
         * Static part for canAllowWIP.
         */
        private static final JoinPoint.StaticPart ajc$tjp_28;
        /**
         * Static part for hasLinkRule, the last of the thirteen, one for each traced method in
         * App.
         */
        private static final JoinPoint.StaticPart ajc$tjp_29;
    }
}
