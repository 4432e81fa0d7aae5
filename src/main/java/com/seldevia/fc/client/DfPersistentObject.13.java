package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.fulltext.impl.DfFtExportContext;
import com.seldevia.fc.client.fulltext.impl.DfFtPersistentObjectExporter;
import com.seldevia.fc.client.fulltext.impl.DfFtUtils;
import com.seldevia.fc.client.fulltext.impl.IIndexingExporter;
import com.seldevia.fc.client.fulltext.internal.IDfFtBatchOpManager;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContext;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContextInternal;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportResult;
import com.seldevia.fc.client.fulltext.internal.IDfFtFileStoreMap;
import com.seldevia.fc.client.fulltext.internal.IDfFtOptions;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.bof.compoundclass.AspectMgr;
import com.seldevia.fc.client.impl.bof.compoundclass.AspectTypeInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;
import java.util.Set;

@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
@IntrinsicObject
public class DfPersistentObject extends DfTypedObject implements IPersistentObject , IDfPersistentObjectInternal , IProxyTarget , IDfRelatable , IDfAspects
{

    private void attachDefaultAspects() throws DfException
    {
        // Lightweight types, and docbases without aspect support, get no default aspects.
        if(!getLiteType().isLightObjectType() && getObjectSession().getDocbase().isAspectSupported())
        {
            IDfTypeInfo typeInfo = (IDfTypeInfo) getObjectSession().getTypeDescription(getTypeName(), null, null, null);
            Set<String> defaultAspectNames = typeInfo.getDefaultAspects();
            for (String defaultAspectName : defaultAspectNames) {
                // Aspects attach in the set's iteration order; an exception from one attach stops
                // the remaining ones.
                attachAspect(defaultAspectName,null);
            }
        }
    }

    //if an aspect requires data within any attr that is not marked as qualifiable,
    //this method will return true, which means that the container object will need to be fully fetched.
    private boolean hasNonQualifiableAttrs(ISession session, String aspectObjectTypeName) throws DfException {
        ILiteType aspectType = session.getLiteType(aspectObjectTypeName);
        int attrCount = aspectType.getAttrCount();
        for (int i = 0; i < attrCount; i++) {
            Attribute attribute = aspectType.getAttr(i);
            // The first non-qualifiable attribute is enough to decide; a type with no attributes
            // returns false.
            if (attribute.isQualifiable() == false) {
                return true;
            }
        }
        return false;
    }

    private void verifyCanAttach(String aspectName) throws DfException
    {
        ISession session = getObjectSession();
        AspectMgr aspectMgr = getObjectFactory().getAspectMgr();
        String aspectObjectTypeName = aspectMgr.getAspectAttrDefName(session, aspectName);
        // When the aspect has no attribute type name, the check is skipped and attaching is
        // allowed.
        if (!StringUtil.isEmptyOrNull(aspectObjectTypeName)) {
            IDfTypeInfo aspectTypeDesc = (IDfTypeInfo) session.getTypeDescription(aspectObjectTypeName, null, null, null);
            //if the aspect object type is required to be fetch optimized OR
            //if the aspect object type contains non qualifiable data
            //AND the container object type does not have a property bag, throw exception
            if (aspectTypeDesc.isFetchOptimizedAspectType() || hasNonQualifiableAttrs(session, aspectObjectTypeName)) {
                AspectTypeInfo aspectTypeInfo = aspectMgr.getAspectTypeInfo(session, aspectName);
                String containerObjectTypeName = getTypeName();
                if (getLiteType().isLightObjectType()) {
                    //for a lightweight object with shared aspect data, the property bag
                    //is needed on the declared parent type
                    if (aspectTypeInfo.isDataShared())
                        containerObjectTypeName = getLiteType().getDeclaredParentTypeName();
                    else
                        containerObjectTypeName = getTypeName();
                }
                IDfTypeInfo containerObjectTypeInfo = (IDfTypeInfo) session.getTypeDescription(containerObjectTypeName, null, null, null);
                if (!containerObjectTypeInfo.hasPropertyBag()) {
                    throw DfException.newAspectMissingPropertyBag(aspectName, // aspect name
                            getObjectId(),              // container object id
                            containerObjectTypeName);   // type on which prop bag is needed
                }
            }
        }
    }

    public final IDfFtExportResult exportForFtIndexing(
        String operation,
        IDfFtOptions options,
        IDfFtFileStoreMap fsMap,
        IDfFtBatchOpManager batchOpMgr )
        throws DfException
    {
        // The dirty check comes first, so an object with unsaved changes is rejected before any
        // argument is checked; batchOpMgr is the only argument allowed to be null.
        if (isDirty()) throw DfException.newCantExportDirtyObjectException(getObjectId());
        if (operation == null) throw new NullPointerException("operation");
        if (options == null) throw new NullPointerException("options");
        if (fsMap == null) throw new NullPointerException("fSMap");

        IDfFtExportContextInternal c = new DfFtExportContext(getObjectSession(), operation, options, fsMap, batchOpMgr);
        // The root must be registered before the exporter or the custom hook reads the context.
        c.addRoot(this.getObjectId());
        IIndexingExporter ie = this.getIndexExporter(c);
        // The custom hook runs before the standard export, but its output stays in a separate
        // context and is merged only after ie.export finishes.
        IDfFtExportContextInternal customContext = invokeCustomExportForIndexing(c);
        ie.export(this.getLiteType());
        importCustomExportForIndexing(c, customContext);
        return c.getResult();
    }

    final IDfFtExportContextInternal invokeCustomExportForIndexing(IDfFtExportContextInternal context)
        throws DfException
    {
        IDfFtExportContextInternal customContext = context.getExportContextForCustom();
        try
        {
            // A failing subclass hook does not abort indexing: the error is logged and added to
            // the context messages, and the standard export still runs.
            customExportForIndexing(customContext);
        } catch (DfException e)
        {
            // This Throwable only captures the current location for the message; it is never
            // thrown.
            String here = DfFtUtils.getTopLocation(new Throwable());
            String message = "invokeCustomContext failed (" + getObjectId().getId() + "):" + here + " " + e.getMessage();
            DfLogger.warn(this, message, null, e);
            context.addMessage(message);
        }
        // Filtering runs whether or not the custom hook succeeded, and it is applied to the main
        // context, not the custom one.
        filterUnauthorizedContent(context);
        return customContext;
    }

    final void importCustomExportForIndexing(IDfFtExportContextInternal context,
                                             IDfFtExportContextInternal customContext){
        try
        {
            // As with the hook, a failed import is only logged and recorded, so the result is
            // still returned to the caller.
            context.importCustomContent(customContext.getDocument(), this.getObjectId());
        } catch (DfException e)
        {
            String here = DfFtUtils.getTopLocation(new Throwable());
            String message = "importCustomContext failed (" + getObjectId().getId() + "):" + here + " " + e.getMessage();
            DfLogger.warn(this, message, null, e);
            context.addMessage(message);
        }
    }

    protected void filterUnauthorizedContent(IDfFtExportContextInternal context)
            throws DfException
    {
        context.filterUnauthPersistentObjCont(this);
    }

    protected IIndexingExporter getIndexExporter(IDfFtExportContext context)
            throws DfException
    {
        // Subclasses may override this to supply their own exporter; it is created with the main
        // context before the custom hook runs.
        return new DfFtPersistentObjectExporter(context, this);
    }

    // Hook for subclasses to add custom content to the full-text export; does nothing by default.
    protected void customExportForIndexing(IDfFtExportContext context)
            throws DfException
    {
    }

}
