/*
 * Builds DfRelationshipException values for relationship failures. Each one comes from a fixed
 * message key and an argument array made from the caller's values. On success the factory methods
 * return the exception rather than throwing it, so each caller decides whether and where to throw.
 * Every factory method and the private constructor share one tracing wrapper: when
 * BaseTracingAspect.ajc$if_0() is true, TracingAspect gets a before call, then either an
 * after-returning call with the result or an after-throwing call with the escaping throwable,
 * which is then rethrown. The JoinPoint.StaticPart fields are set once in the static initializer
 * and describe each method to the aspect; a JoinPoint with the actual arguments is built lazily,
 * at most once per call. Null checks on arguments are assertions, so they act only when assertions
 * are enabled for this class.
 */
package com.seldevia.fc.client.relationship.internal;

import com.seldevia.fc.client.relationship.DfRelationshipException;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Final, with only a private constructor, so it is neither subclassed nor instantiated; all use
 * goes through the static factory methods.
 */
public final class DfRelationshipExceptions {
    /**
     * Computed once during class initialization from desiredAssertionStatus. It is false when
     * assertions are enabled for this class (for example with -ea), which turns on the null checks
     * in the factory methods, and true otherwise, so the checks are skipped. Because it is static
     * final, enabling assertions after the class has loaded has no effect on it.
     */
    private static final boolean $assertionsDisabled = (DfRelationshipExceptions.class.desiredAssertionStatus() ? false : true);
    /**
     * Each static part describes the signature of the factory method with the same stem and is
     * passed to Factory.makeJP whenever that method is traced. All are assigned in the static
     * initializer in a different order from this declaration order, which does not matter because
     * class initialization finishes before any method can read them.
     */
    private static final JoinPoint.StaticPart missingIdAttributeStaticPart;
    private static final JoinPoint.StaticPart notAnIdAttributeStaticPart;
    private static final JoinPoint.StaticPart notARepeatingAttributeStaticPart;
    private static final JoinPoint.StaticPart shouldntBeARepeatingAttributeStaticPart;
    private static final JoinPoint.StaticPart notASysObjectStaticPart;
    private static final JoinPoint.StaticPart notAVDMStaticPart;
    private static final JoinPoint.StaticPart relationshipNotDefinedStaticPart;
    private static final JoinPoint.StaticPart relationshipRoleNotDefinedStaticPart;
    private static final JoinPoint.StaticPart relationshipUseNotSupportedStaticPart;
    private static final JoinPoint.StaticPart relationshipRoleUndefinedStaticPart;
    private static final JoinPoint.StaticPart relationshipRolesAmbiguousStaticPart;
    private static final JoinPoint.StaticPart inappropriateRelationshipDegreeStaticPart;
    private static final JoinPoint.StaticPart relationshipDoesntSupportLateBindingStaticPart;
    private static final JoinPoint.StaticPart relationshipDoesntSupportLinkDataStaticPart;
    private static final JoinPoint.StaticPart relationshipMissingBindingStaticPart;
    private static final JoinPoint.StaticPart cantLoadRelationshipSchemaStaticPart;
    /**
     * Unlike the others, this part is built with kind "initialization" and a constructor
     * signature, so the aspect sees the constructor as an object initialization rather than a
     * method execution.
     */
    private static final JoinPoint.StaticPart constructorStaticPart;

