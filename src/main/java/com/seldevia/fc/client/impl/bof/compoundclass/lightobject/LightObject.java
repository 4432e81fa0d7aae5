/*
 * Implements a system object that can exist either as a light object sharing a parent or in
 * materialized form, where isMaterialized() is true exactly when the object's own id equals its
 * i_sharing_parent id. Most overridden operations test that state and then do one of three things:
 * pass straight to DfSysObject, call getHelper().verifyAutoMaterializability() and materialize()
 * before passing on, or throw a DfException naming the operation. A lazily created
 * LightObjectHelper, bound to this instance, carries init, materialize, dematerialize, save, copy
 * and setter checks. Reads of five attributes go through the read-only handlers in s_handlerMap.
 * Many methods report to TracingAspect through before, after-returning and after-throwing calls.
 */
package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import java.util.Map;
import org.aspectj.lang.JoinPoint;
import java.util.Collections;
import java.util.HashMap;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeFilter;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.client.IDfPermit;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.tracing.impl.annotation.Mask;

/**
 * Light object whose lifecycle demote, suspend and resume operations, including their scheduled
 * and cancel-scheduled forms, are passed to DfSysObject only when isMaterialized() is true.
 * Otherwise each one throws a DfException that names the operation. Every one of these methods is
 * also wrapped in before, after-returning and after-throwing tracing calls.
 */
