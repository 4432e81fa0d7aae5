package com.seldevia.xml.common;

import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds the option classes as nested static types. Each one is cloneable and serializable through
 * IXmlCloneable, and every public member reports its entry, its return and any throw to the
 * tracing aspect.
 */
abstract public class DfApplication
{
    /**
     * Extending Cloneable is what lets Object.clone succeed in the implementers. Without it,
     * super.clone() would throw CloneNotSupportedException.
     */
    public interface IXmlCloneable extends Serializable, Cloneable
    {
        /**
         * Redeclared as public so callers can copy an option through this interface without
         * knowing its concrete class.
         */
        public Object clone();
    }

    /**
     * A single flag saying whether DTD validation is wanted. The value is only stored here;
     * nothing in this class acts on it.
     */
    static public class ValidationRules implements IXmlCloneable
    {
        public ValidationRules(boolean dtdvalid)
        {
            // The incoming value is captured once at entry. The before, after-returning and
            // after-throwing notices all build their join point from it.
            boolean argument = dtdvalid;
            // Built lazily and only while tracing is enabled, then shared by every notice of this
            // call. If tracing switches on partway through, the first notice that needs the point
            // creates it.
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.booleanObject(argument));
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                dtdvalidation = dtdvalid;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.booleanObject(argument));
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                }
            } catch (Throwable e$) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.booleanObject(argument));
                    }
                    // Constructors use an after-returning advice that takes no result, unlike the
                    // methods, which pass their return value or null.
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e$, point);
                }
                // This compiles without a throws clause because the try block throws only
                // unchecked exceptions, which Java rethrow allows. A new call that throws a
                // checked exception would need to be declared or handled.
                throw e$;
            }
        }

        public boolean isDTDValidation()
        {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                boolean result = dtdvalidation;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // The primitive result is boxed so it can be handed to the aspect as an
                    // Object. The unboxed value is what gets returned.
                    Object returned = Conversions.booleanObject(result);
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
                }
                return (result);
            } catch (Throwable e$) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e$, point);
                }
                throw e$;
            }
        }

        public void setDTDValidation(boolean dtdvalidation)
        {
            boolean argument = dtdvalidation;
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, Conversions.booleanObject(argument));
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                this.dtdvalidation = dtdvalidation;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, Conversions.booleanObject(argument));
                    }
                    // Void methods report null as their returned value.
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
                }
            } catch (Throwable e$) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, Conversions.booleanObject(argument));
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e$, point);
                }
                throw e$;
            }
        }

        /**
         * Returns an independent ValidationRules with the same flag. Changing the copy's flag does
         * not affect this instance.
         */
        public Object clone()
        {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                try {
                    ValidationRules result = (ValidationRules)super.clone();
                    result.dtdvalidation = dtdvalidation;
                    if (BaseTracingAspect.ajc$if_0()) {
                        TracingAspect aspect = TracingAspect.aspectOf();
                        if (point == null) {
                            point = Factory.makeJP(ajc$tjp_2, this, this);
                        }
                        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                    }
                    return result;
                } catch (CloneNotSupportedException e) {
                    throw new RuntimeException("This should not happen since clone is implemented", e);
                }
            } catch (Throwable e$) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e$, point);
                }
                throw e$;
            }
        }

        /**
         * Throws any Throwable, checked ones included, without declaring it. The cast to T is
         * erased, so no check happens at run time. The RuntimeException return type exists only so
         * callers can write "throw rethrow$(...)", and the method never returns normally.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        private boolean dtdvalidation;

        // Join points reported to the tracing aspect
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        /**
         * Join point descriptions, one per traced member. The index pairs each member with its
         * description: 0 isDTDValidation, 1 setDTDValidation, 2 clone, 3 the constructor.
         */
        private static final JoinPoint.StaticPart ajc$tjp_3;

        static {
            try {
                // The name string must match this class's binary name, with "$" for nesting. If
                // the class is renamed without updating it, Class.forName fails and the class
                // cannot be initialised.
                Factory factory = new Factory("DfApplication.java",
                        Class.forName("com.seldevia.xml.common.DfApplication$ValidationRules"));
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "isDTDValidation",
                        "com.seldevia.xml.common.DfApplication$ValidationRules", "", "", "", "boolean"), 1669);
                ajc$tjp_1 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setDTDValidation",
                        "com.seldevia.xml.common.DfApplication$ValidationRules", "boolean:", "dtdvalidation:", "",
                        "void"), 1674);
                ajc$tjp_2 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "clone", "com.seldevia.xml.common.DfApplication$ValidationRules",
                        "", "", "", "java.lang.Object"), 1682);
                ajc$tjp_3 = factory.makeSJP("initialization",
                        factory.makeConstructorSig("1", "com.seldevia.xml.common.DfApplication$ValidationRules",
                        "boolean:", "dtdvalid:", ""), 1664);
            } catch (Throwable undeclared$) {
                // Any failure here escapes the static initializer, so the class fails to
                // initialise and every later use of it fails too.
                throw rethrow$(undeclared$);
            }
        }
    }

    /**
     * Holds the version label under which work in progress may be used. A null label means work in
     * progress is not allowed.
     */
    static public class AllowWorkInProgress implements IXmlCloneable
    {
        /**
         * Any label is kept as given, including null or an empty string. Only null disables work
         * in progress.
         */
        public AllowWorkInProgress(String wipVersionLabel)
        {
            String argument = wipVersionLabel;
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_4, this, this, argument);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                s_wipVersionLabel = null;
                s_wipVersionLabel = wipVersionLabel;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_4, this, this, argument);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                }
            } catch (Throwable e$) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_4, this, this, argument);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e$, point);
                }
                throw e$;
            }
        }

        /**
         * Starts with no label, so canAllowWip() is false until setWipVersionLabel is called with
         * a non-null value.
         */
        public AllowWorkInProgress()
        {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_5, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                s_wipVersionLabel = null;
                s_wipVersionLabel = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_5, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                }
            } catch (Throwable e$) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_5, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e$, point);
                }
                throw e$;
            }
        }

        /**
         * Uses index 0 of this class's own join point table, which is separate from the one in
         * ValidationRules.
         */
        public String getWIPVersionLabel()
        {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                String result = s_wipVersionLabel;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
                return result;
            } catch (Throwable e$) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e$, point);
                }
                throw e$;
            }
        }

        /**
         * Passing null turns work in progress off again.
         */
        public void setWipVersionLabel(String wipVersionLabel)
        {
            String argument = wipVersionLabel;
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, argument);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                s_wipVersionLabel = wipVersionLabel;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, argument);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
                }
            } catch (Throwable e$) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, argument);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e$, point);
                }
                throw e$;
            }
        }

        /**
         * The label's content is not checked. An empty string still counts as allowing work in
         * progress.
         */
        public boolean canAllowWip()
        {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                // Goes through the getter rather than reading the field directly, so tracing
                // records a nested getWIPVersionLabel call inside this one.
                boolean result = getWIPVersionLabel() != null;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    Object returned = Conversions.booleanObject(result);
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
                }
                return result;
            } catch (Throwable e$) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e$, point);
                }
                throw e$;
            }
        }

        /**
         * Returns a copy whose label can be replaced without affecting this instance.
         */
        public Object clone()
        {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                try {
                    AllowWorkInProgress result = (AllowWorkInProgress)super.clone();
                    // A null label stays null. Otherwise the copy gets its own String instance
                    // holding the same characters.
                    result.s_wipVersionLabel = (s_wipVersionLabel == null)? null: new String(s_wipVersionLabel);
                    if (BaseTracingAspect.ajc$if_0()) {
                        TracingAspect aspect = TracingAspect.aspectOf();
                        if (point == null) {
                            point = Factory.makeJP(ajc$tjp_3, this, this);
                        }
                        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                    }
                    return result;
                } catch (CloneNotSupportedException e) {
                    throw new RuntimeException("This should not happen since clone is implemented", e);
                }
            } catch (Throwable e$) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e$, point);
                }
                throw e$;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        /**
         * Null means work in progress is not allowed. There is no other sentinel value.
         */
        private String s_wipVersionLabel;

        // Join points reported to the tracing aspect
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;
        private static final JoinPoint.StaticPart ajc$tjp_4;
        private static final JoinPoint.StaticPart ajc$tjp_5;

        static {
            try {
                Factory factory = new Factory("DfApplication.java",
                        Class.forName("com.seldevia.xml.common.DfApplication$AllowWorkInProgress"));
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "getWIPVersionLabel",
                        "com.seldevia.xml.common.DfApplication$AllowWorkInProgress", "", "", "", "java.lang.String"),
                        1709);
                ajc$tjp_1 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setWipVersionLabel",
                        "com.seldevia.xml.common.DfApplication$AllowWorkInProgress", "java.lang.String:",
                        "wipVersionLabel:", "", "void"), 1714);
                ajc$tjp_2 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "canAllowWip",
                        "com.seldevia.xml.common.DfApplication$AllowWorkInProgress", "", "", "", "boolean"), 1719);
                ajc$tjp_3 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "clone",
                        "com.seldevia.xml.common.DfApplication$AllowWorkInProgress", "", "", "", "java.lang.Object"),
                        1726);
                // The two constructors are told apart only by their parameter strings. The String
                // constructor lists "java.lang.String:" and the other lists none.
                ajc$tjp_4 = factory.makeSJP("initialization",
                        factory.makeConstructorSig("1", "com.seldevia.xml.common.DfApplication$AllowWorkInProgress",
                        "java.lang.String:", "wipVersionLabel:", ""), 1736);
                ajc$tjp_5 = factory.makeSJP("initialization",
                        factory.makeConstructorSig("1", "com.seldevia.xml.common.DfApplication$AllowWorkInProgress",
                        "", "", ""), 1736);
            } catch (Throwable undeclared$) {
                // Rethrown without wrapping, so the initialisation failure carries the original
                // cause.
                throw rethrow$(undeclared$);
            }
        }
    }

}
