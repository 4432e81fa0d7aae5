/*
 * Stores the parts of a rule (an element selection pattern, variables, attribute metadata,
 * locations and one array of template components per object property such as owner, ACL, type,
 * name and policy) and reports each traced member to a tracing aspect. ITemplateComponent is the
 * contract for the values those arrays hold: each one evaluates to text and can report the
 * variables it uses. A static initialiser in MapRule builds one AspectJ join-point descriptor per
 * traced member, once, when the class is initialised. Each traced call then asks whether tracing
 * is on, builds a JoinPoint from the matching descriptor only if so, and passes it to the aspect's
 * before, after-returning or after-throwing advice around the real work. The same JoinPoint is
 * reused across those advice calls within one call.
 */
package com.seldevia.xml.common;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract, so it is never instantiated itself; in this code it serves as the enclosing scope for
 * the nested ITemplateComponent and MapRule types.
 */
public abstract class DfApplication
{
   /**
    * Join-point descriptor slots of the outer class; they are separate from MapRule's fields of
    * the same names, because each nested class has its own static scope.
    */
   private static final JoinPoint.StaticPart ajc$tjp_0;
   private static final JoinPoint.StaticPart ajc$tjp_1;

   /**
    * One piece of a templated value; each object property in MapRule is held as an array of these,
    * and extending IXmlCloneable means every component must also meet that contract.
    */
   public static interface ITemplateComponent
                           extends IXmlCloneable
   {
      /**
       * Produces this component's text, looking values up through the resolver and the given
       * context stack; any failure comes out as a checked Exception, which callers must catch or
       * declare.
       */
      public String evaluate(VariableResolver resolver,
                             DfContextStack contextStack)
                    throws Exception;

      /**
       * Adds the variables this component uses to the collector c instead of returning them, so
       * one collector can be passed across several components.
       */
      public void addVariables(VariableResolver.Collector c);
   }