// Overrides of the document-part and virtual-document operations. Each is wrapped in
// tracing advice and materializes the object first when it is not yet materialized.
public class LightObject extends DfSysObject implements IDfLightObject
{
    static {
        // Builds the static join point descriptions used by the tracing reports of this class.
        Factory factory = new Factory("LightObject.java", LightObject.class);
        // Each static part pairs a kind of join point with a method signature built from
        // colon-separated strings: modifiers, owning class, parameter types, parameter names,
        // declared exceptions and return type. The modifier string "1" appears for the public
        // methods declared below and "4" for the protected init. The resulting descriptor is what
        // getHelper passes to Factory.makeJP.
        ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getHelper", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "", "", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObjectHelper"), 464);
        ajc$tjp_1 = factory.makeSJP("method-execution",
            factory.makeMethodSig("4", "init", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 503);
        ajc$tjp_2 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "materialize", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 538);
        ajc$tjp_3 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "dematerialize", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 569);
        // Parameter types use JVM descriptor form, so "[Ljava.lang.Object;" is the Object[]
        // extendedArgs parameter. The name list must line up one to one with the type list, as in
        // "stateNameOrIndex:toBase:extendedArgs:" for doDemote's three parameters.
        ajc$tjp_43 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doDemote", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "java.lang.String:boolean:[Ljava.lang.Object;:", "stateNameOrIndex:toBase:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1062);
        ajc$tjp_44 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doScheduleDemote", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "java.lang.String:com.seldevia.fc.common.IDfTime:[Ljava.lang.Object;:", "stateNameOrIndex:scheduleDate:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1133);
        ajc$tjp_45 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doCancelScheduledDemote", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "com.seldevia.fc.common.IDfTime:[Ljava.lang.Object;:", "scheduleDate:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1186);
        ajc$tjp_46 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doSuspend", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "java.lang.String:boolean:boolean:[Ljava.lang.Object;:", "stateNameOrIndex:override:fTestOnly:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1235);
        ajc$tjp_47 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doScheduleSuspend", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "java.lang.String:com.seldevia.fc.common.IDfTime:boolean:[Ljava.lang.Object;:", "stateNameOrIndex:scheduleDate:override:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1288);
        ajc$tjp_48 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doCancelScheduledSuspend", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "com.seldevia.fc.common.IDfTime:[Ljava.lang.Object;:", "scheduleDate:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1340);
        ajc$tjp_49 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doResume", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "java.lang.String:boolean:boolean:boolean:[Ljava.lang.Object;:", "stateNameOrIndex:toBase:override:fTestOnly:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1387);
        ajc$tjp_50 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doScheduleResume", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "java.lang.String:com.seldevia.fc.common.IDfTime:boolean:boolean:[Ljava.lang.Object;:", "stateNameOrIndex:scheduleDate:toBase:override:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1440);
        ajc$tjp_51 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doCancelScheduledResume", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "com.seldevia.fc.common.IDfTime:[Ljava.lang.Object;:", "scheduleDate:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1492);
        ajc$tjp_52 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doSetIsVirtualDocument", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "boolean:[Ljava.lang.Object;:", "treatAsVirtual:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1540);
        ajc$tjp_53 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doAppendPart", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "com.seldevia.fc.common.IDfId:java.lang.String:boolean:boolean:int:java.lang.String:java.lang.String:[Ljava.lang.Object;:", "componentID:versionLabel:useNodeVerLabel:followAssembly:copyChild:containType:containDesc:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.common.IDfId"), 1604);
        ajc$tjp_54 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doInsertPart", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "com.seldevia.fc.common.IDfId:java.lang.String:com.seldevia.fc.common.IDfId:double:boolean:boolean:boolean:int:java.lang.String:java.lang.String:[Ljava.lang.Object;:", "componentID:versionLabel:beforeContainmentId:orderNo:orderNoFlag:useNodeVerLabel:followAssembly:copyChild:containType:containDesc:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.common.IDfId"), 1665);
        ajc$tjp_55 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doRemovePart", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "com.seldevia.fc.common.IDfId:double:boolean:[Ljava.lang.Object;:", "containmentId:orderNo:orderNoFlag:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1727);
        ajc$tjp_56 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doUpdatePart", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "com.seldevia.fc.common.IDfId:java.lang.String:double:boolean:boolean:int:java.lang.String:java.lang.String:[Ljava.lang.Object;:", "containmentId:versionLabel:orderNumber:useNodeVerLabel:followAssembly:copyChild:containType:containDesc:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1782);
        ajc$tjp_57 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doAssemble", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "com.seldevia.fc.common.IDfId:int:java.lang.String:java.lang.String:[Ljava.lang.Object;:", "virtualDocumentId:interruptFrequency:qualification:nodesortList:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfCollection"), 1839);
        ajc$tjp_58 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "doDisassemble", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "[Ljava.lang.Object;:", "extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 1897);
        // Unlike the method-execution entries above, this descriptor has kind "initialization" and
        // is built with makeConstructorSig for the public no-argument constructor. LightObject()
        // uses it for all three of its tracing calls.
        ajc$tjp_69 = factory.makeSJP("initialization",
            factory.makeConstructorSig("1", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "", "", ""), 429);
    }
	/**
	 * Keyed by attribute name and built once in the static block below, then wrapped as
	 * unmodifiable so callers cannot add or remove entries at run time. getAttributeHandler
	 * consults it first, and any name that is absent falls through to the superclass handler
	 * lookup.
	 */
	static final Map<String, IDfAttributeHandler> s_handlerMap;
    /**
     * Stays null after construction and is filled only by getHelper(). Every use in this class
     * goes through getHelper() rather than reading the field, so the helper is always created or
     * rebound to this instance before use.
     */
    private LightObjectHelper m_helper;
	// Static join point descriptors for the woven advice
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_10;
	private static JoinPoint.StaticPart ajc$tjp_11;
	private static JoinPoint.StaticPart ajc$tjp_12;
	private static JoinPoint.StaticPart ajc$tjp_13;
	private static JoinPoint.StaticPart ajc$tjp_14;
	private static JoinPoint.StaticPart ajc$tjp_15;
	private static JoinPoint.StaticPart ajc$tjp_16;
	private static JoinPoint.StaticPart ajc$tjp_17;
	private static JoinPoint.StaticPart ajc$tjp_18;
	private static JoinPoint.StaticPart ajc$tjp_19;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_20;
	private static JoinPoint.StaticPart ajc$tjp_21;
	private static JoinPoint.StaticPart ajc$tjp_22;
	private static JoinPoint.StaticPart ajc$tjp_23;
	private static JoinPoint.StaticPart ajc$tjp_24;
	private static JoinPoint.StaticPart ajc$tjp_25;
	private static JoinPoint.StaticPart ajc$tjp_26;
	private static JoinPoint.StaticPart ajc$tjp_27;
	private static JoinPoint.StaticPart ajc$tjp_28;
	private static JoinPoint.StaticPart ajc$tjp_29;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_30;
	private static JoinPoint.StaticPart ajc$tjp_31;
	private static JoinPoint.StaticPart ajc$tjp_32;
	private static JoinPoint.StaticPart ajc$tjp_33;
	private static JoinPoint.StaticPart ajc$tjp_34;
	private static JoinPoint.StaticPart ajc$tjp_35;
	private static JoinPoint.StaticPart ajc$tjp_36;
	private static JoinPoint.StaticPart ajc$tjp_37;
	private static JoinPoint.StaticPart ajc$tjp_38;
	private static JoinPoint.StaticPart ajc$tjp_39;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_40;
	private static JoinPoint.StaticPart ajc$tjp_41;
	private static JoinPoint.StaticPart ajc$tjp_42;
    /**
     * Descriptors 43 to 58 are the ones the static block assigns to the lifecycle,
     * virtual-document and part methods, in declaration order from doDemote through doDisassemble.
     * Each method below passes only its own descriptor to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_43;
	private static JoinPoint.StaticPart ajc$tjp_44;
	private static JoinPoint.StaticPart ajc$tjp_45;
	private static JoinPoint.StaticPart ajc$tjp_46;
	private static JoinPoint.StaticPart ajc$tjp_47;
	private static JoinPoint.StaticPart ajc$tjp_48;
	private static JoinPoint.StaticPart ajc$tjp_49;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_50;
	private static JoinPoint.StaticPart ajc$tjp_51;
private static JoinPoint.StaticPart ajc$tjp_52;
	private static JoinPoint.StaticPart ajc$tjp_53;
	private static JoinPoint.StaticPart ajc$tjp_54;
	private static JoinPoint.StaticPart ajc$tjp_55;
	private static JoinPoint.StaticPart ajc$tjp_56;
	private static JoinPoint.StaticPart ajc$tjp_57;
	private static JoinPoint.StaticPart ajc$tjp_58;
	private static JoinPoint.StaticPart ajc$tjp_59;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_60;
	private static JoinPoint.StaticPart ajc$tjp_61;
	private static JoinPoint.StaticPart ajc$tjp_62;
	private static JoinPoint.StaticPart ajc$tjp_63;
	private static JoinPoint.StaticPart ajc$tjp_64;
	private static JoinPoint.StaticPart ajc$tjp_65;
	private static JoinPoint.StaticPart ajc$tjp_66;
	private static JoinPoint.StaticPart ajc$tjp_67;
	private static JoinPoint.StaticPart ajc$tjp_68;
	private static JoinPoint.StaticPart ajc$tjp_69;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;
	private static JoinPoint.StaticPart ajc$tjp_9;

  // Read-only handlers for attributes that come from the shared parent, keyed by attribute name
  static
  {
    // Construction of the five handler instances sits inside this try so that any Throwable from
    // their constructors or from the handlers' own static setup escapes through rethrow$
    // unchanged. Because it leaves a static initializer, a non-Error throwable surfaces to the JVM
    // as an ExceptionInInitializerError.
    try
    {
      // The map is filled while still mutable and only then wrapped. Adding a handler means adding
      // a put here before the wrap, because after the unmodifiableMap call any put through
      // s_handlerMap throws UnsupportedOperationException.
      Map<String, IDfAttributeHandler> map = new HashMap<String, IDfAttributeHandler>();
      map.put("r_object_type", new ObjectTypeHandler());
      map.put("i_chronicle_id", new ChronicleIdHandler());
      map.put("r_content_size", new ContentSize32Handler());
      map.put("r_full_content_size", new ContentFullSizeHandler());
      map.put("i_contents_id", new ContentIdHandler());
      // Only the wrapper is published. The original HashMap reference does not outlive this block,
      // so nothing else can change the entries behind it.
      s_handlerMap = Collections.unmodifiableMap(map);
    }
    catch (Throwable undeclared$)
    {
      // rethrow$ lets a checked Throwable pass out of the block without being declared. Its
      // RuntimeException return type makes "throw rethrow$(...)" end the path in the compiler's
      // view, while in practice rethrow$ throws the original object itself.
      throw rethrow$(undeclared$);
    }
  }

    /**
     * Answers the object type from the light object itself while it is not materialized.
     */
    private static class ObjectTypeHandler extends DfReadOnlyAttributeFilter
    {
        /**
         * Descriptor for the get method's execution, passed to Factory.makeJP with get's three
         * arguments.
         */
        private static final JoinPoint.StaticPart ajc$tjp_0;

        /**
         * Descriptor for the private constructor's initialization, used in all three of that
         * constructor's tracing calls.
         */
        private static final JoinPoint.StaticPart ajc$tjp_1;

        private static final JoinPoint.StaticPart ajc$tjp_2;

        /**
         * The nested class builds its own descriptors through its own Factory, so its tracing
         * reports name ObjectTypeHandler instead of the outer class.
         */
        static
        {
            try {
                // The class is located by its binary name with the '$' separator. If Class.forName
                // throws ClassNotFoundException, the catch below passes it on through rethrow$ and
                // initialization of this handler class fails.
                Factory factory = new Factory("LightObject.java", Class.forName("com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ObjectTypeHandler"));
                // The declared return type recorded here is java.lang.String, matching get's
                // override below. The modifier "1" matches the public get.
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ObjectTypeHandler", "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:", "object:attributeName:valueIndex:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 144);
                // Modifier "2" matches the private no-argument constructor declared below.
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ObjectTypeHandler", "", "", ""), 140);
                ajc$tjp_2 = factory.makeSJP("initialization", factory.makeConstructorSig("1000", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ObjectTypeHandler", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$1:", "x0:", ""), 140);
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        /**
         * The constructor does no work of its own. It only reports entry and then successful
         * return, so a trace shows handler creation while the map is being built.
         */
        private ObjectTypeHandler() {
            JoinPoint point = null;
            try {
                // BaseTracingAspect.ajc$if_0() is tested before every advice call. When it is
                // false, no JoinPoint is built and nothing is reported, so disabled tracing costs
                // only these checks.
                if (BaseTracingAspect.ajc$if_0()) {
                    // point is created at most once per call. The same JoinPoint then goes to the
                    // before call and to whichever after call follows, so one trace entry can be
                    // matched with its exit.
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable
                        , point);
                }
                // After the after-throwing report, the same throwable is rethrown. Tracing
                // observes failures but never swallows or replaces them.
                throw throwable;
            }
        }

        /**
         * Chooses the source of the value from the materialization state. A materialized object
         * answers through DfReadOnlyAttributeFilter's own get, and an unmaterialized one answers
         * with its type name. The object must implement both IDfLightObject and ISysObject,
         * because the casts below throw ClassCastException otherwise. That exception is caught,
         * reported as thrown and rethrown like any other.
         */
        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex)
            throws DfException
        {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        // valueIndex is boxed with Conversions.intObject so that all three
                        // arguments fit in the Object[] that the JoinPoint records.
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                            object, attributeName, Conversions.intObject(valueIndex)
                        });
                    }
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                String result;
                // In the unmaterialized branch, attributeName and valueIndex are not used. Any
                // index yields the same single type name, so a caller asking for index 3 of
                // r_object_type still gets the type name rather than an error.
                if (((IDfLightObject) object).isMaterialized()) {
                    result = super.get(object, attributeName, valueIndex);
                } else {
                    ISysObject so = (ISysObject) object;
                    // The value comes from the in-memory object through getTypeName(), not from
                    // the superclass lookup. The answer therefore reflects whatever type the light
                    // object itself carries.
                    result = so.getTypeName();
                }

                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                            object, attributeName, Conversions.intObject(valueIndex)
                        });
                    }
                    // The returned string goes to the after-returning advice before the method
                    // returns it, so a trace records the exact value the caller receives.
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, point);
                }
                return result;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                            object, attributeName, Conversions.intObject(valueIndex)
                        });
                    }
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable
                        , point);
                }
                throw throwable;
            }
        }

        /**
         * Generic rethrow: the unchecked cast to T lets any Throwable be thrown from a method that
         * declares only T. Callers then use "throw rethrow$(x)" so the compiler treats the path as
         * ending.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Answers the chronicle id from the light object's own id while it is not materialized.
     */
    private static class ChronicleIdHandler extends DfReadOnlyAttributeFilter
    {
        /**
         * Execution descriptor for this handler's get, used with get's three arguments.
         */
        private static final JoinPoint.StaticPart ajc$tjp_0;

        /**
         * Initialization descriptor for the private constructor below.
         */
        private static final JoinPoint.StaticPart ajc$tjp_1;

        private static final JoinPoint.StaticPart ajc$tjp_2;

        static
        {
            try {
                // Loads this handler by its binary name so that its descriptors are reported under
                // ChronicleIdHandler.
                Factory factory = new Factory("LightObject.java", Class.forName("com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ChronicleIdHandler"));
                // As with ObjectTypeHandler, the signature records a String return type and the
                // three get parameters.
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ChronicleIdHandler", "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:", "object:attributeName:valueIndex:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 127);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ChronicleIdHandler", "", "", ""), 123);
                ajc$tjp_2 = factory.makeSJP("initialization", factory.makeConstructorSig("1000", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ChronicleIdHandler", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$1:", "x0:", ""), 123);
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        /**
         * Like ObjectTypeHandler's constructor, it only reports entry and successful return and
         * sets no state.
         */
        private ChronicleIdHandler() {
            JoinPoint point = null;
            try {
                // Skipped entirely when ajc$if_0() is false, so no JoinPoint is built while
                // tracing is off.
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable
                        , point);
                }
                // The original throwable is rethrown after the report, so construction failures
                // still reach the static map-building block.
                throw throwable;
            }
        }

        /**
         * For an unmaterialized object, the chronicle id is answered with the object's own id
         * string. A light object whose id reads X therefore reports X as i_chronicle_id until it
         * is materialized. Once materialized, the value comes from DfReadOnlyAttributeFilter's
         * get.
         */
        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex)
            throws DfException
        {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                            object, attributeName, Conversions.intObject(valueIndex)
                        });
                    }
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                String result;
                // The same casts as ObjectTypeHandler apply: object must implement IDfLightObject
                // and ISysObject.
                if (((IDfLightObject) object).isMaterialized()) {
                    result = super.get(object, attributeName, valueIndex);
                } else {
                    ISysObject so = (ISysObject) object;
                    // getObjectId().getId() turns the IDfId into its string form, because get
                    // returns String. As in the other handler, attributeName and valueIndex are
                    // not used in this branch.
                    result = so.getObjectId().getId();
                }

                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                            object, attributeName, Conversions.intObject(valueIndex)
                        });
                    }
                    // Reports the id string that will be returned, so a trace shows whether it
                    // came from the object itself or from the filter.
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, point);
                }
                return result;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                            object, attributeName, Conversions.intObject(valueIndex)
                        });
                    }
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            throwable
                        , point);
                }
                throw throwable;
            }
        }

        /**
         * Same generic rethrow helper as in ObjectTypeHandler, used only by this class's static
         * block.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Creates no helper and sets no fields. m_helper remains null until the first getHelper()
     * call, which init() makes.
     */
    public LightObject() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    // All three tracing calls share the constructor's initialization descriptor,
                    // tjp_69.
                    point = Factory.makeJP(ajc$tjp_69, this, this);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_69, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_69, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                        throwable
                    , point);
            }
            throw throwable;
        }
    }

    /**
     * Returns the one LightObjectHelper owned by this instance, creating it on first use. If the
     * helper currently points at a different object, it points it back at this instance before
     * returning. Every other method here reaches the helper only through this call, which is what
     * keeps that binding in place.
     */
    public LightObjectHelper getHelper() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The helper is created lazily and rebound when this instance replaced its object.
            if (this.m_helper == null) {
                // The helper is constructed with this instance, so its first binding needs no
                // setObject call.
                this.m_helper = new LightObjectHelper(this);
            } else if (this != this.m_helper.getObject()) {
                this.m_helper.setObject(this);
            }
            LightObjectHelper helper = this.m_helper;
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                }
                // The helper itself is passed as the returned value, so traces show which helper
                // instance was handed out.
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(helper, point);
            }
            return helper;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Runs the superclass initialization first and then the helper's init. The helper therefore
     * starts with base initialization already done, and the getHelper() call here is what first
     * creates the helper for a new instance.
     */
    @Override
    protected void init() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // If super.init() throws, the helper's init never runs. The failure is still reported
            // through the after-throwing call below.
            super.init();
            // getHelper() may create the helper here, so from this point m_helper is non-null for
            // every successfully initialized instance.
            getHelper().init();

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                }
                // For a void method, the after-returning advice receives null as the returned
                // value.
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Delegates to the helper with no state check of its own. The callers in this class first call
     * verifyAutoMaterializability() and test isMaterialized(), and a direct external call skips
     * both.
     */
    public void materialize() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_2, this, this);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // The state change itself belongs to the helper. Since isMaterialized() rereads the
            // ids on every call, later checks see whatever the helper left in place.
            getHelper().materialize();

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_2, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_2, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * The reverse of materialize(): it passes straight to the helper and applies no state check
     * here.
     */
    public void dematerialize() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Any DfException from the helper is reported through the after-throwing call and
            // rethrown unchanged.
            getHelper().dematerialize();

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Untraced pass-through to the helper. Unlike most operations here, it makes no
     * materialization check before the call.
     */
    public void reparent(IDfId newParentId) throws DfException
    {
        getHelper().reparent(newParentId);
    }

    /**
     * Returns whatever persistent object the helper reports. Nothing is cached in this class.
     */
    public IDfPersistentObject getObjectImpl() throws DfException
    {
        return getHelper().getObjectImpl();
    }

    /**
     * Derived on every call from two ids, with nothing stored. If getObjectId() equals the id in
     * i_sharing_parent, the object is its own parent and counts as materialized. A light object
     * whose i_sharing_parent names another object counts as unmaterialized. The comparison uses
     * IDfId.equals, so two distinct IDfId instances with equal values match.
     */
    public boolean isMaterialized() throws DfException
    {
        // Called first by most operations below, so each of them pays for one i_sharing_parent
        // read before doing its work.
        return getObjectId().equals(getSharingParent());
    }

    /**
     * Reads the single i_sharing_parent value through getData(false). isMaterialized() compares
     * this id with the object's own id.
     */
    public IDfId getSharingParent() throws DfException
    {
        return getData(false).getId("i_sharing_parent");
    }

    /**
     * In either state, the helper's doSave runs first and the superclass save second, with the
     * same three arguments. If the helper throws, super.doSave is never reached and nothing is
     * saved by this call.
     */
    @Override
    public void doSave(final boolean isKeepLock, final String baseVersionLabels, final Object[] extendedArgs)
        throws DfException
    {
        if (isMaterialized())
        {
            getHelper().doSave(isKeepLock, baseVersionLabels, extendedArgs);
            super.doSave(isKeepLock, baseVersionLabels, extendedArgs);
        }
        else
        {
            getHelper().doSave(isKeepLock, baseVersionLabels, extendedArgs);
            super.doSave(isKeepLock, baseVersionLabels, extendedArgs);
        }
    }

    /**
     * A materialized object is copied as an ordinary system object. For a light object the
     * superclass copy is made first and then handed to the helper, which returns the object to
     * use, so the caller may receive a different instance than the one super created.
     */
    @Override
    public ISysObject makeCopyForSaveAsNew(final ISession toSession) throws DfException
    {
        if (isMaterialized())
        {
            return super.makeCopyForSaveAsNew(toSession);
        }
        else
        {
            // Because the copy is made before the helper runs, a failure in doMakeCopyForSaveAsNew
            // leaves only the superclass copy in memory and returns nothing to the caller.
            ISysObject copy = super.makeCopyForSaveAsNew(toSession);
            copy = getHelper().doMakeCopyForSaveAsNew(copy);
            return copy;
        }
    }

    /**
     * Discards unsaved changes before anything else, then checks out. A light object is first
     * checked by the helper and materialized, so the checkout always runs on a materialized
     * object.
     */
    @Override
    public IDfId doCheckout(final String versionLabel, final String compoundArchValue, final String specialAppValue,
        final Object[] extendedArgs) throws DfException
    {
        // revert() runs only when isDirty() is true, so pending edits are lost rather than carried
        // into the checkout. This happens before the state check, so even an unmaterialized object
        // is reverted first.
        if (isDirty())
        {
            revert();
        }

        final IDfId result;
        if (isMaterialized())
        {
            result = super.doCheckout(versionLabel, compoundArchValue, specialAppValue, extendedArgs);
        }
        else
        {
            // verifyAutoMaterializability() is called before materialize(). If it throws,
            // materialize() and the checkout never run.
            getHelper().verifyAutoMaterializability();
            materialize();
            result = super.doCheckout(versionLabel, compoundArchValue, specialAppValue, extendedArgs);
        }
        return result;
    }

    /**
     * Looks the name up in s_handlerMap first. "r_object_type" gets ObjectTypeHandler, and a name
     * that is absent gets the superclass handler. A null name also falls through, because
     * HashMap.get(null) returns null for a map holding no null key.
     */
    @Override
    protected com.seldevia.fc.client.attributehandler.IDfAttributeHandler getAttributeHandler(String attrName)
    {
        IDfAttributeHandler handler = s_handlerMap.get(attrName);
        if (handler != null)
        {
            return (handler);
        }
        else
        {
            return (super.getAttributeHandler(attrName));
        }
    }

    /**
     * Locking needs a materialized object. A light object is verified by the helper, materialized,
     * and then locked, all in one call.
     */
    @Override
    public void doLock(final Object[] extendedArgs) throws DfException
    {
        if (isMaterialized())
        {
            super.doLock(extendedArgs);
        }
        else
        {
            // Materialization happens before super.doLock, so the lock is taken on the
            // materialized object.
            getHelper().verifyAutoMaterializability();
            materialize();
            super.doLock(extendedArgs);
        }
    }

    @Override
    public void doRegisterEvent(final String message, final String event, final int priority,
        final boolean sendMail, final Object[] extendedArgs) throws DfException
    {
        // prohibited on unmaterialized objects
        if (isMaterialized())
        {
            // Only a materialized object registers events. An unmaterialized one goes to the
            // throwing branch and nothing is registered.
            super.doRegisterEvent(message, event, priority, sendMail, extendedArgs);
        }
        else
        {
            // The message names the operation, so callers can tell which refused call raised it.
            throw new DfException("Operation doRegisterEvent is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doUnRegisterEvent(final String event, final Object[] extendedArgs) throws DfException
    {
        // prohibited on unmaterialized objects
        if (isMaterialized())
        {
            // Same rule as doRegisterEvent: unregistering needs a materialized object and is never
            // done through auto-materialization.
            super.doUnRegisterEvent(event, extendedArgs);
        }
        else
        {
            // Raised without any helper call, so refusing the call changes no state.
            throw new DfException("Operation doUnRegisterEvent is Prohibited in unmaterialized object");
        }
    }

    /**
     * In either state, the helper's preAttrSetter(attr) must return true before the superclass
     * sets the value. When it returns false the call returns silently, with no exception and no
     * change.
     */
    @Override
    public void doSetString(final String attr, final int idx, final String value, final Object[] extendedArgs)
        throws DfException
    {
        if (isMaterialized())
        {
            // Only the attribute name is given to preAttrSetter. The index and value are not part
            // of the decision.
            if (getHelper().preAttrSetter(attr))
            {
                super.doSetString(attr, idx, value, extendedArgs);
            }
        }
        else
        {
            if (getHelper().preAttrSetter(attr))
            {
                super.doSetString(attr, idx, value, extendedArgs);
            }
        }
    }

    @Override
    public void doInsertString(String attrName, int index, String val,
            Object[] extArgs)
    	throws DfException
    {
        // The helper decides whether the attribute may be set before the
        // superclass handles it.
        if (isMaterialized()) {
            // A false answer from preAttrSetter skips the insert with no error, so callers cannot
            // tell a skipped insert from a completed one by the return.
            if (getHelper().preAttrSetter(attrName))
                super.doInsertString(attrName, index, val, extArgs);
        } else {
            if (getHelper().preAttrSetter(attrName))
                super.doInsertString(attrName, index, val, extArgs);
        }
    }

    @Override
    public void doRemove(String attrName, int start, int end, Object[] extArgs)
    	throws DfException
    {
        // The helper decides whether the attribute may be changed before the
        // superclass handles it.
        if (isMaterialized()) {
            // The same preAttrSetter gate as doSetString and doInsertString. The start and end
            // range is passed to super untouched, so range checks are left to the superclass.
            if (getHelper().preAttrSetter(attrName))
                super.doRemove(attrName, start, end, extArgs);
        } else {
            if (getHelper().preAttrSetter(attrName))
                super.doRemove(attrName, start, end, extArgs);
        }
    }

    @Override
    public void doPrune(boolean useLabels, Object[] extArgs)
    	throws DfException
    {
        // Direct materilize is not allowed
        if (isMaterialized()) {
            // Pruning versions runs only on a materialized object. There is no auto-materialize
            // path here, unlike doMark or doLink.
            super.doPrune(useLabels, extArgs);
        } else {
            // Thrown before any helper call, so an unmaterialized object is left unchanged.
            throw new DfException(
                    "Operation doPrune is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doDestroyAllVersions(Object[] extArgs)
    	throws DfException
    {
        // Direct materilize is not allowed
        if (isMaterialized()) {
            // Destroying all versions is allowed only once materialized, and it is refused without
            // auto-materializing otherwise.
            super.doDestroyAllVersions(extArgs);
        } else {
            throw new DfException(
                    "Operation doDestroyAllVersions is Prohibited in unmaterialized object");
        }
    }

    @Override
    public IDfId doBranch(String label, Object[] extArgs)
    	throws DfException
    {
        // Direct materilize is not allowed
        if (isMaterialized()) {
            // Returns the new branch id from the superclass. An unmaterialized object never
            // branches and never gets materialized through this call.
            return super.doBranch(label, extArgs);
        } else {
            throw new DfException(
                    "Operation doBranch is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doMark(String label, Object[] extArgs)
    	throws DfException
    {
        // Unlike doPrune and doBranch, labelling materializes a light object on demand rather than
        // refusing.
        if (isMaterialized()) {
            super.doMark(label, extArgs);
        } else {
            // The helper's check comes first. If it throws, the object is neither materialized nor
            // marked.
            getHelper().verifyAutoMaterializability();

            // Direct materilize the object
            materialize();
            // Reached only after materialize() has returned normally.
            super.doMark(label, extArgs);
        }
    }

    @Override
    public void doUnmark(String label, Object[] extArgs)
    	throws DfException
    {
        if (isMaterialized()) {
            // For an already materialized object, unmarking goes straight to the superclass.
            super.doUnmark(label, extArgs);
        } else {
            // Same order as doMark: check, materialize, then unmark.
            getHelper().verifyAutoMaterializability();

            // Direct materilize the object
            materialize();
            super.doUnmark(label, extArgs);
        }
    }

    @Override
    public void doLink(String folderPath, Object[] extArgs)
    	throws DfException
    {
        if (isMaterialized()) {
            // Linking into a folder works in either state, because an unmaterialized object is
            // materialized first.
            super.doLink(folderPath, extArgs);
        } else {
            // If the check passes but materialize() throws, the object is not linked and the
            // exception reaches the caller.
            getHelper().verifyAutoMaterializability();

            // Direct materilize the object
            materialize();
            super.doLink(folderPath, extArgs);
        }
    }

    @Override
    public void doUnlink(String folderPath, Object[] extArgs)
    	throws DfException
    {
        if (isMaterialized()) {
            // Unlinking follows the same materialize-on-demand order as doLink.
            super.doUnlink(folderPath, extArgs);
        } else {
            getHelper().verifyAutoMaterializability();

            // Direct materilize the object
            materialize();
            super.doUnlink(folderPath, extArgs);
        }
    }

    @Override
    public void doGrant(String user, int permit, String xPermit,
            Object[] extArgs)
    	throws DfException
    {
        // Granting a permission needs a materialized object, and a light object is materialized on
        // demand.
        if (isMaterialized()) {
            super.doGrant(user, permit, xPermit, extArgs);
        } else {
            // Permissions are therefore never granted on the light object itself, since
            // materialize() runs before super.doGrant.
            getHelper().verifyAutoMaterializability();

            // Direct materilize the object
            materialize();
            super.doGrant(user, permit, xPermit, extArgs);
        }
    }

    @Override
    public void doGrantPermit(IDfPermit permit, Object[] extArgs)
    	throws DfException
    {
        if (isMaterialized()) {
            // Same rule as doGrant, for an IDfPermit argument.
            super.doGrantPermit(permit, extArgs);
        } else {
            getHelper().verifyAutoMaterializability();

            // Direct materilize the object
            materialize();
            super.doGrantPermit(permit, extArgs);
        }
    }

    /* ------------------------------------------------------------------ */
    /* Content operations                                                  */
    /* ------------------------------------------------------------------ */

    @Override
    public void doAddRendition(String fileName, String formatName, int pageNumber, String pageModifier,
                               String storageName, boolean atomic, boolean keep, boolean batch,
                               String otherFileName, Object[] extendedArgs)
            throws DfException {
        // Content changes on a light object do not materialize it. The helper's
        // verifyContentChangable() runs first and the rendition is then added to the light object
        // as it stands.
        if (isMaterialized()) {
            super.doAddRendition(fileName, formatName, pageNumber, pageModifier, storageName, atomic, keep, batch,
                    otherFileName, extendedArgs);
        } else {
            // Check content permissions
            getHelper().verifyContentChangable();
            super.doAddRendition(fileName, formatName, pageNumber, pageModifier, storageName, atomic, keep, batch,
                    otherFileName, extendedArgs);
        }
    }

    @Override
    public void doRemoveRendition(String formatName, int pageNumber, String pageModifier, boolean atomic,
                                  Object[] extendedArgs)
            throws DfException {
        if (isMaterialized()) {
            // Materialized objects remove renditions without the helper's content check.
            super.doRemoveRendition(formatName, pageNumber, pageModifier, atomic, extendedArgs);
        } else {
            // Check content permissions
            getHelper().verifyContentChangable();
            // Like doAddRendition, the light object stays unmaterialized after the removal.
            super.doRemoveRendition(formatName, pageNumber, pageModifier, atomic, extendedArgs);
        }
    }

    @Override
    public void doBindFile(int pageNumber, IDfId srcId, int srcPageNumber, Object[] extendedArgs)
            throws DfException {
        if (isMaterialized()) {
            // Binding content follows the same split: direct for materialized objects, and the
            // content check first for light ones.
            super.doBindFile(pageNumber, srcId, srcPageNumber, extendedArgs);
        } else {
            // Check content permissions
            getHelper().verifyContentChangable();
            // Reached only if verifyContentChangable() returned normally.
            super.doBindFile(pageNumber, srcId, srcPageNumber, extendedArgs);
        }
    }

    /* ------------------------------------------------------------------ */
    /* Policy attach / detach                                              */
    /* ------------------------------------------------------------------ */

    @Override
    public void doAttachPolicy(IDfId policyId, String stateNameOrIndex, String scope, Object[] extendedArgs)
            throws DfException {
        // Attaching a lifecycle policy is refused outright on a light object, with no
        // auto-materialize path.
        if (isMaterialized()) {
            super.doAttachPolicy(policyId, stateNameOrIndex, scope, extendedArgs);
        } else {
            throw new DfException("Operation doAttachPolicy is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doDetachPolicy(Object[] extendedArgs)
            throws DfException {
        // Detaching follows the same rule as attaching.
        if (isMaterialized()) {
            super.doDetachPolicy(extendedArgs);
        } else {
            throw new DfException("Operation doDetachPolicy is Prohibited in unmaterialized object");
        }
    }

    /* ------------------------------------------------------------------ */
    /* Promotion                                                           */
    /* ------------------------------------------------------------------ */

    @Override
    public void doPromote(String stateNameOrIndex, boolean override, boolean fTestOnly, Object[] extendedArgs)
            throws DfException {
        // Promotion and its scheduled forms are allowed only once the object is materialized, and
        // a light object is not materialized to make them possible.
        if (isMaterialized()) {
            super.doPromote(stateNameOrIndex, override, fTestOnly, extendedArgs);
        } else {
            throw new DfException("Operation doPromote is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doSchedulePromote(String stateNameOrIndex, IDfTime scheduleDate, boolean override,
                                  Object[] extendedArgs)
            throws DfException {
        if (isMaterialized()) {
            // The schedule date is passed on untouched. Any check on it is left to the superclass.
            super.doSchedulePromote(stateNameOrIndex, scheduleDate, override, extendedArgs);
        } else {
            throw new DfException("Operation doSchedulePromote is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doCancelScheduledPromote(IDfTime scheduleDate, Object[] extendedArgs)
            throws DfException {
        if (isMaterialized()) {
            // Cancelling a scheduled promotion has the same materialized-only rule.
            super.doCancelScheduledPromote(scheduleDate, extendedArgs);
        } else {
            throw new DfException("Operation doCancelScheduledPromote is Prohibited in unmaterialized object");
        }
    }

    /**
     * Traced with descriptor tjp_43. A materialized object is demoted through the superclass.
     * Otherwise the method throws a DfException inside the try, so that refusal is also reported
     * to the after-throwing advice before reaching the caller.
     */
    @Override
    public void doDemote(String stateNameOrIndex, boolean toBase, Object extendedArgs[])
        throws DfException
    {
        // Declared outside the try so the catch block can reuse a JoinPoint already built for the
        // before call.
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The boolean toBase is boxed with Conversions.booleanObject so it fits in the
                // JoinPoint's argument array.
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_43, this, this, new Object[] {
                        stateNameOrIndex, Conversions.booleanObject(toBase), extendedArgs
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doDemote(stateNameOrIndex, toBase, extendedArgs);
                // null stands for the void return and is what the after-returning advice records.
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_43, this, this, new Object[] {
                            stateNameOrIndex, Conversions.booleanObject(toBase), extendedArgs
                        });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                // Thrown inside the try on purpose in effect: the catch below sees it, reports it
                // and rethrows it, so traces record refused demotes as thrown calls.
                throw new DfException("Operation doDemote is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_43, this, this, new Object[] {
                        stateNameOrIndex, Conversions.booleanObject(toBase), extendedArgs
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            // The throwable is rethrown unchanged, so callers still get the DfException.
            throw throwable;
        }
    }

    /**
     * Scheduled demotion uses the same trace-then-gate pattern as doDemote with descriptor tjp_44.
     * Only a materialized object reaches the superclass.
     */
    @Override
    public void doScheduleDemote(String stateNameOrIndex, IDfTime scheduleDate, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_44, this, this, new Object[] {
                        stateNameOrIndex, scheduleDate, extendedArgs
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                // After-returning is reported only when super.doScheduleDemote returns normally. A
                // failure goes to the catch instead.
                super.doScheduleDemote(stateNameOrIndex, scheduleDate, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_44, this, this, new Object[] {
                            stateNameOrIndex, scheduleDate, extendedArgs
                        });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                // As in doDemote, this refusal passes through the catch and its after-throwing
                // report.
                throw new DfException("Operation doScheduleDemote is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_44, this, this, new Object[] {
                        stateNameOrIndex, scheduleDate, extendedArgs
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Cancels a scheduled demotion only on a materialized object, with tracing descriptor tjp_45.
     */
    @Override
    public void doCancelScheduledDemote(IDfTime scheduleDate, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // With exactly two arguments, makeJP is called with them directly instead of
                // through an Object[].
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_45, this, this, scheduleDate, extendedArgs);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doCancelScheduledDemote(scheduleDate, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_45, this, this, scheduleDate, extendedArgs);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                // Refused calls are traced as thrown, since the throw happens inside the try.
                throw new DfException("Operation doCancelScheduledDemote is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_45, this, this, scheduleDate, extendedArgs);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Suspension is gated on materialization like demotion, with descriptor tjp_46. Both boolean
     * flags are boxed for the trace.
     */
    @Override
    public void doSuspend(String stateNameOrIndex, boolean override, boolean fTestOnly, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_46, this, this, new Object[] {
                        stateNameOrIndex, Conversions.booleanObject(override), Conversions.booleanObject(fTestOnly), extendedArgs
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                // override and fTestOnly are passed through unchanged, so a test-only suspend
                // still requires a materialized object.
                super.doSuspend(stateNameOrIndex, override, fTestOnly, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_46, this, this, new Object[] {
                            stateNameOrIndex, Conversions.booleanObject(override), Conversions.booleanObject(fTestOnly), extendedArgs
                        });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                // No auto-materialize path exists here, so a light object always gets this
                // exception, traced as thrown.
                throw new DfException("Operation doSuspend is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_46, this, this, new Object[] {
                        stateNameOrIndex, Conversions.booleanObject(override), Conversions.booleanObject(fTestOnly), extendedArgs
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Scheduled suspension, traced under tjp_47, follows the same materialized-only rule as
     * doSuspend.
     */
    @Override
    public void doScheduleSuspend(String stateNameOrIndex, IDfTime scheduleDate, boolean override, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_47, this, this, new Object[] {
                        stateNameOrIndex, scheduleDate, Conversions.booleanObject(override), extendedArgs
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doScheduleSuspend(stateNameOrIndex, scheduleDate, override, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_47, this, this, new Object[] {
                            stateNameOrIndex, scheduleDate, Conversions.booleanObject(override), extendedArgs
                        });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                // Reported through the catch's after-throwing call and then rethrown to the
                // caller.
                throw new DfException("Operation doScheduleSuspend is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_47, this, this, new Object[] {
                        stateNameOrIndex, scheduleDate, Conversions.booleanObject(override), extendedArgs
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Cancelling a scheduled suspension uses the two-argument makeJP form with descriptor tjp_48.
     */
    @Override
    public void doCancelScheduledSuspend(IDfTime scheduleDate, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_48, this, this, scheduleDate, extendedArgs);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doCancelScheduledSuspend(scheduleDate, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_48, this, this, scheduleDate, extendedArgs);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                // A light object always reaches this throw, since nothing here changes its state
                // first.
                throw new DfException("Operation doCancelScheduledSuspend is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_48, this, this, scheduleDate, extendedArgs);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Resume carries three boolean flags, each boxed for the trace under tjp_49. Only a
     * materialized object reaches the superclass.
     */
    @Override
    public void doResume(String stateNameOrIndex, boolean toBase, boolean override, boolean fTestOnly, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_49, this, this, new Object[] {
                        stateNameOrIndex, Conversions.booleanObject(toBase), Conversions.booleanObject(override), Conversions.booleanObject(fTestOnly), extendedArgs
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doResume(stateNameOrIndex, toBase, override, fTestOnly, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_49, this, this, new Object[] {
                            stateNameOrIndex, Conversions.booleanObject(toBase), Conversions.booleanObject(override), Conversions.booleanObject(fTestOnly), extendedArgs
                        });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                // As with the other lifecycle methods, the refusal is traced as a thrown call
                // before it reaches the caller.
                throw new DfException("Operation doResume is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_49, this, this, new Object[] {
                        stateNameOrIndex, Conversions.booleanObject(toBase), Conversions.booleanObject(override), Conversions.booleanObject(fTestOnly), extendedArgs
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Scheduled resume, traced under tjp_50, follows the same materialized-only rule.
     */
    @Override
    public void doScheduleResume(String stateNameOrIndex, IDfTime scheduleDate, boolean toBase, boolean override, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_50, this, this, new Object[] {
                        stateNameOrIndex, scheduleDate, Conversions.booleanObject(toBase), Conversions.booleanObject(override), extendedArgs
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                // toBase and override are passed on unchanged. Tracing records them as boxed
                // Booleans.
                super.doScheduleResume(stateNameOrIndex, scheduleDate, toBase, override, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_50, this, this, new Object[] {
                            stateNameOrIndex, scheduleDate, Conversions.booleanObject(toBase), Conversions.booleanObject(override), extendedArgs
                        });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                throw new DfException("Operation doScheduleResume is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_50, this, this, new Object[] {
                        stateNameOrIndex, scheduleDate, Conversions.booleanObject(toBase), Conversions.booleanObject(override), extendedArgs
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Cancels a scheduled resume on a materialized object, with the two-argument join point form
     * under tjp_51.
     */
    @Override
    public void doCancelScheduledResume(IDfTime scheduleDate, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_51, this, this, scheduleDate, extendedArgs);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doCancelScheduledResume(scheduleDate, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_51, this, this, scheduleDate, extendedArgs);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                // Traced as thrown, like the other refused lifecycle calls.
                throw new DfException("Operation doCancelScheduledResume is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_51, this, this, scheduleDate, extendedArgs);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Unlike the lifecycle methods, a light object is verified and materialized here, so the flag
     * is always set on a materialized object. The after-returning report follows either branch.
     */
    @Override
	public void doSetIsVirtualDocument(boolean treatAsVirtual, Object[] extendedArgs)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_52, this, this, Conversions.booleanObject(treatAsVirtual), extendedArgs);
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                super.doSetIsVirtualDocument(treatAsVirtual, extendedArgs);
            } else
            {
                // If verifyAutoMaterializability() throws, neither materialize() nor the
                // superclass call runs, and the catch reports the failure.
                getHelper().verifyAutoMaterializability();
                materialize();
                super.doSetIsVirtualDocument(treatAsVirtual, extendedArgs);
            }
            // null stands for the void return in the after-returning report.
            Object obj = null;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_52, this, this, Conversions.booleanObject(treatAsVirtual), extendedArgs);
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_52, this, this, Conversions.booleanObject(treatAsVirtual), extendedArgs);
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Appends a component after materializing a light object when needed, and returns the id that
     * the superclass yields.
     */
    @Override
	public IDfId doAppendPart(IDfId componentID, String versionLabel, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc, Object[] extendedArgs)
        throws DfException
    {
        // result is declared outside the try so it can be returned after the try completes. The
        // catch always rethrows, so the final return is reached only on success.
        IDfId result = null;
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_53, this, this, new Object[] {
                        componentID, versionLabel, Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, extendedArgs
                    });
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                result = super.doAppendPart(componentID, versionLabel, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, extendedArgs);
            } else
            {
                // Materialization happens before super.doAppendPart, so the new part is attached
                // to the materialized object.
                getHelper().verifyAutoMaterializability();
                materialize();
                result = super.doAppendPart(componentID, versionLabel, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, extendedArgs);
            }
            IDfId returned = result;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_53, this, this, new Object[] {
                        componentID, versionLabel, Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, extendedArgs
                    });
                // The id returned by the superclass is what the trace records as the result.
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_53, this, this, new Object[] {
                        componentID, versionLabel, Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, extendedArgs
                    });
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
        return result;
    }

    /**
     * Inserts a component at a given position, using the same verify-then-materialize path as
     * doAppendPart.
     */
    @Override
	public IDfId doInsertPart(IDfId componentID, String versionLabel, IDfId beforeContainmentId, double orderNo, boolean orderNoFlag, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc, Object[] extendedArgs)
        throws DfException
    {
        IDfId result = null;
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                // orderNo is a double and goes through Conversions.doubleObject. The other
                // primitives use booleanObject and intObject, so all eleven arguments fit in one
                // Object[].
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_54, this, this, new Object[] {
                        componentID, versionLabel, beforeContainmentId, Conversions.doubleObject(orderNo), Conversions.booleanObject(orderNoFlag), Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, 
                        extendedArgs
                    });
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                result = super.doInsertPart(componentID, versionLabel, beforeContainmentId, orderNo, orderNoFlag, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, extendedArgs);
            } else
            {
                getHelper().verifyAutoMaterializability();
                materialize();
                // Every positional argument is passed to the superclass unchanged. Ordering rules
                // are left to it.
                result = super.doInsertPart(componentID, versionLabel, beforeContainmentId, orderNo, orderNoFlag, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, extendedArgs);
            }
            IDfId returned = result;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_54, this, this, new Object[] {
                        componentID, versionLabel, beforeContainmentId, Conversions.doubleObject(orderNo), Conversions.booleanObject(orderNoFlag), Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, 
                        extendedArgs
                    });
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_54, this, this, new Object[] {
                        componentID, versionLabel, beforeContainmentId, Conversions.doubleObject(orderNo), Conversions.booleanObject(orderNoFlag), Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, 
                        extendedArgs
                    });
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
        return result;
    }

    /**
     * Removing a part also materializes a light object first, so removal always runs on a
     * materialized object.
     */
    @Override
	public void doRemovePart(IDfId containmentId, double orderNo, boolean orderNoFlag, Object[] extendedArgs)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_55, this, this, new Object[] {
                        containmentId, Conversions.doubleObject(orderNo), Conversions.booleanObject(orderNoFlag), extendedArgs
                    });
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                super.doRemovePart(containmentId, orderNo, orderNoFlag, extendedArgs);
            } else
            {
                getHelper().verifyAutoMaterializability();
                materialize();
                // Reached only after the helper's check and materialize() both return normally.
                super.doRemovePart(containmentId, orderNo, orderNoFlag, extendedArgs);
            }
            Object obj = null;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_55, this, this, new Object[] {
                        containmentId, Conversions.doubleObject(orderNo), Conversions.booleanObject(orderNoFlag), extendedArgs
                    });
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_55, this, this, new Object[] {
                        containmentId, Conversions.doubleObject(orderNo), Conversions.booleanObject(orderNoFlag), extendedArgs
                    });
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Updates a part's settings, verifying and materializing a light object first.
     */
    @Override
	public void doUpdatePart(IDfId containmentId, String versionLabel, double orderNumber, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc, Object[] extendedArgs)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_56, this, this, new Object[] {
                        containmentId, versionLabel, Conversions.doubleObject(orderNumber), Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, extendedArgs
                    });
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                super.doUpdatePart(containmentId, versionLabel, orderNumber, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, extendedArgs);
            } else
            {
                getHelper().verifyAutoMaterializability();
                materialize();
                // orderNumber and the other settings are passed through untouched after
                // materialization.
                super.doUpdatePart(containmentId, versionLabel, orderNumber, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, extendedArgs);
            }
            Object obj = null;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_56, this, this, new Object[] {
                        containmentId, versionLabel, Conversions.doubleObject(orderNumber), Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, extendedArgs
                    });
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_56, this, this, new Object[] {
                        containmentId, versionLabel, Conversions.doubleObject(orderNumber), Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, extendedArgs
                    });
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Assembly returns the superclass's collection. A light object is verified and materialized
     * before assembling.
     */
    @Override
	public IDfCollection doAssemble(IDfId virtualDocumentId, int interruptFrequency, String qualification, String nodesortList, Object[] extendedArgs)
        throws DfException
    {
        // Kept outside the try so the collection can be returned after the after-returning report.
        IDfCollection collection = null;
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_57, this, this, new Object[] {
                        virtualDocumentId, Conversions.intObject(interruptFrequency), qualification, nodesortList, extendedArgs
                    });
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                collection = super.doAssemble(virtualDocumentId, interruptFrequency, qualification, nodesortList, extendedArgs);
            } else
            {
                getHelper().verifyAutoMaterializability();
                materialize();
                // The collection therefore comes from the materialized object, never from the
                // light one.
                collection = super.doAssemble(virtualDocumentId, interruptFrequency, qualification, nodesortList, extendedArgs);
            }
            IDfCollection returned = collection;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_57, this, this, new Object[] {
                        virtualDocumentId, Conversions.intObject(interruptFrequency), qualification, nodesortList, extendedArgs
                    });
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_57, this, this, new Object[] {
                        virtualDocumentId, Conversions.intObject(interruptFrequency), qualification, nodesortList, extendedArgs
                    });
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
        return collection;
    }

    /**
     * Disassembly uses the same materialize-on-demand path as the other part operations.
     */
    @Override
	public void doDisassemble(Object[] extendedArgs)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    // the array is passed as the single argument, not as the argument list
                    joinpoint = Factory.makeJP(ajc$tjp_58, this, this, (Object) extendedArgs);
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                super.doDisassemble(extendedArgs);
            } else
            {
                // The helper's check runs before materialize(). Either one throwing stops the
                // disassembly.
                getHelper().verifyAutoMaterializability();
                materialize();
                super.doDisassemble(extendedArgs);
            }
            Object obj = null;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_58, this, this, (Object) extendedArgs);
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_58, this, this, (Object) extendedArgs);
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

  /**
   * Untraced. Freezing requires a materialized object, and a light one is refused rather than
   * materialized.
   */
  public void doFreeze(boolean components, Object[] extendedArgs) throws DfException {
    if (isMaterialized()) {
      super.doFreeze(components, extendedArgs);
    } else throw new DfException("Operation doFreeze is Prohibited in unmaterialized object");
  }

  /**
   * Same materialized-only rule as doFreeze, without tracing.
   */
  public void doUnfreeze(boolean components, Object[] extendedArgs)
      throws DfException {
    if (isMaterialized()) {
      super.doUnfreeze(components, extendedArgs);
    } else throw new DfException("Operation doUnfreeze is Prohibited in unmaterialized object");
  }

  /**
   * A materialized object returns the superclass view at once. A light one is verified,
   * materialized and then viewed, so the returned virtual document always rests on a materialized
   * object.
   */
  public IDfVirtualDocument doAsVirtualDocument(String versionLabel,
      boolean followRootAssembly, Object[] extendedArgs) throws DfException {
    if (isMaterialized()) {
      return (super.doAsVirtualDocument(versionLabel, followRootAssembly, extendedArgs));
    }

    // One helper reference serves both the check and the later steps. materialize() still calls
    // getHelper() itself.
    LightObjectHelper helper = getHelper();
    helper.verifyAutoMaterializability();
    materialize();
    return (super.doAsVirtualDocument(versionLabel, followRootAssembly, extendedArgs));
  }

  public IDfId doAddReference(IDfId referenceId, String refName,
      String filterClassAttName, Object[] extendedArgs) throws DfException {
    if (isMaterialized()) {
        throw new DfException("Operation doAddReference is Prohibited in unmaterialized object");
      } else throw new DfException(
          "Operation doAddReference is Prohibited in unmaterialized object");
  }

  public void doRefreshReference(Object[] extendedArgs) throws DfException {
    if (isMaterialized()) {
        throw new DfException("Operation doRefreshReference is Prohibited in unmaterialized object");
      } else throw new DfException(
          "Operation doRefreshReference is Prohibited in unmaterialized object");
  }

  @Override
  public IDfId doAddESignature(String userName,
      @Mask String password, String signatureJustification,
      String formatToSign, String hashAlgorithm,
      String preSignatureHash, String signatureMethodName,
      String applicationProperties, String passThroughArgument1,
      String passThroughArgument2, Object[] extendedArgs) throws DfException {
    // Signing needs a materialized object. A light one is refused, not materialized.
    if (isMaterialized())
      return (super.doAddESignature(userName, password, signatureJustification, formatToSign, hashAlgorithm, preSignatureHash, signatureMethodName, applicationProperties, passThroughArgument1, passThroughArgument2, extendedArgs));
    throw new DfException("Operation doAddESignature is Prohibited in unmaterialized object");
  }

  /**
   * Setting a retain-until date materializes a light object first, in the same
   * check-then-materialize order as the part operations.
   */
  public void setRetainUntilDate(IDfTime retainerDate, String storeName)
      throws DfException {
    if (isMaterialized()) {
      super.setRetainUntilDate(retainerDate, storeName);
      // The early return keeps the materialized path from falling into the materialize steps
      // below.
      return;
    }

    LightObjectHelper helper = getHelper();
    // If this check throws, the date is not set and the object stays unmaterialized.
    helper.verifyAutoMaterializability();
    materialize();
    super.setRetainUntilDate(retainerDate, storeName);
  }

  /**
   * Applying a retainer follows the same early-return and materialize-on-demand pattern as
   * setRetainUntilDate.
   */
  public void applyRetention(IDfId retainerId) throws DfException {
    if (isMaterialized()) {
      super.applyRetention(retainerId);
      return;
    }

    LightObjectHelper helper = getHelper();
    // The check comes first, so a light object that fails it gets no retention.
    helper.verifyAutoMaterializability();
    materialize();
    super.applyRetention(retainerId);
  }

  /**
   * Removing a retainer also materializes a light object before the superclass call.
   */
  public void removeRetention(IDfId retainerId) throws DfException {
    if (isMaterialized()) {
      super.removeRetention(retainerId);
      return;
    }

    LightObjectHelper helper = getHelper();
    // Same verify, materialize, then act order as applyRetention.
    helper.verifyAutoMaterializability();
    materialize();
    super.removeRetention(retainerId);
  }

  /**
   * Swaps one retainer for another, materializing a light object first. Both ids are passed to the
   * superclass unchanged.
   */
  public void swapRetainer(IDfId oldRetainerId, IDfId newRetainerId)
      throws DfException {
    if (isMaterialized()) {
      super.swapRetainer(oldRetainerId, newRetainerId);
      return;
    }

    LightObjectHelper helper = getHelper();
    // A light object must pass the helper's check before its retainer can be swapped.
    helper.verifyAutoMaterializability();
    materialize();
    super.swapRetainer(oldRetainerId, newRetainerId);
  }


    // Rethrows any throwable from the static initializer without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The unchecked cast is erased at run time, so the original throwable object itself is
        // thrown, with no wrapping.
        throw (T) thrown;
    }
}
