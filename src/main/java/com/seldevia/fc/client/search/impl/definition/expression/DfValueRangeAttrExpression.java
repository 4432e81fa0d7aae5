/*
 * Represents a search condition that limits one attribute to a range between a from value and a to
 * value, and turns it into the forms that other parts of the search code consume. The two bounds
 * are set once, either directly through the eight-argument constructor or read from the fromValue
 * and toValue attributes of an XML node. After that, every other method reads them through the
 * getters rather than the fields. Docbase query text comes from a
 * DfValueRangeAttrExpressionGenerator given this instance, XML output writes the bounds back under
 * the same attribute names the node constructor reads, and the external form joins the bounds with
 * DataConstants.BETWEEN_CONSTRAINT_SEPARATOR. Every constructor and method uses the same tracing
 * pattern: when BaseTracingAspect.ajc$if_0() is true, TracingAspect is told before the body runs,
 * after it returns with its result, and after it throws with the exception, which is then rethrown
 * unchanged.
 */
package com.seldevia.fc.client.search.impl.definition.expression;

import com.seldevia.fc.client.search.DfExpressionVisitor;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfValueRangeAttrExpression;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfDocExprStatus;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfValueRangeAttrExpressionGenerator;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.client.search.impl.util.XMLUtil;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import xtrim.data.DataConstants;

/**
 * Adds the two range bounds to the attribute name, date format, data type, operation code, case
 * and repeated settings held by DfAttrExpression; this class reaches those inherited settings only
 * through getters such as getAttrName and getDateFormat.
 */
