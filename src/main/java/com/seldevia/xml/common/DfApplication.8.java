/*
 * Keeps the template-component arrays of a map rule behind accessors, and each accessor reports
 * its own execution to a tracing aspect. Every getter and setter takes the same path. If
 * BaseTracingAspect.ajc$if_0() is true, a JoinPoint built from a shared static part goes to the
 * aspect's before advice. Then the field is read or written and the result goes to the
 * afterReturning advice. Any Throwable is passed to the afterThrowing advice and rethrown. The
 * static parts are built once in the static initializer through sjp, so every accessor depends on
 * class initialization having finished.
 */
package com.seldevia.xml.common;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract outer type; in this code it has no members of its own and only groups MapRule and
 * ITemplateComponent.
 */
public abstract class DfApplication {
   /**
    * Abstract rule holding eight arrays. Each array is stored and returned by reference, with no
    * copying or checks. Null and empty arrays are kept exactly as given, and the caller and this
    * object share the same array.
    */
   public abstract static class MapRule implements IDfMapRule {
      /**
       * Seven of the eight fields use the nested ITemplateComponent[] type; each stays null until
       * its setter is called.
       */
      private ITemplateComponent[] aclDomain;
      private ITemplateComponent[] defaultACL;
      private ITemplateComponent[] objectType;
      private ITemplateComponent[] objectName;
      private ITemplateComponent[] policy_name;
      private ITemplateComponent[] policy_state;
      private ITemplateComponent[] policy_scope;
      /**
       * Array of Location, the only field not typed as ITemplateComponent[].
       */
      private DfApplication.Location[] locations;
      /**
       * Join point descriptors, one per accessor, each assigned once in the static initializer and
       * shared by every call of that accessor. The numbering starts at ajc$tjp_15 for setAclDomain
       * and rises in declaration order to ajc$tjp_28 for getLocations.
       */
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

