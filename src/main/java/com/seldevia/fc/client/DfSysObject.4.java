package com.seldevia.fc.client;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.DataConverter;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {

    /**
     * Read-only handler whose single value is the result of getXPermit(null) on the owning
     * DfSysObject, returned as a string.
     */
    private static class XPermitHandler extends DfReadOnlyAttributeHandler {

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            JoinPoint joinpoint = null;

            try {
                // Each advice call is gated separately on ajc$if_0(). If tracing is switched on
                // part-way through a call, a later advice can still run and will build the join
                // point itself.
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        // The join point is built lazily and at most once per call. The same
                        // instance is then shared by the before, after-returning and
                        // after-throwing advice. When tracing is off, no join point or argument
                        // array is allocated.
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }

                // Any object that is not a DfSysObject fails here with ClassCastException, which
                // is traced as a throw and then rethrown. attributeName and valueIndex do not
                // affect the result and reach only the tracing advice. The int is rendered in
                // decimal, so 3 becomes "3".
                String s = Integer.toString(((DfSysObject) object).getXPermit(null));
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
                }
                return s;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                // Precise rethrow: throwable is effectively final, so the compiler knows only
                // DfException or unchecked exceptions can reach here, and the method need not
                // declare Throwable. Reassigning throwable would break compilation.
                throw throwable;
            }
        }

        /**
         * The constructor is private, so instances can only be created from within DfSysObject.
         * Its body does nothing apart from tracing.
         */
        private XPermitHandler() {
            JoinPoint joinpoint = null;

            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // Initialization join points produce no value, so this uses the after-returning
                // advice that takes no result.
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        private static final JoinPoint.StaticPart ajc$tjp_0;

        private static final JoinPoint.StaticPart ajc$tjp_1;

        private static final JoinPoint.StaticPart ajc$tjp_2;

        // Join point descriptors used by the tracing aspect
        static {
            try {
                // The binary name with '$' must match this nested class exactly. If the class is
                // renamed or moved without updating the string, class initialization fails with
                // ExceptionInInitializerError, and every later use fails with
                // NoClassDefFoundError.
                Factory factory = new Factory("DfSysObject.java",
                        Class.forName("com.seldevia.fc.client.DfSysObject$XPermitHandler"));

                // The name, parameter types, parameter names, exceptions and return type listed
                // here describe get() to the tracing aspect. They must be kept in step by hand if
                // the signature of get() changes.
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "get",
                                "com.seldevia.fc.client.DfSysObject$XPermitHandler",
                                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:",
                                "object:attributeName:valueIndex:",
                                "com.seldevia.fc.common.DfException:", "java.lang.String"),
                        4505);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2",
                        "com.seldevia.fc.client.DfSysObject$XPermitHandler", "", "", ""), 4501);

                ajc$tjp_2 = factory
                        .makeSJP(
                                "initialization",
                                factory.makeConstructorSig("1000",
                                        "com.seldevia.fc.client.DfSysObject$XPermitHandler",
                                        "com.seldevia.fc.client.DfSysObject$1:", "x0:", ""),
                                4501);
            } catch (Throwable throwable) {
                // Writing "throw" here, not a bare call, shows the compiler that the catch block
                // always ends abruptly. Without it, the static final join point fields would not
                // be definitely assigned on every path and the class would not compile.
                throw rethrow$(throwable);
            }
        }

        /**
         * Rethrows any Throwable without wrapping it or declaring it, because the unchecked cast
         * to T is erased. The RuntimeException return type exists only so callers can write "throw
         * rethrow$(...)". This helper lets the static initializer pass on the checked
         * ClassNotFoundException from Class.forName, which a static block cannot declare.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    /**
     * Read-only handler whose single value is the result of getPermit() on the owning DfSysObject,
     * returned as a string.
     */
    private static class PermitHandler extends DfReadOnlyAttributeHandler {

        private static final JoinPoint.StaticPart ajc$tjp_0;

        private static final JoinPoint.StaticPart ajc$tjp_1;

        private static final JoinPoint.StaticPart ajc$tjp_2;

        // Join point descriptors used by the tracing aspect
        static {
            try {
                Factory factory = new Factory("DfSysObject.java",
                        Class.forName("com.seldevia.fc.client.DfSysObject$PermitHandler"));

                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "get",
                                "com.seldevia.fc.client.DfSysObject$PermitHandler",
                                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:",
                                "object:attributeName:valueIndex:",
                                "com.seldevia.fc.common.DfException:", "java.lang.String"),
                        4497);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2",
                        "com.seldevia.fc.client.DfSysObject$PermitHandler", "", "", ""), 4493);

                ajc$tjp_2 = factory
                        .makeSJP(
                                "initialization",
                                factory.makeConstructorSig("1000",
                                        "com.seldevia.fc.client.DfSysObject$PermitHandler",
                                        "com.seldevia.fc.client.DfSysObject$1:", "x0:", ""),
                                4493);
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            JoinPoint joinpoint = null;

            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }

                // The same rules as XPermitHandler.get apply: the object must be a DfSysObject,
                // and the index and attribute name are ignored for the value.
                String s = Integer.toString(((DfSysObject) object).getPermit());
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
                }
                return s;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        private PermitHandler() {
            JoinPoint joinpoint = null;

            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Read-only repeating-value handler. The count comes from getContentStateCount(), and each
     * value comes from getContentState at the requested index.
     */
    private static class ContentStateHandler extends DfReadOnlyAttributeHandler {

        private static final JoinPoint.StaticPart ajc$tjp_0;

        private static final JoinPoint.StaticPart ajc$tjp_1;

        private static final JoinPoint.StaticPart ajc$tjp_2;

        private static final JoinPoint.StaticPart ajc$tjp_3;

        // Join point descriptors used by the tracing aspect
        static {
            try {
                Factory factory = new Factory("DfSysObject.java",
                        Class.forName("com.seldevia.fc.client.DfSysObject$ContentStateHandler"));

                ajc$tjp_0 = factory
                        .makeSJP(
                                "method-execution",
                                factory
                                        .makeMethodSig(
                                                "1",
                                                "get",
                                                "com.seldevia.fc.client.DfSysObject$ContentStateHandler",
                                                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:",
                                                "object:attributeName:valueIndex:",
                                                "com.seldevia.fc.common.DfException:",
                                                "java.lang.String"),
                                4484);
                ajc$tjp_1 = factory
                        .makeSJP(
                                "method-execution",
                                factory
                                        .makeMethodSig(
                                                "1",
                                                "getValueCount",
                                                "com.seldevia.fc.client.DfSysObject$ContentStateHandler",
                                                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:",
                                                "object:attributeName:",
                                                "com.seldevia.fc.common.DfException:", "int"),
                                4489);
                ajc$tjp_2 = factory.makeSJP("initialization",
                        factory.makeConstructorSig("2",
                                "com.seldevia.fc.client.DfSysObject$ContentStateHandler", "", "",
                                ""), 4480);

                ajc$tjp_3 = factory.makeSJP(
                        "initialization",
                        factory.makeConstructorSig("1000",
                                "com.seldevia.fc.client.DfSysObject$ContentStateHandler",
                                "com.seldevia.fc.client.DfSysObject$1:", "x0:", ""), 4480);
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            JoinPoint joinpoint = null;

            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }

                // valueIndex is passed unchanged to getContentState. Range checking, if any, is
                // left to that method. DataConverter turns the value into the string form that
                // attribute handlers return.
                String s = DataConverter.convertToString(((DfSysObject) object).getContentState(valueIndex));
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
                }
                return s;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        @Override
        public int getValueCount(IDfTypedObject object, String attributeName) throws DfException {
            JoinPoint joinpoint = null;

            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this, object, attributeName);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }

                int i = ((DfSysObject) object).getContentStateCount();
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // The int is boxed only when tracing is on, because the after-returning advice
                    // takes its result as an Object.
                    Object result = Conversions.intObject(i);
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this, object, attributeName);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
                }
                return i;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this, object, attributeName);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        private ContentStateHandler() {
            JoinPoint joinpoint = null;

            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