    /**
     * Private so that no code outside the class can create an instance. Its body only runs the
     * tracing hooks; before and after-returning fire back to back because there is no other work
     * between them.
     */
    private DfRelationshipExceptions() {
        // Starts null and is created by whichever hook first finds tracing enabled, then reused by
        // any later hook in the same call; this pattern repeats in every method below.
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The constructor passes itself as both this and target, with no argument
                    // list, because it takes no parameters.
                    joinPoint = Factory.makeJP(constructorStaticPart, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Tracing is checked again here instead of reusing the earlier result, so the after
            // hook can fire even if the before hook did not; in that case the null check builds
            // the JoinPoint now.
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(constructorStaticPart, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
            }
        } catch (Throwable thrown) {
            // Runs when anything in the try throws, including a tracing hook. If after-returning
            // itself throws, after-throwing is reported as well for the same call.
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(constructorStaticPart, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            // The original throwable is rethrown as is, with no wrapping, so callers see the same
            // exception type.
            throw thrown;
        }
    }

    /**
     * Returns the exception for key DFC_RELATIONSHIP_MISSING_ID_ATTR. Only name and type are
     * asserted non-null. id is not checked, yet id.getId() is called, so a null id surfaces as a
     * NullPointerException that passes through the catch block.
     */
    public static DfRelationshipException missingIdAttribute(String name, String type, IDfId id) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            // ajc$if_0 is evaluated at each hook rather than cached, so each hook decides on its
            // own whether to fire.
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The JoinPoint holds the arguments in parameter order name, type, id,
                    // matching the "name:type:id:" string in this method's static part.
                    joinPoint = Factory.makeJP(missingIdAttributeStaticPart, null, null, new Object[]{name, type, id});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // With assertions on, a null name throws AssertionError before any exception is built.
            // That error is caught below, reported to the after-throwing hook and thrown to the
            // caller, so nothing is returned.
            if (!$assertionsDisabled) {
                if (name == null) {
                    throw new AssertionError();
                }
            }
            if (!$assertionsDisabled) {
                if (type == null) {
                    throw new AssertionError();
                }
            }
            // The message arguments put the id text second, unlike the parameter order. For
            // example, name "owner_ref", type "my_doc" and an id whose getId() gives "abc123"
            // produce {"owner_ref", "abc123", "my_doc"}.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_MISSING_ID_ATTR", new String[]{name, id.getId(), type});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(missingIdAttributeStaticPart, null, null, new Object[]{name, type, id});
                }
                // The after-returning hook receives the built exception as the result, together
                // with the JoinPoint the before hook used if it fired.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(missingIdAttributeStaticPart, null, null, new Object[]{name, type, id});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Same shape, checks and argument order as missingIdAttribute, but with key
     * DFC_RELATIONSHIP_NOT_ID_ATTR. id is again used without an assertion.
     */
    public static DfRelationshipException notAnIdAttribute(String name, String type, IDfId id) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The static part named here must belong to this method; reusing another
                    // method's part would make the trace report the wrong signature.
                    joinPoint = Factory.makeJP(notAnIdAttributeStaticPart, null, null, new Object[]{name, type, id});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // name is asserted before type; with both null, the error is raised for name.
            if (!$assertionsDisabled) {
                if (name == null) {
                    throw new AssertionError();
                }
            }
            if (!$assertionsDisabled) {
                if (type == null) {
                    throw new AssertionError();
                }
            }
            // Arguments are name, id.getId(), type, the same order as in missingIdAttribute.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_NOT_ID_ATTR", new String[]{name, id.getId(), type});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(notAnIdAttributeStaticPart, null, null, new Object[]{name, type, id});
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(notAnIdAttributeStaticPart, null, null, new Object[]{name, type, id});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Builds the DFC_RELATIONSHIP_NOT_REPEATING_ATTR exception. idAttributeName and typeName must
     * be non-null when assertions are on, while id is dereferenced without a check.
     */
    public static DfRelationshipException notARepeatingAttribute(String idAttributeName, String typeName, IDfId id) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The argument array follows this method's parameter names
                    // "idAttributeName:typeName:id:" in its static part.
                    joinPoint = Factory.makeJP(notARepeatingAttributeStaticPart, null, null, new Object[]{idAttributeName, typeName, id});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (!$assertionsDisabled) {
                if (idAttributeName == null) {
                    throw new AssertionError();
                }
            }
            if (!$assertionsDisabled) {
                if (typeName == null) {
                    throw new AssertionError();
                }
            }
            // Uses Object[] where the first two factories use String[]. The three values are the
            // same kind and in the same order: attribute name, id text, type name.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_NOT_REPEATING_ATTR", new Object[]{idAttributeName, id.getId(), typeName});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(notARepeatingAttributeStaticPart, null, null, new Object[]{idAttributeName, typeName, id});
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(notARepeatingAttributeStaticPart, null, null, new Object[]{idAttributeName, typeName, id});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Counterpart of notARepeatingAttribute, with key DFC_RELATIONSHIP_SHOULDNT_BE_REPEATING_ATTR
     * and identical checks and argument order.
     */
    public static DfRelationshipException shouldntBeARepeatingAttribute(String idAttributeName, String typeName, IDfId id) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(shouldntBeARepeatingAttributeStaticPart, null, null, new Object[]{idAttributeName, typeName, id});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (!$assertionsDisabled) {
                if (idAttributeName == null) {
                    throw new AssertionError();
                }
            }
            if (!$assertionsDisabled) {
                if (typeName == null) {
                    throw new AssertionError();
                }
            }
            // As in notARepeatingAttribute, the array is attribute name, id.getId(), type name.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_SHOULDNT_BE_REPEATING_ATTR", new Object[]{idAttributeName, id.getId(), typeName});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(shouldntBeARepeatingAttributeStaticPart, null, null, new Object[]{idAttributeName, typeName, id});
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(shouldntBeARepeatingAttributeStaticPart, null, null, new Object[]{idAttributeName, typeName, id});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Single-argument factory for key DFC_RELATIONSHIP_NOT_SYSOBJECT. Unlike the attribute
     * factories, it asserts that id is non-null before calling getId().
     */
    public static DfRelationshipException notASysObject(IDfId id) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // With one argument, makeJP takes id directly instead of wrapping it in an
                    // array.
                    joinPoint = Factory.makeJP(notASysObjectStaticPart, null, null, id);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // When assertions are off, a null id skips this check and fails at getId() with a
            // NullPointerException instead.
            if (!$assertionsDisabled) {
                if (id == null) {
                    throw new AssertionError();
                }
            }
            // The only message argument is the id's string form from getId().
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_NOT_SYSOBJECT", new Object[]{id.getId()});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(notASysObjectStaticPart, null, null, id);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(notASysObjectStaticPart, null, null, id);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Same as notASysObject, but with key DFC_RELATIONSHIP_NOT_VDM.
     */
    public static DfRelationshipException notAVDM(IDfId id) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(notAVDMStaticPart, null, null, id);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (!$assertionsDisabled) {
                if (id == null) {
                    throw new AssertionError();
                }
            }
            // One-element array with the id text, as in notASysObject.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_NOT_VDM", new Object[]{id.getId()});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(notAVDMStaticPart, null, null, id);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(notAVDMStaticPart, null, null, id);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Reports an unknown relationship name under DFC_RELATIONSHIP_NO_SUCH_RELATIONSHIP_DEF, with
     * name as the only message argument.
     */
    public static DfRelationshipException relationshipNotDefined(String name) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipNotDefinedStaticPart, null, null, name);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (!$assertionsDisabled) {
                if (name == null) {
                    throw new AssertionError();
                }
            }
            // name is the only value the message can show; with assertions off, a null name goes
            // into the array as is.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_NO_SUCH_RELATIONSHIP_DEF", new Object[]{name});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipNotDefinedStaticPart, null, null, name);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipNotDefinedStaticPart, null, null, name);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Builds a DFC_RELATIONSHIP_ROLE_UNDEFINED exception from a relationship name and a role, both
     * asserted non-null.
     */
    public static DfRelationshipException relationshipRoleNotDefined(String name, String role) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // makeJP gets name and role as two direct arguments; only three-argument calls
                    // use an array.
                    joinPoint = Factory.makeJP(relationshipRoleNotDefinedStaticPart, null, null, name, role);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (!$assertionsDisabled) {
                if (name == null) {
                    throw new AssertionError();
                }
            }
            if (!$assertionsDisabled) {
                if (role == null) {
                    throw new AssertionError();
                }
            }
            // The key and argument array match relationshipRoleUndefined exactly, so the two
            // methods return equivalent exceptions. They differ only in which static part the
            // tracing reports.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_ROLE_UNDEFINED", new String[]{name, role});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipRoleNotDefinedStaticPart, null, null, name, role);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipRoleNotDefinedStaticPart, null, null, name, role);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Asserts that all three arguments are non-null and builds DFC_RELATIONSHIP_USE_NOT_SUPPORTED
     * from them.
     */
    public static DfRelationshipException relationshipUseNotSupported(String name, String role, IDfObjectIdentity id) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipUseNotSupportedStaticPart, null, null, new Object[]{name, role, id});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (!$assertionsDisabled) {
                if (name == null) {
                    throw new AssertionError();
                }
            }
            if (!$assertionsDisabled) {
                if (role == null) {
                    throw new AssertionError();
                }
            }
            // This is the only three-argument factory that also asserts its identity argument,
            // since it calls id.toString() below.
            if (!$assertionsDisabled) {
                if (id == null) {
                    throw new AssertionError();
                }
            }
            // The identity is turned into text with toString(), not getId() as with the IDfId
            // factories. The message therefore shows whatever toString() returns for the
            // IDfObjectIdentity passed in.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_USE_NOT_SUPPORTED", new String[]{name, role, id.toString()});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipUseNotSupportedStaticPart, null, null, new Object[]{name, role, id});
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipUseNotSupportedStaticPart, null, null, new Object[]{name, role, id});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Builds the same DFC_RELATIONSHIP_ROLE_UNDEFINED exception as relationshipRoleNotDefined,
     * with the same assertions, but traced under its own static part.
     */
    public static DfRelationshipException relationshipRoleUndefined(String name, String role) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipRoleUndefinedStaticPart, null, null, name, role);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (!$assertionsDisabled) {
                if (name == null) {
                    throw new AssertionError();
                }
            }
            if (!$assertionsDisabled) {
                if (role == null) {
                    throw new AssertionError();
                }
            }
            // Arguments are name then role, in the same order as relationshipRoleNotDefined.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_ROLE_UNDEFINED", new String[]{name, role});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipRoleUndefinedStaticPart, null, null, name, role);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipRoleUndefinedStaticPart, null, null, name, role);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Builds a DFC_RELATIONSHIP_ROLES_AMBIGUOUS exception from a relationship name and role, both
     * asserted non-null.
     */
    public static DfRelationshipException relationshipRolesAmbiguous(String name, String role) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipRolesAmbiguousStaticPart, null, null, name, role);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (!$assertionsDisabled) {
                if (name == null) {
                    throw new AssertionError();
                }
            }
            if (!$assertionsDisabled) {
                if (role == null) {
                    throw new AssertionError();
                }
            }
            // name comes first and role second, the same order as the role-undefined factories.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_ROLES_AMBIGUOUS", new String[]{name, role});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipRolesAmbiguousStaticPart, null, null, name, role);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipRolesAmbiguousStaticPart, null, null, name, role);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Builds DFC_RELATIONSHIP_INAPPROPRIATE_RELATIONSHIP_DEGREE with the relationship name as the
     * single argument.
     */
    public static DfRelationshipException inappropriateRelationshipDegree(String name) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(inappropriateRelationshipDegreeStaticPart, null, null, name);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (!$assertionsDisabled) {
                if (name == null) {
                    throw new AssertionError();
                }
            }
            // Uses a one-element String[], while relationshipNotDefined passes its single name in
            // an Object[].
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_INAPPROPRIATE_RELATIONSHIP_DEGREE", new String[]{name});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(inappropriateRelationshipDegreeStaticPart, null, null, name);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(inappropriateRelationshipDegreeStaticPart, null, null, name);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Takes no parameters and makes no assertions, so with tracing off it does nothing but build
     * the exception.
     */
    public static DfRelationshipException relationshipDoesntSupportLateBinding() {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // makeJP with no argument values, matching the empty parameter strings in this
                    // method's static part.
                    joinPoint = Factory.makeJP(relationshipDoesntSupportLateBindingStaticPart, null, null);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The argument array is null, not empty; any code that reads the arguments of this
            // exception must allow for null.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_NO_LATE_BINDING_SUPPORT", null);
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipDoesntSupportLateBindingStaticPart, null, null);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipDoesntSupportLateBindingStaticPart, null, null);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Parameterless factory for DFC_RELATIONSHIP_NO_LINK_DATA_SUPPORT, built the same way as
     * relationshipDoesntSupportLateBinding.
     */
    public static DfRelationshipException relationshipDoesntSupportLinkData() {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipDoesntSupportLinkDataStaticPart, null, null);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // A null argument array again, as with the other parameterless factories.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_NO_LINK_DATA_SUPPORT", null);
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipDoesntSupportLinkDataStaticPart, null, null);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipDoesntSupportLinkDataStaticPart, null, null);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Builds DFC_RELATIONSHIP_MISSING_BINDING with the relationship name as its single argument,
     * asserted non-null.
     */
    public static DfRelationshipException relationshipMissingBinding(String name) {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipMissingBindingStaticPart, null, null, name);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (!$assertionsDisabled) {
                if (name == null) {
                    throw new AssertionError();
                }
            }
            // One-element String[] holding name.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_MISSING_BINDING", new String[]{name});
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipMissingBindingStaticPart, null, null, name);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(relationshipMissingBindingStaticPart, null, null, name);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Parameterless factory for DFC_RELATIONSHIP_CANT_LOAD_RELATIONSHIP_SCHEMA. It has no cause
     * parameter, so no underlying failure is attached by this method.
     */
    public static DfRelationshipException cantLoadRelationshipSchema() {
        JoinPoint joinPoint = null;
        TracingAspect aspect;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(cantLoadRelationshipSchemaStaticPart, null, null);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // A null argument array, as in the other parameterless factories.
            DfRelationshipException result = new DfRelationshipException("DFC_RELATIONSHIP_CANT_LOAD_RELATIONSHIP_SCHEMA", null);
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(cantLoadRelationshipSchemaStaticPart, null, null);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(cantLoadRelationshipSchemaStaticPart, null, null);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    static {
        // Creates one Factory tied to this class and this source name, then builds every static
        // part from it before any method can run.
        try {
            // Class.forName names this class, which is already being initialized, so it resolves
            // to the same Class object without starting initialization again.
            Factory factory = new Factory("DfRelationshipExceptions.java", Class.forName("com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions"));

            // Each method part pairs the kind "method-execution" with a signature made of a
            // modifiers string, the method name, the declaring type, colon-terminated parameter
            // types and names, an empty exception list and the return type, followed by a position
            // number.
            missingIdAttributeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "missingIdAttribute", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "java.lang.String:java.lang.String:com.seldevia.fc.common.IDfId:", "name:type:id:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 16);

            notAnIdAttributeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "notAnIdAttribute", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "java.lang.String:java.lang.String:com.seldevia.fc.common.IDfId:", "name:type:id:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 24);

            relationshipRolesAmbiguousStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "relationshipRolesAmbiguous", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "java.lang.String:java.lang.String:", "name:role:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 97);

            inappropriateRelationshipDegreeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inappropriateRelationshipDegree", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "java.lang.String:", "name:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 105);

            relationshipDoesntSupportLateBindingStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "relationshipDoesntSupportLateBinding", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "", "", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 112);

            relationshipDoesntSupportLinkDataStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "relationshipDoesntSupportLinkData", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "", "", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 117);

            relationshipMissingBindingStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "relationshipMissingBinding", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "java.lang.String:", "name:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 122);

            cantLoadRelationshipSchemaStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "cantLoadRelationshipSchema", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "", "", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 130);

            // The constructor signature has empty parameter and exception strings because the
            // constructor takes no arguments.
            constructorStaticPart = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "", "", ""), 11);

            // The parameter names here are idAttributeName, typeName and id, unlike
            // "name:type:id:" in the first two parts, so traces show the names each method
            // actually declares.
            notARepeatingAttributeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "notARepeatingAttribute", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "java.lang.String:java.lang.String:com.seldevia.fc.common.IDfId:", "idAttributeName:typeName:id:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 32);

            shouldntBeARepeatingAttributeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "shouldntBeARepeatingAttribute", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "java.lang.String:java.lang.String:com.seldevia.fc.common.IDfId:", "idAttributeName:typeName:id:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 40);

            notASysObjectStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "notASysObject", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "com.seldevia.fc.common.IDfId:", "id:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 49);

            notAVDMStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "notAVDM", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "com.seldevia.fc.common.IDfId:", "id:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 56);

            relationshipNotDefinedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "relationshipNotDefined", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "java.lang.String:", "name:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 65);

            relationshipRoleNotDefinedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "relationshipRoleNotDefined", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "java.lang.String:java.lang.String:", "name:role:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 72);

            // The third parameter type is IDfObjectIdentity rather than IDfId, matching
            // relationshipUseNotSupported.
            relationshipUseNotSupportedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "relationshipUseNotSupported", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "java.lang.String:java.lang.String:com.seldevia.fc.client.relationship.IDfObjectIdentity:", "name:role:id:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 80);

            relationshipRoleUndefinedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "relationshipRoleUndefined", "com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions", "java.lang.String:java.lang.String:", "name:role:", "", "com.seldevia.fc.client.relationship.DfRelationshipException"), 89);
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword shows the compiler that this path
            // ends, which keeps the final static parts definitely assigned on every path that
            // completes.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time. The throwable
        // leaves exactly as passed in, even if it is a checked exception this method does not
        // declare.
        throw (T) thrown;
    }
}
