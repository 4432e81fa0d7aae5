package com.seldevia.fc.common;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.attributehandler.DfAbstractAttributeFilter;
import com.seldevia.fc.client.impl.docbase.DocbaseCharSetUtility;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DfPreferences extends TypedPreferences {

   /**
    * Accepts only values that match one of the given strings, ignoring case.
    * An empty list of strings accepts any value.
    */
   static class StringValuesHandler extends DfAbstractAttributeFilter {
       private static final JoinPoint.StaticPart ajc$tjp_0;
       private static final JoinPoint.StaticPart ajc$tjp_1;

       static {
           try {
               Factory factory = new Factory("DfPreferences.java", Class.forName("com.seldevia.fc.common.DfPreferences$StringValuesHandler"));
               ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.seldevia.fc.common.DfPreferences$StringValuesHandler","com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:java.lang.String:", "object:attributeName:valueIndex:value:", "com.seldevia.fc.common.DfException:", "void"), 1684);
               ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.common.DfPreferences$StringValuesHandler", "[Ljava.lang.String;:", "strings:", ""), 1678);
               $assertionsOff = !DfPreferences.class.desiredAssertionStatus();
           } catch (Throwable fault) {
               // Class.forName declares a checked exception, which a static initializer cannot
               // throw directly. It is passed on unchanged through rethrow$ and surfaces when the
               // class is first loaded.
               throw rethrow$(fault);
           }
       }

       private String[] m_values;
       private static final boolean $assertionsOff;


       public StringValuesHandler(String[] strings) {
           JoinPoint joinPoint = null;
           try {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   // The join point is built at most once per call and reused by the before,
                   // after-returning and after-throwing advice. It stays null while tracing is
                   // off, so untraced calls allocate nothing. Each ajc$if_0 check is separate, so
                   // the join point may first be built in a later step.
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) strings);
                   }
                   aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
               }
               // Callers must pass a non-null array. This check runs only when assertions are
               // enabled for DfPreferences, because $assertionsOff reads the outer class's
               // setting.
               if (!$assertionsOff && strings == null) {
                   throw new AssertionError("String values argument cannot be null");
               }
               // The array is kept by reference, so later changes to it by the caller change which
               // values are accepted.
               m_values = strings;
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspectOf = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) strings);
                   }
                   aspectOf.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
               }
           } catch (Throwable fault) {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) strings);
                   }
                   aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
               }
               throw fault;
           }
       }

       @Override
       public void set(IDfTypedObject object, String attributeName, int valueIndex, String value) throws DfException {
           JoinPoint joinPoint = null;
           try {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
                   }
                   aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
               }
               // An empty list skips the check, so any value, including null, is passed on.
               if (m_values.length > 0) {
                   boolean valid = false;
                   String[] values = m_values;
                   int length = values.length;
                   for (int i = 0; i < length; i++) {
                       String validValue = values[i];
                       // Matching ignores case, but the value is stored as the caller wrote it, so
                       // "YES" passes an allowed "yes" and stays "YES". A null value never matches
                       // and is rejected. Each allowed entry must be non-null.
                       if (validValue.equalsIgnoreCase(value)) {
                           valid = true;
                           break;
                       }
                   }
                   if (!valid) {
                       // For allowed values {"yes", "no"}, the message reads: Invalid value
                       // specified, must be among the following: "yes" "no"
                       StringBuffer message = new StringBuffer("Invalid value specified, must be among the following:");
                       String[] strArr = m_values;
                       length = strArr.length;
                       for (int i2 = 0; i2 < length; i2++) {
                           String allowedValue = strArr[i2];
                           message.append(' ');
                           message.append('\"');
                           message.append(allowedValue);
                           message.append('\"');
                       }
                       throw new IllegalArgumentException(message.toString());
                   }
               }
               // Reached only for an accepted value, so a rejected value never reaches the stored
               // object.
               super.set(object, attributeName, valueIndex, value);
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspectOf = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
                   }
                   // The method returns void, so null is reported as the result.
                   aspectOf.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1((Object) null, joinPoint);
               }
           } catch (Throwable fault) {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
                   }
                   aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
               }
               // The exception is rethrown unchanged after tracing, so callers see the same
               // IllegalArgumentException or DfException that was raised.
               throw fault;
           }
       }

       /**
        * Throwing through the generic T lets a checked exception leave without being declared.
        * Returning RuntimeException lets callers write "throw rethrow$(...)", so the compiler sees
        * that path end.
        */
       private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
           throw (T) thrown;
       }
   }
   
   /**
    * Accepts a codepage that Java knows by name, or one that maps to such a name
    * through the docbase character set names.
    */
   static class CodepageHandler extends DfAbstractAttributeFilter {
	   private static final Set<String> AVAILABLE_IDS;
       private static final JoinPoint.StaticPart ajc$tjp_0;
       private static final JoinPoint.StaticPart ajc$tjp_1;
       private static final JoinPoint.StaticPart ajc$tjp_2;

       static {
           // This block must not read AVAILABLE_IDS, because it is assigned in a later static
           // block that runs after this one.
           try {
               Factory factory = new Factory("DfPreferences.java", Class.forName("com.seldevia.fc.common.DfPreferences$CodepageHandler"));
               ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.seldevia.fc.common.DfPreferences$CodepageHandler","com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:java.lang.String:", "object:attributeName:valueIndex:value:", "com.seldevia.fc.common.DfException:", "void"), 1512);
               ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "isAvailableId", "com.seldevia.fc.common.DfPreferences$CodepageHandler", "java.lang.String:", "id:", "", "boolean"), 1526);
               ajc$tjp_2 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.common.DfPreferences$CodepageHandler", "", "", ""), 1508);
           } catch (Throwable fault) {
               throw rethrow$(fault);
           }
       }

       /**
        * Package-private, so only code in this package can create a handler.
        */
       CodepageHandler() {
           JoinPoint joinPoint = null;
           try {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
                   }
                   aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
               }
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
                   }
                   aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
               }
           } catch (Throwable fault) {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
                   }
                   aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
               }
               throw fault;
           }
       }

       @Override
       public void set(final IDfTypedObject object, String attributeName, final int valueIndex, String value) throws DfException {
           JoinPoint joinPoint = null;
           try {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
                   }
                   aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
               }
               String codepage = value;
               // A name Java already knows is stored as given. Only otherwise is it looked up as a
               // docbase character set name, and then the mapped Java name is stored instead.
               if (!isAvailableId(value)) {
                   String mappedValue = DocbaseCharSetUtility.getJavaCharSetName(value);
                   // If the mapped name is also unknown to Java, the value is rejected and nothing
                   // is stored.
                   if (!isAvailableId(mappedValue)) {
                       // The message shows the value as passed in, not the mapped name.
                       throw new IllegalArgumentException("Invalid or unsupported codepage - " + value);
                   }
                   codepage = mappedValue;
               }
               super.set(object, attributeName, valueIndex, codepage);
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspectOf = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        // Tracing reports the value as passed in, even when a mapped codepage was
                        // stored.
                        joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
                    }
                    aspectOf.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1((Object) null, joinPoint);
                }
           } catch (Throwable fault) {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
                   }
                   aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
               }
               throw fault;
           }
       }

       static {
           // Charset names are read once, when the class loads, and reused for every check, so
           // charsets that become available later are not seen. Only canonical names are keys
           // here, not aliases.
           AVAILABLE_IDS = Charset.availableCharsets().keySet();
       }

       private static boolean isAvailableId(String id) {
           JoinPoint joinPoint = null;
           try {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       // Static method, so the join point has no this or target.
                       joinPoint = Factory.makeJP(ajc$tjp_1, (Object) null, (Object) null, id);
                   }
                   aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
               }
               boolean found = false;
               // Linear scan ignoring case, so "utf-8" matches "UTF-8". A null id matches nothing
               // and yields false. Each call walks every available charset name.
               Iterator it = AVAILABLE_IDS.iterator();
               while (it.hasNext()) {
                   if (((String) it.next()).equalsIgnoreCase(id)) {
                       found = true;
                       break;
                   }
               }
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspectOf = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_1, (Object) null, (Object) null, id);
                   }
                   aspectOf.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(found), joinPoint);
               }
               return found;
           } catch (Throwable fault) {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_1, (Object) null, (Object) null, id);
                   }
                   aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
               }
               throw fault;
           }
       }

       private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
           throw (T) thrown;
       }
   }

   private static final JoinPoint.StaticPart ajc$tjp_225;
   private static final JoinPoint.StaticPart ajc$tjp_226;
   private static final JoinPoint.StaticPart ajc$tjp_227;

   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
       throw (T) thrown;
   }

   // Traced accessors that let the nested classes reach private members of this class.
   static TypedPreferences.PreferenceMetadata access$400(DfPreferences x0, String x1) throws DfException {
       JoinPoint joinPoint = null;
       try {
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_225, null, null, x0, x1);
               }
               aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
           }
           // Any DfException from the lookup is traced and then passed through unchanged.
           TypedPreferences.PreferenceMetadata preference = x0.getPreference(x1);
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf2 = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_225, null, null, x0, x1);
               }
               aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(preference, joinPoint);
           }
           return preference;
       } catch (Throwable fault) {
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf3 = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_225, null, null, x0, x1);
               }
               aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
           }
           throw fault;
       }
   }

   static int access$500(DfPreferences x0, String[] x1) throws DfException {
       JoinPoint joinPoint = null;
       try {
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_226, null, null, x0, x1);
               }
               aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
           }
           int valueCount = x0.computeMaximumValueCount(x1);
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf2 = TracingAspect.aspectOf();
               // Boxed only when tracing is on, since the advice takes an Object. The caller still
               // receives the plain int.
               Object result = Conversions.intObject(valueCount);
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_226, null, null, x0, x1);
               }
               aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
           }
           return valueCount;
       } catch (Throwable fault) {
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf3 = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_226, null, null, x0, x1);
               }
               aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
           }
           throw fault;
       }
   }
   
   static TypedPreferences.PreferenceMetadata access$600(DfPreferences x0, String x1) throws DfException {
       JoinPoint joinPoint = null;
       try {
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_227, null, null, x0, x1);
               }
               aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
           }
           TypedPreferences.PreferenceMetadata preference = x0.getPreference(x1);
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf2 = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_227, null, null, x0, x1);
               }
               aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(preference, joinPoint);
           }
           return preference;
       } catch (Throwable fault) {
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf3 = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_227, null, null, x0, x1);
               }
               aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
           }
           throw fault;
       }
   }
}
