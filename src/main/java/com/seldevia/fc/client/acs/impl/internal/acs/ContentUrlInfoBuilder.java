/*
 * Builds the content-info objects that describe an ACS URL request: one for export and two
 * overloads for write. Every public method and the constructor also report entry, normal return
 * and failure to TracingAspect. The export path builds its result here from an identification
 * string and an ACS server base-info bean. Both write overloads delegate to the
 * ContentUrlInfoBuilderImpl singleton, and the longer one then attaches data elements built from
 * two location strings. The static join-point descriptions are set once at class load, and each
 * call creates at most one runtime join point, which all three tracing hooks share.
 */
package com.seldevia.fc.client.acs.impl.internal.acs;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.content.ContentInfoDataElement;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsBaseContentIdentification;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsServerBaseInfoBean;
import com.seldevia.fc.client.acs.impl.common.util.AcsStringUtil;
import com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo;
import com.seldevia.fc.client.acs.impl.outbound.export.content.AcsExportContentInfo;
import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.client.acs.internal.acs.IAcsUrlExportContentInfo;
import com.seldevia.fc.client.acs.internal.acs.IAcsUrlWriteContentInfo;
import com.seldevia.fc.client.acs.internal.acs.IContentUrlInfoBuilder;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Package-private and final, with a package-private constructor, so only code in this package can
 * create instances and the interface methods cannot be overridden.
 */
final class ContentUrlInfoBuilder implements IContentUrlInfoBuilder {

    /**
     * Static description for the export method; it is passed to every runtime join point that
     * method creates.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Static description for the 13-argument write overload.
     */
    private static final JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Static description for the 15-argument write overload, which adds the two location
     * parameters.
     */
    private static final JoinPoint.StaticPart ajc$tjp_2;
    /**
     * Static description for constructor initialization.
     */
    private static final JoinPoint.StaticPart ajc$tjp_3;

    // Static join point descriptions used by the tracing aspect.
    static {
        // Class.forName can throw the checked ClassNotFoundException, which a static initializer
        // may not let escape, so the catch below rethrows it unchecked.
        try {
            Factory factory = new Factory("ContentUrlInfoBuilder.java", Class.forName("com.seldevia.fc.client.acs.impl.internal.acs.ContentUrlInfoBuilder"));
            // The colon-separated type list and name list must match the method's parameters in
            // count and order, because the argument arrays built later are read against them.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAcsExportContentInfo", "com.seldevia.fc.client.acs.impl.internal.acs.ContentUrlInfoBuilder", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand:com.seldevia.fc.common.IDfId:java.lang.String:int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:int:long:java.lang.String:", "command:objectId:format:pageNumber:pageModifier:requestTime:deltaPeriod:serverName:protocol:baseUrl:cacheId:basePath:fileInfo:mode:length:mimeType:", "", "com.seldevia.fc.client.acs.internal.acs.IAcsUrlExportContentInfo"), 44);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAcsWriteContentInfo", "com.seldevia.fc.client.acs.impl.internal.acs.ContentUrlInfoBuilder", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand:long:long:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.lang.String:int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:int:", "command:length:resourceForkLength:contentObjectId:formatId:storeId:contentStorerExtraData:partition:requestTime:serverName:protocol:baseUrl:mode:", "", "com.seldevia.fc.client.acs.internal.acs.IAcsUrlWriteContentInfo"), 110);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAcsWriteContentInfo", "com.seldevia.fc.client.acs.impl.internal.acs.ContentUrlInfoBuilder", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand:long:long:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.lang.String:int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:int:java.lang.String:java.lang.String:", "command:length:resourceForkLength:contentObjectId:formatId:storeId:contentStorerExtraData:partition:requestTime:serverName:protocol:baseUrl:mode:contentLocation:resourceForkLocation:", "", "com.seldevia.fc.client.acs.internal.acs.IAcsUrlWriteContentInfo"), 144);
            // Constructor signature with no parameter types or names, matching the no-argument
            // constructor.
            ajc$tjp_3 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.acs.impl.internal.acs.ContentUrlInfoBuilder", "", "", ""), 165);
        } catch (Throwable throwable) {
            // The leading throw tells Java's definite-assignment rules that the block ends here,
            // so the four final fields count as assigned even though sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    public IAcsUrlExportContentInfo getAcsExportContentInfo(
            IAcsUrlCommand command, IDfId objectId, String format,
            int pageNumber, String pageModifier, String requestTime,
            String deltaPeriod, String serverName, String protocol,
            String baseUrl, String cacheId, String basePath, String fileInfo,
            int mode, long length, String mimeType) {
        // Starts null and is built at most once per call; whichever hook fires first builds it. If
        // tracing is off at entry and on by return, the after hook builds it itself.
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // Primitive arguments are boxed through Conversions, so this array holds 16
                    // objects in the same order as the names in ajc$tjp_0.
                    joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{command, objectId, format, Conversions.intObject(pageNumber), pageModifier, requestTime, deltaPeriod, serverName, protocol, baseUrl, cacheId, basePath, fileInfo, Conversions.intObject(mode), Conversions.longObject(length), mimeType});
                }
                // Runs before any argument is read, so entry is traced even when the body then
                // fails.
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // A null objectId throws NullPointerException here, which passes through the
            // afterThrowing hook below and is rethrown to the caller.
            String id = objectId.getId();
            // Joins the labelled objectId and serverName pieces with a comma and a space, for
            // example "objectId..., serverName...".
            String contentIdentification = AcsStringUtil.toString("objectId",
                    id) + ", "
                    + AcsStringUtil.toString("serverName", serverName);

