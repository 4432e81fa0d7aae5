package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfSysObjectException;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public final class ContentManager {
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private final ISysObject m_object;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;
    private static final JoinPoint.StaticPart ajc$tjp_18;
    private static final JoinPoint.StaticPart ajc$tjp_19;
    private static final JoinPoint.StaticPart ajc$tjp_20;
    private static final JoinPoint.StaticPart ajc$tjp_21;
    private static final JoinPoint.StaticPart ajc$tjp_22;

    public void setStream(IContentSaver contentSaver, String fullFormat, int page) throws DfException {
        // The trace join point is built lazily, only when tracing is enabled
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_14;
                    Object[] objArr = new Object[3];
                    objArr[0] = contentSaver;
                    objArr[1] = fullFormat;
                    objArr[2] = Conversions.intObject(page);
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IContent content = verifySetContentandLink(contentSaver, fullFormat, page, new UnlinkPageContentOperation(page), new SetPageCountSetter());
            addSetfileAuditRecord("setcontent", content, page);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_14;
                    Object[] objArr2 = new Object[3];
                    objArr2[0] = contentSaver;
                    objArr2[1] = fullFormat;
                    objArr2[2] = Conversions.intObject(page);
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_14;
                    Object[] objArr3 = new Object[3];
                    objArr3[0] = contentSaver;
                    objArr3[1] = fullFormat;
                    objArr3[2] = Conversions.intObject(page);
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }

    public void setStringContentAttribute(String name, String value, String formatName, int page, String pageModifier) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_15;
                    Object[] objArr = new Object[5];
                    objArr[0] = name;
                    objArr[1] = value;
                    objArr[2] = formatName;
                    objArr[3] = Conversions.intObject(page);
                    objArr[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            getContentNoPermissionCheck(formatName, page, pageModifier, false).setStringContentAttribute(name, value);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_15;
                    Object[] objArr2 = new Object[5];
                    objArr2[0] = name;
                    objArr2[1] = value;
                    objArr2[2] = formatName;
                    objArr2[3] = Conversions.intObject(page);
                    objArr2[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_15;
                    Object[] objArr3 = new Object[5];
                    objArr3[0] = name;
                    objArr3[1] = value;
                    objArr3[2] = formatName;
                    objArr3[3] = Conversions.intObject(page);
                    objArr3[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }

    public void setTimeContentAttribute(String name, IDfTime value, String formatName, int page, String pageModifier) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_16;
                    Object[] objArr = new Object[5];
                    objArr[0] = name;
                    objArr[1] = value;
                    objArr[2] = formatName;
                    objArr[3] = Conversions.intObject(page);
                    objArr[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            getContentNoPermissionCheck(formatName, page, pageModifier, false).setTimeContentAttribute(name, value);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_16;
                    Object[] objArr2 = new Object[5];
                    objArr2[0] = name;
                    objArr2[1] = value;
                    objArr2[2] = formatName;
                    objArr2[3] = Conversions.intObject(page);
                    objArr2[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_16;
                    Object[] objArr3 = new Object[5];
                    objArr3[0] = name;
                    objArr3[1] = value;
                    objArr3[2] = formatName;
                    objArr3[3] = Conversions.intObject(page);
                    objArr3[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }

    public void setDoubleContentAttribute(String name, double value, String formatName, int page, String pageModifier) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_17;
                    Object[] objArr = new Object[5];
                    objArr[0] = name;
                    objArr[1] = Conversions.doubleObject(value);
                    objArr[2] = formatName;
                    objArr[3] = Conversions.intObject(page);
                    objArr[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            getContentNoPermissionCheck(formatName, page, pageModifier, false).setDoubleContentAttribute(name, value);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_17;
                    Object[] objArr2 = new Object[5];
                    objArr2[0] = name;
                    objArr2[1] = Conversions.doubleObject(value);
                    objArr2[2] = formatName;
                    objArr2[3] = Conversions.intObject(page);
                    objArr2[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_17;
                    Object[] objArr3 = new Object[5];
                    objArr3[0] = name;
                    objArr3[1] = Conversions.doubleObject(value);
                    objArr3[2] = formatName;
                    objArr3[3] = Conversions.intObject(page);
                    objArr3[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }

    public String getStringContentAttr(String name, String formatName, int page, String pageModifier) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_18;
                    Object[] objArr = new Object[4];
                    objArr[0] = name;
                    objArr[1] = formatName;
                    objArr[2] = Conversions.intObject(page);
                    objArr[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IContent content = getContentNoPermissionCheck(formatName, page, pageModifier, false);
            int index = content.findContentAttr(name);
            String result = index >= 0 ? content.getStringContentAttr(index) : null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_18;
                    Object[] objArr2 = new Object[4];
                    objArr2[0] = name;
                    objArr2[1] = formatName;
                    objArr2[2] = Conversions.intObject(page);
                    objArr2[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_18;
                    Object[] objArr3 = new Object[4];
                    objArr3[0] = name;
                    objArr3[1] = formatName;
                    objArr3[2] = Conversions.intObject(page);
                    objArr3[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }

    public IDfTime getTimeContentAttr(String name, String formatName, int page, String pageModifier) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_19;
                    Object[] objArr = new Object[4];
                    objArr[0] = name;
                    objArr[1] = formatName;
                    objArr[2] = Conversions.intObject(page);
                    objArr[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IContent content = getContentNoPermissionCheck(formatName, page, pageModifier, false);
            int index = content.findContentAttr(name);
            IDfTime result = index >= 0 ? content.getTimeContentAttr(index) : null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_19;
                    Object[] objArr2 = new Object[4];
                    objArr2[0] = name;
                    objArr2[1] = formatName;
                    objArr2[2] = Conversions.intObject(page);
                    objArr2[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_19;
                    Object[] objArr3 = new Object[4];
                    objArr3[0] = name;
                    objArr3[1] = formatName;
                    objArr3[2] = Conversions.intObject(page);
                    objArr3[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }

    public Double getDoubleContentAttr(String name, String formatName, int page, String pageModifier) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_20;
                    Object[] objArr = new Object[4];
                    objArr[0] = name;
                    objArr[1] = formatName;
                    objArr[2] = Conversions.intObject(page);
                    objArr[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IContent content = getContentNoPermissionCheck(formatName, page, pageModifier, false);
            int index = content.findContentAttr(name);
            Double result = index >= 0 ? content.getDoubleContentAttr(index) : null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_20;
                    Object[] objArr2 = new Object[4];
                    objArr2[0] = name;
                    objArr2[1] = formatName;
                    objArr2[2] = Conversions.intObject(page);
                    objArr2[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_20;
                    Object[] objArr3 = new Object[4];
                    objArr3[0] = name;
                    objArr3[1] = formatName;
                    objArr3[2] = Conversions.intObject(page);
                    objArr3[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }

    private void verifyValidPageNumberForNewPrimaryContent(int page) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_21, (Object) this, (Object) this, (Object) Conversions.intObject(page));
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (page < 0 || page > this.m_object.getPageCount()) {
                throw DfSysObjectException.newInvalidPageNumberException(this.m_object, page);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_21, (Object) this, (Object) this, (Object) Conversions.intObject(page));
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_21, (Object) this, (Object) this, (Object) Conversions.intObject(page));
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }

    private IContent newContent(IContentSaver persistentContent, FormatSpecification formatSpec, IStore store) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_22;
                    Object[] objArr = new Object[3];
                    objArr[0] = persistentContent;
                    objArr[1] = formatSpec;
                    objArr[2] = store;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IFormat mediatorFormat = getFormat(store.getObjectSession(), formatSpec);
            IContent newContentObj = (IContent) this.m_object.getObjectSession().getObjectManager().newUncachedObject("dmr_content", null);
            newContentObj.setStore(store);
            newContentObj.setFormat(mediatorFormat);
            newContentObj.setFullFormat(formatSpec.toString());
            newContentObj.setContentSaver(persistentContent);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_22;
                    Object[] objArr2 = new Object[3];
                    objArr2[0] = persistentContent;
                    objArr2[1] = formatSpec;
                    objArr2[2] = store;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(newContentObj, joinPoint);
            }
            return newContentObj;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_22;
                    Object[] objArr3 = new Object[3];
                    objArr3[0] = persistentContent;
                    objArr3[1] = formatSpec;
                    objArr3[2] = store;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }
}
