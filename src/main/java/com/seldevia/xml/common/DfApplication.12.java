/*
 * Holds an application descriptor, App, which stores a pattern, validation rules, DDS validation
 * rules, a work-in-progress setting, map rules, a link rule, an entity rule and Java classes, plus
 * a cloneable serializable interface it implements. Every App accessor has the same shape: it
 * checks BaseTracingAspect.ajc$if_0(), builds a JoinPoint from that method's static part, and
 * calls the TracingAspect before advice. It then does the plain field read or write, and calls the
 * after-returning advice with the result, or the after-throwing advice before rethrowing. One
 * JoinPoint is built lazily per call and shared by all three advice sites. The accessors take no
 * locks and do no checks on the values they store.
 */
package com.seldevia.xml.common;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Declares no members of its own besides the nested types, and being abstract it cannot be created
 * directly; App is static, so it can be created without an outer instance.
 */
public abstract class DfApplication
{
	/**
	 * Serializable object that can be cloned.
	 */
	public static interface IXmlCloneable extends Serializable, Cloneable
	{
		/**
		 * Redeclared as public with no checked exception, so code holding an IXmlCloneable can
		 * call clone directly, without the protected access of Object.clone and without catching
		 * CloneNotSupportedException.
		 */
		public Object clone();
	}
	
	/**
     * Application descriptor whose accessors are wrapped with tracing advice.
     */
    public static class App implements IDfXMLApp, IXmlCloneable
    {
       /**
        * Read by getWip and written by setWip; stays null until setWip is called.
        */
       private AllowWorkInProgress wip;       
       /**
        * Each accessor uses its own static part, in declaration order. 3 is setAppPattern, 4
        * getValidation, 5 setValidation, 6 getDDSValidation, 7 setDDsvalidation, 8 getWip, 9
        * setWip, 10 getMapRules, 11 setMapRules, 12 getLinkRule, 13 setLinkRule, 14 getEntityRule,
        * 15 setEntityRule and 16 getJavaClasses. Passing the wrong one to makeJP would make the
        * trace report a different method than the one running.
        */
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
       /**
        * Written by setAppPattern; null until then.
        */
       private AppPattern app_pattern;

