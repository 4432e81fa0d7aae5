package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeFilter;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A sys object whose init, materialize and dematerialize defer to a LightObjectHelper bound to
 * this instance. Each method reports entry, return and failure to the tracing aspect.
 */
public class LightObject extends DfSysObject implements IDfLightObject {

    /**
     * Null until the first getHelper() call.
     */
    private LightObjectHelper m_helper;

    private static final JoinPoint.StaticPart ajc$tjp_0;

    private static final JoinPoint.StaticPart ajc$tjp_1;

    private static final JoinPoint.StaticPart ajc$tjp_2;

    private static final JoinPoint.StaticPart ajc$tjp_3;

    private static final JoinPoint.StaticPart ajc$tjp_69;

    /**
     * Answers the object type from the light object itself while it is not materialized.
     */
    private static class ObjectTypeHandler extends DfReadOnlyAttributeFilter
    {
        /**
         * Static parts for get and the two constructor forms. They are set once in the static
         * block below.
         */
        private static final JoinPoint.StaticPart ajc$tjp_0;

        private static final JoinPoint.StaticPart ajc$tjp_1;

        private static final JoinPoint.StaticPart ajc$tjp_2;

        static
        {
            try {
                // The nested class is looked up by its binary name with '$'. If the lookup fails,
                // the catch rethrows and this class cannot be initialized.
                Factory factory = new Factory("LightObject.java", Class.forName("com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ObjectTypeHandler"));
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ObjectTypeHandler", "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:", "object:attributeName:valueIndex:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 144);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ObjectTypeHandler", "", "", ""), 140);
                ajc$tjp_2 = factory.makeSJP("initialization", factory.makeConstructorSig("1000", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ObjectTypeHandler", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$1:", "x0:", ""), 140);
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        private ObjectTypeHandler() {
            // The join point is built at most once per call, the first time a tracing check
            // passes, and then reused. When tracing is off, nothing is allocated.
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    // The constructor body does nothing else, so the entry and normal-return
                    // reports follow each other directly.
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
                // After the failure is reported, the same Throwable is rethrown unchanged.
                throw throwable;
            }
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex)
            throws DfException
        {
            // Tracing is checked again at each point, so a call can be reported on entry but not
            // on return, or the reverse, if the switch changes mid-call. The join point is created
            // lazily at whichever point first needs it.
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        // valueIndex is boxed so it can sit in the argument array handed to
                        // tracing.
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                            object, attributeName, Conversions.intObject(valueIndex)
                        });
                    }
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                String result;
                // The cast requires the filtered object to be an IDfLightObject, or a
                // ClassCastException escapes through the catch below. Only a materialized object
                // falls back to the inherited read-only filter; an unmaterialized one is answered
                // without it.
                if (((IDfLightObject) object).isMaterialized()) {
                    result = super.get(object, attributeName, valueIndex);
                } else {
                    // Unmaterialized objects must also be ISysObjects. attributeName and
                    // valueIndex are ignored here, so every index yields the same type name.
                    ISysObject so = (ISysObject) object;
                    result = so.getTypeName();
                }

                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                            object, attributeName, Conversions.intObject(valueIndex)
                        });
                    }
                    // The returned string goes to tracing before it goes to the caller.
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
                // DfException and unchecked exceptions both pass through here unchanged, after the
                // failure report.
                throw throwable;
            }
        }

        /**
         * The generic throws clause lets any Throwable, checked or not, leave the static
         * initializer unwrapped. The cast is unchecked, so the original exception is what
         * propagates, and the JVM then reports the failed class initialization.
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
        private static final JoinPoint.StaticPart ajc$tjp_0;

        private static final JoinPoint.StaticPart ajc$tjp_1;

        private static final JoinPoint.StaticPart ajc$tjp_2;

        static
        {
            try {
                Factory factory = new Factory("LightObject.java", Class.forName("com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ChronicleIdHandler"));
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ChronicleIdHandler", "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:", "object:attributeName:valueIndex:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 127);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ChronicleIdHandler", "", "", ""), 123);
                ajc$tjp_2 = factory.makeSJP("initialization", factory.makeConstructorSig("1000", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$ChronicleIdHandler", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject$1:", "x0:", ""), 123);
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        private ChronicleIdHandler() {
            JoinPoint point = null;
            try {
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
                throw throwable;
            }
        }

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
                // Same split as the type handler: a materialized object goes to the inherited
                // filter, and only an unmaterialized one takes the shortcut below.
                if (((IDfLightObject) object).isMaterialized()) {
                    result = super.get(object, attributeName, valueIndex);
                } else {
                    ISysObject so = (ISysObject) object;
                    // The object's own id string is returned as the chronicle id, whatever
                    // attributeName or valueIndex was asked for.
                    result = so.getObjectId().getId();
                }

                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                            object, attributeName, Conversions.intObject(valueIndex)
                        });
                    }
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

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public LightObject() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    // Construction leaves m_helper null; the helper only appears on the first
                    // getHelper() call.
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
     * Never returns null. The first call creates the helper, so materialize, dematerialize and
     * init all share the one helper of this instance.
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
                this.m_helper = new LightObjectHelper(this);
            } else if (this != this.m_helper.getObject()) {
                // Identity decides, not equals. The existing helper is kept and only pointed back
                // at this instance, so a rebinding never builds a second helper.
                this.m_helper.setObject(this);
            }
            // The local copy is what is both reported to tracing and returned.
            LightObjectHelper localHelper = this.m_helper;
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localHelper, point);
            }
            return localHelper;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            // A DfException from helper creation or rebinding reaches the caller unchanged.
            throw throwable;
        }
    }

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

            // The inherited initialization comes first so the helper starts from a fully
            // initialized object.
            super.init();
            // Runs only after the inherited initialization returned. If super.init() throws,
            // getHelper() is never reached and no helper is created by this call.
            getHelper().init();

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                }
                // init returns nothing, so null is reported as the traced result.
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

    public void materialize() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_2, this, this);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // All materialization state lives in the helper. This call creates the helper first if
            // none exists yet.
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

    public void dematerialize() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Like materialize, this defers to the helper, creating it if needed.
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

}
