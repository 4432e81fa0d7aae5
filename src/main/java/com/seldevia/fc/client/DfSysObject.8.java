package com.seldevia.fc.client;

import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.Functor;
import com.seldevia.vdm.impl.ContainmentManager;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention
{
    private ContainmentManager m_containmentManager;

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.SPECIAL, runtimeTest = "isGlobalChange()", preDoLocalExtraLogic = "{$1=false;}")
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected IDfId doSaveAsNew(boolean shareContent, boolean copyRelations, Object extendedArgs[]) throws DfException
    {
        return doSaveAsNewImpl(shareContent, copyRelations, extendedArgs);
    }


    // extendedArgs[0] holds the "keep storage areas" flag
    public static boolean getKeepStorageAreas(Object extendedArgs[])
    {
        boolean flag = false;
        if(extendedArgs != null && extendedArgs.length > 0)
            flag = ((Boolean)extendedArgs[0]).booleanValue();
        return flag;
    }

    // extendedArgs[1] holds an optional target session; otherwise the object's original session is used
    public static ISession getTargetSession(ISysObject sysObject, Object extendedArgs[]) {
        // A null array, one shorter than two, or a null second element falls back to the original
        // session.
        if(extendedArgs != null && extendedArgs.length > 1 && extendedArgs[1] != null) return (ISession) extendedArgs[1];
        else return sysObject.getOriginalSession();
    }

    private IDfId doSaveAsNewImpl(final boolean shareContent, final boolean copyRelations, final Object extendedArgs[]) throws DfSysObjectException, DfException {
        // An object that has never been saved cannot be saved as new.
        if(isNew()) throw DfSysObjectException.newNewSaveNewException(this);
        // Read permission is checked only when the object has content.
        if(!getContentsId().isNull() && !hasPermission("READ", null)) throw DfSysObjectSecurityException.newNoReadAccessException(this);
        final boolean keepStorageAreas = getKeepStorageAreas(extendedArgs);
        final ISession targetSession = getTargetSession(this, extendedArgs);
        final ContentManager contentManager = getContentManager();
        // Virtual documents take the containment manager from getContainmentManager(); other
        // objects use the field, which may be null and then skips all containment steps.
        final ContainmentManager containmentManager = isVirtualDocument() ? getContainmentManager() : m_containmentManager;
        if(contentManager != null) contentManager.prepareForSaveAsNew(shareContent, keepStorageAreas);
        if(containmentManager != null) containmentManager.prepareForSaveAsNew(shareContent, keepStorageAreas);
        // The prepare calls above run once, outside the transaction; if a deadlock retry re-runs
        // this block, they are not repeated.
        return (IDfId)evaluateUnderTransactionWithDeadlockRetry(new Functor() {

            @Override
            public Object evaluate() throws DfException {
                ISysObject newObject = DfSysObject.this.makeCopyForSaveAsNew(targetSession);
                // Content is moved onto the copy before its first save, and
                // contentManager.saveAsNew runs only after the save, once the copy has an object
                // id.
                if(contentManager != null) contentManager.transferContentForSaveAsNew(newObject, shareContent, keepStorageAreas);
                newObject.saveInternal(false, null, null);
                if(contentManager != null) contentManager.saveAsNew(newObject, shareContent, keepStorageAreas);
                if(copyRelations) {
                    ((ISession) DfSysObject.this.getSession()).getDocbaseApi().relationCopy(DfSysObject.this.getObjectId(), newObject.getObjectId());
                    // Containment is copied only when relations are copied.
                    if (containmentManager != null) containmentManager.saveAsNew(newObject, shareContent, keepStorageAreas);
                }
                return newObject.getObjectId();
            }

        });
    }

    protected ISysObject newObjectForSaveAsNew(ISession targetSession) throws DfException {
        return (ISysObject)targetSession.newObject(getTypeName());
    }

    protected ISysObject makeCopyForSaveAsNew(ISession targetSession) throws DfException {
        ISysObject copy = newObjectForSaveAsNew(targetSession);
        copyAspects(copy);
        copyRelevantData(copy);
        copyExtendedData(copy);
        intelligentlyCopySecurity(copy);
        copy.getExtendedData().setBoolean("_SAVE_AS_NEW_", true);
        // Docbases are compared by name; only a copy into a different docbase gets policy and
        // folder fixups and the distributed flag.
        if(!getObjectSession().getDocbaseName().equals(copy.getObjectSession().getDocbaseName())) {
            fixupPolicy(copy);
            fixupFolderIds(copy);
            copy.getExtendedData().setBoolean("_DIST_SAVE_AS_NEW_", true);
        }
        return copy;
    }

    private void copyAspects(ISysObject copy) throws DfException
    {
        int limit = getValueCountRaw("r_aspect_name");
        String aspectName = null;
        for(int i = 0; i < limit; i++)
        {
            aspectName = getRepeatingStringRaw("r_aspect_name", i);
            // Aspect names already on the copy are skipped, so none is added twice.
            if(copy.findString("r_aspect_name", aspectName) == -1) copy.appendString("r_aspect_name", aspectName);
        }

        // Runs after all aspect names are appended.
        copy.getObjectFactory().onCopyObject(copy);
    }

    private void markAspectDataModified() throws DfException
    {
        if(getValueCountRaw("r_aspect_name") > 0)
        {
            ITypedData data = getData(false);
            ILiteType type = data.getType();
            int limit = type.getAttrCount();
            // Marks only aspect attributes as modified; other attributes keep their flags.
            for(int i = 0; i < limit; i++) if(type.getAttr(i).isAspectAttr()) data.setModified(i, true);

        }
    }

}