            // Proximity 0 and an empty attribute are fixed for every export info built here;
            // callers cannot set them.
            int serverProximity = 0;
            String attribute = "";
            AcsBaseContentIdentification acsBaseContentIdentification = new AcsBaseContentIdentification(
                    contentIdentification);

            // serverName, protocol and baseUrl reach the result only through this bean, tagged
            // with AcsServerType.ACS and two zero integers.
            IAcsServerBaseInfo baseInfo = new AcsServerBaseInfoBean(
                    serverName, protocol, baseUrl, AcsServerType.ACS, 0, 0);

            // Argument order is positional, so changes to the AcsExportContentInfo constructor
            // must be matched here; cacheId, basePath and fileInfo come before baseInfo.
            AcsExportContentInfo returnValue = new AcsExportContentInfo(
                    command, objectId, format, pageNumber, pageModifier,
                    requestTime, deltaPeriod, cacheId, basePath, fileInfo,
                    baseInfo, serverProximity, mode, length, mimeType,
                    attribute, acsBaseContentIdentification);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{command, objectId, format, Conversions.intObject(pageNumber), pageModifier, requestTime, deltaPeriod, serverName, protocol, baseUrl, cacheId, basePath, fileInfo, Conversions.intObject(mode), Conversions.longObject(length), mimeType});
                }
                // The built object is handed to the hook so the trace can record the result before
                // it is returned.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
            }
            return returnValue;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{command, objectId, format, Conversions.intObject(pageNumber), pageModifier, requestTime, deltaPeriod, serverName, protocol, baseUrl, cacheId, basePath, fileInfo, Conversions.intObject(mode), Conversions.longObject(length), mimeType});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            // Rethrows the same object, so callers see the original exception type and stack
            // trace.
            throw throwable;
        }
    }

    public IAcsUrlWriteContentInfo getAcsWriteContentInfo(
            IAcsUrlCommand command, long length, long resourceForkLength,
            IDfId contentObjectId, IDfId formatId, IDfId storeId,
            String contentStorerExtraData, int partition, String requestTime,
            String serverName, String protocol, String baseUrl, int mode) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // Same lazy join-point build as the export method, with 13 arguments in the
                    // order named in ajc$tjp_1.
                    joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{command, Conversions.longObject(length), Conversions.longObject(resourceForkLength), contentObjectId, formatId, storeId, contentStorerExtraData, Conversions.intObject(partition), requestTime, serverName, protocol, baseUrl, Conversions.intObject(mode)});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The singleton is fetched on each call; this overload only passes all 13 arguments to
            // it unchanged.
            ContentUrlInfoBuilderImpl builder = ContentUrlInfoBuilderImpl.getInstance();
            AcsWriteContentInfo x = builder.getAcsWriteContentInfo(command,
                    length, resourceForkLength, contentObjectId, formatId,
                    storeId, contentStorerExtraData, partition, requestTime,
                    serverName, protocol, baseUrl, mode);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{command, Conversions.longObject(length), Conversions.longObject(resourceForkLength), contentObjectId, formatId, storeId, contentStorerExtraData, Conversions.intObject(partition), requestTime, serverName, protocol, baseUrl, Conversions.intObject(mode)});
                }
                // Reports the delegate's result exactly as returned; no data elements are added on
                // this path.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(x, joinPoint);
            }
            return x;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{command, Conversions.longObject(length), Conversions.longObject(resourceForkLength), contentObjectId, formatId, storeId, contentStorerExtraData, Conversions.intObject(partition), requestTime, serverName, protocol, baseUrl, Conversions.intObject(mode)});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            // Same rethrow rule as the export method: the original throwable goes back to the
            // caller after tracing.
            throw throwable;
        }
    }

    public IAcsUrlWriteContentInfo getAcsWriteContentInfo(
            IAcsUrlCommand command, long length, long resourceForkLength,
            IDfId contentObjectId, IDfId formatId, IDfId storeId,
            String contentStorerExtraData, int partition, String requestTime,
            String serverName, String protocol, String baseUrl, int mode,
            String contentLocation, String resourceForkLocation) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // Uses ajc$tjp_2, whose signature lists the two extra location parameters
                    // last, matching this 15-element array.
                    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{command, Conversions.longObject(length), Conversions.longObject(resourceForkLength), contentObjectId, formatId, storeId, contentStorerExtraData, Conversions.intObject(partition), requestTime, serverName, protocol, baseUrl, Conversions.intObject(mode), contentLocation, resourceForkLocation});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Builds the base write info the same way as the 13-argument overload; the location
            // arguments are not passed here.
            ContentUrlInfoBuilderImpl builder = ContentUrlInfoBuilderImpl.getInstance();
            AcsWriteContentInfo x = builder.getAcsWriteContentInfo(command,
                    length, resourceForkLength, contentObjectId, formatId,
                    storeId, contentStorerExtraData, partition, requestTime,
                    serverName, protocol, baseUrl, mode);

            // The singleton also turns contentLocation and resourceForkLocation into the data
            // elements for this write request.
            ContentInfoDataElement[] elements = builder.getContentInfoDataElementArray(
                    contentLocation, resourceForkLocation);
            // Elements are added before the afterReturning hook runs, so the traced result already
            // contains them.
            x.add(elements);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{command, Conversions.longObject(length), Conversions.longObject(resourceForkLength), contentObjectId, formatId, storeId, contentStorerExtraData, Conversions.intObject(partition), requestTime, serverName, protocol, baseUrl, Conversions.intObject(mode), contentLocation, resourceForkLocation});
                }
                // Unlike the 13-argument overload, the returned object has been modified after
                // delegation.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(x, joinPoint);
            }
            return x;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{command, Conversions.longObject(length), Conversions.longObject(resourceForkLength), contentObjectId, formatId, storeId, contentStorerExtraData, Conversions.intObject(partition), requestTime, serverName, protocol, baseUrl, Conversions.intObject(mode), contentLocation, resourceForkLocation});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * The body does nothing beyond tracing; instances hold no state, so any instance behaves the
     * same.
     */
    ContentUrlInfoBuilder() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // Initialization join points take no arguments array because the constructor
                    // has no parameters.
                    joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
                }
                // Uses a different afterReturning hook from the methods, one that takes no return
                // value, since a constructor returns none.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            // Any failure during tracing of construction is reported and then rethrown unchanged.
            throw throwable;
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T does nothing at run time, so the original object is
        // thrown as is; the method never returns, and its RuntimeException return type only lets
        // callers write it after a throw keyword.
        throw (T) thrown;
    }
}
