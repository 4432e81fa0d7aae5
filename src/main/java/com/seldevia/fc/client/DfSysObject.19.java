package com.seldevia.fc.client;
import com.seldevia.fc.client.content.impl.saver.ContentSaverFactory;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@IntrinsicObject
@ReplicaClassInfo(extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__", helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper")
public class DfSysObject extends DfPersistentObject
        implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {
    private static final JoinPoint.StaticPart ajc$tjp_188;
    private static final JoinPoint.StaticPart ajc$tjp_189;
    private static final JoinPoint.StaticPart ajc$tjp_190;
    private static final JoinPoint.StaticPart ajc$tjp_191;
    private static final JoinPoint.StaticPart ajc$tjp_192;
    private static final JoinPoint.StaticPart ajc$tjp_193;
    private static final JoinPoint.StaticPart ajc$tjp_194;
    private static final JoinPoint.StaticPart ajc$tjp_195;
    private static final JoinPoint.StaticPart ajc$tjp_196;

    public final void addRenditionEx2(String srcPath, String fmt, int page, String pageModifier, String store,
            boolean fDelet, boolean fPreserve, boolean fPrimary) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            srcPath, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary)
                    };
                    point = Factory.makeJP(ajc$tjp_188, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            addRenditionEx3(srcPath, fmt, page, pageModifier, store, fDelet, fPreserve, fPrimary, null);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            srcPath, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary)
                    };
                    point = Factory.makeJP(ajc$tjp_188, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            srcPath, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary)
                    };
                    point = Factory.makeJP(ajc$tjp_188, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public void addRenditionEx3(String srcPath, String fmt, int page, String pageModifier, String store, boolean fDelet,
            boolean fPreserve, boolean fPrimary, String srcOverride) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            srcPath, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary), srcOverride
                    };
                    point = Factory.makeJP(ajc$tjp_189, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            doAddRendition(srcPath, fmt, page, pageModifier, store, fDelet, fPreserve, fPrimary, srcOverride,
                    NO_ARGS);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            srcPath, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary), srcOverride
                    };
                    point = Factory.makeJP(ajc$tjp_189, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            srcPath, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary), srcOverride
                    };
                    point = Factory.makeJP(ajc$tjp_189, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    private String getMyHostName() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_190, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String hostName = getObjectSession().getSessionConfig().getString("r_host_name");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_190, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(hostName,
                        point);
            }
            return hostName;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_190, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @ReplicaMethodBehavior(runtimeTest = "true", value = ReplicaRedirectPolicy.SPECIAL)
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected synchronized void doAddRendition(String source, String fmt, int page, String pageModifier, String store,
            boolean fDelet, boolean fPreserve, boolean fPrimary, String srcOverride, Object hints[])
            throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            source, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary), srcOverride, hints
                    };
                    point = Factory.makeJP(ajc$tjp_191, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            verifyFiles(source, srcOverride, "addrendition");
            IContentSaver cs = ContentSaverFactory.getInstance().newDirectContentSaver(source, srcOverride,
                    getMyHostName(), source);
            getContentManager().addRendition(cs, fmt, page, pageModifier, store, fDelet, fPreserve, fPrimary);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            source, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary), srcOverride, hints
                    };
                    point = Factory.makeJP(ajc$tjp_191, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            source, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary), srcOverride, hints
                    };
                    point = Factory.makeJP(ajc$tjp_191, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public IDfCollection getRenditions(String attrList) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_192, this, this, attrList);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String attrs = attrList;
            if (attrList == null || attrList.length() == 0) {
                attrs = "full_format,content_size,set_time,set_file";
            }
            String dql = "select " + attrs + " from dmr_content where any(parent_id_i=id('" + getObjectId()
                    + "') and page=0)";
            DfQuery q = new DfQuery(dql);
            IDfCollection retVal = q.execute(getObjectSession(), 0);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_192, this, this, attrList);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retVal,
                        point);
            }
            return retVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_192, this, this, attrList);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public synchronized void removeContent(int page) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_193, this, this, Conversions.intObject(page));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getContentManager().removeContent(page);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_193, this, this, Conversions.intObject(page));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_193, this, this, Conversions.intObject(page));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final void removeRendition(String fmt) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_194, this, this, fmt);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            removeRenditionEx(fmt, 0, false);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_194, this, this, fmt);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_194, this, this, fmt);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final void removeRenditionEx(String fmt, int page, boolean checkIn) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            fmt, Conversions.intObject(page), Conversions.booleanObject(checkIn)
                    };
                    point = Factory.makeJP(ajc$tjp_195, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            removeRenditionEx2(fmt, page, null, checkIn);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            fmt, Conversions.intObject(page), Conversions.booleanObject(checkIn)
                    };
                    point = Factory.makeJP(ajc$tjp_195, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            fmt, Conversions.intObject(page), Conversions.booleanObject(checkIn)
                    };
                    point = Factory.makeJP(ajc$tjp_195, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public void removeRenditionEx2(String fmt, int page, String pageModifier, boolean checkIn) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            fmt, Conversions.intObject(page), pageModifier, Conversions.booleanObject(checkIn)
                    };
                    point = Factory.makeJP(ajc$tjp_196, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            doRemoveRendition(fmt, page, pageModifier, checkIn, NO_ARGS);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            fmt, Conversions.intObject(page), pageModifier, Conversions.booleanObject(checkIn)
                    };
                    point = Factory.makeJP(ajc$tjp_196, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            fmt, Conversions.intObject(page), pageModifier, Conversions.booleanObject(checkIn)
                    };
                    point = Factory.makeJP(ajc$tjp_196, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
}
