/*
 * Models an XML application configuration: App gathers a document pattern, validation and
 * work-in-progress settings, map, link and entity rules, extension classes and global variables.
 * Clone methods copy their own mutable parts and pass arrays to cloneArray, which clones each
 * element, so cloning an App clones what it holds. ElementSelectionPattern.matches tests the
 * current DfContextStack level, walking earlier levels for parent and ancestor rules; template
 * components evaluate text, variables and XPath to strings. Many members, when
 * BaseTracingAspect.ajc$if_0() is true, report before, after-returning and after-throwing events
 * to TracingAspect through one JoinPoint per call.
 */
package com.seldevia.xml.common;

import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.xml.sax.Attributes;

/**
 * Serves as the enclosing namespace for the configuration types and holds the shared cloneArray
 * helper. Being abstract, it is only instantiated through a subclass, and its constructor does
 * nothing but report trace events.
 */
abstract public class DfApplication
{
    /**
     * Extending Cloneable makes Object.clone succeed in every implementor, which is why each clone
     * method below treats CloneNotSupportedException as impossible. Redeclaring clone as public
     * and free of checked exceptions lets cloneArray and the rule clones call it through this
     * interface without a try block.
     */
    public interface IXmlCloneable extends Serializable, Cloneable
    {
        /**
         * Callers cast the returned Object back, for example to IXmlCloneable in cloneArray or to
         * ElementSelectionPattern in MapRule.clone, so the copy must be of a compatible type.
         */
        public Object clone();
    }

