/*
 * Defines the in-memory description of an XML application's configuration. The abstract
 * DfApplication holds nested types, of which App is shown, and App keeps an application's name,
 * pattern, validation and DDS validation rules, work-in-progress setting, map, link and entity
 * rules, extension classes, global variables and three output flags. App's constructor and the
 * accessors shown each wrap a plain field read or write in calls to TracingAspect: a before call,
 * then an after-returning call, or else an after-throwing call followed by rethrowing the same
 * Throwable. Each of those calls happens only while BaseTracingAspect.ajc$if_0() returns true.
 * Each call uses a static join point part that App's static initializer builds once, when the
 * class is initialized.
 */
package com.seldevia.xml.common;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint$StaticPart;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/************************************************************************
 *	Define the DfApplication Object and its sub-objects (DOM)
 ************************************************************************/
public abstract class DfApplication
{
   private static final JoinPoint$StaticPart   ajc$tjp_0;

   private static final JoinPoint$StaticPart   ajc$tjp_1;

   /**
    * Cloneable alone leaves Object.clone protected, so redeclaring clone() here as public lets any
    * holder of this interface call it; Serializable lets implementing configuration objects be
    * serialized.
    */
   public interface  IXmlCloneable extends Serializable, Cloneable
   {
      public abstract Object  clone ();
   }


   /**
    * Holds one application definition. The constructor sets all state, and the accessors shown
    * each read or replace one field. Like the constructor, every one of them reports to
    * TracingAspect through its own static join point part.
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
      private static final JoinPoint$StaticPart   ajc$tjp_0;

      /**
       * The suffixes pair up as getter then setter, one field at a time, in field declaration
       * order; for example tjp_2 is getAppPattern and tjp_3 is setAppPattern. tjp_28 to tjp_30
       * describe canAllowWIP, hasLinkRule and clone.
       */
      private static final JoinPoint$StaticPart   ajc$tjp_1;

      private static final JoinPoint$StaticPart   ajc$tjp_2;

      private static final JoinPoint$StaticPart   ajc$tjp_3;

      private static final JoinPoint$StaticPart   ajc$tjp_4;

      private static final JoinPoint$StaticPart   ajc$tjp_5;

      private static final JoinPoint$StaticPart   ajc$tjp_6;

      private static final JoinPoint$StaticPart   ajc$tjp_7;

      private static final JoinPoint$StaticPart   ajc$tjp_8;

      private static final JoinPoint$StaticPart   ajc$tjp_9;

      private static final JoinPoint$StaticPart   ajc$tjp_10;

      private static final JoinPoint$StaticPart   ajc$tjp_11;

      private static final JoinPoint$StaticPart   ajc$tjp_12;

      private static final JoinPoint$StaticPart   ajc$tjp_13;

      private static final JoinPoint$StaticPart   ajc$tjp_14;

      private static final JoinPoint$StaticPart   ajc$tjp_15;

      private static final JoinPoint$StaticPart   ajc$tjp_16;

      private static final JoinPoint$StaticPart   ajc$tjp_17;

      private static final JoinPoint$StaticPart   ajc$tjp_18;

      private static final JoinPoint$StaticPart   ajc$tjp_19;

      private static final JoinPoint$StaticPart   ajc$tjp_20;

      private static final JoinPoint$StaticPart   ajc$tjp_21;

      private static final JoinPoint$StaticPart   ajc$tjp_22;

      private static final JoinPoint$StaticPart   ajc$tjp_23;

      private static final JoinPoint$StaticPart   ajc$tjp_24;

      private static final JoinPoint$StaticPart   ajc$tjp_25;

      private static final JoinPoint$StaticPart   ajc$tjp_26;

      private static final JoinPoint$StaticPart   ajc$tjp_27;

      private static final JoinPoint$StaticPart   ajc$tjp_28;

      private static final JoinPoint$StaticPart   ajc$tjp_29;

      private static final JoinPoint$StaticPart   ajc$tjp_30;

      /**
       * Unlike tjp_0 to tjp_30, which describe method executions, this part describes the
       * constructor's initialization join point.
       */
      private static final JoinPoint$StaticPart   ajc$tjp_31;

