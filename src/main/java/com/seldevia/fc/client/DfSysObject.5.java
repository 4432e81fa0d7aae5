package com.seldevia.fc.client;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.security.CombinedPermitData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.vdm.impl.AssemblyManager;
import com.seldevia.vdm.impl.ContainmentManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {
    private IDfACL m_aclView;
    private CombinedPermitData m_cachedPermitData;
    private ContentManager m_contentManager;
    private ContainmentManager m_containmentManager;
    private AssemblyManager m_assemblyManager;
    private String m_contentTypeOnServer;
    private int m_permitCacheMarker;
    private boolean m_userSetStorageType;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_452;

    public DfSysObject() {
        // The join point is only built when tracing is enabled.
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The before and after hooks share one join point so both see the same object. The
                // null check also covers tracing being switched on after entry, since the flag is
                // re-read at each hook.
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_452, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // These match Java's defaults. m_contentTypeOnServer is not assigned and stays null
            // until setValues runs.
            this.m_aclView = null;
            this.m_cachedPermitData = null;
            this.m_contentManager = null;
            this.m_containmentManager = null;
            this.m_userSetStorageType = false;
            this.m_assemblyManager = null;
            this.m_permitCacheMarker = 0;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_452, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_452, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    @Override
    protected void init() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Must run before setValues, which reads isNew(), the type name and the object id.
            super.init();
            this.setValues();

            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                }
                // Void method, so the after-returning hook receives a null result.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    @Override
    public void onDataRefresh() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Re-running setValues keeps the content-type snapshot in step with the refreshed
            // data.
            super.onDataRefresh();
            this.setValues();

            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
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
     * Seeds defaults for new objects and records the content type; both init and onDataRefresh
     * call it.
     */
    private void setValues() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_2, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Unmaterialized light objects are skipped and get none of these new-object defaults.
            if (this.isNew() && !this.isUnmaterializedLightObject()) {
                this.setStringInternal("r_object_type", this.getTypeName());
                // A new object is its own first version, so its chronicle id is its own object id.
                this.setIdInternal("i_chronicle_id", this.getObjectId());
                // Clearing first keeps the labels at exactly "1.0" then "CURRENT" even when this
                // runs again, for example on a refresh while the object is still new. Appending
                // alone would duplicate them.
                this.removeAllInternal("r_version_label");
                this.appendStringInternal("r_version_label", "1.0");
                this.appendStringInternal("r_version_label", "CURRENT");
                this.setBooleanInternal("i_has_folder", true);
                this.setBooleanInternal("i_latest_flag", true);
            }

            // Captured for every object, new or not, on each init and each refresh. Later local
            // changes to the content type do not reach this snapshot.
            this.m_contentTypeOnServer = this.getContentType();

            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_2, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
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
     * Returns the content type as captured by the last init or refresh, or null if neither has run
     * yet.
     */
    public String getContentTypeOnServer() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String contentType = this.m_contentTypeOnServer;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(contentType, point);
            }

            return contentType;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Read-only handler that answers attribute reads with getMasterDocbase() of the object passed
     * in.
     */
    private static class MasterDocbaseHandler extends DfReadOnlyAttributeHandler {
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;

        private MasterDocbaseHandler() {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                }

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

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        // The arguments, with valueIndex boxed through Conversions.intObject, are
                        // packed into the join point only when tracing is on.
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { object, attributeName, Conversions.intObject(valueIndex) });
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                // The cast assumes the handler is attached only to DfSysObject instances. Any
                // other type throws ClassCastException, which goes to the after-throwing hook and
                // is rethrown. attributeName and valueIndex are ignored, so every index yields the
                // same value.
                String masterDocbase = ((DfSysObject)object).getMasterDocbase();

                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { object, attributeName, Conversions.intObject(valueIndex) });
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(masterDocbase, point);
                }

                return masterDocbase;
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { object, attributeName, Conversions.intObject(valueIndex) });
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }

                throw e;
            }
        }

        /**
         * Declared to return RuntimeException so callers can write "throw rethrow$(e)". That throw
         * lets the compiler see that the catch path never completes, so the final join-point
         * fields count as assigned. The unchecked cast to T passes any Throwable through without
         * wrapping it.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            try {
                // The binary name with "$" must match this nested class exactly. Renaming or
                // moving the class makes Class.forName fail during class initialization.
                Factory factory = new Factory("DfSysObject.java", Class.forName("com.seldevia.fc.client.DfSysObject$MasterDocbaseHandler"));
                // The signature strings must track the real get method. Parameter types, names and
                // thrown types are colon-terminated lists, and "1" is the public modifier flag.
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.seldevia.fc.client.DfSysObject$MasterDocbaseHandler", "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:", "object:attributeName:valueIndex:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 4427);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.DfSysObject$MasterDocbaseHandler", "", "", ""), 4423);
            } catch (Throwable e) {
                // Any failure here leaves the class uninitialized. The JVM reports a non-Error
                // throwable as ExceptionInInitializerError, and later uses of the class fail with
                // NoClassDefFoundError.
                throw rethrow$(e);
            }
        }
    }

    /**
     * Read-only handler that answers attribute reads with getAliasSet() of the object passed in.
     */
    private static class AliasSetHandler extends DfReadOnlyAttributeHandler {
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;

        private AliasSetHandler() {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                }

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

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { object, attributeName, Conversions.intObject(valueIndex) });
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                // The same cast rule applies as in the master docbase handler, and attributeName
                // and valueIndex are likewise ignored.
                String aliasSet = ((DfSysObject)object).getAliasSet();

                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { object, attributeName, Conversions.intObject(valueIndex) });
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(aliasSet, point);
                }

                return aliasSet;
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { object, attributeName, Conversions.intObject(valueIndex) });
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }

                throw e;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            try {
                Factory factory = new Factory("DfSysObject.java", Class.forName("com.seldevia.fc.client.DfSysObject$AliasSetHandler"));
                // Must track the real get signature and this class's binary name, as in the master
                // docbase handler.
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.seldevia.fc.client.DfSysObject$AliasSetHandler", "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:", "object:attributeName:valueIndex:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 4419);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.DfSysObject$AliasSetHandler", "", "", ""), 4415);
            } catch (Throwable e) {
                throw rethrow$(e);
            }
        }
    }
}