        /**
         * Serves as the template for every accessor below: guarded before advice, the field write,
         * guarded after-returning advice, and a catch that reports any throwable to after-throwing
         * advice and rethrows it.
         */
        public void setAppPattern(final AppPattern app_pattern) 
        {
            // Starts null and is built at most once per call. Whichever advice site runs first
            // creates it, and the later sites reuse that same object, so before and after advice
            // see one join point.
            JoinPoint thisJoinPoint = null;
            try {
                // The guard is evaluated again at each advice site rather than once per call. If
                // it is false here but true later, the before advice is skipped while the after
                // advice still runs, building the join point itself.
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        // Arguments are the static part, this as the executing object, this again
                        // as the target, and the incoming parameter as the only argument, so the
                        // trace records the new value, not the old field.
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_3,
                            this, this, app_pattern);
                    }
                    // Runs before the assignment, so any state the advice reads from this still
                    // holds the previous pattern.
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                // No null check, so null clears the stored pattern.
                this.app_pattern = app_pattern;
                // The method is void, so null is what the after-returning advice receives as the
                // returned value.
                final Object ajc$result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_3,
                            this, this, app_pattern);
                    }
                    // Reached only when the assignment and any before advice finished without
                    // throwing.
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
                            DfApplication.App.ajc$tjp_3,
                            this, this, app_pattern);
                    }
                    traceAspect
                        .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable, thisJoinPoint);
                }
                // The same throwable is rethrown unchanged, so callers see the original exception
                // type and stack.
                throw throwable;
            }
        }

        /**
         * Read by getValidation and written by setValidation; null until set.
         */
        private ValidationRules validation;

        /**
         * Returns the stored rules as they are, or null if setValidation has not been called. No
         * copy is made.
         */
        public ValidationRules getValidation() 
        {
            JoinPoint thisJoinPoint = null;
            try {
                // When this guard is false, no join point is built and the method reduces to a
                // plain field read.
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        // A getter passes no argument, so the join point carries only the
                        // executing object and the target.
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_4,
                            this, this);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                // The field is read once into a local, so the after-returning advice and the
                // caller get the same reference even if another thread calls setValidation in
                // between.
                final ValidationRules ajc$result = this.validation;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_4,
                            this, this);
                    }
                    // Receives the exact value about to be returned, which lets the trace log null
                    // results as well.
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
                // The stored rules are unchanged on this path, because a getter writes nothing
                // before it throws.
                throw throwable;
            }
        }

        /**
         * Same guarded before, write, after sequence as setAppPattern, using static part 5.
         */
        public void setValidation(final ValidationRules validation) 
        {
            JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        // The new rules object is recorded as the sole traced argument.
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_5,
                            this, this, validation);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                // Replaces any earlier rules; null is stored as given.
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
         * Kept separate from validation; getDDSValidation and setDDsvalidation touch only this
         * field.
         */
        private DDSValidationRules ddsvalidation;

        /**
         * Pairs with setDDsvalidation, whose spelling differs in case, so code that pairs
         * accessors by name must use each name exactly as written.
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
                // Single read of the field, shared by the after-returning advice and the return
                // statement.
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
         * Stores the DDS rules behind the same tracing sequence, using static part 7.
         */
        public void setDDsvalidation(final DDSValidationRules ddsvalidation) 
        {
        	JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        // The parameter, not the field, is traced, so the before advice sees the
                        // value that is about to be stored.
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_7,
                            this, this, ddsvalidation);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                // No validation of the value; null is accepted and stored.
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
         * Returns the stored work-in-progress setting, null until setWip runs.
         */
        public AllowWorkInProgress getWip() 
        {
           JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        // Built here only if the guard is true; otherwise the later sites build it
                        // on demand.
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_8,
                            this, this);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                // Read once so the traced result and the returned value are the same reference.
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
         * Writes the work-in-progress setting behind the standard before, after-returning and
         * after-throwing advice, using static part 9.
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
                // Plain assignment with no null check; a later getWip returns exactly this
                // reference.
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
                // Normal completion; the catch below runs only if the assignment or an advice call
                // threw.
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
         * The array reference handed to setMapRules; the getter returns it without copying.
         */
        private IDfMapRule[] map_rules;

        /**
         * Returns the stored array itself, so the caller and this App share it, and element
         * changes made by the caller show up in later calls.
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
                // The same reference is given to the after-returning advice and returned to the
                // caller.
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
         * Keeps the caller's array reference rather than a copy, so later changes the caller makes
         * to its elements alter this App's rules.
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
                // A null array is stored as given; getMapRules will then return null.
                this.map_rules = map_rules;
                final Object ajc$result = null;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        // The same Object casts recur on the after and throwing paths, so every
                        // path records the array as one argument, the same shape the before path
                        // uses.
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
                        // Rebuilt here only if neither earlier site built it, which happens when
                        // the guard was false before the throwable occurred.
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
         * Written by setLinkRule and read by getLinkRule; null until set.
         */
        private IDfLinkRule m_link_rule;

        /**
         * Plain read of the link rule wrapped in the standard tracing sequence, using static part
         * 12.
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
                // One read serves both the trace and the return, so they cannot differ.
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
         * The parameter is named link_rule while the field is m_link_rule; the join point records
         * the parameter value.
         */
        public void setLinkRule(final IDfLinkRule link_rule) 
        {
        	JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        // Static part 13 ties this join point to setLinkRule, not to the getter
                        // above it.
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_13,
                            this, this, link_rule);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                // Overwrites any earlier link rule; null is accepted.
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
         * Written by setEntityRule and read by getEntityRule; null until set.
         */
        private EntityRule entity_rule;

        /**
         * Returns the entity rule reference unchanged, with the standard tracing around the read,
         * using static part 14.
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
                // Stored in a local so the after-returning advice receives the exact value
                // returned.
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
         * Stores the entity rule behind the same guarded advice sequence as the other setters,
         * using static part 15.
         */
        public void setEntityRule(final EntityRule entity_rule) 
        {
        	JoinPoint thisJoinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        // The incoming entity rule is the sole traced argument.
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_15,
                            this, this, entity_rule);
                    }
                    traceAspect
                        .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
                }
                // No null check; null clears the entity rule.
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
                // Normal return after the after-returning advice has had a null result passed to
                // it.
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
         * Read by getJavaClasses; no App method shown here assigns it, so it holds whatever value
         * it was given elsewhere, null by default.
         */
        private JavaClass[] java_classes;

        /**
         * Returns the stored array itself, not a copy, with tracing around the read using static
         * part 16, the highest static part used in this class.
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
                // The local is named jcs rather than ajc$result but plays the same role, a single
                // read shared by the trace and the return.
                final JavaClass[] jcs = this.java_classes;
                if (BaseTracingAspect.ajc$if_0()) {
                    final TracingAspect traceAspect = TracingAspect
                        .aspectOf();
                    if (thisJoinPoint == null) {
                        thisJoinPoint = Factory.makeJP(
                            DfApplication.App.ajc$tjp_16,
                            this, this);
                    }
                    // The after-returning advice gets the array reference, which may be null.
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
                // Rethrows the original throwable unchanged after the after-throwing advice has
                // seen it.
                throw throwable;
            }
        }

    }
}