   /**
    * Abstract base class for map rules.
    */
   public static abstract class MapRule
                                implements IDfMapRule
   {
      /**
       * Variables of the rule, held as the very array passed to the constructor; nothing here
       * copies it, so the caller and the rule see each other's changes to its elements.
       */
      private Variable[] variables;
      /**
       * Selection pattern from the constructor's esp argument; nothing checks it, so it may be
       * null.
       */
      private IDfElementSelectionPattern pattern;
      /**
       * Plain attribute metadata from the constructor's meta argument, kept apart from the two-way
       * list below.
       */
      private DctmAttr[] metadata;
      /**
       * Two-way attribute metadata from the constructor's last parameter, twoWayMetadata; the
       * descriptors name it two_way_metadata.
       */
      private TwoWayDctmAttr[] two_way_metadata;
      /**
       * Each property from here to policy_scope is an array of template components rather than a
       * single string, so one value can be made of several pieces.
       */
      private ITemplateComponent[] ownerName;
      private ITemplateComponent[] aclName;
      private ITemplateComponent[] aclDomain;
      private ITemplateComponent[] defaultACL;
      private ITemplateComponent[] objectType;
      private ITemplateComponent[] objectName;
      /**
       * The three policy arrays come from policyName, policyState and policyScope; their
       * underscore names match the parameter names written in the setter descriptors.
       */
      private ITemplateComponent[] policy_name;
      private ITemplateComponent[] policy_state;
      private ITemplateComponent[] policy_scope;
      /**
       * Locations from the constructor's location argument, stored by reference like every other
       * array field.
       */
      private Location[] locations;

      // Tracing join points of the rule's methods and constructor.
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
      /**
       * ajc$tjp_36 describes the constructor and is the only descriptor of kind initialization;
       * every other slot describes a method execution.
       */
      private static final JoinPoint.StaticPart ajc$tjp_36;

      static {
         try {
            // One Factory, tied to the source name and to MapRule's Class looked up by its binary
            // name with $ marking nesting, makes every descriptor below.
            Factory factory = new Factory("DfApplication.java",
                  Class.forName("com.seldevia.xml.common.DfApplication$MapRule")); //$NON-NLS-1$

            // Each descriptor pairs a join-point kind with a method signature built from name,
            // declaring type, parameter types, parameter names, exception types and return type;
            // getVariables has no parameters, so those three lists are empty strings, and its
            // array return type is written as [L, the element class and a semicolon.
            ajc$tjp_0 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "getVariables", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$Variable;"), //$NON-NLS-1$
                  811);
            // Parameter types and names each end with a colon, one entry per parameter:
            // setVariables has one parameter, so the types list is the Variable array type plus a
            // colon and the names list is variables plus a colon.
            ajc$tjp_1 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setVariables", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "[Lcom.seldevia.xml.common.DfApplication$Variable;:", "variables:", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "void"), //$NON-NLS-1$
                  816);
            // The slots are filled in the string order of their names (0, 1, 10 to 19, then 2, 20
            // and so on); each descriptor is built only from its own literals, so this order does
            // not change any result.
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
            // getPattern returns an interface type, so its return type is the plain class name
            // without the [L and semicolon used by the array getters.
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
            // setLocation is the only two-parameter method described here: the types int and
            // Location line up in order with the names index and location, one colon-ended entry
            // each.
            ajc$tjp_30 = factory.makeSJP("method-execution", //$NON-NLS-1$
                  factory.makeMethodSig("1", "setLocation", "com.seldevia.xml.common.DfApplication$MapRule", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "int:com.seldevia.xml.common.DfApplication$Location:", "index:location:", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "", "void"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  961);
            // The rule name and comments accessors use String in both directions, so their type
            // entries are java.lang.String rather than array forms.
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
            // The constructor signature carries no method name; its 14 types and 14 names must
            // stay in the same order as the constructor's parameters and as the Object array
            // passed to makeJP, or traced argument values would no longer line up with their
            // names.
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
            // Any failure above, including Class.forName not finding MapRule, is passed to
            // rethrow$ and the result is thrown, so MapRule's initialisation fails and no
            // descriptor is left unset.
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
         // point starts null and is built at most once per call, only while tracing is on, then
         // shared by the later advice calls.
         JoinPoint point = null;
         try
         {
            // The tracing switch is queried before each advice call rather than once, so the
            // before and after advice can disagree if it changes mid-call; when it is off, no
            // JoinPoint or argument array is allocated.
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               // On first entry this is always true; the check matters in the later blocks, which
               // reuse the point built here and build one only if this block was skipped.
               if (point == null)
                  point = Factory.makeJP(ajc$tjp_36, this, this, new Object[] {
                        esp, vars, meta, location, policyName, policyState, policyScope,
                        objectName, ownerName, objectType, aclName, aclDomain, defaultACL, twoWayMetadata });
               // Before advice runs ahead of the assignments, so any fields the aspect inspects
               // are still null at this point.
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Every argument is stored as given, with no null check and no copy; none of these
            // assignments reads another field, so their order does not matter.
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
            policy_name = policyName;
            policy_state = policyState;
            policy_scope = policyScope;
            // This block is reached only after all fields are set, so the after-returning advice
            // sees a fully filled rule.
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
                  point = Factory.makeJP(ajc$tjp_36, this, this, new Object[] {
                        esp, vars, meta, location, policyName, policyState, policyScope,
                        objectName, ownerName, objectType, aclName, aclDomain, defaultACL, twoWayMetadata });
               // The constructor's after-returning advice receives only the join point, while the
               // getter's variant also receives the returned value.
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
         }
         catch (Throwable e)
         {
            // Reached if advice or the assignments throw; point may still be null when the failure
            // came before it was built, hence the same lazy check.
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
                  point = Factory.makeJP(ajc$tjp_36, this, this, new Object[] {
                        esp, vars, meta, location, policyName, policyState, policyScope,
                        objectName, ownerName, objectType, aclName, aclDomain, defaultACL, twoWayMetadata });
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // The throwable is rethrown unchanged after the advice, so tracing never hides a
            // failed construction from the caller.
            throw e;
         }
      }

      /**
       * Gets the rule's variables.
       * @return The rule's variables.
       */
      public Variable[] getVariables()
      {
         // Follows the constructor's pattern with ajc$tjp_0, but makeJP gets no argument array
         // because getVariables takes no parameters.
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
            // Reading the field once into a local makes the value given to the after-returning
            // advice exactly the one returned; it is the stored array itself, or null if the rule
            // was built with null vars.
            Variable[] result = this.variables;
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
                  point = Factory.makeJP(ajc$tjp_0, this, this);
               // The result is passed along with the join point, so the trace can record what was
               // returned.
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
            // Rethrown after the after-throwing advice so the caller sees the original throwable.
            throw e;
         }
      }
   } // End of MapRule class.
}
