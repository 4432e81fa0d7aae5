/*
 * Deep-copies an XML application definition. App.clone copies its own fields, clones each nested
 * rule object, and uses cloneArray for each of its three arrays, so the copy gets its own nested
 * objects and arrays. Every method and the constructor notify a tracing aspect before running,
 * after returning and after throwing, and each notification is gated by the same enabled check.
 * The join-point descriptions they report are static parts built once in static initializers.
 * Within a call, a single join point is created lazily and reused across that call's
 * notifications.
 */
package com.seldevia.xml.common;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class DfApplication {
    /**
     * Object.clone is protected, so redeclaring clone as public here lets cloneArray call it on
     * any element through this interface type.
     */
    public interface IXmlCloneable extends Serializable, Cloneable {
        Object clone();
    }

    public static class App implements IDfXMLApp, IXmlCloneable {
        private String name;
        private AppPattern app_pattern;
        private ValidationRules validation;
        private DDSValidationRules ddsvalidation;
        private AllowWorkInProgress wip;
        private IDfMapRule[] map_rules;
        private EntityRule entity_rule;
        private JavaClass[] java_classes;
        private Variable[] external_variables;
        /**
         * Describes App.clone for the tracing aspect; it is built once in the static block below
         * and shared by every call.
         */
        private static final JoinPoint.StaticPart tracePoint30;

        static {
            Factory factory = new Factory("DfApplication.java", App.class);
            tracePoint30 = factory.makeSJP("method-execution", factory.makeMethodSig("1000a", "clone", "com.seldevia.xml.common.DfApplication$App", "", "", "", "java.lang.Object"), 192);
        }

        @Override
        public Object clone() {
            // The join point starts null and is created only when tracing is enabled, then reused
            // by the later notification in the same call.
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(tracePoint30, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                try {
                    // Object.clone gives a shallow copy, so every field still points at the
                    // original's objects until the lines below replace each one with a copy; a
                    // null field stays null.
                    App app = (App) super.clone();
                    app.name = this.name == null ? null : new String(this.name);
                    app.app_pattern = this.app_pattern == null ? null : (AppPattern) this.app_pattern.clone();
                    app.validation = this.validation == null ? null : (ValidationRules) this.validation.clone();
                    app.wip = this.wip == null ? null : (AllowWorkInProgress) this.wip.clone();
                    app.ddsvalidation = this.ddsvalidation == null ? null : (DDSValidationRules) this.ddsvalidation.clone();
                    app.entity_rule = this.entity_rule == null ? null : (EntityRule) this.entity_rule.clone();
                    // cloneArray's copy keeps the source array's runtime type because it starts
                    // from source.clone(), so this cast back succeeds; a null array stays null.
                    app.map_rules = (IDfMapRule[]) (IDfMapRule[]) DfApplication.cloneArray(this.map_rules);
                    app.java_classes = (JavaClass[]) (JavaClass[]) DfApplication.cloneArray(this.java_classes);
                    app.external_variables = (Variable[]) (Variable[]) DfApplication.cloneArray(this.external_variables);
                    // Keeps the copy so the after-returning notification can report it as the
                    // result.
                    App result = app;
                    if (BaseTracingAspect.ajc$if_0()) {
                        TracingAspect aspect = TracingAspect.aspectOf();
                        if (point == null) {
                            point = Factory.makeJP(tracePoint30, this, this);
                        }
                        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                    }
                    return app;
                } catch (CloneNotSupportedException e) {
                    throw new RuntimeException("This should not happen since clone is implemented", e);
                }
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(tracePoint30, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }
    }

    private static final JoinPoint.StaticPart tracePoint0;
    private static final JoinPoint.StaticPart tracePoint1;

    /** Copies the array and clones each non-null element; returns null for a null array. */
    public static IXmlCloneable[] cloneArray(IXmlCloneable[] source) throws CloneNotSupportedException {
        // For example, [a, null, b] becomes a new array [a.clone(), null, b.clone()], and an empty
        // array becomes a new empty array.
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // There is no this or target for a static method, so only the source array is
                    // recorded as the argument.
                    point = Factory.makeJP(tracePoint0, (Object) null, (Object) null, (Object) source);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            IXmlCloneable[] destination = null;
            if (source != null) {
                // Cloning the array itself, rather than allocating a new IXmlCloneable array,
                // keeps its component type so callers can cast the result back; every slot is then
                // overwritten below.
                destination = (IXmlCloneable[]) source.clone();
                for (int i = 0; i < source.length; i++) {
                    destination[i] = source[i] == null ? null : (IXmlCloneable) source[i].clone();
                }
            }
            IXmlCloneable[] result = destination;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(tracePoint0, (Object) null, (Object) null, (Object) source);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return destination;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(tracePoint0, (Object) null, (Object) null, (Object) source);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    static {
        // Builds the descriptions of cloneArray and the constructor once, at class initialization,
        // before any call can report them.
        Factory factory = new Factory("DfApplication.java", DfApplication.class);
        tracePoint0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "cloneArray", "com.seldevia.xml.common.DfApplication", "[Lcom.seldevia.xml.common.DfApplication$IXmlCloneable;", "arr", "java.lang.CloneNotSupportedException", "[Lcom.seldevia.xml.common.DfApplication$IXmlCloneable;"), 48);
        tracePoint1 = factory.makeSJP("method-execution", factory.makeConstructorSig("1", "com.seldevia.xml.common.DfApplication", "", "", ""), 53);
    }

    /**
     * The constructor does nothing besides tracing; because the class is abstract, it runs only
     * while a subclass is being constructed.
     */
    public DfApplication() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(tracePoint1, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(tracePoint1, this, this);
                }
                // Uses the after-returning variant that takes no result, since a constructor
                // returns no value.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(tracePoint1, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
}
