/*
 * Holds the shared types for a template-driven rule model: an abstract outer class that only nests
 * two interfaces and one rule class. ITemplateComponent pieces turn a VariableResolver and a
 * DfContextStack into text and report their variables to a VariableResolver.Collector, and both
 * interfaces require objects that are serializable and publicly cloneable. EntityRule keeps eight
 * arrays, seven of template components and one of Location, behind accessors that each just store
 * or return a field reference. Every accessor wraps that single step in the same TracingAspect
 * sequence: before advice, then after-returning advice on success, or after-throwing advice and a
 * rethrow when any Throwable escapes.
 */
package com.seldevia.xml.common;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract and holding only nested types, so it serves as a namespace; the nested static types can
 * be used without ever creating a DfApplication.
 */
public abstract class DfApplication {

    /**
     * A piece of a template. It is cloneable and serializable through IXmlCloneable, which lets
     * the component arrays held by EntityRule be serialized and cloned along with it.
     */
    public interface ITemplateComponent extends
            DfApplication.IXmlCloneable {
        /**
         * Produces the text of this piece from the given resolver and context stack. It may throw
         * any checked Exception, so callers must either handle it or declare it.
         */
        String evaluate(
                VariableResolver variableresolver,
                DfContextStack dfcontextstack) throws Exception;

        /**
         * Hands the variables this piece refers to over to the given collector, so the full set of
         * variables can be gathered before evaluate is called.
         */
        void addVariables(VariableResolver.Collector collector);
    }

    /**
     * Combines Serializable and Cloneable so one type can demand both from template pieces and
     * from rules.
     */
    public interface IXmlCloneable extends Serializable,
            Cloneable {
        /**
         * Redeclared as public with no throws clause, so callers holding this interface can clone
         * without catching CloneNotSupportedException, and implementations cannot throw that
         * checked exception.
         */
        Object clone();
    }

    /**
     * A rule made of template-component arrays plus locations. Every field is reached only through
     * the traced accessors below, and none of them checks for null, validates or copies anything.
     */
    public static class EntityRule implements IXmlCloneable {
        /**
         * Each array may be null until its setter runs, and the getters return whatever reference
         * is stored, null included.
         */
        private ITemplateComponent policy_state[];
        private ITemplateComponent policy_scope[];
        private ITemplateComponent objectName[];
        private ITemplateComponent ownerName[];
        private ITemplateComponent aclName[];
        private ITemplateComponent aclDomain[];
        /**
         * The only field that holds Location values rather than template components.
         */
        private Location locations[];
        private ITemplateComponent defaultACL[];

        /**
         * Stores the caller's array reference as is; changes the caller later makes to the array's
         * elements show up in this rule.
         */
        public void setPolicyState(ITemplateComponent policy_state[]) {
            // Starts as null and is built at most once per call, then reused by the before,
            // after-returning and after-throwing advice so all of them see the same JoinPoint
            // object.
            JoinPoint joinpoint = null;
            try {
                // BaseTracingAspect.ajc$if_0() is checked again at each advice point, so if its
                // result changes during a call, one advice may run while another is skipped.
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // The JoinPoint carries this object as both this and target, plus the argument
                    // array, and uses ajc$tjp_5 as the static part that describes this setter.
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_5, this, this, ((Object) (policy_state)));
                    // This call is inside the try, so if the before advice throws, the field is
                    // left unchanged and the throwable goes to the after-throwing advice and is
                    // rethrown.
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // The only real work of the method; everything around it is tracing.
                this.policy_state = policy_state;
                // A void method has no return value, so null is what the after-returning advice
                // receives.
                Object result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_5, this, this, ((Object) (policy_state)));
                    // If this advice throws, the field has already been assigned, and the catch
                    // below still reports the throwable as a failure of the setter.
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
                }
            } catch (Throwable throwable) {
                // Catches every Throwable, errors included, so any failure from the assignment or
                // from the advice calls is passed to the after-throwing advice.
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_5, this, this, ((Object) (policy_state)));
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                // Rethrows the same throwable, so callers see the original failure; tracing only
                // observes and never swallows it.
                throw throwable;
            }
        }

        /**
         * Returns the stored policy_scope reference itself, not a copy, so callers can change the
         * rule's elements in place; the advice follows the same pattern as setPolicyState, using
         * ajc$tjp_6.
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
                // Set to null first and then filled from the field; the value is kept in a local
                // so the same reference goes to the after-returning advice and back to the caller.
                ITemplateComponent components[] = null;
                components = policy_scope;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_6, this, this);
                    // The array is passed as an Object, so the advice sees the returned reference,
                    // or null when no scope has been set.
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(((Object) (components)), joinpoint);
                }
                // The result is returned only after the after-returning advice completes; if that
                // advice throws, the caller gets its throwable instead of the array.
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
         * Same traced pattern as setPolicyState with ajc$tjp_7; a null argument is stored as is
         * and later makes getPolicyScope return null.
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
                // Replaces any earlier array completely; nothing merges the old and new
                // components.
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
         * Traced getter using ajc$tjp_8; returns the objectName reference stored by setObjectName,
         * or null if that setter has not run.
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
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(((Object) (components)), joinpoint);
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
         * Traced setter using ajc$tjp_9; if the before advice fails, objectName keeps its previous
         * value.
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
         * Traced getter using ajc$tjp_10 that hands out the live ownerName array.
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
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(((Object) (components)), joinpoint);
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
         * Traced setter using ajc$tjp_11; the array passed here goes to both the field and the
         * JoinPoint arguments seen by all three advice calls.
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
         * Traced getter using ajc$tjp_12 for the aclName array.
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
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(((Object) (components)), joinpoint);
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
         * Traced setter using ajc$tjp_13; the reference is stored without copying, so the caller
         * and the rule share one array.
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
         * Traced getter using ajc$tjp_14 for the aclDomain array; null when the setter has not
         * run.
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
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(((Object) (components)), joinpoint);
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
         * Traced setter using ajc$tjp_15 following the same before, assign, after-returning order
         * as the other setters.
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
         * Traced getter using ajc$tjp_16; the result type is Location[], unlike the
         * template-component getters.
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
                // Named result here, but it plays the same role as components in the other
                // getters: it holds the reference passed to the advice and returned.
                Location result[] = null;
                result = locations;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_16, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(((Object) (result)), joinpoint);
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
         * Traced setter using ajc$tjp_17; it accepts a null or empty array without complaint.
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
                // Shares the caller's array, so later changes to its elements are seen through
                // getLocations.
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
         * Traced getter using ajc$tjp_18 that returns the defaultACL reference, or null while that
         * field is unset.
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
                // Reads the field once, so the after-returning advice and the caller get the same
                // reference even if another thread replaces the field in between.
                components = defaultACL;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null)
                        joinpoint = Factory.makeJP(ajc$tjp_18, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(((Object) (components)), joinpoint);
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
         * Static join-point descriptions, one per accessor from ajc$tjp_5 for setPolicyState up to
         * ajc$tjp_18 for getDefaultACL, in the order the accessors appear. Each is passed to
         * Factory.makeJP so the advice can tell which accessor it is tracing; pairing an accessor
         * with the wrong constant would make its traces look like another method's.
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
    }
}