      static {
         try {
            // The Factory records the source file name and App's class. The class is looked up by
            // its binary name, with $ before the nested class name, so forName fails if that
            // string stops matching the class.
            Factory   ajc$Factory = new Factory ("DfApplication.java", Class.forName ("com.seldevia.xml.common.DfApplication$App"));
            // Each makeSJP pairs a kind, here method-execution, with a signature. Its arguments
            // are the modifiers ("1" is the public bit), the method name, the declaring type, the
            // colon-separated parameter types and names, the declared exceptions (none), and the
            // return type. The trailing integer is kept as the source location.
            ajc$tjp_0 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getName", "com.seldevia.xml.common.DfApplication$App", "", "", "", "java.lang.String"), 66);
            // A setter signature lists one parameter type and one parameter name, each ending in a
            // colon, and void as its return type.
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
            // Assignments run in string order of the suffix (tjp_1, tjp_10 … tjp_19, tjp_2, tjp_20
            // …), so their order here carries no meaning. Each of the 32 fields still receives
            // exactly one assignment.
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
            // The clone signature returns java.lang.Object, matching the return type that
            // IXmlCloneable declares.
            ajc$tjp_30 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "clone", "com.seldevia.xml.common.DfApplication$App", "", "", "", "java.lang.Object"), 219);
            // The constructor uses the kind initialization and makeConstructorSig, which has no
            // method name or return type. Its parameter names are the constructor's own
            // (extensions, globalVars, outputDefAttrs, encodeXMLChars), not the names of the
            // fields they fill.
            ajc$tjp_31 = ajc$Factory.makeSJP ("initialization", ajc$Factory.makeConstructorSig ("1", "com.seldevia.xml.common.DfApplication$App", "java.lang.String:com.seldevia.xml.common.DfApplication$AppPattern:com.seldevia.xml.common.DfApplication$AllowWorkInProgress:com.seldevia.xml.common.DfApplication$ValidationRules:com.seldevia.xml.common.DfApplication$DDSValidationRules:[Lcom.seldevia.xml.common.IDfMapRule;:com.seldevia.xml.common.IDfLinkRule:com.seldevia.xml.common.DfApplication$EntityRule:[Lcom.seldevia.xml.common.DfApplication$JavaClass;:[Lcom.seldevia.xml.common.DfApplication$Variable;:boolean:boolean:boolean:", "name:app_pattern:wip:validation:ddsvalidation:map_rules:link_rule:entity_rule:extensions:globalVars:hasPeerLinkRule:outputDefAttrs:encodeXMLChars:", ""), 247);
            ajc$tjp_4 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getValidation", "com.seldevia.xml.common.DfApplication$App", "", "", "", "com.seldevia.xml.common.DfApplication$ValidationRules"), 86);
            ajc$tjp_5 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setValidation", "com.seldevia.xml.common.DfApplication$App", "com.seldevia.xml.common.DfApplication$ValidationRules:", "validation:", "", "void"), 91);
            ajc$tjp_6 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getDDSValidation", "com.seldevia.xml.common.DfApplication$App", "", "", "", "com.seldevia.xml.common.DfApplication$DDSValidationRules"), 96);
            ajc$tjp_7 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setDDsvalidation", "com.seldevia.xml.common.DfApplication$App", "com.seldevia.xml.common.DfApplication$DDSValidationRules:", "ddsvalidation:", "", "void"), 101);
            ajc$tjp_8 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "getWip", "com.seldevia.xml.common.DfApplication$App", "", "", "", "com.seldevia.xml.common.DfApplication$AllowWorkInProgress"), 106);
            ajc$tjp_9 = ajc$Factory.makeSJP ("method-execution", ajc$Factory.makeMethodSig ("1", "setWip", "com.seldevia.xml.common.DfApplication$App", "com.seldevia.xml.common.DfApplication$AllowWorkInProgress:", "wip:", "", "void"), 111);
         } catch (Throwable throwable) {
            // Any failure while building the static parts is handed to rethrow$ and the returned
            // value is thrown, so initialization of the App class fails.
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
         // The point is built lazily, at most once, and shared by the before, after-returning and
         // after-throwing calls, so all three see the same join point object.
         JoinPoint  point = null;
         try {
            // Tracing is tested again at each of the three call sites. If the switch changes
            // between them, the before call can be skipped while a later call still runs, and the
            // null test then builds the point at that later site.
            if (BaseTracingAspect.ajc$if_0 ()) {
               TracingAspect  aspect = TracingAspect.aspectOf ();
               if (point == null) {
                  // The three boolean arguments are boxed through Conversions, so the argument
                  // array holds thirteen Objects in parameter order.
                  point = Factory.makeJP (ajc$tjp_31, this, this, new Object[] {
                        name, app_pattern, wip, validation, ddsvalidation, map_rules, link_rule, entity_rule,
                        extensions, globalVars, Conversions.booleanObject (hasPeerLinkRule),
                        Conversions.booleanObject (outputDefAttrs), Conversions.booleanObject (encodeXMLChars)});
               }
               // The before call runs ahead of every field assignment, so tracing sees the
               // arguments while the new object still holds field defaults.
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36 (point);
            }

            // These four fields start at null or false. Only configDTDName keeps that value after
            // construction, because the three flags are assigned again from the parameters below.
            this.configDTDName = null;
            this.hasPeerLinkRule = false;
            this.suppress_output_of_def_attrs = false;
            this.encode_XML_chars = false;

            this.name = name;
            this.app_pattern = app_pattern;

            // None of these assignments depends on another. Each field takes its matching
            // parameter, and null is accepted for every reference argument because none is
            // checked.
            this.validation = validation;
            this.wip = wip;
            this.ddsvalidation = ddsvalidation;

            // Arrays are stored by reference, so later changes to the caller's map_rules,
            // extensions or globalVars arrays show through this object.
            this.map_rules = map_rules;
            m_link_rule = link_rule;

            this.entity_rule = entity_rule;

            java_classes = extensions;
            external_variables = globalVars;

            this.hasPeerLinkRule = hasPeerLinkRule;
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
               // For the constructor, the after-returning call takes only the point, with no
               // result value, unlike the accessors' after-returning call.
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
               // Any Throwable from the body or from the tracing calls inside the try reaches this
               // after-throwing call and is then rethrown unchanged, so construction still fails
               // with the original error.
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36 (e, point);
            }
            throw e;
         }
      }

      /**
       * Returns the stored name, which may be null, traced through tjp_0. For example, an App
       * built with name "a" returns "a" until setName replaces it.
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
            // The field is read once into result, so the same reference goes to the
            // after-returning call and back to the caller.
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
       * Replaces the name with no check, so null is stored as given. The after-returning call
       * receives null as its result because the method returns nothing.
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
       * Returns the pattern held in app_pattern, traced through tjp_2 with the same before,
       * after-returning and after-throwing steps that getName uses with tjp_0.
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
   }

}