public class DfValueRangeAttrExpression extends DfAttrExpression implements IDfValueRangeAttrExpression {
   public static final String DQL_PREDICATE_BETWEEN = "BETWEEN";
   /**
    * Lower bound as given; private with no setter, so only the constructors assign it, and it is
    * null if a caller passes null to the eight-argument constructor.
    */
   private String m_fromValue;
   /**
    * Upper bound, kept under the same rules as m_fromValue.
    */
   private String m_ToValue;
   /**
    * Static join-point descriptions, one per traced member, built once in the static initializer:
    * indices 0 to 10 belong to the methods, and 11 and 12 to the two constructors. Each member
    * hands its own descriptor to Factory.makeJP, so a member must use the same index at all three
    * of its tracing sites.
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

   /**
    * Builds an expression from explicit values; copy relies on this constructor, so a new field
    * has to be added both here and to the argument list in copy.
    */
   public DfValueRangeAttrExpression(String dateFormat, String attrName, int valueDataType, int searchOpCode, boolean isCaseSensitive, boolean isRepeated, String fromValue, String toValue) {
      // The superclass constructor runs before the try block, so an exception from it reaches the
      // caller without an afterThrowing notice.
      super(dateFormat, attrName, valueDataType, searchOpCode, isCaseSensitive, isRepeated);
      JoinPoint point = null;

      try {
         // Tracing is checked anew at each site, so when it is off no join point is created and no
         // argument is boxed.
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            // The join point is built lazily, at most once per call, and reused by the later
            // sites; here point is still null, but the check keeps every site the same.
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_11, this, this, new Object[]{dateFormat, attrName, Conversions.intObject(valueDataType), Conversions.intObject(searchOpCode), Conversions.booleanObject(isCaseSensitive), Conversions.booleanObject(isRepeated), fromValue, toValue});
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         // The bounds are stored without validation: nothing here checks that fromValue sorts
         // below toValue or that either parses as the attribute's valueDataType.
         this.m_fromValue = fromValue;
         this.m_ToValue = toValue;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_11, this, this, new Object[]{dateFormat, attrName, Conversions.intObject(valueDataType), Conversions.intObject(searchOpCode), Conversions.booleanObject(isCaseSensitive), Conversions.booleanObject(isRepeated), fromValue, toValue});
            }
            // afterReturning is reached only when both assignments complete; a constructor has no
            // value, so no result is passed.
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
         }

      } catch (Throwable e) {
         // Reports the failure and then rethrows the same Throwable; because e is never
         // reassigned, the rethrow keeps the constructor's declared exceptions unchanged.
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_11, this, this, new Object[]{dateFormat, attrName, Conversions.intObject(valueDataType), Conversions.intObject(searchOpCode), Conversions.booleanObject(isCaseSensitive), Conversions.booleanObject(isRepeated), fromValue, toValue});
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   /**
    * Rebuilds an expression from a DOM node, the reverse of generateXMLAttributes; the superclass
    * reads the shared settings from the node first.
    */
   public DfValueRangeAttrExpression(Node node) throws DfSearchException {
      super(node);
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_12, this, this, node);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         // The bounds come from the attributes fromValue and toValue, the same names
         // generateXMLAttributes writes, so renaming one side breaks the round trip through XML.
         this.m_fromValue = XMLUtil.getAttribute(node, "fromValue", true);
         this.m_ToValue = XMLUtil.getAttribute(node, "toValue", true);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_12, this, this, node);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
         }

      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_12, this, this, node);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   /**
    * Returns the stored lower bound; copy, generateXMLAttributes and getExternalExpression all
    * read it through this getter, so each of those reads is itself traced when tracing is on.
    */
   public String getFromValue() {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_0, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         // result is returned and traced is what the aspect sees; both hold the same reference, so
         // the aspect records exactly the value returned.
         String result = this.m_fromValue;
         String traced = this.m_fromValue;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_0, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(traced, point);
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

         // The caller receives the original exception once the aspect has been told about it.
         throw e;
      }
   }

   /**
    * Counterpart of getFromValue for the upper bound, with the same tracing steps.
    */
   public String getToValue() {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_1, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         String result = this.m_ToValue;
         String traced = this.m_ToValue;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_1, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(traced, point);
         }

         return result;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_1, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   /**
    * Returns the constant 4 for every instance, whatever its bounds or attribute.
    */
   public int getExpressionType() {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_2, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         int result = 4;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            // The primitive result is boxed with Conversions.intObject only inside the tracing
            // branch, because the aspect takes an Object.
            Object tracedObject = Conversions.intObject(result);
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_2, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedObject, point);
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
    * Produces the docbase query form by delegating to a new DfValueRangeAttrExpressionGenerator on
    * each call; root and queryContext are passed through as received.
    */
   public DfDocExprStatus getDocbaseExpression(boolean root, QueryContext queryContext) throws DfSearchException {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.booleanObject(root), queryContext);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         // The generator is given this instance itself rather than its separate values.
         DfValueRangeAttrExpressionGenerator valueRangeAttrExpressionGenerator = new DfValueRangeAttrExpressionGenerator(this);
         // A DfSearchException from the generator goes through the catch block below, is reported
         // to afterThrowing and then reaches the caller unchanged.
         DfDocExprStatus result = valueRangeAttrExpressionGenerator.getDocbaseExpression(root, queryContext);
         DfDocExprStatus traced = result;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.booleanObject(root), queryContext);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(traced, point);
         }

         return result;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.booleanObject(root), queryContext);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   /**
    * Returns false on every call, whatever repeatedAttributes holds, null and empty lists
    * included.
    */
   public boolean isFullTextCompliant(List repeatedAttributes) {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_4, this, this, repeatedAttributes);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         boolean result = false;
         boolean traced = false;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            // The boxed value comes from traced, which is false like result, so the aspect records
            // the same answer that is returned.
            Object tracedObject = Conversions.booleanObject(traced);
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_4, this, this, repeatedAttributes);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedObject, point);
         }

         return result;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_4, this, this, repeatedAttributes);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   /**
    * Makes a new instance through the eight-argument constructor, passing each inherited setting
    * and both bounds read through their getters; the bounds are passed as the same String
    * references.
    */
   public DfValueRangeAttrExpression copy() throws DfException {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_5, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         // Because copy calls the getters and the constructor, one traced copy call also produces
         // before and after events for getFromValue, getToValue and the constructor.
         DfValueRangeAttrExpression result = new DfValueRangeAttrExpression(this.getDateFormat(), this.getAttrName(), this.getValueDataType(), this.getSearchOperationCode(), this.isCaseSensitive(), this.isRepeated(), this.getFromValue(), this.getToValue());
         DfValueRangeAttrExpression traced = result;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_5, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(traced, point);
         }

         return result;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_5, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   public void acceptVisitor(DfExpressionVisitor visitor) throws DfException {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_6, this, this, visitor);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         // Double dispatch: the call is resolved against this class's type, so the visitor's most
         // specific visit overload that accepts this class is the one chosen.
         visitor.visit(this);
         // A void method has no result, so null is passed to afterReturning as the traced value.
         Object traced = null;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_6, this, this, visitor);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(traced, point);
         }

      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_6, this, this, visitor);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   /**
    * Returns the fixed element name ValueRangeAttributeExpression for every instance; result and
    * traced hold the same literal.
    */
   protected String getXmlNodeName() {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_7, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         String result = "ValueRangeAttributeExpression";
         String traced = "ValueRangeAttributeExpression";
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_7, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(traced, point);
         }

         return result;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_7, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   /**
    * Writes the inherited attributes through super first, then adds both bounds to the same
    * element; for bounds 10 and 20 the element gains fromValue="10" and toValue="20", which the
    * Node constructor reads back.
    */
   protected void generateXMLAttributes(Element expr) {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_8, this, this, expr);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         super.generateXMLAttributes(expr);
         expr.setAttribute("fromValue", this.getFromValue());
         expr.setAttribute("toValue", this.getToValue());
         Object traced = null;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_8, this, this, expr);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(traced, point);
         }

      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_8, this, this, expr);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   /**
    * Hands this expression, the analysis status and the set of attribute names to the inherited
    * addExternalAttrExpression; this class adds no checks of its own before doing so.
    */
   protected void analyseExternalExpr(ExternalExprAnalysisStatus analysisStatus, Set attrNames) throws DfSearchException {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_9, this, this, analysisStatus, attrNames);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         this.addExternalAttrExpression(this, analysisStatus, attrNames);
         Object traced = null;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_9, this, this, analysisStatus, attrNames);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(traced, point);
         }

      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_9, this, this, analysisStatus, attrNames);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   /**
    * Returns the external form only when the requested name is this expression's attribute, and
    * null for any other name; the result depends only on attrName and the two bounds.
    */
   protected DfExtExprStatus getExternalExpression(String attrName, ExternalExprAnalysisStatus.AttributeStatus status) throws DfSearchException {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_10, this, this, attrName, status);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         DfExtExprStatus result;
         // The comparison is case-sensitive and calls equals on this expression's own name, so a
         // null attrName argument compares as unequal and yields null.
         if (!this.getAttrName().equals(attrName)) {
            result = null;
         } else {
            // For example, bounds 10 and 20 give 10, then the separator, then 20; string
            // concatenation writes a null bound as the four letters null.
            String externalExpression = this.getFromValue() + DataConstants.BETWEEN_CONSTRAINT_SEPARATOR + this.getToValue();
            result = new DfExtExprStatus(externalExpression);
         }

         // Both the null and the non-null outcome pass through afterReturning, so a name that does
         // not match is traced as a null result.
         DfExtExprStatus traced = result;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_10, this, this, attrName, status);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(traced, point);
         }

         return result;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
               point = Factory.makeJP(ajc$tjp_10, this, this, attrName, status);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   static {
      // Builds every join-point descriptor once, when the class is initialised; makeSJP records
      // the kind, method-execution for methods and initialization for constructors, together with
      // the member signature.
      try {
         // Factory is given the source file name and this class, looked up by its own name, which
         // resolves because the class is the one being initialised.
         Factory factory = new Factory("DfValueRangeAttrExpression.java", Class.forName("com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression"));
         ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFromValue", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "", "", "", "java.lang.String"), 66);
         ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getToValue", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "", "", "", "java.lang.String"), 71);
         ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getExternalExpression", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "java.lang.String:com.seldevia.fc.client.search.impl.definition.expression.ExternalExprAnalysisStatus$AttributeStatus:", "attrName:analysisStatus:", "com.seldevia.fc.client.search.DfSearchException:", "com.seldevia.fc.client.search.impl.definition.expression.DfExtExprStatus"), 130);
         // Constructor signatures list parameter types and names as colon-terminated strings, in
         // the same order as the argument array the constructor passes to makeJP.
         ajc$tjp_11 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "java.lang.String:java.lang.String:int:int:boolean:boolean:java.lang.String:java.lang.String:", "dateFormat:attrName:valueDataType:searchOpCode:isCaseSensitive:isRepeated:fromValue:toValue:", ""), 47);
         ajc$tjp_12 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "org.w3c.dom.Node:", "node:", "com.seldevia.fc.client.search.DfSearchException:"), 60);
         ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExpressionType", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "", "", "", "int"), 76);
         ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocbaseExpression", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "boolean:com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext:", "root:queryContext:", "com.seldevia.fc.client.search.DfSearchException:", "com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfDocExprStatus"), 82);
         ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isFullTextCompliant", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "java.util.List:", "repeatedAttributes:", "", "boolean"), 89);
         ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "copy", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression"), 94);
         ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "acceptVisitor", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "com.seldevia.fc.client.search.DfExpressionVisitor:", "visitor:", "com.seldevia.fc.common.DfException:", "void"), 101);
         ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getXmlNodeName", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "", "", "", "java.lang.String"), 110);
         ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "generateXMLAttributes", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "org.w3c.dom.Element:", "expr:", "", "void"), 115);
         ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "analyseExternalExpr", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression", "com.seldevia.fc.client.search.impl.definition.expression.ExternalExprAnalysisStatus:java.util.Set:", "analysisStatus:attrNames:", "com.seldevia.fc.client.search.DfSearchException:", "void"), 123);
      } catch (Throwable e) {
         // Any failure here, such as a ClassNotFoundException from Class.forName, escapes
         // unchecked, so initialising the class fails and none of its members can run.
         throw rethrow(e);
      }
   }

   // Rethrows any throwable unchecked, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time, so the original throwable is thrown as
      // it is; the RuntimeException return type only lets callers write throw rethrow(e), and no
      // value is ever returned.
      throw (T) thrown;
   }
}