    /**
     * Holds one flag saying whether DTD validation is wanted. The constructor, both accessors and
     * clone each report to TracingAspect, using ajc$tjp_3 for construction and ajc$tjp_0 to
     * ajc$tjp_2 for the methods.
     */
    static public class ValidationRules implements IXmlCloneable
    {
        /**
         * Stores the flag between a before event and an after-returning event. If anything in the
         * try block throws, including an aspect call, the after-throwing event is reported instead
         * and the throwable passes on.
         */
        public ValidationRules(boolean dtdvalid)
        {
            // The argument is copied to a local so every JoinPoint built below boxes the same
            // value through Conversions.booleanObject.
            boolean argument = dtdvalid;
            // Stays null until the first guard that passes builds it. Later events in this call
            // reuse that object, so the aspect sees one JoinPoint for the before and the after
            // event.
            JoinPoint point = null;
            try {
                // Each event has its own guard, so the check is repeated before every aspect call
                // rather than made once per method; a guard that is only true at a later event
                // still builds the JoinPoint there.
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        // ajc$tjp_3 is the constructor's static part from the static block. this
                        // is passed as both the executing object and the target, and the boxed
                        // flag as the single argument.
                        point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.booleanObject(argument));
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                // The only real work of the constructor; everything around it reports to the
                // tracing aspect.
                dtdvalidation = dtdvalid;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.booleanObject(argument));
                    }
                    // Uses the afterReturning variant without a result, as constructors return
                    // nothing. The methods below use the variant that takes the returned value
                    // first.
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                }
            } catch (Throwable e$) {
                // Catches every Throwable, including one thrown by the aspect's own before or
                // afterReturning call, reports it and then rethrows it.
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.booleanObject(argument));
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e$, point);
                }
                // Because the constructor declares no exceptions, this compiles only under Java's
                // precise rethrow rule, with nothing in the try block throwing a checked
                // exception. The throwable leaves unchanged.
                throw e$;
            }
        }

        /**
         * Returns the stored flag. The primitive goes to the caller, while a boxed copy goes to
         * the aspect.
         */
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
                // Read once into a local so the same value is both reported and returned.
                boolean result = dtdvalidation;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // Boxed only inside the guard, so no Boolean is made when the guard is false.
                    Object returned = Conversions.booleanObject(result);
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    // This afterReturning variant takes the returned value first, then the join
                    // point.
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

        /**
         * Replaces the flag with tracing around the write; ajc$tjp_1 describes this method.
         */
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
                // The parameter shadows the field, so this. is needed. Without it the parameter
                // would be assigned to itself and the field left unchanged.
                this.dtdvalidation = dtdvalidation;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, Conversions.booleanObject(argument));
                    }
                    // A void method reports null as its result.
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
         * Returns a new ValidationRules with the same flag and reports the copy to the aspect as
         * the result.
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
                // The inner try exists only for the checked exception of Object.clone; the outer
                // one handles tracing.
                try {
                    // Object.clone already copies the boolean field. Because the class is
                    // Cloneable through IXmlCloneable, the call does not throw.
                    ValidationRules result = (ValidationRules)super.clone();
                    result.dtdvalidation = dtdvalidation;
                    if (BaseTracingAspect.ajc$if_0()) {
                        TracingAspect aspect = TracingAspect.aspectOf();
                        if (point == null) {
                            point = Factory.makeJP(ajc$tjp_2, this, this);
                        }
                        // The new copy, not this object, is reported as the returned value.
                        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                    }
                    return result;
                } catch (CloneNotSupportedException e) {
                    // If reached, this RuntimeException is caught by the outer catch, reported as
                    // after-throwing, and then leaves the method.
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
         * Throws any Throwable without declaring it. The cast to the type parameter is unchecked
         * and T is inferred as RuntimeException at the call site, so a checked
         * ClassNotFoundException from Class.forName passes out of the static block unchanged.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
        {
            // Always throws, so the RuntimeException return type is never produced; it only lets
            // callers write throw rethrow$(...).
            throw (T) thrown;
        }

        /**
         * The only state of the object. It is set by the constructor and setDTDValidation and
         * copied by clone.
         */
        private boolean dtdvalidation;

        // Join points reported to the tracing aspect
        private static final JoinPoint.StaticPart ajc$tjp_0;
        /**
         * Each static part is built once when the class initializes and shared by every instance
         * and call. Being final, each must be assigned on the normal path of the static block.
         */
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;

        static {
            // The lookup by name can throw the checked ClassNotFoundException, which is why the
            // block needs a try.
            try {
                // The file name and class passed here are recorded with every static part this
                // factory makes.
                Factory factory = new Factory("DfApplication.java",
                        Class.forName("com.seldevia.xml.common.DfApplication$ValidationRules"));
                // makeMethodSig takes modifiers, method name, declaring type, parameter types,
                // parameter names, declared exceptions and return type. isDTDValidation has no
                // parameters or exceptions, so those three strings are empty.
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "isDTDValidation",
                        "com.seldevia.xml.common.DfApplication$ValidationRules", "", "", "", "boolean"), 1669);
                // Parameter type and name strings end each entry with a colon, here one boolean
                // named dtdvalidation. Renaming or retyping the parameter without changing this
                // text would leave the trace describing the old signature.
                ajc$tjp_1 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setDTDValidation",
                        "com.seldevia.xml.common.DfApplication$ValidationRules", "boolean:", "dtdvalidation:", "",
                        "void"), 1674);
                ajc$tjp_2 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "clone", "com.seldevia.xml.common.DfApplication$ValidationRules",
                        "", "", "", "java.lang.Object"), 1682);
                // Construction uses the initialization kind and makeConstructorSig, which has no
                // name or return type arguments. The parameter is recorded as dtdvalid, the
                // constructor's own parameter name.
                ajc$tjp_3 = factory.makeSJP("initialization",
                        factory.makeConstructorSig("1", "com.seldevia.xml.common.DfApplication$ValidationRules",
                        "boolean:", "dtdvalid:", ""), 1664);
            } catch (Throwable undeclared$) {
                // The leading throw tells the compiler this path ends, so the final fields need no
                // assignment on it. At run time a non-Error exception leaving a static initializer
                // surfaces as ExceptionInInitializerError, and the class cannot be used.
                throw rethrow$(undeclared$);
            }
        }
    }

    /**
     * Holds an optional work-in-progress version label; canAllowWip treats a non-null label as
     * permission. Its static parts are numbered independently of ValidationRules': ajc$tjp_4 and
     * ajc$tjp_5 belong to the two constructors.
     */
    static public class AllowWorkInProgress implements IXmlCloneable
    {
        /**
         * Sets the label from the argument, which may be null, with tracing around the write.
         */
        public AllowWorkInProgress(String wipVersionLabel)
        {
            String argument = wipVersionLabel;
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        // A String needs no boxing, so the argument goes to makeJP directly.
                        point = Factory.makeJP(ajc$tjp_4, this, this, argument);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                // The field is cleared and then assigned, so it always ends equal to the argument,
                // null included.
                s_wipVersionLabel = null;
                s_wipVersionLabel = wipVersionLabel;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_4, this, this, argument);
                    }
                    // Constructor form of afterReturning, without a returned value.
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
         * Leaves the label null, so canAllowWip returns false until setWipVersionLabel is called.
         */
        public AllowWorkInProgress()
        {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        // No argument is passed because this constructor takes none; ajc$tjp_5 is
                        // its static part.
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
         * Returns the label, or null when none is set. canAllowWip reads it through this method.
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
                // Read once so the reported and returned values are the same object.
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
         * Replaces the label. Passing null withdraws the permission that canAllowWip reports.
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
                // No check is made, so any String, or null, is stored as given.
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
         * Returns true exactly when a label is set: a label of "draft" gives true and null gives
         * false.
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
                // Goes through getWIPVersionLabel instead of the field. With the guard on, a
                // single call therefore reports this execution and the nested getter's as well.
                boolean result = getWIPVersionLabel() != null;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // Boxed for the aspect only; the caller receives the primitive.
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
         * Returns a copy whose label is a separate String object with the same text.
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
                    // Object.clone copies the label reference; the next line replaces it.
                    AllowWorkInProgress result = (AllowWorkInProgress)super.clone();
                    // new String(null) would throw NullPointerException, so a null label is kept
                    // as null instead of copied.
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

        /**
         * Same rethrow helper as ValidationRules'. It lets the checked exception from
         * Class.forName leave the static block below without a declaration.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        /**
         * Instance state: each object has its own label, set by the constructors and
         * setWipVersionLabel and copied by clone.
         */
        private String s_wipVersionLabel;

        // Join points reported to the tracing aspect
        private static final JoinPoint.StaticPart ajc$tjp_0;
        /**
         * One static part per traced member, assigned in the static block below.
         */
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;
        private static final JoinPoint.StaticPart ajc$tjp_4;
        private static final JoinPoint.StaticPart ajc$tjp_5;

        static {
            try {
                // The nested class is looked up by its binary name with $, the same text the
                // signatures use as declaring type.
                Factory factory = new Factory("DfApplication.java",
                        Class.forName("com.seldevia.xml.common.DfApplication$AllowWorkInProgress"));
                // getWIPVersionLabel returns java.lang.String, written fully qualified in the
                // signature.
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "getWIPVersionLabel",
                        "com.seldevia.xml.common.DfApplication$AllowWorkInProgress", "", "", "", "java.lang.String"),
                        1709);
                // One String parameter named wipVersionLabel, matching setWipVersionLabel's
                // declaration.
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
                // Both constructors use the initialization kind; the one-argument form lists
                // java.lang.String and the parameter name.
                ajc$tjp_4 = factory.makeSJP("initialization",
                        factory.makeConstructorSig("1", "com.seldevia.xml.common.DfApplication$AllowWorkInProgress",
                        "java.lang.String:", "wipVersionLabel:", ""), 1736);
                // Empty parameter strings mark the no-argument constructor; the two static parts
                // differ only in these.
                ajc$tjp_5 = factory.makeSJP("initialization",
                        factory.makeConstructorSig("1", "com.seldevia.xml.common.DfApplication$AllowWorkInProgress",
                        "", "", ""), 1736);
            } catch (Throwable undeclared$) {
                // Same leading-throw pattern: the compiler treats the path as ending, and a failed
                // lookup stops the class from initializing.
                throw rethrow$(undeclared$);
            }
        }
    }
    /**
     * A component of a template that can be evaluated to a string and
     * that reports the variables it refers to.
     */
    public interface ITemplateComponent extends IXmlCloneable
    {
        /**
         * Produces this component's text for the given variables and document position. Declared
         * to throw Exception so implementations can pass on failures from the resolver or from
         * XPath evaluation.
         */
        String evaluate(VariableResolver resolver, DfContextStack contextStack) throws Exception;

        /**
         * Reports every variable name the component reads, so a caller can learn a template's
         * dependencies without evaluating it; a literal reports none.
         */
        void addVariables(VariableResolver.Collector collector);
    }

    /**
     * An inner utility class for capturing the attributes related to a variable
     * defined in an application template.
     */
    public static class Variable implements IXmlCloneable
    {
        private String name;        // variable name token.

        /**
         * Where the variable's value comes from. clone copies it with Collector.clone, so the
         * copy's selection pattern is independent of this one.
         */
        private Collector collector;

        /**
         * Held as given and may be null; clone keeps null as null.
         */
        private String vardefault;

        /**
         * Constructor of the Variable object.
         *
         * @param name       Name of the variable
         * @param collector  Collector object associated with the variable
         * @param vardefault Default value
         */
        public Variable(final String name, final DfApplication.Collector collector, final String vardefault)
        {
            super();
            // All three references are stored as given, so the collector is shared with the caller
            // until this Variable is cloned.
            this.name = name;
            this.collector = collector;
            this.vardefault = vardefault;
        }

        /**
         * Gets the name of the variable
         *
         * @return  the String containing the variable name
         */
        public String getName()
        {
            return name;
        }

        /**
         * Sets the name of the variable
         *
         * @param  name the String containing the variable name
         */
        public void setName(final String name)
        {
            // No validation: null and duplicate names are stored as given.
            this.name = name;
        }

        /**
         * Gets the Collector object associated with the variable
         * @return the Collector object
         */
        public Collector getCollector()
        {
            return collector;
        }

        /**
         * Sets the Collector object associated with the variable
         * @param collector the Collector object
         */
        public void setCollector(final Collector collector)
        {
            // Stores the collector by reference, so a later change to it is visible through this
            // variable.
            this.collector = collector;
        }

        /**
         * Gets the default value for the variable
         * @return the String containing the default value
         */
        public String getDefault()
        {
            return vardefault;
        }

        /**
         * Sets the default value of the variable
         * @param vardefault String containing the default value
         */
        public void setDefault(final String vardefault)
        {
            this.vardefault = vardefault;
        }

        /**
         * Clone method implementation. Variable object consists of a String, an object
         * that implements IXmlCloneable (Collector object) and another String. The clone
         * method is implemented along these lines.
         * @return A clone of the variable object.
         */
        @Override
        public Object clone()
        {
            try
            {
                // Object.clone copies all three references; the lines below replace each with its
                // own copy.
                DfApplication.Variable v = (DfApplication.Variable) super.clone();
                // new String gives the copy distinct String objects. The null check is needed
                // because new String(null) throws NullPointerException.
                v.name = name == null ? null : new String(name);
                // The collector is cloned through Collector.clone, which also clones its selection
                // pattern, so the copy shares no pattern with this one.
                v.collector = collector == null ? null : (Collector) collector.clone();
                v.vardefault = vardefault == null ? null : new String(vardefault);
                return v;
            }
            catch (CloneNotSupportedException impossible)
            {
                // Kept for the checked exception of Object.clone. Since the class is Cloneable
                // through IXmlCloneable, this throw is not reached.
                throw new RuntimeException("This should not happen since clone is implemented", impossible);
            }
        }
    }

   /**
    * Abstract base class for map rules.
    */
   public static abstract class MapRule
                                implements IDfMapRule
   {
		//INSTANCES
		private Variable[] variables;
		/**
		 * Chooses the elements this rule applies to. The setter accepts any
		 * IDfElementSelectionPattern, but clone casts its copy to ElementSelectionPattern.
		 */
		private IDfElementSelectionPattern pattern;
		
		/**
		 * Attribute templates given to the constructor as meta; clone copies the array and each
		 * DctmAttr.
		 */
		private DctmAttr[] metadata;
		/**
		 * Two-way attributes, each tied to one variable through its VarComponent; set from the
		 * constructor's last argument.
		 */
		private TwoWayDctmAttr[] two_way_metadata;
		/**
		 * Not a constructor argument, so it stays null until setFolderMetadata is called; clone
		 * copies it like the other arrays.
		 */
		private DctmAttr[] folderMetadata;
		/**
		 * Each of these arrays is one template, a sequence of ITemplateComponent parts. A null
		 * array is allowed and is cloned as null.
		 */
		private ITemplateComponent[] ownerName;
		private ITemplateComponent[] aclName;
		private ITemplateComponent[] aclDomain;
		private ITemplateComponent[] defaultACL;
		private ITemplateComponent[] objectType;
		private ITemplateComponent[] objectName;
		private ITemplateComponent[] policy_name;
		private ITemplateComponent[] policy_state;
		private ITemplateComponent[] policy_scope;

		/**
		 * Folders the rule refers to; setLocation writes into this array in place.
		 */
		private Location[] locations;
		/**
		 * Set only through setRuleName. The constructor leaves it null, and clone shares the
		 * String with the original.
		 */
		private String ruleName;
		/**
		 * Free text set only through setComments; null until then.
		 */
		private String comments;

      // Tracing join points of the rule's methods and constructor.
      private static final JoinPoint.StaticPart ajc$tjp_0;
      /**
       * Static parts for the constructor (ajc$tjp_36), the accessors and clone, built in the
       * static block below.
       */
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
      private static final JoinPoint.StaticPart ajc$tjp_15;
      private static final JoinPoint.StaticPart ajc$tjp_16;
      private static final JoinPoint.StaticPart ajc$tjp_17;
      private static final JoinPoint.StaticPart ajc$tjp_18;
      private static final JoinPoint.StaticPart ajc$tjp_19;
      private static final JoinPoint.StaticPart ajc$tjp_20;
      private static final JoinPoint.StaticPart ajc$tjp_21;
      private static final JoinPoint.StaticPart ajc$tjp_22;
      private static final JoinPoint.StaticPart ajc$tjp_23;
      private static final JoinPoint.StaticPart ajc$tjp_24;
      private static final JoinPoint.StaticPart ajc$tjp_25;
      private static final JoinPoint.StaticPart ajc$tjp_26;
      private static final JoinPoint.StaticPart ajc$tjp_27;
      private static final JoinPoint.StaticPart ajc$tjp_28;
      private static final JoinPoint.StaticPart ajc$tjp_29;
      private static final JoinPoint.StaticPart ajc$tjp_30;
      private static final JoinPoint.StaticPart ajc$tjp_31;
      private static final JoinPoint.StaticPart ajc$tjp_32;
      private static final JoinPoint.StaticPart ajc$tjp_33;
      private static final JoinPoint.StaticPart ajc$tjp_34;
      private static final JoinPoint.StaticPart ajc$tjp_35;
      private static final JoinPoint.StaticPart ajc$tjp_36;

      static {
         // A failed class lookup goes to rethrow$, which lets the checked exception out of the
         // static block.
         try {
            // The NON-NLS markers are comments for a string externalization tool and have no
            // run-time effect.
            Factory factory = new Factory("DfApplication.java",
                  Class.forName("com.seldevia.xml.common.DfApplication$MapRule")); //$NON-NLS-1$

            // Fields are assigned in the text order of their names, 0, 1, 10 through 19, 2, 20 and
            // so on. The order does not matter, since each is assigned exactly once.
            ajc$tjp_0 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getVariables", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$Variable;"), //$NON-NLS-1$
                  811);
            // Parameter lists end each entry with a colon; here there is one Variable array named
            // variables.
            ajc$tjp_1 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setVariables", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$Variable;:", "variables:", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "void"), //$NON-NLS-1$
                  816);
            ajc$tjp_10 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getOwnerName", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), //$NON-NLS-1$
                  861);
            ajc$tjp_11 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setOwnerName", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", //$NON-NLS-1$
                        "ownerName:", "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  866);
            ajc$tjp_12 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getAclName", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), //$NON-NLS-1$
                  871);
            ajc$tjp_13 = factory.makeSJP("method-execution",
                  factory.makeMethodSig("1", "setAclName", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", "aclName:", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "void"), //$NON-NLS-1$
                  876);
            ajc$tjp_14 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getAclDomain", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), //$NON-NLS-1$
                  881);
            ajc$tjp_15 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setAclDomain", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", //$NON-NLS-1$
                        "aclDomain:", "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  886);
            ajc$tjp_16 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getDefaultACL", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), //$NON-NLS-1$
                  891);
            ajc$tjp_17 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setDefaultACL", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", //$NON-NLS-1$
                        "defaultACL:", "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  896);
            ajc$tjp_18 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getObjectType", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), //$NON-NLS-1$
                  901);
            ajc$tjp_19 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setObjectType", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", //$NON-NLS-1$
                        "objectType:", "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  906);
            // getPattern returns the interface type, so the fully qualified interface name is the
            // return string.
            ajc$tjp_2 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getPattern", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", "com.seldevia.xml.common.IDfElementSelectionPattern"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                  821);
            ajc$tjp_20 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getObjectName", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), //$NON-NLS-1$
                  911);
            ajc$tjp_21 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setObjectName", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", //$NON-NLS-1$
                        "objectName:", "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  916);
            ajc$tjp_22 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getPolicyName", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), //$NON-NLS-1$
                  921);
            ajc$tjp_23 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setPolicyName", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", //$NON-NLS-1$
                        "policy_name:", "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  926);
            ajc$tjp_24 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getPolicyState", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), //$NON-NLS-1$
                  931);
            ajc$tjp_25 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setPolicyState", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", //$NON-NLS-1$
                        "policy_state:", "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  936);
            ajc$tjp_26 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getPolicyScope", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), //$NON-NLS-1$
                  941);
            ajc$tjp_27 = factory
                  .makeSJP("method-execution", //$NON-NLS-1$
                        factory.makeMethodSig("1", "setPolicyScope", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                              "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", //$NON-NLS-1$
                              "policy_scope:", "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        946);
            ajc$tjp_28 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getLocations", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$Location;"), //$NON-NLS-1$
                  951);
            ajc$tjp_29 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setLocations", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$Location;:", "locations:", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  956);
            ajc$tjp_3 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setPattern", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "com.seldevia.xml.common.IDfElementSelectionPattern:", "pattern:", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "void"), //$NON-NLS-1$
                  826);
            // setLocation takes two parameters, so both strings list two colon-terminated entries
            // in order: int with index, then Location with location.
            ajc$tjp_30 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setLocation", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "int:com.seldevia.xml.common.DfApplication$Location:", "index:location:", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  961);
            ajc$tjp_31 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getRuleName", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", "java.lang.String"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                  966);
            ajc$tjp_32 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setRuleName", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "java.lang.String:", "ruleName:", "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                  971);
            ajc$tjp_33 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getComments", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", "java.lang.String"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                  976);
            ajc$tjp_34 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setComments", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "java.lang.String:", "comments:", "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                  981);
            ajc$tjp_35 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "clone", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", "java.lang.Object"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                  988);
            // Lists all 14 constructor parameters in declaration order, and the names string must
            // line up with the types entry by entry. The three policy arrays come right after
            // location, as in the constructor.
            ajc$tjp_36 = factory
                  .makeSJP("initialization", //$NON-NLS-1$
                        factory
                              .makeConstructorSig(
                                    "1", //$NON-NLS-1$
                                    "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$
                                    "com.seldevia.xml.common.IDfElementSelectionPattern:[Lcom.seldevia.xml.common.DfApplication$Variable;:[Lcom.seldevia.xml.common.DfApplication$DctmAttr;:[Lcom.seldevia.xml.common.DfApplication$Location;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$TwoWayDctmAttr;:", //$NON-NLS-1$
                                    "esp:vars:meta:location:policyName:policyState:policyScope:objectName:ownerName:objectType:aclName:aclDomain:defaultACL:twoWayMetadata:", //$NON-NLS-1$
                                    ""), //$NON-NLS-1$
                        793);
            ajc$tjp_4 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getMetaData", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$DctmAttr;"), //$NON-NLS-1$
                  831);
            ajc$tjp_5 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setMetaData", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$DctmAttr;:", "metadata:", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "void"), //$NON-NLS-1$
                  836);
            ajc$tjp_6 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getTwoWayMetadata", //$NON-NLS-1$ //$NON-NLS-2$
                        "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$TwoWayDctmAttr;"), //$NON-NLS-1$
                  841);
            ajc$tjp_7 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setTwoWayMetadata", //$NON-NLS-1$ //$NON-NLS-2$
                        "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$
                        "[Lcom.seldevia.xml.common.DfApplication$TwoWayDctmAttr;:", //$NON-NLS-1$
                        "two_way_metadata:", "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  846);
            ajc$tjp_8 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getFolderMetadata", //$NON-NLS-1$ //$NON-NLS-2$
                        "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$DctmAttr;"), //$NON-NLS-1$
                  851);
            ajc$tjp_9 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setFolderMetadata", //$NON-NLS-1$ //$NON-NLS-2$
                        "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$
                        "[Lcom.seldevia.xml.common.DfApplication$DctmAttr;:", //$NON-NLS-1$
                        "folderMetadata:", "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  856);
         } catch (Throwable throwable) {
            // The leading throw ends the path for the compiler; a lookup failure leaves MapRule
            // and its subclasses unusable.
            throw rethrow$(throwable);
         }
      }

      /**
       * Creates a rule from its pattern, variables, metadata, locations and
       * template components, reporting the construction to the tracing aspect.
       */
      public MapRule(IDfElementSelectionPattern esp, Variable[] vars, DctmAttr[] meta, Location[] location,
                     ITemplateComponent[] policyName, ITemplateComponent[] policyState, ITemplateComponent[] policyScope,
                     ITemplateComponent[] objectName, ITemplateComponent[] ownerName, ITemplateComponent[] objectType,
                     ITemplateComponent[] aclName, ITemplateComponent[] aclDomain, ITemplateComponent[] defaultACL,
                     TwoWayDctmAttr[] twoWayMetadata)
      {
         // Shared by the three events of this constructor and built at the first guard that
         // passes.
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               // With 14 arguments, makeJP takes them as one Object array in parameter order.
               if (point == null)
                  point = Factory.makeJP(ajc$tjp_36, this, this, new Object[] {
                        esp, vars, meta, location, policyName, policyState, policyScope,
                        objectName, ownerName, objectType, aclName, aclDomain, defaultACL, twoWayMetadata });
               // Reported before any field is set, so the aspect sees the arguments while the rule
               // is still empty.
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Every array is stored by reference, so later changes to a caller's array show
            // through this rule. folderMetadata, ruleName and comments are not touched and stay
            // null.
            this.pattern = esp;
            this.variables = vars;
            metadata = meta;
            this.ownerName = ownerName;
            this.objectName = objectName;
            this.objectType = objectType;
            this.aclName = aclName;
            this.aclDomain = aclDomain;
            this.defaultACL = defaultACL;
            two_way_metadata = twoWayMetadata;
            this.locations = location;
            // The policy arrays arrive fifth to seventh here, while subclass constructors take
            // them after defaultACL and reorder them when calling super. Since all these
            // parameters share one array type, a swap would still compile, so the order must be
            // kept by hand.
            policy_name = policyName;
            policy_state = policyState;
            policy_scope = policyScope;
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
                  point = Factory.makeJP(ajc$tjp_36, this, this, new Object[] {
                        esp, vars, meta, location, policyName, policyState, policyScope,
                        objectName, ownerName, objectType, aclName, aclDomain, defaultACL, twoWayMetadata });
               // Constructor form of afterReturning, reported only once all fields are set.
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
                  point = Factory.makeJP(ajc$tjp_36, this, this, new Object[] {
                        esp, vars, meta, location, policyName, policyState, policyScope,
                        objectName, ownerName, objectType, aclName, aclDomain, defaultACL, twoWayMetadata });
               // Reports the failure with the same argument array; the throwable then leaves the
               // constructor unchanged.
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      /**
       * Gets the rule's variables.
       * @return The rule's variables.
       */
      public Variable[] getVariables()
      {
         // getVariables reports its call and result to the tracing aspect through ajc$tjp_0.
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
                  point = Factory.makeJP(ajc$tjp_0, this, this);
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Returns the stored array itself, not a copy, so a caller can change this rule's
            // variables through it.
            Variable[] result = this.variables;
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
                  point = Factory.makeJP(ajc$tjp_0, this, this);
               // The same array is reported as the result.
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
                  point = Factory.makeJP(ajc$tjp_0, this, this);
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      /**
       * Stores the array as given, without reporting to the tracing aspect.
       */
      public void setVariables(Variable[] variables)
      {
         this.variables = variables;
      }

      /**
       * Plain read. LinkRule overrides it only to call this version.
       */
      public IDfElementSelectionPattern getPattern()
      {
         return pattern;
      }

      /**
       * Accepts any pattern implementation, but clone later needs a non-null pattern whose copy is
       * an ElementSelectionPattern.
       */
      public void setPattern(IDfElementSelectionPattern pattern)
      {
         this.pattern = pattern;
      }

      /**
       * Returns the attribute templates passed to the constructor as meta, or whatever setMetaData
       * has stored since.
       */
      public DctmAttr[] getMetaData()
      {
         return metadata;
      }

      /**
       * Replaces the attribute templates by reference, without tracing.
       */
      public void setMetaData(DctmAttr[] metadata)
      {
         this.metadata = metadata;
      }

      /**
       * Returns the array the constructor received as twoWayMetadata.
       */
      public TwoWayDctmAttr[] getTwoWayMetadata()
      {
         return two_way_metadata;
      }

      public void setTwoWayMetadata(TwoWayDctmAttr[] two_way_metadata)
      {
         this.two_way_metadata = two_way_metadata;
      }

      /**
       * Null until setFolderMetadata runs, since the constructor never sets it.
       */
      public DctmAttr[] getFolderMetadata()
      {
         return folderMetadata;
      }

      public void setFolderMetadata(DctmAttr[] folderMetadata)
      {
         this.folderMetadata = folderMetadata;
      }

      /**
       * Returns the owner name template by reference.
       */
      public ITemplateComponent[] getOwnerName()
      {
         return ownerName;
      }

      public void setOwnerName(ITemplateComponent[] ownerName)
      {
         this.ownerName = ownerName;
      }

      /**
       * Returns the ACL name template by reference.
       */
      public ITemplateComponent[] getAclName()
      {
         return aclName;
      }

      public void setAclName(ITemplateComponent[] aclName)
      {
         this.aclName = aclName;
      }

      /**
       * Plain read of the ACL domain template; setAclDomain below is traced.
       */
      public ITemplateComponent[] getAclDomain()
      {
         return aclDomain;
      }


      /**
       * Replaces the ACL domain template with tracing around the write; the new array is stored by
       * reference.
       */
      public void setAclDomain(ITemplateComponent[] domain) {
         // One join point is created lazily and shared by all advice calls of this execution
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  // The (Object) cast on the array selects makeJP's single-argument form. Without
                  // it the array would match the Object[] form, and its elements would become
                  // separate arguments.
                  point = Factory.makeJP(ajc$tjp_15, (Object)this, (Object)this, (Object)domain);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.aclDomain = domain;
            // Null stands for the result of a void method.
            Object ajc_result = null;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_15, (Object)this, (Object)this, (Object)domain);
               }
               // Reported after the field holds the new array.
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_15, (Object)this, (Object)this, (Object)domain);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            // Rethrown unchanged after the after-throwing report.
            throw e;
         }
      }

      /**
       * Returns the default ACL template and reports it as the result.
       */
      public ITemplateComponent[] getDefaultACL() {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_16, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Read once so the reported and returned arrays are the same.
            ITemplateComponent[] ajc_result = this.defaultACL;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_16, this, this);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }

            return ajc_result;
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_16, this, this);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

      /**
       * Replaces the default ACL template; acl is stored by reference.
       */
      public void setDefaultACL(ITemplateComponent[] acl) {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_17, (Object)this, (Object)this, (Object)acl);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.defaultACL = acl;
            Object ajc_result = null;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_17, (Object)this, (Object)this, (Object)acl);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_17, (Object)this, (Object)this, (Object)acl);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

      /**
       * Returns the object type template with tracing through ajc$tjp_18.
       */
      public ITemplateComponent[] getObjectType() {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_18, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            ITemplateComponent[] ajc_result = this.objectType;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_18, this, this);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }

            return ajc_result;
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_18, this, this);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

      /**
       * Replaces the object type template; type is stored as given, null included.
       */
      public void setObjectType(ITemplateComponent[] type) {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_19, (Object)this, (Object)this, (Object)type);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.objectType = type;
            Object ajc_result = null;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_19, (Object)this, (Object)this, (Object)type);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_19, (Object)this, (Object)this, (Object)type);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

      /**
       * Returns the object name template with tracing through ajc$tjp_20.
       */
      public ITemplateComponent[] getObjectName() {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_20, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            ITemplateComponent[] ajc_result = this.objectName;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_20, this, this);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }

            return ajc_result;
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_20, this, this);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

      /**
       * Replaces the object name template with tracing around the write.
       */
      public void setObjectName(ITemplateComponent[] name) {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_21, (Object)this, (Object)this, (Object)name);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.objectName = name;
            Object ajc_result = null;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_21, (Object)this, (Object)this, (Object)name);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_21, (Object)this, (Object)this, (Object)name);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

      /**
       * Returns the policy name template, held in policy_name.
       */
      public ITemplateComponent[] getPolicyName() {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_22, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            ITemplateComponent[] ajc_result = this.policy_name;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_22, this, this);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }

            return ajc_result;
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_22, this, this);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

      /**
       * Replaces the policy name template. The parameter shadows the field, so this. selects the
       * field.
       */
      public void setPolicyName(ITemplateComponent[] policy_name) {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_23,
                     (Object)this, (Object)this, (Object)policy_name);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Without this., the parameter would be assigned to itself and the field would keep
            // its old array.
            this.policy_name = policy_name;
            Object ajc_result = null;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_23,
                     (Object)this, (Object)this, (Object)policy_name);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_23,
                     (Object)this, (Object)this, (Object)policy_name);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

      /**
       * Returns the policy state template with tracing through ajc$tjp_24.
       */
      public ITemplateComponent[] getPolicyState() {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_24, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            ITemplateComponent[] ajc_result = this.policy_state;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_24, this, this);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }

            return ajc_result;
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_24, this, this);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

      /**
       * Replaces the policy state template; state is stored by reference.
       */
      public void setPolicyState(ITemplateComponent[] state) {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_25,
                     (Object)this, (Object)this, (Object)state);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.policy_state = state;
            Object ajc_result = null;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_25,
                     (Object)this, (Object)this, (Object)state);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_25,
                     (Object)this, (Object)this, (Object)state);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

      /**
       * Returns the policy scope template with tracing through ajc$tjp_26.
       */
      public ITemplateComponent[] getPolicyScope() {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_26, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            ITemplateComponent[] ajc_result = this.policy_scope;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_26, this, this);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }

            return ajc_result;
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_26, this, this);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

      /**
       * Replaces the policy scope template; scope is stored by reference.
       */
      public void setPolicyScope(ITemplateComponent[] scope) {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_27,
                     (Object)this, (Object)this, (Object)scope);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.policy_scope = scope;
            Object ajc_result = null;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_27,
                     (Object)this, (Object)this, (Object)scope);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_27,
                     (Object)this, (Object)this, (Object)scope);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

      /**
       * Returns the locations array itself, so changing its slots changes this rule.
       */
      public DfApplication.Location[] getLocations() {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_28, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            DfApplication.Location[] ajc_result = this.locations;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_28, this, this);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }

            return ajc_result;
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_28, this, this);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            throw e;
         }
      }

    /**
     * Replaces the whole array without tracing. setLocation below changes one slot instead.
     */
    public void setLocations(Location[] locs) 
    {
      locations = locs;
    }

    /**
     * Replaces one slot of the current array, which may be the caller's own array. With three
     * locations, setLocation(1, loc) changes only the middle one; an index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
     */
    public void setLocation(int idx, Location loc)
    {
      locations[idx] = loc;
    }

    /**
     * Null unless setRuleName was called.
     */
    public String getRuleName()
    {
      return this.ruleName;
    }

    public void setRuleName(String ruleName)
    {
      this.ruleName = ruleName;
    }

    public String getComments()
    {
      return this.comments;
    }

    /**
     * Stores the text as given, without tracing.
     */
    public void setComments(String comments)
    {
      this.comments = comments;
    }


    /**
     * Deep copy: every array is copied element by element and the pattern is cloned, so editing
     * the copy or its entries leaves this rule alone. Subclass clone methods start from the copy
     * returned here.
     */
    @Override
    public Object clone()
    {
      try
      {
        // Object.clone creates an instance of the runtime subclass with all fields copied by
        // reference, including subclass fields, which the subclass clones then replace.
        MapRule savedRule = (MapRule)super.clone();

        // Requires a non-null pattern whose clone is an ElementSelectionPattern; otherwise this
        // line throws and no copy is returned.
        savedRule.pattern = (ElementSelectionPattern)this.pattern.clone();

        // cloneArray keeps the runtime array type, so the cast back to Variable[] succeeds; a null
        // array stays null.
        savedRule.variables = 
          (Variable []) DfApplication.cloneArray(this.variables);

        savedRule.metadata = 
          (DctmAttr []) DfApplication.cloneArray(this.metadata);

        // folderMetadata is copied too, even though only setFolderMetadata ever fills it.
        savedRule.folderMetadata =
          (DctmAttr []) DfApplication.cloneArray(this.folderMetadata);

        savedRule.ownerName =
          (ITemplateComponent []) DfApplication.cloneArray(this.ownerName);

        savedRule.objectName =
          (ITemplateComponent []) DfApplication.cloneArray(this.objectName);

        savedRule.objectType =
          (ITemplateComponent []) DfApplication.cloneArray(this.objectType);

        savedRule.aclName =
          (ITemplateComponent []) DfApplication.cloneArray(this.aclName);

        savedRule.aclDomain =
          (ITemplateComponent []) DfApplication.cloneArray(this.aclDomain);

        savedRule.defaultACL =
          (ITemplateComponent []) DfApplication.cloneArray(this.defaultACL);

        savedRule.policy_name =
          (ITemplateComponent []) DfApplication.cloneArray(this.policy_name);

        savedRule.policy_state =
          (ITemplateComponent []) DfApplication.cloneArray(this.policy_state);

        savedRule.policy_scope =
          (ITemplateComponent []) DfApplication.cloneArray(this.policy_scope);

        savedRule.two_way_metadata =
          (TwoWayDctmAttr []) DfApplication.cloneArray(this.two_way_metadata);

        // ruleName and comments are not listed here; the copy shares those Strings, which cannot
        // change.
        savedRule.locations = (Location[]) DfApplication.cloneArray(this.locations);

        return savedRule;

      }
      catch(CloneNotSupportedException e)
      {
        // cloneArray declares CloneNotSupportedException, which is why this catch compiles; the
        // implementors are Cloneable through IXmlCloneable.
        throw new RuntimeException("This should not happen since clone is implemented",  e);
      }
    }
   }


    // ====================================================================
    // Implementations
    // ====================================================================
    //
    public static class XMLContentRule extends MapRule
        implements IDfXMLContentRule {
        // Whether virtual document editing is allowed for this xml content
        private boolean vdeditable; 

        // Inline
        private boolean inline;

        // Make object
        private boolean makeObject;

        // Link template
            	private ITemplateComponent[] linkTemplate;
               
        /**
         * Version label kept as given; clone gives the copy its own String object.
         */
        private String versionLabel;

   

  

        /**
         * Not traced. Takes the naming, type and ACL templates before the policy arrays and hands
         * them to MapRule in MapRule's order; the flags, link template and version label stay in
         * this class.
         */
        public XMLContentRule(
            IDfElementSelectionPattern p,
            Variable[] variables,
            DctmAttr[] standardCustomAttrs,
            Location[] location,
            ITemplateComponent[] object_name,
            ITemplateComponent[] owner_name,
            ITemplateComponent[] object_type,
            ITemplateComponent[] acl_name,
            ITemplateComponent[] acl_domain,
            ITemplateComponent[] default_acl,
            ITemplateComponent[] policy_name,
            ITemplateComponent[] policy_state,
            ITemplateComponent[] policy_scope,
            boolean inline,
            boolean vdedit,
            boolean makeObject,
            ITemplateComponent[] link_template,
            TwoWayDctmAttr[] customAttrs,
            String vLabel
                        
            ) {
            // standardCustomAttrs becomes the inherited metadata and customAttrs the two-way
            // metadata. The argument order must match MapRule's parameters, as the shared array
            // types would not catch a swap.
            super(
                p,
                variables,
                standardCustomAttrs,
                location,
                policy_name,
                policy_state,
                policy_scope,
                object_name,
                owner_name,
                object_type,
                acl_name,
                acl_domain,
                default_acl,
                customAttrs);
            
            // vdedit is stored in vdeditable, which isVDEditable returns.
            this.vdeditable = vdedit;
            this.inline = inline;
            this.makeObject = makeObject;
            this.linkTemplate = link_template;
            this.versionLabel = vLabel;
           
        }

        
        public boolean isVDEditable() {
          return vdeditable;
        }
        public void setVDEditable(boolean vdeditable) {
           this.vdeditable = vdeditable;
        }

        public  boolean isInline() {
           return inline;
        }
        
        public void setInline(boolean inline) {
            this.inline = inline;
        }

        /**
         * Reads makeObject under a different name; setMakeEntity writes the same field.
         */
        public boolean isMakeEntity() {
            return makeObject;
        }
        public void setMakeEntity(boolean makeObject) {
            this.makeObject = makeObject;
        }

        public ITemplateComponent[] getLinkTemplate() {
            return this.linkTemplate;
        }
         /**
          * Stores the array by reference; clone later copies it element by element.
          */
         public void setLinkTemplate(ITemplateComponent[] linkTemplate) {
           
             this.linkTemplate = linkTemplate ;
         }

        public String getVersionLabel() {
            return versionLabel;
        }

        public void setVersionLabel(String versionLabel) {
            this.versionLabel = versionLabel;
        }

        /**
         * Extends MapRule.clone with this class's fields and reports the copy to the aspect. It is
         * the only traced member of XMLContentRule.
         */
        public Object clone()
        {
            JoinPoint jPoint = null;
            try
            {
                // Calls TracingAspect.aspectOf() at each use instead of keeping the aspect in a
                // local.
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_10, this, this);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                XMLContentRule cl;
                try
                {
                    // MapRule.clone has already deep copied the inherited arrays and pattern, and
                    // it returns an XMLContentRule, so the cast holds.
                    cl = (XMLContentRule)super.clone();
                    // The booleans are already copied by Object.clone; these lines copy them again
                    // with the same values.
                    cl.vdeditable = vdeditable;
                    cl.inline = inline;
                    cl.makeObject = makeObject;
                    // Gives the copy its own link template array and components.
                    cl.linkTemplate = (ITemplateComponent[])DfApplication.cloneArray(linkTemplate);
                    // Null stays null because new String(null) would throw.
                    cl.versionLabel = versionLabel != null ? new String(versionLabel) : null;
                }
                catch(CloneNotSupportedException e)
                {
                    // CloneNotSupportedException can come only from cloneArray here, which
                    // declares it; MapRule.clone declares none.
                    throw new RuntimeException("This should not happen since clone is implemented", e);
                }
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_10, this, this);
                    // Reports the copy as the result.
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(cl, jPoint);
                }
                return cl;
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_10, this, this);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                // Any throwable, including the RuntimeException above, leaves after its
                // after-throwing report.
                throw ce;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
        /**
         * Private to this class, so it does not clash with MapRule's private field of the same
         * name.
         */
        private static final JoinPoint.StaticPart ajc$tjp_10;

        static {
            // Uses the class literal, so no checked lookup can fail here and the block needs no
            // try.
            Factory factory = new Factory("DfApplication.java", XMLContentRule.class);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clone", "com.seldevia.xml.common.DfApplication$XMLContentRule", "", "", "", "java.lang.Object"), 0);
        }

    }


    /**
     * A map rule that adds a link template, an encoding and a format name. Its constructor, every
     * accessor and clone report to the tracing aspect through ajc$tjp_0 to ajc$tjp_7.
     */
    public static class NonXMLContentRule extends MapRule
        implements IDfNonXMLContentRule
    {

        // The join point is only built while tracing is enabled.
        public ITemplateComponent[] getLinkTemplate()
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_0, this, this);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                // Brackets after the local's name declare the same type as ITemplateComponent[];
                // the field is returned itself, not a copy.
                ITemplateComponent iTemplateComponent[] = linkTemplate;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_0, this, this);
                    // The array is reported as the returned value.
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(iTemplateComponent, jPoint);
                }
                return iTemplateComponent;
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_0, this, this);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
        }

        /**
         * Replaces the link template. The parameter shadows the field, hence this.linkTemplate
         * below.
         */
        public void setLinkTemplate(ITemplateComponent linkTemplate[])
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    // The (Object) casts keep the array as one argument instead of using the
                    // Object[] form of makeJP.
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) linkTemplate);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                this.linkTemplate = linkTemplate;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) linkTemplate);
                    // Void method, so null is reported as the result.
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jPoint);
                }
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) linkTemplate);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
            return;
        }

        /**
         * Returns the encoding name, or null when none was given.
         */
        public String getEncoding()
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_2, this, this);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                // Read once so the reported and returned values match.
                String string = encoding;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_2, this, this);
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(string, jPoint);
                }
                return string;
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_2, this, this);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
        }

        /**
         * Replaces the encoding; any String, null included, is stored.
         */
        public void setEncoding(String encoding)
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_3, this, this, encoding);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                this.encoding = encoding;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_3, this, this, encoding);
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jPoint);
                }
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_3, this, this, encoding);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
            return;
        }

        /**
         * Returns the format name the constructor received as format_name.
         */
        public String getFormat()
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_4, this, this);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                String string = format;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_4, this, this);
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(string, jPoint);
                }
                return string;
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_4, this, this);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
        }

        /**
         * Replaces the format name; the parameter shadows the field.
         */
        public void setFormat(String format)
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_5, this, this, format);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                this.format = format;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_5, this, this, format);
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jPoint);
                }
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_5, this, this, format);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
            return;
        }

        /**
         * Extends MapRule.clone with this class's three fields and then reports the copy.
         */
        @Override
		public Object clone()
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_6, this, this);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                NonXMLContentRule cl;
                try
                {
                    // MapRule.clone keeps the runtime class, so the result is a NonXMLContentRule
                    // that already holds deep copies of the inherited parts.
                    cl = (NonXMLContentRule)super.clone();
                    // Null is kept as null because new String(null) would throw
                    // NullPointerException.
                    cl.encoding = encoding != null ? new String(encoding) : null;
                    // The link template gets its own array and components, so edits to the copy's
                    // template leave this rule alone.
                    cl.linkTemplate = (ITemplateComponent[])DfApplication.cloneArray(linkTemplate);
                    cl.format = format != null ? new String(format) : null;
                }
                catch(CloneNotSupportedException e)
                {
                    // Only cloneArray can throw CloneNotSupportedException here.
                    throw new RuntimeException("This should not happen since clone is implemented", e);
                }
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_6, this, this);
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(cl, jPoint);
                }
                return cl;
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_6, this, this);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
        }

        /**
         * Stores format_name as format along with the encoding and link template. MapRule's
         * constructor runs first and reports its own trace events before this constructor's before
         * event.
         */
        public NonXMLContentRule(IDfElementSelectionPattern esp, Variable vars[], DctmAttr meta[], Location location[], ITemplateComponent objectName[], ITemplateComponent ownerName[], ITemplateComponent objectType[], ITemplateComponent aclName[], ITemplateComponent aclDomain[], ITemplateComponent defaultACL[], ITemplateComponent policy_name[], ITemplateComponent policy_state[], ITemplateComponent policy_scope[], String format_name, String encoding, 
                ITemplateComponent link_template[], TwoWayDctmAttr two_way_metadata[])
        {
            // Reorders the arguments into MapRule's order, with the policy arrays after location.
            // super must be the first statement, so it runs outside the try below, and its
            // failures are not reported as this constructor's.
            super(esp, vars, meta, location, policy_name, policy_state, policy_scope, objectName, ownerName, objectType, aclName, aclDomain, defaultACL, two_way_metadata);
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    // All 17 arguments go to makeJP as one Object array in parameter order.
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_7, this, this, (new Object[] {
                            esp, vars, meta, location, objectName, ownerName, objectType, aclName, aclDomain, defaultACL, 
                            policy_name, policy_state, policy_scope, format_name, encoding, link_template, two_way_metadata
                        }));
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                // The parameter encoding shadows the field, so this. is required here but not for
                // the two fields below.
                this.encoding = encoding;
                linkTemplate = link_template;
                // format_name has a different name from the field, so no this. is needed.
                format = format_name;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_7, this, this, (new Object[] {
                            esp, vars, meta, location, objectName, ownerName, objectType, aclName, aclDomain, defaultACL, 
                            policy_name, policy_state, policy_scope, format_name, encoding, link_template, two_way_metadata
                        }));
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(jPoint);
                }
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_7, this, this, (new Object[] {
                            esp, vars, meta, location, objectName, ownerName, objectType, aclName, aclDomain, defaultACL, 
                            policy_name, policy_state, policy_scope, format_name, encoding, link_template, two_way_metadata
                        }));
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
        }

        /**
         * Lets the static block below pass a ClassNotFoundException on without declaring it.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        /**
         * Link template held by reference: set by the constructor and setLinkTemplate, copied
         * deeply by clone.
         */
        private ITemplateComponent linkTemplate[];
        /**
         * Encoding name; null when none was given.
         */
        private String encoding;
        /**
         * Format name, set from the constructor's format_name.
         */
        private String format;
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;
        private static final JoinPoint.StaticPart ajc$tjp_4;
        private static final JoinPoint.StaticPart ajc$tjp_5;
        private static final JoinPoint.StaticPart ajc$tjp_6;
        private static final JoinPoint.StaticPart ajc$tjp_7;

        static 
        {
            try
            {
                // The nested class is named with $, as in its binary name.
                Factory factory = new Factory("DfApplication.java", Class.forName("com.seldevia.xml.common.DfApplication$NonXMLContentRule"));
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLinkTemplate", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "", "", "", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), 1232);
                ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLinkTemplate", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", "linkTemplate:", "", "void"), 1237);
                ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEncoding", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "", "", "", "java.lang.String"), 1242);
                ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEncoding", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "java.lang.String:", "encoding:", "", "void"), 1247);
                ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFormat", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "", "", "", "java.lang.String"), 1252);
                ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFormat", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "java.lang.String:", "format:", "", "void"), 1257);
                ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clone", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "", "", "", "java.lang.Object"), 1264);
                // Lists all 17 constructor parameters; the names must stay in step with the types.
                ajc$tjp_7 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "com.seldevia.xml.common.IDfElementSelectionPattern:[Lcom.seldevia.xml.common.DfApplication$Variable;:[Lcom.seldevia.xml.common.DfApplication$DctmAttr;:[Lcom.seldevia.xml.common.DfApplication$Location;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:java.lang.String:java.lang.String:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$TwoWayDctmAttr;:", "esp:vars:meta:location:objectName:ownerName:objectType:aclName:aclDomain:defaultACL:policy_name:policy_state:policy_scope:format_name:encoding:link_template:two_way_metadata:", ""), 1225);
            }
            catch(Throwable undeclared)
            {
                // The leading throw ends the path; the class fails to initialize on a lookup
                // error.
                throw rethrow$(undeclared);
            }
        }
    }


    /**
     * A map rule that describes a link: relation name, target URI and target name, version label
     * and three flags, plus contentOfThisElement, which is derived from the target name. Only the
     * constructor and five accessors report to the tracing aspect; the rest are plain.
     */
    public static class LinkRule extends MapRule
            implements
            IDfLinkRule {

        /**
         * Static parts built in the static block below, one per member it names.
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
        private static final JoinPoint.StaticPart ajc$tjp_15;
        private static final JoinPoint.StaticPart ajc$tjp_16;
        private static final JoinPoint.StaticPart ajc$tjp_17;
        private static final JoinPoint.StaticPart ajc$tjp_18;

        // Static join point descriptors for the tracing aspect
        static {
            try {
                Factory factory = new Factory("DfApplication.java",
                        Class.forName("com.seldevia.xml.common.DfApplication$LinkRule"));
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "getRelationName",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "", "", "", "java.lang.String"), 1087);
                ajc$tjp_1 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setRelationName",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "java.lang.String:", "relationName:", "",
                        "void"), 1092);
                ajc$tjp_10 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "getLinkTargetURI",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "", "", "", "java.lang.String"), 1137);
                ajc$tjp_11 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setLinkTargetURI",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "java.lang.String:", "hrefAttrURI:", "",
                        "void"), 1142);
                ajc$tjp_12 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setLinkTargetName",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "java.lang.String:", "hrefAttrLocalName:",
                        "", "void"), 1147);
                ajc$tjp_13 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "getLinkTargetName",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "", "", "", "java.lang.String"), 1154);
                ajc$tjp_14 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "getPattern", "com.seldevia.xml.common.DfApplication$LinkRule", "",
                        "", "", "com.seldevia.xml.common.IDfElementSelectionPattern"), 1159);
                ajc$tjp_15 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "clone", "com.seldevia.xml.common.DfApplication$LinkRule", "", "",
                        "", "java.lang.Object"), 1165);
                ajc$tjp_16 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "isContentOfThisElement",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "", "", "", "boolean"), 1179);
                ajc$tjp_17 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setContentOfThisElemnt",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "boolean:", "contentOfThisElement:", "",
                        "void"), 1184);
                // The constructor's 21 parameters in order. peerLink comes after the policy
                // arrays, as in the Java parameter list.
                ajc$tjp_18 = factory.makeSJP("initialization",
                        factory.makeConstructorSig("1", "com.seldevia.xml.common.DfApplication$LinkRule",
                        "com.seldevia.xml.common.IDfElementSelectionPattern:[Lcom.seldevia.xml.common.DfApplication$Variable;:[Lcom.seldevia.xml.common.DfApplication$DctmAttr;:[Lcom.seldevia.xml.common.DfApplication$Location;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:boolean:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:boolean:[Lcom.seldevia.xml.common.DfApplication$TwoWayDctmAttr;:",
                        "esp:vars:meta:location:objectName:ownerName:objectType:aclName:aclDomain:defaultACL:policy_name:policy_state:policy_scope:peerLink:relationName:hrefAttrURI:hrefAttrLocalName:versionLabel:permanentLink:ndata:two_way_metadata:",
                        ""), 1072);
                ajc$tjp_2 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "getVersionLabel",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "", "", "", "java.lang.String"), 1097);
                ajc$tjp_3 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setVersionLabel",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "java.lang.String:", "versionLabel:", "",
                        "void"), 1102);
                ajc$tjp_4 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "isPermanentLink",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "", "", "", "boolean"), 1107);
                ajc$tjp_5 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setPermanentLink",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "boolean:", "permanentLink:", "", "void"),
                        1112);
                ajc$tjp_6 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "isPeerLink", "com.seldevia.xml.common.DfApplication$LinkRule", "",
                        "", "", "boolean"), 1117);
                ajc$tjp_7 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setPeerLink", "com.seldevia.xml.common.DfApplication$LinkRule",
                        "boolean:", "peerLink:", "", "void"), 1122);
                ajc$tjp_8 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "isNDATAEntity", "com.seldevia.xml.common.DfApplication$LinkRule",
                        "", "", "", "boolean"), 1127);
                ajc$tjp_9 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setNDATAEntity", "com.seldevia.xml.common.DfApplication$LinkRule",
                        "boolean:", "ndata:", "", "void"), 1132);
            } catch (Throwable undeclared$) {
                // Same leading-throw pattern as the other static blocks.
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Stores the link settings and derives contentOfThisElement from the target name. The
         * MapRule arguments are reordered so the policy arrays follow location.
         */
        public LinkRule(IDfElementSelectionPattern esp, Variable[] vars,
                        DctmAttr[] meta, Location[] location,
                        ITemplateComponent[] objectName, ITemplateComponent[] ownerName,
                        ITemplateComponent[] objectType, ITemplateComponent[] aclName,
                        ITemplateComponent[] aclDomain, ITemplateComponent[] defaultACL,
                        ITemplateComponent[] policy_name, ITemplateComponent[] policy_state,
                        ITemplateComponent[] policy_scope,
                        boolean peerLink, String relationName, String hrefAttrURI,
                        String hrefAttrLocalName, String versionLabel,
                        boolean permanentLink, boolean ndata,
                        TwoWayDctmAttr[] two_way_metadata) {
                // Runs before the try, so a failure inside MapRule's constructor is not reported
                // as this constructor's after-throwing event.
                super(esp, vars, meta, location, policy_name, policy_state, policy_scope, objectName,
                      ownerName, objectType, aclName, aclDomain, defaultACL, two_way_metadata);
                JoinPoint point = null;
                try {
                    if (BaseTracingAspect.ajc$if_0()) {
                        TracingAspect aspect = TracingAspect.aspectOf();
                        if (point == null) {
                            // The three boolean flags are boxed with Conversions.booleanObject so
                            // they fit the Object array.
                            point = Factory.makeJP(ajc$tjp_18, this, this, new Object[] {
                                    esp, vars, meta, location, objectName, ownerName, objectType,
                                    aclName, aclDomain, defaultACL, policy_name, policy_state, policy_scope,
                                    Conversions.booleanObject(peerLink), relationName, hrefAttrURI,
                                    hrefAttrLocalName, versionLabel, Conversions.booleanObject(permanentLink),
                                    Conversions.booleanObject(ndata), two_way_metadata});
                        }
                        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                    }
                    // All settings are stored as given; the Strings are copied only in clone.
                    this.relationName = relationName;
                    this.hrefAttrURI = hrefAttrURI;
                    this.hrefAttrLocalName = hrefAttrLocalName;
                    this.versionLabel = versionLabel;
                    this.permanentLink = permanentLink;
                    this.peerLink = peerLink;
                    this.ndata = ndata;
                    // True only for an exact, case-sensitive "#CONTENT", so "#content" gives
                    // false. A null hrefAttrLocalName makes equals throw NullPointerException,
                    // which the catch reports and rethrows, so the target name must not be null.
                    if (hrefAttrLocalName.equals("#CONTENT"))
                        contentOfThisElement = true;
                    else
                        contentOfThisElement = false;
                    if (BaseTracingAspect.ajc$if_0()) {
                        TracingAspect aspect = TracingAspect.aspectOf();
                        if (point == null) {
                            point = Factory.makeJP(ajc$tjp_18, this, this, new Object[] {
                                    esp, vars, meta, location, objectName, ownerName, objectType,
                                    aclName, aclDomain, defaultACL, policy_name, policy_state, policy_scope,
                                    Conversions.booleanObject(peerLink), relationName, hrefAttrURI,
                                    hrefAttrLocalName, versionLabel, Conversions.booleanObject(permanentLink),
                                    Conversions.booleanObject(ndata), two_way_metadata});
                        }
                        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                    }
                    // Explicit return; it only ends the try block normally.
                    return;
                } catch (Throwable e) {
                    if (BaseTracingAspect.ajc$if_0()) {
                        TracingAspect aspect = TracingAspect.aspectOf();
                        if (point == null) {
                            point = Factory.makeJP(ajc$tjp_18, this, this, new Object[] {
                                    esp, vars, meta, location, objectName, ownerName, objectType,
                                    aclName, aclDomain, defaultACL, policy_name, policy_state, policy_scope,
                                    Conversions.booleanObject(peerLink), relationName, hrefAttrURI,
                                    hrefAttrLocalName, versionLabel, Conversions.booleanObject(permanentLink),
                                    Conversions.booleanObject(ndata), two_way_metadata});
                        }
                        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                    }
                    throw e;
                }
        }

        /**
         * Returns the relation name with tracing through ajc$tjp_0.
         */
        public String getRelationName() {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                String result = this.relationName;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
                return result;
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Replaces the relation name; null is accepted.
         */
        public void setRelationName(String relationName) {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, relationName);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                this.relationName = relationName;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, relationName);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
                }
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, relationName);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Returns the version label; clone gives a copy its own String.
         */
        public String getVersionLabel() {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                String result = this.versionLabel;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
                return result;
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Replaces the version label; the parameter shadows the field.
         */
        public void setVersionLabel(String versionLabel) {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this, versionLabel);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                this.versionLabel = versionLabel;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this, versionLabel);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
                }
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this, versionLabel);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Returns the permanent-link flag, boxed for the aspect only.
         */
        public boolean isPermanentLink() {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_4, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                boolean result = this.permanentLink;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // Conversions.booleanObject gives the aspect an Object for the primitive
                    // result.
                    Object boxed = Conversions.booleanObject(result);
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_4, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxed, point);
                }
                return result;
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_4, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Set by the constructor from the target name, and afterwards by setLinkTargetName or
         * setContentOfThisElemnt.
         */
        private boolean contentOfThisElement;
        private String relationName;
        private String hrefAttrURI;
        private String hrefAttrLocalName;
        private String versionLabel;
        /**
         * Flags given to the constructor; each has a getter and setter and is copied by clone.
         */
        private boolean permanentLink;
        private boolean peerLink;
        private boolean ndata;

		/**
		 * Untraced, unlike isPermanentLink above.
		 */
		public void setPermanentLink(boolean permanentLink) {
			this.permanentLink = permanentLink;
		}

		public boolean isPeerLink() {
			return peerLink;
		}

		public void setPeerLink(boolean peer) {
			peerLink = peer;
		}

		/**
		 * Returns the ndata flag passed to the constructor or to setNDATAEntity.
		 */
		public boolean isNDATAEntity() {
			return ndata;
		}

		public void setNDATAEntity(boolean ndata) {
			this.ndata = ndata;
		}

		public boolean isContentOfThisElement() {
			return contentOfThisElement;
		}

		/**
		 * Sets the flag directly, whatever the target name is.
		 */
		public void setContentOfThisElemnt(boolean contentOfThisElement) {
			this.contentOfThisElement = contentOfThisElement;
		}

		/**
		 * Returns the target URI, given to the constructor as hrefAttrURI.
		 */
		public String getLinkTargetURI() {
			return hrefAttrURI;
		}

		public void setLinkTargetURI(String hrefAttrURI) {
			this.hrefAttrURI = hrefAttrURI;
		}

		/**
		 * Stores the new target name and turns contentOfThisElement on for "#CONTENT". Any other
		 * name leaves the flag as it was, so a rule once marked stays marked. A null name throws
		 * NullPointerException after the field has been updated.
		 */
		public void setLinkTargetName(String hrefAttrLocalName) {
			this.hrefAttrLocalName = hrefAttrLocalName;
			// the target name "#CONTENT" marks the link as this element's content
			if (hrefAttrLocalName.equals("#CONTENT")) {
				// Goes through the setter rather than the field; neither is traced.
				setContentOfThisElemnt(true);
			}
		}

		public String getLinkTargetName() {
			return hrefAttrLocalName;
		}

		/**
		 * Returns MapRule's pattern unchanged.
		 */
		@Override
		public IDfElementSelectionPattern getPattern() {
			return super.getPattern();
		}

		/**
		 * Adds copies of this class's Strings and flags to MapRule's deep copy. No try block is
		 * needed because neither MapRule.clone nor new String throws a checked exception.
		 */
		@Override
		public Object clone() {
			// MapRule.clone keeps the runtime class, so the result is a LinkRule whose inherited
			// parts are already copied.
			LinkRule copy = (LinkRule) super.clone();

			// Each String is copied only when non-null, since new String(null) throws.
			copy.relationName = (relationName == null) ? null : new String(relationName);
			copy.hrefAttrURI = (hrefAttrURI == null) ? null : new String(hrefAttrURI);
			copy.hrefAttrLocalName = (hrefAttrLocalName == null) ? null : new String(hrefAttrLocalName);
			copy.versionLabel = (versionLabel == null) ? null : new String(versionLabel);
			// Primitives are already copied by Object.clone; these assignments repeat the same
			// values.
			copy.permanentLink = permanentLink;
			copy.peerLink = peerLink;
			copy.ndata = ndata;
			copy.contentOfThisElement = contentOfThisElement;

			return copy;
		}
    }


    /**
     * Holds the same kinds of templates as MapRule (type, name, owner, ACL, policy and locations)
     * without a pattern, variables or metadata. Its constructor, clone and some accessors are
     * plain, while the rest report to the tracing aspect through ajc$tjp_5 to ajc$tjp_18.
     */
    public static class EntityRule implements IXmlCloneable {
  /**
   * Template arrays, all stored by reference by the constructor and setters and copied element by
   * element by clone.
   */
  private ITemplateComponent           [] objectType;
  private ITemplateComponent           [] policy_name;
        private ITemplateComponent policy_state[];
        private ITemplateComponent policy_scope[];
        private ITemplateComponent objectName[];
        private ITemplateComponent ownerName[];
        private ITemplateComponent aclName[];
        private ITemplateComponent aclDomain[];
        /**
         * Folders for the rule; getLocations returns this array itself.
         */
        private Location locations[];
        private ITemplateComponent defaultACL[];

        /**
         * Replaces the policy state template with tracing; the matching getPolicyState is plain.
         */
        public void setPolicyState(ITemplateComponent policy_state[]) {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // The cast to Object makes the array a single argument of makeJP.
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_5, this, this, ((Object) (policy_state)));
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                this.policy_state = policy_state;
                // Null stands for the void result.
                Object result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_5, this, this, ((Object) (policy_state)));
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_5, this, this, ((Object) (policy_state)));
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the policy scope template with tracing.
         */
        public ITemplateComponent[] getPolicyScope() {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_6, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // Initialized to null and then assigned, so the result is simply the field.
                ITemplateComponent components[] = null;
                components = policy_scope;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_6, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(components, joinpoint);
                }
                return components;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_6, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the policy scope template by reference.
         */
        public void setPolicyScope(ITemplateComponent policy_scope[]) {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_7, this, this, ((Object) (policy_scope)));
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                this.policy_scope = policy_scope;
                Object result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_7, this, this, ((Object) (policy_scope)));
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_7, this, this, ((Object) (policy_scope)));
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the object name template with tracing.
         */
        public ITemplateComponent[] getObjectName() {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_8, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                ITemplateComponent components[] = null;
                components = objectName;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_8, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(components, joinpoint);
                }
                return components;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_8, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the object name template by reference.
         */
        public void setObjectName(ITemplateComponent objectName[]) {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_9, this, this, ((Object) (objectName)));
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                this.objectName = objectName;
                Object result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_9, this, this, ((Object) (objectName)));
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_9, this, this, ((Object) (objectName)));
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the owner name template with tracing.
         */
        public ITemplateComponent[] getOwnerName() {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_10, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                ITemplateComponent components[] = null;
                components = ownerName;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_10, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(components, joinpoint);
                }
                return components;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_10, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the owner name template by reference.
         */
        public void setOwnerName(ITemplateComponent ownerName[]) {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_11, this, this, ((Object) (ownerName)));
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                this.ownerName = ownerName;
                Object result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_11, this, this, ((Object) (ownerName)));
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_11, this, this, ((Object) (ownerName)));
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the ACL name template with tracing.
         */
        public ITemplateComponent[] getAclName() {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_12, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                ITemplateComponent components[] = null;
                components = aclName;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_12, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(components, joinpoint);
                }
                return components;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_12, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the ACL name template by reference.
         */
        public void setAclName(ITemplateComponent aclName[]) {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_13, this, this, ((Object) (aclName)));
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                this.aclName = aclName;
                Object result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_13, this, this, ((Object) (aclName)));
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_13, this, this, ((Object) (aclName)));
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the ACL domain template with tracing.
         */
        public ITemplateComponent[] getAclDomain() {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_14, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                ITemplateComponent components[] = null;
                components = aclDomain;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_14, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(components, joinpoint);
                }
                return components;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_14, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the ACL domain template by reference.
         */
        public void setAclDomain(ITemplateComponent aclDomain[]) {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_15, this, this, ((Object) (aclDomain)));
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                this.aclDomain = aclDomain;
                Object result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_15, this, this, ((Object) (aclDomain)));
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_15, this, this, ((Object) (aclDomain)));
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the locations array itself, not a copy.
         */
        public Location[] getLocations() {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_16, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                Location result[] = null;
                result = locations;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_16, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
                }
                return result;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_16, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the locations array; the parameter shadows the field.
         */
        public void setLocations(Location locations[]) {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_17, this, this, ((Object) (locations)));
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                this.locations = locations;
                Object result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_17, this, this, ((Object) (locations)));
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_17, this, this, ((Object) (locations)));
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the default ACL template with tracing; setDefaultACL below is plain.
         */
        public ITemplateComponent[] getDefaultACL() {
            JoinPoint joinpoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_18, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                ITemplateComponent components[] = null;
                components = defaultACL;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_18, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(components, joinpoint);
                }
                return components;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_18, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Static parts of the traced accessors, numbered from 5 and assigned in the static block
         * below.
         */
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
        private static final JoinPoint.StaticPart ajc$tjp_15;
        private static final JoinPoint.StaticPart ajc$tjp_16;
        private static final JoinPoint.StaticPart ajc$tjp_17;
        private static final JoinPoint.StaticPart ajc$tjp_18;

        static {
            // Uses the class literal, so no checked lookup can fail and no try is needed.
            Factory factory = new Factory("DfApplication.java", EntityRule.class);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPolicyState", "com.seldevia.xml.common.DfApplication$EntityRule", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", "policy_state:", "", "void"), 0);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicyScope", "com.seldevia.xml.common.DfApplication$EntityRule", "", "", "", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), 0);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPolicyScope", "com.seldevia.xml.common.DfApplication$EntityRule", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", "policy_scope:", "", "void"), 0);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectName", "com.seldevia.xml.common.DfApplication$EntityRule", "", "", "", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), 0);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setObjectName", "com.seldevia.xml.common.DfApplication$EntityRule", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", "objectName:", "", "void"), 0);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOwnerName", "com.seldevia.xml.common.DfApplication$EntityRule", "", "", "", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), 0);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOwnerName", "com.seldevia.xml.common.DfApplication$EntityRule", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", "ownerName:", "", "void"), 0);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAclName", "com.seldevia.xml.common.DfApplication$EntityRule", "", "", "", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), 0);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAclName", "com.seldevia.xml.common.DfApplication$EntityRule", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", "aclName:", "", "void"), 0);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAclDomain", "com.seldevia.xml.common.DfApplication$EntityRule", "", "", "", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), 0);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAclDomain", "com.seldevia.xml.common.DfApplication$EntityRule", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", "aclDomain:", "", "void"), 0);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocations", "com.seldevia.xml.common.DfApplication$EntityRule", "", "", "", "[Lcom.seldevia.xml.common.DfApplication$Location;"), 0);
            ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLocations", "com.seldevia.xml.common.DfApplication$EntityRule", "[Lcom.seldevia.xml.common.DfApplication$Location;:", "locations:", "", "void"), 0);
            ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultACL", "com.seldevia.xml.common.DfApplication$EntityRule", "", "", "", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), 0);
        }

        /**
         * Plain constructor. The parameters come in a different order from the fields, locations
         * first, and all arrays are stored by reference.
         */
        public EntityRule(Location[] locations, ITemplateComponent[] objectType, ITemplateComponent[] policy_name,
                          ITemplateComponent[] policy_state, ITemplateComponent[] policy_scope,
                          ITemplateComponent[] objectName, ITemplateComponent[] ownerName,
                          ITemplateComponent[] aclName, ITemplateComponent[] aclDomain,
                          ITemplateComponent[] defaultACL)
        {
            this.objectType = objectType;
            this.policy_name = policy_name;
            this.policy_state = policy_state;
            this.policy_scope = policy_scope;
            this.objectName = objectName;
            this.ownerName = ownerName;
            this.aclName = aclName;
            this.aclDomain = aclDomain;
            this.locations = locations;
            this.defaultACL = defaultACL;
        }

        /**
         * Plain read, without tracing.
         */
        public ITemplateComponent[] getObjectType()
        {
            return objectType;
        }

        public void setObjectType(ITemplateComponent[] objectType)
        {
            this.objectType = objectType;
        }

        public ITemplateComponent[] getPolicyName()
        {
            return policy_name;
        }

        /**
         * Plain write; the parameter shadows the field.
         */
        public void setPolicyName(ITemplateComponent[] policy_name)
        {
            this.policy_name = policy_name;
        }

        /**
         * Plain read of the template that setPolicyState writes with tracing.
         */
        public ITemplateComponent[] getPolicyState()
        {
            return policy_state;
        }

        /**
         * Plain write of the template that getDefaultACL reads with tracing.
         */
        public void setDefaultACL(ITemplateComponent[] defaultACL)
        {
            this.defaultACL = defaultACL;
        }

        /**
         * Copies all ten arrays element by element, and a null array stays null. This method
         * reports nothing to the aspect.
         */
        public Object clone()
        {
            try {
                // Object.clone copies the references; each is replaced below.
                EntityRule rule = (EntityRule) super.clone();
                rule.objectType = (ITemplateComponent[]) DfApplication.cloneArray(objectType);
                rule.policy_name = (ITemplateComponent[]) DfApplication.cloneArray(policy_name);
                rule.policy_state = (ITemplateComponent[]) DfApplication.cloneArray(policy_state);
                rule.policy_scope = (ITemplateComponent[]) DfApplication.cloneArray(policy_scope);
                rule.objectName = (ITemplateComponent[]) DfApplication.cloneArray(objectName);
                rule.ownerName = (ITemplateComponent[]) DfApplication.cloneArray(ownerName);
                rule.aclName = (ITemplateComponent[]) DfApplication.cloneArray(aclName);
                rule.aclDomain = (ITemplateComponent[]) DfApplication.cloneArray(aclDomain);
                rule.locations = (Location[]) DfApplication.cloneArray(locations);
                rule.defaultACL = (ITemplateComponent[]) DfApplication.cloneArray(defaultACL);
                return rule;
            } catch (CloneNotSupportedException e) {
                // Only cloneArray can throw CloneNotSupportedException here.
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }

    }



   /**
    * Root of the configuration: bundles the name, document pattern, DTD and DDS validation,
    * work-in-progress settings, rules, extension classes, global variables and three flags. Every
    * member reports to the tracing aspect, and clone copies each part so the copy can be changed
    * separately.
    */
   public static class App implements IDfXMLApp, IXmlCloneable
   {
      /* A name for the application */
      private String name;

      /* The pattern for this application */
      private AppPattern        app_pattern;

      /* Validation rules */
      private com.seldevia.xml.common.DfApplication.ValidationRules  validation;

      /* DDS validation rules */
      private DDSValidationRules  ddsvalidation;

      /* Allow Work in progress ? */
      private com.seldevia.xml.common.DfApplication.AllowWorkInProgress  wip;

      /* The list of available structure map rules */
      private com.seldevia.xml.common.IDfMapRule[]  map_rules;

      /* The application's link rule */
      private IDfLinkRule m_link_rule;

      /* The application's entity rule */
      private com.seldevia.xml.common.DfApplication.EntityRule  entity_rule;

      /* Java classes for tag handling extensions */
      private com.seldevia.xml.common.DfApplication.JavaClass[]  java_classes;

      /* Global external variables */
      private com.seldevia.xml.common.DfApplication.Variable[]    external_variables;

      /* Name of the configuration DTD */
      private String  configDTDName;

      /* Peer link rule flag */
      private boolean  hasPeerLinkRule;

      /* Whether default attribute values are left out of the output */
      private boolean  suppress_output_of_def_attrs;

      /* Encode XML characters flag */
      private boolean  encode_XML_chars;

      // tracing join points
      private static final JoinPoint.StaticPart   ajc$tjp_0;

      /**
       * Static parts ajc$tjp_0 to ajc$tjp_31, assigned together in the static block below.
       */
      private static final JoinPoint.StaticPart   ajc$tjp_1;

      private static final JoinPoint.StaticPart   ajc$tjp_2;

      private static final JoinPoint.StaticPart   ajc$tjp_3;

      private static final JoinPoint.StaticPart   ajc$tjp_4;

      private static final JoinPoint.StaticPart   ajc$tjp_5;

      private static final JoinPoint.StaticPart   ajc$tjp_6;

      private static final JoinPoint.StaticPart   ajc$tjp_7;

      private static final JoinPoint.StaticPart   ajc$tjp_8;

      private static final JoinPoint.StaticPart   ajc$tjp_9;

      private static final JoinPoint.StaticPart   ajc$tjp_10;

      private static final JoinPoint.StaticPart   ajc$tjp_11;

      private static final JoinPoint.StaticPart   ajc$tjp_12;

      private static final JoinPoint.StaticPart   ajc$tjp_13;

      private static final JoinPoint.StaticPart   ajc$tjp_14;

      private static final JoinPoint.StaticPart   ajc$tjp_15;

      private static final JoinPoint.StaticPart   ajc$tjp_16;

      private static final JoinPoint.StaticPart   ajc$tjp_17;

      private static final JoinPoint.StaticPart   ajc$tjp_18;

      private static final JoinPoint.StaticPart   ajc$tjp_19;

      private static final JoinPoint.StaticPart   ajc$tjp_20;

      private static final JoinPoint.StaticPart   ajc$tjp_21;

      private static final JoinPoint.StaticPart   ajc$tjp_22;

      private static final JoinPoint.StaticPart   ajc$tjp_23;

      private static final JoinPoint.StaticPart   ajc$tjp_24;

      private static final JoinPoint.StaticPart   ajc$tjp_25;

      private static final JoinPoint.StaticPart   ajc$tjp_26;

      private static final JoinPoint.StaticPart   ajc$tjp_27;

      private static final JoinPoint.StaticPart   ajc$tjp_28;

      private static final JoinPoint.StaticPart   ajc$tjp_29;

      private static final JoinPoint.StaticPart   ajc$tjp_30;

      private static final JoinPoint.StaticPart   ajc$tjp_31;

      static {
         try {
            // Looks the class up by its binary name, which can throw the checked
            // ClassNotFoundException handled below.
            Factory   ajc$Factory = new Factory ("DfApplication.java", Class.forName ("com.seldevia.xml.common.DfApplication$App"));
            ajc$tjp_0 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getName", "com.seldevia.xml.common.DfApplication$App", "", "", "", "java.lang.String"), 66);
            ajc$tjp_1 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setName", "com.seldevia.xml.common.DfApplication$App", "java.lang.String:", "name:", "", "void"), 71);
            // Array types use the JVM descriptor form with dots. For example, IDfMapRule[] is
            // written "[Lcom.seldevia.xml.common.IDfMapRule;".
            ajc$tjp_10 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getMapRules", "com.seldevia.xml.common.DfApplication$App", "", "", "", "[Lcom.seldevia.xml.common.IDfMapRule;"), 116);
            ajc$tjp_11 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setMapRules", "com.seldevia.xml.common.DfApplication$App", "[Lcom.seldevia.xml.common.IDfMapRule;:", "map_rules:", "", "void"), 121);
            ajc$tjp_12 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getLinkRule", "com.seldevia.xml.common.DfApplication$App", "", "", "", "com.seldevia.xml.common.IDfLinkRule"), 126);
            ajc$tjp_13 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setLinkRule", "com.seldevia.xml.common.DfApplication$App", "com.seldevia.xml.common.IDfLinkRule:", "link_rule:", "", "void"), 131);
            ajc$tjp_14 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getEntityRule", "com.seldevia.xml.common.DfApplication$App", "", "", "", "com.seldevia.xml.common.DfApplication$EntityRule"), 136);
            ajc$tjp_15 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setEntityRule", "com.seldevia.xml.common.DfApplication$App", "com.seldevia.xml.common.DfApplication$EntityRule:", "entity_rule:", "", "void"), 141);
            ajc$tjp_16 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getJavaClasses", "com.seldevia.xml.common.DfApplication$App", "", "", "", "[Lcom.seldevia.xml.common.DfApplication$JavaClass;"), 146);
            ajc$tjp_17 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setJavaClasses", "com.seldevia.xml.common.DfApplication$App", "[Lcom.seldevia.xml.common.DfApplication$JavaClass;:", "java_classes:", "", "void"), 151);
            ajc$tjp_18 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getExternalVariables", "com.seldevia.xml.common.DfApplication$App", "", "", "", "[Lcom.seldevia.xml.common.DfApplication$Variable;"), 156);
            ajc$tjp_19 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setExternalVariables", "com.seldevia.xml.common.DfApplication$App", "[Lcom.seldevia.xml.common.DfApplication$Variable;:", "external_variables:", "", "void"), 161);
            ajc$tjp_2 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getAppPattern", "com.seldevia.xml.common.DfApplication$App", "", "", "", "com.seldevia.xml.common.DfApplication$AppPattern"), 76);
            ajc$tjp_20 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getConfigDTDName", "com.seldevia.xml.common.DfApplication$App", "", "", "", "java.lang.String"), 166);
            ajc$tjp_21 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setConfigDTDName", "com.seldevia.xml.common.DfApplication$App", "java.lang.String:", "configDTDName:", "", "void"), 171);
            ajc$tjp_22 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "isPeerLinkRuleEnabled", "com.seldevia.xml.common.DfApplication$App", "", "", "", "boolean"), 176);
            ajc$tjp_23 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setPeerLinkRule", "com.seldevia.xml.common.DfApplication$App", "boolean:", "hasPeerLinkRule:", "", "void"), 181);
            ajc$tjp_24 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "isSuppressOutputOfDefAttrs", "com.seldevia.xml.common.DfApplication$App", "", "", "", "boolean"), 186);
            ajc$tjp_25 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setIsSuppressOutputOfDefAttrs", "com.seldevia.xml.common.DfApplication$App", "boolean:", "suppress_output_of_def_attrs:", "", "void"), 191);
            ajc$tjp_26 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "isEncodeXMLChars", "com.seldevia.xml.common.DfApplication$App", "", "", "", "boolean"), 196);
            ajc$tjp_27 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setEncodeXMLChars", "com.seldevia.xml.common.DfApplication$App", "boolean:", "encode_XML_chars:", "", "void"), 201);
            ajc$tjp_28 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "canAllowWIP", "com.seldevia.xml.common.DfApplication$App", "", "", "", "boolean"), 207);
            ajc$tjp_29 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "hasLinkRule", "com.seldevia.xml.common.DfApplication$App", "", "", "", "boolean"), 212);
            ajc$tjp_3 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setAppPattern", "com.seldevia.xml.common.DfApplication$App", "com.seldevia.xml.common.DfApplication$AppPattern:", "app_pattern:", "", "void"), 81);
            ajc$tjp_30 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "clone", "com.seldevia.xml.common.DfApplication$App", "", "", "", "java.lang.Object"), 219);
            // The constructor's 13 parameters in order; wip comes before validation here, just as
            // in the Java parameter list.
            ajc$tjp_31 = ajc$Factory.makeSJP ("initialization", ajc$Factory.makeConstructorSig ("1", "com.seldevia.xml.common.DfApplication$App", "java.lang.String:com.seldevia.xml.common.DfApplication$AppPattern:com.seldevia.xml.common.DfApplication$AllowWorkInProgress:com.seldevia.xml.common.DfApplication$ValidationRules:com.seldevia.xml.common.DfApplication$DDSValidationRules:[Lcom.seldevia.xml.common.IDfMapRule;:com.seldevia.xml.common.IDfLinkRule:com.seldevia.xml.common.DfApplication$EntityRule:[Lcom.seldevia.xml.common.DfApplication$JavaClass;:[Lcom.seldevia.xml.common.DfApplication$Variable;:boolean:boolean:boolean:", "name:app_pattern:wip:validation:ddsvalidation:map_rules:link_rule:entity_rule:extensions:globalVars:hasPeerLinkRule:outputDefAttrs:encodeXMLChars:", ""), 247);
            ajc$tjp_4 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getValidation", "com.seldevia.xml.common.DfApplication$App", "", "", "", "com.seldevia.xml.common.DfApplication$ValidationRules"), 86);
            ajc$tjp_5 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setValidation", "com.seldevia.xml.common.DfApplication$App", "com.seldevia.xml.common.DfApplication$ValidationRules:", "validation:", "", "void"), 91);
            ajc$tjp_6 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getDDSValidation", "com.seldevia.xml.common.DfApplication$App", "", "", "", "com.seldevia.xml.common.DfApplication$DDSValidationRules"), 96);
            ajc$tjp_7 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setDDsvalidation", "com.seldevia.xml.common.DfApplication$App", "com.seldevia.xml.common.DfApplication$DDSValidationRules:", "ddsvalidation:", "", "void"), 101);
            ajc$tjp_8 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getWip", "com.seldevia.xml.common.DfApplication$App", "", "", "", "com.seldevia.xml.common.DfApplication$AllowWorkInProgress"), 106);
            ajc$tjp_9 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setWip", "com.seldevia.xml.common.DfApplication$App", "com.seldevia.xml.common.DfApplication$AllowWorkInProgress:", "wip:", "", "void"), 111);
         } catch (Throwable throwable) {
            // rethrow$ lets the checked exception out, and the class then fails to initialize.
            throw rethrow$ (throwable);
         }
      }

      /**
       * Method: App
       * Purpose: Create an application definition from its parts
       */
      public App (
                  String  name,
                  DfApplication.AppPattern  app_pattern,
                  DfApplication.AllowWorkInProgress  wip,
                  DfApplication.ValidationRules  validation,
                  DfApplication.DDSValidationRules  ddsvalidation,
                  IDfMapRule[] map_rules,
                  IDfLinkRule  link_rule,
                  DfApplication.EntityRule  entity_rule,
                  DfApplication.JavaClass[] extensions,
                  DfApplication.Variable[] globalVars,
                  boolean     hasPeerLinkRule,
                  boolean     outputDefAttrs,
                  boolean     encodeXMLChars)
      {
         // Shared JoinPoint for the constructor's three events.
         JoinPoint  point = null;
         try {
            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  // Thirteen arguments in one Object array, with the three flags boxed.
                  point = Factory.makeJP (ajc$tjp_31, this, this, new Object[] {
                        name, app_pattern, wip, validation, ddsvalidation, map_rules, link_rule, entity_rule,
                        extensions, globalVars, Conversions.booleanObject (hasPeerLinkRule),
                        Conversions.booleanObject (outputDefAttrs), Conversions.booleanObject (encodeXMLChars)});
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36 (point);
            }

            // These defaults are set before the arguments. The three flags are overwritten a few
            // lines down, while configDTDName, which is no constructor argument, stays null until
            // setConfigDTDName.
            this.configDTDName = null;
            this.hasPeerLinkRule = false;
            this.suppress_output_of_def_attrs = false;
            this.encode_XML_chars = false;

            this.name = name;
            this.app_pattern = app_pattern;

            this.validation = validation;
            // Taken as given; getWip and canAllowWIP later read it.
            this.wip = wip;
            this.ddsvalidation = ddsvalidation;

            // The map rules array is stored by reference; getMapRules returns it as is.
            this.map_rules = map_rules;
            // hasLinkRule tests this field for null, so passing null means the application has no
            // link rule.
            m_link_rule = link_rule;

            this.entity_rule = entity_rule;

            // Extension classes and global variables arrive as extensions and globalVars and go
            // into java_classes and external_variables.
            java_classes = extensions;
            external_variables = globalVars;

            this.hasPeerLinkRule = hasPeerLinkRule;
            // outputDefAttrs goes into suppress_output_of_def_attrs unchanged, so
            // isSuppressOutputOfDefAttrs returns exactly this argument.
            suppress_output_of_def_attrs = outputDefAttrs;
            encode_XML_chars = encodeXMLChars;

            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  point = Factory.makeJP (ajc$tjp_31, this, this, new Object[] {
                        name, app_pattern, wip, validation, ddsvalidation, map_rules, link_rule, entity_rule,
                        extensions, globalVars, Conversions.booleanObject (hasPeerLinkRule),
                        Conversions.booleanObject (outputDefAttrs), Conversions.booleanObject (encodeXMLChars)});
               }
               // Reported after all fields are set.
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924 (point);
            }
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  point = Factory.makeJP (ajc$tjp_31, this, this, new Object[] {
                        name, app_pattern, wip, validation, ddsvalidation, map_rules, link_rule, entity_rule,
                        extensions, globalVars, Conversions.booleanObject (hasPeerLinkRule),
                        Conversions.booleanObject (outputDefAttrs), Conversions.booleanObject (encodeXMLChars)});
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36 (e, point);
            }
            throw e;
         }
      }

      /**
       * Returns the application name with tracing.
       */
      public String           getName ()
      {
         JoinPoint  point = null;
         try {
            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  point = Factory.makeJP (ajc$tjp_0, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36 (point);
            }
            // Read once so the same value is reported and returned.
            String  result = this.name;
            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  point = Factory.makeJP (ajc$tjp_0, this, this);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1 (result, point);
            }
            return result;
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  point = Factory.makeJP (ajc$tjp_0, this, this);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36 (e, point);
            }
            throw e;
         }
      }

      /**
       * Replaces the name; no check is made for null.
       */
      public void             setName (
                                 String  name)
      {
         JoinPoint  point = null;
         try {
            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  point = Factory.makeJP (ajc$tjp_1, this, this, name);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36 (point);
            }
            this.name = name;
            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  point = Factory.makeJP (ajc$tjp_1, this, this, name);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1 (null, point);
            }
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  point = Factory.makeJP (ajc$tjp_1, this, this, name);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36 (e, point);
            }
            throw e;
         }
      }

      /**
       * Returns the pattern by reference.
       */
      public AppPattern        getAppPattern ()
      {
         JoinPoint  point = null;
         try {
            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  point = Factory.makeJP (ajc$tjp_2, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36 (point);
            }
            AppPattern  result = this.app_pattern;
            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  point = Factory.makeJP (ajc$tjp_2, this, this);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1 (result, point);
            }
            return result;
         } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  point = Factory.makeJP (ajc$tjp_2, this, this);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36 (e, point);
            }
            throw e;
         }
      }

        /**
         * Replaces the document pattern with tracing; the new pattern is stored by reference.
         */
        public void setAppPattern(final AppPattern app_pattern) 
        {
            JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        // DfApplication.App.ajc$tjp_3 is the same static field that other methods
                        // name without qualification.
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_3,
                            this, this, app_pattern);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                this.app_pattern = app_pattern;
                // A final null stands for the result of this void method.
                final Object ajc$result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_3,
                            this, this, app_pattern);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                // The explicit return only ends the try normally.
                return;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_3,
                            this, this, app_pattern);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                // Rethrown unchanged after the after-throwing report.
                throw throwable;
            }
        }

        /**
         * Returns the DTD validation settings with tracing.
         */
        public ValidationRules getValidation() 
        {
            JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_4,
                            this, this);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                // The object itself is returned, so a caller's setDTDValidation on it changes this
                // application.
                final ValidationRules ajc$result = this.validation;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_4,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                return ajc$result;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_4,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the DTD validation settings.
         */
        public void setValidation(final ValidationRules validation) 
        {
            JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_5,
                            this, this, validation);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                this.validation = validation;
                final Object ajc$result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_5,
                            this, this, validation);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                return;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_5,
                            this, this, validation);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the DDS validation settings, or null when none were given.
         */
        public DDSValidationRules getDDSValidation() 
        {
            JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_6,
                            this, this);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                final DDSValidationRules ajc$result = this.ddsvalidation;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_6,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                return ajc$result;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_6,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the DDS validation settings.
         */
        public void setDDsvalidation(final DDSValidationRules ddsvalidation) 
        {
        	JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_7,
                            this, this, ddsvalidation);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                this.ddsvalidation = ddsvalidation;
                final Object ajc$result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_7,
                            this, this, ddsvalidation);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                return;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_7,
                            this, this, ddsvalidation);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the work-in-progress settings; canAllowWIP calls this.
         */
        public AllowWorkInProgress getWip() 
        {
           JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_8,
                            this, this);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                final AllowWorkInProgress ajc$result = this.wip;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_8,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                return ajc$result;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_8,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the work-in-progress settings. Passing null makes canAllowWIP throw.
         */
        public void setWip(final AllowWorkInProgress wip) 
        {
        	JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_9,
                            this, this, wip);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                this.wip = wip;
                final Object ajc$result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_9,
                            this, this, wip);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                return;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_9,
                            this, this, wip);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the map rules array itself.
         */
        public IDfMapRule[] getMapRules() 
        {
        	JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_10,
                            this, this);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                final IDfMapRule[] ajc$result = this.map_rules;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_10,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                return ajc$result;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_10,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the map rules array.
         */
        public void setMapRules(final IDfMapRule[] map_rules) 
        {
        	JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        // the array goes in as a single argument
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_11,
                            (Object)this, (Object)this, (Object)map_rules);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                // Stored by reference; clone later copies it through cloneArray.
                this.map_rules = map_rules;
                final Object ajc$result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_11,
                            (Object)this, (Object)this, (Object)map_rules);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                return;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_11,
                            (Object)this, (Object)this, (Object)map_rules);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the link rule, or null when none is set.
         */
        public IDfLinkRule getLinkRule() 
        {
        	JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_12,
                            this, this);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                final IDfLinkRule ajc$result = this.m_link_rule;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_12,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                return ajc$result;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_12,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the link rule. Passing null makes hasLinkRule return false.
         */
        public void setLinkRule(final IDfLinkRule link_rule) 
        {
        	JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_13,
                            this, this, link_rule);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                this.m_link_rule = link_rule;
                final Object ajc$result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_13,
                            this, this, link_rule);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                return;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_13,
                            this, this, link_rule);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the entity rule by reference.
         */
        public EntityRule getEntityRule() 
        {
        	JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_14,
                            this, this);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                final EntityRule ajc$result = this.entity_rule;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_14,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                return ajc$result;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_14,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the entity rule.
         */
        public void setEntityRule(final EntityRule entity_rule) 
        {
        	JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_15,
                            this, this, entity_rule);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                this.entity_rule = entity_rule;
                final Object ajc$result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_15,
                            this, this, entity_rule);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            ajc$result, thisJoinPoint);
                }
                return;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_15,
                            this, this, entity_rule);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the extension classes array itself.
         */
        public JavaClass[] getJavaClasses() 
        {
        	JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_16,
                            this, this);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                final JavaClass[] jcs = this.java_classes;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_16,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            jcs, thisJoinPoint);
                }
                return jcs;
            } catch (final Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_16,
                            this, this);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the extension classes array.
         */
        public void setJavaClasses(com.seldevia.xml.common.DfApplication.JavaClass[] java_classes)
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_17, this, this, java_classes);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                this.java_classes = java_classes;
                // Null stands for the void result reported below.
                Object junk = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_17, this, this, java_classes);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(junk, joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_17, this, this, java_classes);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the global variables array itself.
         */
        public com.seldevia.xml.common.DfApplication.Variable[] getExternalVariables()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_18, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                com.seldevia.xml.common.DfApplication.Variable avariable[];
                // The chained assignment sets both locals to the field; the Object one is reported
                // and the typed one returned.
                Object object = avariable = external_variables;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_18, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return avariable;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_18, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the global variables array; the parameter is named variables rather than after
         * the field.
         */
        public void setExternalVariables(com.seldevia.xml.common.DfApplication.Variable variables[])
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_19, this, this, variables);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                external_variables = variables;
                Object obj = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_19, this, this, variables);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_19, this, this, variables);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the configuration DTD name, which is null unless setConfigDTDName was called,
         * since the constructor clears it.
         */
        public String getConfigDTDName()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_20, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                String s;
                // Same chained read as getExternalVariables.
                Object object = s = configDTDName;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_20, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return s;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_20, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the configuration DTD name.
         */
        public void setConfigDTDName(String name)
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_21, this, this, name);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                configDTDName = name;
                Object obj = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_21, this, this, name);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_21, this, this, name);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the peer link rule flag given to the constructor or to setPeerLinkRule.
         */
        public boolean isPeerLinkRuleEnabled()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_22, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // Read once and boxed below only for the aspect.
                boolean flag = hasPeerLinkRule;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    Object object = Conversions.booleanObject(flag);
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_22, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return flag;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_22, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the peer link rule flag; the boxed value is the join point's argument.
         */
        public void setPeerLinkRule(boolean value)
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_23, this, this, Conversions.booleanObject(value));
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                hasPeerLinkRule = value;
                Object obj = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_23, this, this, Conversions.booleanObject(value));
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_23, this, this, Conversions.booleanObject(value));
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the flag given to the constructor as outputDefAttrs or later to
         * setIsSuppressOutputOfDefAttrs.
         */
        public boolean isSuppressOutputOfDefAttrs()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_24, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                boolean flag = suppress_output_of_def_attrs;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    Object object = Conversions.booleanObject(flag);
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_24, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return flag;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_24, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces that flag.
         */
        public void setIsSuppressOutputOfDefAttrs(boolean b)
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_25, this, this, Conversions.booleanObject(b));
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                suppress_output_of_def_attrs = b;
                Object obj = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_25, this, this, Conversions.booleanObject(b));
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_25, this, this, Conversions.booleanObject(b));
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Returns the flag given as encodeXMLChars or later to setEncodeXMLChars.
         */
        public boolean isEncodeXMLChars()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_26, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                boolean flag = encode_XML_chars;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    Object object = Conversions.booleanObject(flag);
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_26, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return flag;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_26, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Replaces the encode flag.
         */
        public void setEncodeXMLChars(boolean value)
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_27, this, this, Conversions.booleanObject(value));
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                encode_XML_chars = value;
                Object obj = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_27, this, this, Conversions.booleanObject(value));
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_27, this, this, Conversions.booleanObject(value));
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Answers through the work-in-progress settings: true when their label is set.
         */
        public boolean canAllowWIP()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_28, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // With no AllowWorkInProgress set, getWip() returns null and this line throws
                // NullPointerException, which the catch reports and rethrows. The nested getWip
                // and canAllowWip calls report their own trace events inside this one.
                boolean flag = getWip().canAllowWip();
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    Object object = Conversions.booleanObject(flag);
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_28, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return flag;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_28, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * True exactly when a link rule is set.
         */
        public boolean hasLinkRule()
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_29, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // A null test only; the link rule's content is not examined.
                boolean flag = m_link_rule != null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    Object object = Conversions.booleanObject(flag);
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_29, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, joinpoint);
                }
                return flag;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_29, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }
        /**
         * Static part for clone, built in its own static block.
         */
        private static final JoinPoint.StaticPart tracePoint30;

        static {
            // Class literal, so this block needs no try.
            Factory factory = new Factory("DfApplication.java", App.class);
            tracePoint30 = factory.makeSJP("method-execution", factory.makeMethodSig("1000a", "clone", "com.seldevia.xml.common.DfApplication$App", "", "", "", "java.lang.Object"), 192);
        }

        /**
         * Copies every part: Strings get new objects, single parts are cloned when present and
         * arrays go through cloneArray. The copy is reported as the result.
         */
        @Override
        public Object clone() {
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
                    // Object.clone copies the three flags and configDTDName; configDTDName's
                    // String is shared and cannot change.
                    App app = (App) super.clone();
                    // new String is used only for a non-null name, since new String(null) throws.
                    app.name = this.name == null ? null : new String(this.name);
                    // Each single part is cloned only when present; null stays null.
                    app.app_pattern = this.app_pattern == null ? null : (AppPattern) this.app_pattern.clone();
                    app.validation = this.validation == null ? null : (ValidationRules) this.validation.clone();
                    app.wip = this.wip == null ? null : (AllowWorkInProgress) this.wip.clone();
                    app.ddsvalidation = this.ddsvalidation == null ? null : (DDSValidationRules) this.ddsvalidation.clone();
                    app.entity_rule = this.entity_rule == null ? null : (EntityRule) this.entity_rule.clone();
                    // The link rule is cloned through IXmlCloneable, so it must implement that
                    // interface or the cast throws ClassCastException.
                    app.m_link_rule = this.m_link_rule == null ? null : (IDfLinkRule) ((IXmlCloneable) this.m_link_rule).clone();
                    // Arrays are copied element by element, and a null array stays null.
                    app.map_rules = (IDfMapRule[]) DfApplication.cloneArray(this.map_rules);
                    app.java_classes = (JavaClass[]) DfApplication.cloneArray(this.java_classes);
                    app.external_variables = (Variable[]) DfApplication.cloneArray(this.external_variables);
                    // A second local names the same copy that is reported and returned.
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
                    // Only cloneArray can throw CloneNotSupportedException here.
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
                // Rethrown unchanged.
                throw e;
            }
        }
    }


    /**
     * Static parts of cloneArray and the DfApplication constructor.
     */
    private static final JoinPoint.StaticPart tracePoint0;
    private static final JoinPoint.StaticPart tracePoint1;

    /** Copies the array and clones each non-null element; returns null for a null array. */
    public static IXmlCloneable[] cloneArray(IXmlCloneable[] source) throws CloneNotSupportedException {
        // One JoinPoint for the call, built at the first guard that passes.
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // A static method has no executing object or target, so both are null; the
                    // source array is cast to Object so that it stays one argument.
                    point = Factory.makeJP(tracePoint0, (Object) null, (Object) null, (Object) source);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            IXmlCloneable[] destination = null;
            if (source != null) {
                // Array clone makes a new array with the same runtime type and length, holding the
                // same references, which is why callers can cast the result to Variable[] or
                // Location[]. The loop then replaces each slot.
                destination = source.clone();
                for (int i = 0; i < source.length; i++) {
                    // Example: {a, null, b} becomes {a2, null, b2}, where a2 and b2 come from
                    // a.clone() and b.clone(). An empty array gives a new empty array, and no
                    // element is cloned.
                    destination[i] = source[i] == null ? null : (IXmlCloneable) source[i].clone();
                }
            }
            // Null when source is null, so callers keep a null array null.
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
        // Class literal, so this block needs no try.
        Factory factory = new Factory("DfApplication.java", DfApplication.class);
        tracePoint0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "cloneArray", "com.seldevia.xml.common.DfApplication", "[Lcom.seldevia.xml.common.DfApplication$IXmlCloneable;", "arr", "java.lang.CloneNotSupportedException", "[Lcom.seldevia.xml.common.DfApplication$IXmlCloneable;"), 48);
        // The constructor's static part, made with makeConstructorSig.
        tracePoint1 = factory.makeSJP("method-execution", factory.makeConstructorSig("1", "com.seldevia.xml.common.DfApplication", "", "", ""), 53);
    }

    /**
     * Reports only before and after-returning events; the constructor has no other work.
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

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * An element type: a tag name, "*" for any element, and its namespace.
     */
    public static class Element implements IDfElement
    {
        /**
         * Tag name to match, or "*" for any element. matches calls equals on it, so it must not be
         * null.
         */
        private String tagname;
        /**
         * Namespace required of matching elements; null or empty accepts any namespace.
         */
        private String namespaceURI;

        /**
         * Stores both values as given.
         */
        public Element(String tagname, String namespaceURI)
        {
            this.tagname = tagname;
            this.namespaceURI = namespaceURI;
        }

        public String getTagname()
        {
            return tagname;
        }

        /**
         * True when this element type names the given element: the same local or qualified name
         * ("*" names every element) and, when this type has a namespace, the same namespace.
         */
        public boolean matches(String uri, String localName, String qName)
        {
            // Accepts "*" or either name form: tagname "title" matches an element with qName
            // "doc:title" and localName "title", and also one whose qName is "title".
            if (!"*".equals(tagname) && !tagname.equals(qName) && !tagname.equals(localName))
                return false;
            // Example: namespaceURI "urn:a" rejects an element in "urn:b" even when the name
            // matched.
            return namespaceURI == null || namespaceURI.length() == 0 || namespaceURI.equals(uri);
        }

        /**
         * Object.clone is enough, since both fields are Strings, which cannot change.
         */
        public Object clone()
        {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }

        /**
         * Prints only the tag name, which ElementSelectionPattern.toString shows for the whole
         * pattern.
         */
        public String toString()
        {
            return tagname;
        }
    }

    /**
     * How documents of an application are recognized: the DTD system and public ids and the root
     * element types, plus the boolean format and entity reference settings of the configuration.
     */
    public static class AppPattern implements IXmlCloneable
    {
        /**
         * System id of the DTD, stored as given.
         */
        private String sysId;
        private String pubId;
        /**
         * Root element types; clone copies this array element by element.
         */
        private IDfElement[] elements;
        private String booleanFormat;
        private String entityRef;

        /**
         * Stores all five values as given; the element array is not copied here.
         */
        public AppPattern(String sysId, String pubId, IDfElement[] elements, String booleanFormat, String entityRef)
        {
            this.sysId = sysId;
            this.pubId = pubId;
            this.elements = elements;
            this.booleanFormat = booleanFormat;
            this.entityRef = entityRef;
        }

        public String getSysId()
        {
            return sysId;
        }

        public String getPubId()
        {
            return pubId;
        }

        public IDfElement[] getElements()
        {
            return elements;
        }

        public String getBooleanFormat()
        {
            return booleanFormat;
        }

        public String getEntityRef()
        {
            return entityRef;
        }

        /**
         * Copies only the element array deeply; the four String fields stay shared.
         */
        public Object clone()
        {
            try {
                AppPattern pattern = (AppPattern) super.clone();
                // cloneArray keeps the runtime array type, so the cast back to IDfElement[] holds.
                pattern.elements = (IDfElement[]) DfApplication.cloneArray(elements);
                return pattern;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * Whether the data dictionary (DDS) validation is wanted.
     */
    public static class DDSValidationRules implements IXmlCloneable
    {
        /**
         * Set once by the constructor; no setter exists.
         */
        private boolean ddsValidation;

        public DDSValidationRules(boolean ddsValidation)
        {
            this.ddsValidation = ddsValidation;
        }

        public boolean isDDSValidation()
        {
            return ddsValidation;
        }

        /**
         * Object.clone suffices because the only field is a boolean.
         */
        public Object clone()
        {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * A Java class that extends the application's XPath expressions, bound to a namespace prefix.
     */
    public static class JavaClass implements IXmlCloneable
    {
        /**
         * Prefix the class is bound to, stored as given.
         */
        private String prefix;
        private String className;

        /**
         * Stores both names as given; nothing loads the class here.
         */
        public JavaClass(String prefix, String className)
        {
            this.prefix = prefix;
            this.className = className;
        }

        public String getPrefix()
        {
            return prefix;
        }

        public String getClassName()
        {
            return className;
        }

        /**
         * Both fields are Strings, so Object.clone gives an independent copy.
         */
        public Object clone()
        {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * Tests an attribute of an element for a value.
     */
    public static class AttributeEqualityTest implements IDfAttributeEqualityTest
    {
        /**
         * Attribute name, used as the local name for the namespace lookup and as the qualified
         * name for the fallback.
         */
        private String name;
        private String namespaceURI;
        private String value;

        public AttributeEqualityTest(String name, String namespaceURI, String value)
        {
            this.name = name;
            this.namespaceURI = namespaceURI;
            this.value = value;
        }

        /**
         * Looks the attribute up by namespace and local name when a namespace is set, falling back
         * to the qualified-name lookup when that finds nothing. It is true only when a value was
         * found and equals the expected one exactly.
         */
        public boolean matches(Attributes attrs)
        {
            // With namespace "urn:a" and name "lang", attrs.getValue("urn:a", "lang") is tried
            // first.
            String actual = namespaceURI != null && namespaceURI.length() != 0 ? attrs.getValue(namespaceURI, name) : null;
            // Without a namespace, or when the namespaced lookup fails, attrs.getValue(name) looks
            // up the qualified name, so a prefixed name like "xml:lang" must be written in full.
            if (actual == null)
                actual = attrs.getValue(name);
            // A missing attribute gives false. With value "en", an attribute value of "EN" also
            // gives false, since equals is case-sensitive.
            return actual != null && actual.equals(value);
        }

        /**
         * Object.clone suffices; the three fields are Strings.
         */
        public Object clone()
        {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * Tests that an element has an attribute, whatever its value.
     */
    public static class AttributeExistingTest implements IXmlCloneable
    {
        private String name;
        private String namespaceURI;

        public AttributeExistingTest(String name, String namespaceURI)
        {
            this.name = name;
            this.namespaceURI = namespaceURI;
        }

        /**
         * True when the attribute exists under the namespace and name, or under the qualified
         * name; its value is not examined.
         */
        public boolean matches(Attributes attrs)
        {
            // getIndex returns -1 for a missing attribute, hence the >= 0 tests.
            if (namespaceURI != null && namespaceURI.length() != 0 && attrs.getIndex(namespaceURI, name) >= 0)
                return true;
            // Also reached when the namespaced lookup fails, so a qualified-name match still
            // counts.
            return attrs.getIndex(name) >= 0;
        }

        public Object clone()
        {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * Selects only the n-th (from 0) matching element among its siblings, counting all sibling
     * elements or only those of the same type.
     */
    public static class OccurrenceRule implements IDfOccurrenceRule
    {
        /**
         * Position the element must have among its counted siblings; ElementSelectionPattern
         * compares it for equality.
         */
        private int occurrence;
        /**
         * Chooses between the level's position and sameTypePosition for that comparison.
         */
        private boolean onlyCountSameType;

        public OccurrenceRule(int occurrence, boolean onlyCountSameType)
        {
            this.occurrence = occurrence;
            this.onlyCountSameType = onlyCountSameType;
        }

        public int getOccurrence()
        {
            return occurrence;
        }

        public boolean isOnlyCountSameType()
        {
            return onlyCountSameType;
        }

        /**
         * Object.clone suffices for an int and a boolean.
         */
        public Object clone()
        {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * Selects only elements that are a child of an element matching the parent pattern and a
     * descendant of one matching the ancestor pattern (either may be null).
     */
    public static class ContextRule implements IDfContextRule
    {
        /**
         * Pattern the immediate parent must match; null means no parent test.
         */
        private IDfElementSelectionPattern parent;
        /**
         * Pattern some earlier level must match; null means no ancestor test.
         */
        private IDfElementSelectionPattern ancestor;

        public ContextRule(IDfElementSelectionPattern parent, IDfElementSelectionPattern ancestor)
        {
            this.parent = parent;
            this.ancestor = ancestor;
        }

        public IDfElementSelectionPattern getParent()
        {
            return parent;
        }

        public IDfElementSelectionPattern getAncestor()
        {
            return ancestor;
        }

        /**
         * Clones both patterns when present, so the copy shares no pattern with this rule.
         */
        public Object clone()
        {
            try {
                ContextRule rule = (ContextRule) super.clone();
                rule.parent = parent == null ? null : (IDfElementSelectionPattern) parent.clone();
                rule.ancestor = ancestor == null ? null : (IDfElementSelectionPattern) ancestor.clone();
                return rule;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * Selects elements: by element type, attribute tests, context and occurrence. The path of an
     * element is given as its ancestors' levels, the element last.
     */
    public static class ElementSelectionPattern implements IDfElementSelectionPattern
    {
        /**
         * Element type test; matches casts it to Element.
         */
        private IDfElement element;
        /**
         * Optional parent and ancestor tests; matches casts it to ContextRule.
         */
        private IDfContextRule contextRule;
        /**
         * Optional position test; matches casts it to OccurrenceRule.
         */
        private IDfOccurrenceRule occurrenceRule;
        /**
         * Attribute value tests, all of which must pass; null means none.
         */
        private IDfAttributeEqualityTest[] attrs;
        /**
         * Attribute presence tests, all of which must pass.
         */
        private AttributeExistingTest[] attrsExistTest;

        /**
         * Stores the tests as given; attribute presence tests are added only through
         * setAttrsExistTest.
         */
        public ElementSelectionPattern(IDfElement element, IDfContextRule contextRule, IDfOccurrenceRule occurrenceRule,
                                       IDfAttributeEqualityTest[] attrs)
        {
            this.element = element;
            this.contextRule = contextRule;
            this.occurrenceRule = occurrenceRule;
            this.attrs = attrs;
            // Starts empty rather than null, though matches would also skip a null array.
            this.attrsExistTest = new AttributeExistingTest[0];
        }

        public IDfElement getElement()
        {
            return element;
        }

        public void setElement(IDfElement element)
        {
            this.element = element;
        }

        public IDfAttributeEqualityTest[] getAttrs()
        {
            return attrs;
        }

        public void setAttrs(IDfAttributeEqualityTest[] attrs)
        {
            this.attrs = attrs;
        }

        public IDfContextRule getContextRule()
        {
            return contextRule;
        }

        public void setContextRule(IDfContextRule contextRule)
        {
            this.contextRule = contextRule;
        }

        public IDfOccurrenceRule getOccurrenceRule()
        {
            return occurrenceRule;
        }

        public void setOccurrenceRule(IDfOccurrenceRule occurrenceRule)
        {
            this.occurrenceRule = occurrenceRule;
        }

        public AttributeExistingTest[] getAttrsExistTest()
        {
            return attrsExistTest;
        }

        public void setAttrsExistTest(AttributeExistingTest[] attrsExistTest)
        {
            this.attrsExistTest = attrsExistTest;
        }

        /**
         * True when this pattern selects the element being processed in the context.
         */
        public boolean matches(DfContextStack context)
        {
            // The element being processed is the last level on the stack, at index depth minus
            // one.
            return matches(context, context.getDepth() - 1);
        }

        /**
         * Tests the level at index and, for context rules, levels before it. The checks run in a
         * fixed order, and the first failing one returns false.
         */
        private boolean matches(DfContextStack context, int index)
        {
            // The level's uri, localName, qName, attrs and two positions feed the tests below.
            DfContextStack.ElementLevel level = context.getElement(index);
            // The element test must be an Element, or the cast throws ClassCastException.
            if (!((Element) element).matches(level.uri, level.localName, level.qName))
                return false;
            // Every equality test must pass; a null or empty array passes.
            for (int i = 0; attrs != null && i < attrs.length; i++) {
                if (!((AttributeEqualityTest) attrs[i]).matches(level.attrs))
                    return false;
            }
            // The presence tests work the same way: each must pass.
            for (int i = 0; attrsExistTest != null && i < attrsExistTest.length; i++) {
                if (!attrsExistTest[i].matches(level.attrs))
                    return false;
            }
            if (occurrenceRule != null) {
                OccurrenceRule rule = (OccurrenceRule) occurrenceRule;
                // Example: a level with position 3 and sameTypePosition 1 passes occurrence 1 only
                // when same-type counting is on, and passes occurrence 3 only when it is off.
                int position = rule.isOnlyCountSameType() ? level.sameTypePosition : level.position;
                if (position != rule.getOccurrence())
                    return false;
            }
            if (contextRule != null) {
                ContextRule rule = (ContextRule) contextRule;
                // A parent test fails at index 0, since the first level has no parent; otherwise
                // the parent pattern is tested against the level at index - 1.
                if (rule.getParent() != null
                    && (index == 0 || !((ElementSelectionPattern) rule.getParent()).matches(context, index - 1)))
                    return false;
                if (rule.getAncestor() != null) {
                    boolean found = false;
                    // Scans from the parent back to the first level and stops at the first match.
                    // For levels [book, chapter, title] at index 2 it tries chapter, then book.
                    for (int i = index - 1; i >= 0 && !found; i--)
                        found = ((ElementSelectionPattern) rule.getAncestor()).matches(context, i);
                    // No matching earlier level means the ancestor test fails.
                    if (!found)
                        return false;
                }
            }
            // Every test that is present has passed.
            return true;
        }

        /**
         * Clones each part that is present and copies both attribute arrays element by element.
         */
        public Object clone()
        {
            try {
                ElementSelectionPattern pattern = (ElementSelectionPattern) super.clone();
                pattern.element = element == null ? null : (IDfElement) element.clone();
                pattern.contextRule = contextRule == null ? null : (IDfContextRule) contextRule.clone();
                pattern.occurrenceRule = occurrenceRule == null ? null : (IDfOccurrenceRule) occurrenceRule.clone();
                pattern.attrs = (IDfAttributeEqualityTest[]) DfApplication.cloneArray(attrs);
                pattern.attrsExistTest = (AttributeExistingTest[]) DfApplication.cloneArray(attrsExistTest);
                return pattern;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }

        /**
         * String.valueOf prints "null" for a missing element instead of throwing.
         */
        public String toString()
        {
            return String.valueOf(element);
        }
    }

    /**
     * Where a variable takes its value from: the elements its pattern selects (all elements when
     * the pattern is null).
     */
    public abstract static class Collector implements IXmlCloneable
    {
        /**
         * Selects the elements the value is taken from.
         */
        private IDfElementSelectionPattern pattern;

        /**
         * Protected, so instances come from the subclasses below or other code with protected
         * access.
         */
        protected Collector(IDfElementSelectionPattern pattern)
        {
            this.pattern = pattern;
        }

        public IDfElementSelectionPattern getPattern()
        {
            return pattern;
        }

        /**
         * Also serves the subclasses: Object.clone copies their fields, and only the pattern is
         * replaced by a clone.
         */
        public Object clone()
        {
            try {
                Collector collector = (Collector) super.clone();
                collector.pattern = pattern == null ? null : (IDfElementSelectionPattern) pattern.clone();
                return collector;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * Takes the text content of the selected element; subelement_option says what to do with the
     * text of its sub-elements (0 default, 1 include it, 2 leave it out).
     */
    public static class ElementContentCollector extends Collector
    {
        /**
         * Public and mutable; it is 0 after construction, since the constructor leaves it, and
         * clone copies it as a primitive.
         */
        public int subelement_option;

        /**
         * Only the pattern is given here; subelement_option is set afterwards when needed.
         */
        public ElementContentCollector(IDfElementSelectionPattern pattern)
        {
            super(pattern);
        }
    }

    /**
     * Takes the tag name of the selected element.
     */
    public static class ElementTagnameCollector extends Collector
    {
        public ElementTagnameCollector(IDfElementSelectionPattern pattern)
        {
            super(pattern);
        }
    }

    /**
     * Takes the value of one attribute of the selected element.
     */
    public static class AttributeValueCollector extends Collector
    {
        /**
         * Namespace of the attribute; kept as given and may be null.
         */
        private String namespaceURI;
        private String attributeName;

        /**
         * Passes the pattern to Collector and stores the attribute's namespace and name here.
         */
        public AttributeValueCollector(IDfElementSelectionPattern pattern, String namespaceURI, String attributeName)
        {
            super(pattern);
            this.namespaceURI = namespaceURI;
            this.attributeName = attributeName;
        }

        public String getNamespaceURI()
        {
            return namespaceURI;
        }

        public String getAttributeName()
        {
            return attributeName;
        }
    }

    /**
     * A repository attribute set from a template, single or repeating, with an optional date format.
     */
    public static class DctmAttr implements IXmlCloneable
    {
        /**
         * Attribute name, kept as given.
         */
        private String name;
        /**
         * Template that gives the value; clone copies it element by element.
         */
        private ITemplateComponent[] template;
        /**
         * Date format string, or null.
         */
        private String dateFormat;
        /**
         * Whether the attribute holds several values.
         */
        private boolean repeating;

        /**
         * Stores all four values as given, the template by reference.
         */
        public DctmAttr(String name, ITemplateComponent[] template, String dateFormat, boolean repeating)
        {
            this.name = name;
            this.template = template;
            this.dateFormat = dateFormat;
            this.repeating = repeating;
        }

        public String getName()
        {
            return name;
        }

        public ITemplateComponent[] getTemplate()
        {
            return template;
        }

        public String getDateFormat()
        {
            return dateFormat;
        }

        public boolean isRepeating()
        {
            return repeating;
        }

        /**
         * Only the template array needs copying; the Strings and the boolean are copied by
         * Object.clone.
         */
        public Object clone()
        {
            try {
                DctmAttr attr = (DctmAttr) super.clone();
                attr.template = (ITemplateComponent[]) DfApplication.cloneArray(template);
                return attr;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * A repository attribute kept in step both ways with a variable of the document.
     */
    public static class TwoWayDctmAttr implements IXmlCloneable
    {
        private String name;
        /**
         * The variable component tied to this attribute; clone copies it.
         */
        private VarComponent var;
        private String dateFormat;
        private boolean repeating;

        public TwoWayDctmAttr(String name, VarComponent var, String dateFormat, boolean repeating)
        {
            this.name = name;
            this.var = var;
            this.dateFormat = dateFormat;
            this.repeating = repeating;
        }

        public String getName()
        {
            return name;
        }

        public VarComponent getVar()
        {
            return var;
        }

        public String getDateFormat()
        {
            return dateFormat;
        }

        public boolean isRepeating()
        {
            return repeating;
        }

        /**
         * Clones the VarComponent when present; the other fields are Strings or a primitive.
         */
        public Object clone()
        {
            try {
                TwoWayDctmAttr attr = (TwoWayDctmAttr) super.clone();
                attr.var = var == null ? null : (VarComponent) var.clone();
                return attr;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * A folder a chunk is linked to: its path and folder type templates and the folder's metadata.
     */
    public static class Location implements IXmlCloneable
    {
        /**
         * Template of the folder path.
         */
        private ITemplateComponent[] path;
        /**
         * Template of the folder type.
         */
        private ITemplateComponent[] folderType;
        /**
         * Attributes for the folder.
         */
        private DctmAttr[] metadata;

        public Location(ITemplateComponent[] path, ITemplateComponent[] folderType, DctmAttr[] metadata)
        {
            this.path = path;
            this.folderType = folderType;
            this.metadata = metadata;
        }

        public ITemplateComponent[] getPath()
        {
            return path;
        }

        public ITemplateComponent[] getFolderType()
        {
            return folderType;
        }

        public DctmAttr[] getMetaData()
        {
            return metadata;
        }

        /**
         * Copies all three arrays element by element, and each null array stays null.
         */
        public Object clone()
        {
            try {
                Location location = (Location) super.clone();
                location.path = (ITemplateComponent[]) DfApplication.cloneArray(path);
                location.folderType = (ITemplateComponent[]) DfApplication.cloneArray(folderType);
                location.metadata = (DctmAttr[]) DfApplication.cloneArray(metadata);
                return location;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * Literal text of a template.
     */
    public static class TextComponent implements ITemplateComponent
    {
        /**
         * Literal text that evaluate returns as is.
         */
        private String text;

        public TextComponent(String text)
        {
            this.text = text;
        }

        /**
         * Ignores both arguments and returns the text unchanged, null included.
         */
        public String evaluate(VariableResolver resolver, DfContextStack contextStack)
        {
            return text;
        }

        /**
         * Literal text reads no variables, so nothing is reported.
         */
        public void addVariables(VariableResolver.Collector collector)
        {
        }

        /**
         * Object.clone suffices, since the only field is a String.
         */
        public Object clone()
        {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * The value of a variable, by name.
     */
    public static class VarComponent implements ITemplateComponent
    {
        /**
         * Variable name looked up in the resolver and reported to collectors.
         */
        private String name;

        public VarComponent(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }

        /**
         * Returns whatever the resolver gives for the name; the context stack is not used.
         */
        public String evaluate(VariableResolver resolver, DfContextStack contextStack) throws Exception
        {
            return resolver.getValue(name);
        }

        /**
         * Reports just this one name.
         */
        public void addVariables(VariableResolver.Collector collector)
        {
            collector.addVariable(name);
        }

        public Object clone()
        {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

    /**
     * An XPath expression built from a template (text and variables) and evaluated to a string.
     */
    public static class XPathComponent implements ITemplateComponent
    {
        /**
         * Parts whose strings are joined into the expression.
         */
        private ITemplateComponent[] template;

        public XPathComponent(ITemplateComponent[] template)
        {
            this.template = template;
        }

        /**
         * Builds the expression by evaluating each part in order, then evaluates it with a new
         * DfXPathEngine. For example, the parts "count(//", a variable tag with value "para", and
         * ")" give "count(//para)". Any Exception from a part or the engine passes out unchanged.
         */
        public String evaluate(VariableResolver resolver, DfContextStack contextStack) throws Exception
        {
            StringBuilder expression = new StringBuilder();
            // A null template or null parts are skipped, so a null template gives an empty
            // expression.
            for (int i = 0; template != null && i < template.length; i++) {
                if (template[i] != null)
                    expression.append(template[i].evaluate(resolver, contextStack));
            }
            // A new engine is made for each call, so nothing is kept between evaluations.
            return new com.seldevia.xml.DfXPathEngine().evaluate(expression.toString());
        }

        /**
         * Collects variables from every non-null part, so nested VarComponents report their names.
         */
        public void addVariables(VariableResolver.Collector collector)
        {
            for (int i = 0; template != null && i < template.length; i++) {
                if (template[i] != null)
                    template[i].addVariables(collector);
            }
        }

        /**
         * Copies the template array and its parts, keeping null as null.
         */
        public Object clone()
        {
            try {
                XPathComponent component = (XPathComponent) super.clone();
                component.template = (ITemplateComponent[]) DfApplication.cloneArray(template);
                return component;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("This should not happen since clone is implemented", e);
            }
        }
    }

}