      /**
       * Stores the array reference as given, including null. The argument goes into the join
       * point, so the advice can see the value being set.
       */
      public void setAclDomain(ITemplateComponent[] domain) {
         // One join point is created lazily and shared by all advice calls of this execution
         JoinPoint point = null;
         try {
            // The enabled check runs again at each advice site rather than once per call, so each
            // advice follows the current value. The null checks make sure that whichever enabled
            // site runs first is the one that creates the point.
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  // For a setter the join point carries this as both the executing object and the
                  // target, followed by the single argument.
                  point = Factory.makeJP(ajc$tjp_15, (Object)this, (Object)this, (Object)domain);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.aclDomain = domain;
            // A void method has no return value, so the afterReturning advice is given null as the
            // result.
            Object ajc_result = null;
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_15, (Object)this, (Object)this, (Object)domain);
               }
               // This call is inside the try. If the advice itself throws, the catch block also
               // reports that exception to the afterThrowing advice before rethrowing it.
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                  ajc_result, point
               );
            }
         } catch (Throwable e) {
            // Reached by any Throwable from the field write or from the before and afterReturning
            // advice calls.
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  point = Factory.makeJP(ajc$tjp_15, (Object)this, (Object)this, (Object)domain);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                  e, point
               );
            }

            // Rethrowing the caught variable keeps the original exception and its stack trace. The
            // method declares no checked exceptions, and this compiles because nothing in the try
            // block throws a checked one.
            throw e;
         }
      }

      /**
       * Returns the stored array itself rather than a copy, so element changes made by the caller
       * change this rule's state. It returns null until setDefaultACL has been called.
       */
      public ITemplateComponent[] getDefaultACL() {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  // A getter has no arguments, so its join point holds only this, passed as both
                  // executing object and target.
                  point = Factory.makeJP(ajc$tjp_16, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // The field is read into a local before the afterReturning advice runs, so the advice
            // and the caller see the same reference.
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

            // If the afterThrowing advice throws in turn, its exception propagates instead of e
            // and this line is not reached.
            throw e;
         }
      }

      /**
       * Replaces the reference that getDefaultACL returns, traced under ajc$tjp_17 with the new
       * array as the recorded argument.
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

            // The write happens only after the before advice returns. If that advice throws,
            // defaultACL keeps its old value and the exception goes through the catch block.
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
       * Reads objectType under ajc$tjp_18. When ajc$if_0() is false at every check, no JoinPoint
       * is allocated and the call is only a field read.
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
       * Stores the array for getObjectType under ajc$tjp_19. The array is not copied, so later
       * edits the caller makes to its elements show up through the getter.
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
       * Returns the objectName array stored by setObjectName, traced with ajc$tjp_20.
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
                  // Example: if ajc$if_0() returned false at the before site but returns true
                  // here, point is still null. It is created now, and only the afterReturning
                  // advice runs for this call.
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
       * Stores the array read by getObjectName; a null argument is recorded in the join point and
       * stored unchanged.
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
       * Reads policy_name. The static part ajc$tjp_22 records the method name getPolicyName, not
       * the field name.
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
       * The parameter has the same name as the field, so the write below needs this.policy_name.
       * Without the qualifier the assignment would only change the parameter and the field would
       * stay as it was.
       */
      public void setPolicyName(ITemplateComponent[] policy_name) {
         JoinPoint point = null;
         try {
            if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null) {
                  // The join point records the parameter, which is the new array about to be
                  // stored.
                  point = Factory.makeJP(ajc$tjp_23,
                     (Object)this, (Object)this, (Object)policy_name);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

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
       * Returns policy_state as the same reference setPolicyState stored, traced with ajc$tjp_24.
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
       * Stores state into policy_state. The static part ajc$tjp_25 names the parameter state, to
       * match this signature.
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

            // Runs only if the before advice, when enabled, returned normally.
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
       * Reads policy_scope under ajc$tjp_26. The afterReturning advice gets the same array
       * reference that is returned.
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
       * Stores scope into policy_scope, traced with ajc$tjp_27. The tracing steps match the other
       * setters; only the static part and field differ.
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
       * Returns the Location array. Its static part, ajc$tjp_28, is the only one built with
       * DfApplication.Location[] as the return type.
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

      static {
         // The Factory gets a file name and MapRule.class; sjp uses that class as the declaring
         // type of every signature.
         Factory factory = new Factory("DfApplication.java", MapRule.class);
         // One array type serves as both the setters' single parameter type and the getters'
         // return type.
         Class<?> c = ITemplateComponent[].class;
         // Setters pass their parameter type and name and return void; getters pass null for both
         // and return c. The final int of each call goes to sjp's line parameter unchanged.
         ajc$tjp_15 = sjp(factory, "setAclDomain", c, "domain", void.class, 43);
         ajc$tjp_16 = sjp(factory, "getDefaultACL", null, null, c, 95);
         ajc$tjp_17 = sjp(factory, "setDefaultACL", c, "acl", void.class, 139);
         ajc$tjp_18 = sjp(factory, "getObjectType", null, null, c, 177);
         ajc$tjp_19 = sjp(factory, "setObjectType", c, "type", void.class, 215);
         ajc$tjp_20 = sjp(factory, "getObjectName", null, null, c, 252);
         ajc$tjp_21 = sjp(factory, "setObjectName", c, "name", void.class, 290);
         ajc$tjp_22 = sjp(factory, "getPolicyName", null, null, c, 327);
         ajc$tjp_23 = sjp(factory, "setPolicyName", c, "policy_name", void.class, 369);
         ajc$tjp_24 = sjp(factory, "getPolicyState", null, null, c, 409);
         ajc$tjp_25 = sjp(factory, "setPolicyState", c, "state", void.class, 447);
         ajc$tjp_26 = sjp(factory, "getPolicyScope", null, null, c, 487);
         ajc$tjp_27 = sjp(factory, "setPolicyScope", c, "scope", void.class, 525);
         // The only entry whose return type is not c.
         ajc$tjp_28 = sjp(factory, "getLocations", null, null, DfApplication.Location[].class, 569);
      }

      /**
       * Builds the static part for the execution of a public MapRule method with zero or one
       * parameter and no declared exceptions. Callers pass paramType and paramName together, both
       * set or both null. If only one were null, the type and name arrays would differ in length.
       * Example: sjp(factory, "setObjectName", c, "name", void.class, 290) gives types
       * {ITemplateComponent[]}, names {"name"} and a void return.
       */
      private static JoinPoint.StaticPart sjp(Factory factory, String name, Class<?> paramType,
            String paramName, Class<?> returnType, int line) {
         // A null paramType gives an empty array, so a getter gets a no-argument signature rather
         // than one holding a null type.
         Class<?>[] types = paramType == null ? new Class<?>[0] : new Class<?>[] {paramType};
         String[] names = paramName == null ? new String[0] : new String[] {paramName};
         // Modifier.PUBLIC is fixed for every signature, which matches all the accessors above.
         // The empty Class array means no declared exceptions.
         return factory.makeSJP(JoinPoint.METHOD_EXECUTION,
            factory.makeMethodSig(java.lang.reflect.Modifier.PUBLIC, name, MapRule.class, types, names,
               new Class<?>[0], returnType), line);
      }
   }

   /**
    * Element type of seven of MapRule's eight arrays. It extends IXmlCloneable, so every
    * implementation must also meet that interface.
    */
   public interface ITemplateComponent extends IXmlCloneable {
      /**
       * Produces a String from a VariableResolver and a DfContextStack. It may throw any
       * Exception, so callers must handle or declare checked failures.
       */
      String evaluate(VariableResolver resolver, DfContextStack contextStack) throws Exception;

      /**
       * Takes a VariableResolver.Collector and returns nothing, so any result goes through the
       * collector. Unlike evaluate, it declares no checked exceptions.
       */
      void addVariables(VariableResolver.Collector collector);
   }
}
