package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.docbase.DocbaseApi;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper",
        extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras",
        extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements
        ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention
{

    /**
     * Make a reference from the current object
     * @param folderId the folderId where the reference link should be made. If null is used no reference link is created
     * @param bindingCondition target binding condition
     * @param bindingLabel target binding label
     * @return the object id of the mirror object.
     * @throws DfException if operation fails
     */
    @Visibility(visibility=VisibilityType.PUBLIC)
    protected IDfId doAddReference(IDfId folderId, String bindingCondition, String bindingLabel, Object[] os)
        throws DfException
    {
        // get session related to the folder id
        ISession session = getObjectSession().getRelatedSession(folderId);
        IDfPersistentObject obj = session.newObject("dm_reference");
        obj.setId("reference_by_id", getObjectId());
        // A null folder id or a null-valued id leaves local_folder_link unset, so no reference
        // link is created.
        if(folderId != null && !folderId.isNull())
        {
            obj.setId("local_folder_link", folderId);
        }
        // A null condition or label leaves that attribute unset, while an empty string is still
        // written.
        if(bindingCondition != null)
        {
            obj.setString("binding_condition", bindingCondition);
        }
        if(bindingLabel != null)
        {
            obj.setString("binding_label", bindingLabel);
        }
        obj.save();
        // The id returned is the mirror object id read from the saved reference, not the
        // reference's own id.
        return obj.getId("r_mirror_object_id");
    }

    public void refreshReference()
        throws DfException
    {
    
        doRefreshReference(NO_ARGS);
    }

    /**
     * At this level this does nothing.
     */
    @Visibility(visibility=VisibilityType.PUBLIC)
    protected void doRefreshReference(Object[] os)
        throws DfException
    {
        // nothing to refresh at this level
    }

    public IDfId getRemoteId() throws DfException
    {
        // At this level the remote id is the object's own id.
        return getObjectId();
    }

    public String resolveAlias(String scopeAlias)
        throws DfException
    {
    
        return doResolveAlias(scopeAlias, NO_ARGS);
    }

    @Visibility(visibility=VisibilityType.PUBLIC)
    protected String doResolveAlias(String scopeAlias, Object[] os)
        throws DfException
    {
        // A null alias is rejected here before any call to the docbase API.
        if(scopeAlias == null)
        {
            throw new NullPointerException("scopeAlias");
        } 
        else
        {         
            // Resolution uses the alias set of this object's session.
            return getDocbaseApi().aliasSetResolveAlias(getObjectId(), scopeAlias, getObjectSession().getAliasSet());
        }
    }

    public String print(String printer, boolean printCover, boolean saveOutput,
                        int numCopies, int startingContentPage, int endingContentPage)
        throws DfException
    {
    
        return doPrint(
            printer,
            printCover,
            saveOutput,
            numCopies,
            startingContentPage,
            endingContentPage,
            NO_ARGS);
    }

    @Visibility(visibility=VisibilityType.PUBLIC)
    protected String doPrint(String printer, boolean printCover, boolean saveOutput,
                           int numCopies, int startingContentPage, int endingContentPage, Object[] os)
        throws DfException
    {
    
        long pageCount = getPageCount();
        // Zero pages is rejected first, so the range check below only sees objects with content.
        if (pageCount == 0)
            throw new DfException("DM_SYSOBJECT_E_NOCONTENT_TO_PRINT");
        
        // A start page equal to the page count passes. With 3 pages, start 3 is accepted and start
        // 4 throws.
        if (startingContentPage > pageCount)
            throw new DfException("DM_SYSOBJECT_E_INVALID_PAGE_NUM", new Object[]
            {
                Integer.valueOf(startingContentPage), getObjectId(),
                Long.valueOf(pageCount)
            });
        
        // The page checks run before the permit check, so an object without content or with a bad
        // start page fails on those errors even when the caller lacks access.
        if(getPermit() < 3)
            throw new DfException("DM_SYSOBJECT_E_NO_READ_ACCESS", new Object[] {
                getObjectId()
            });
        else
        {
            DocbaseApi dapi = getDocbaseApi();
            return dapi.outputDoc(getObjectId(), printer,
                    startingContentPage, endingContentPage,
                    printCover, saveOutput, numCopies);
        }
    }

    public IDfId queue(String queueOwner, String event, int priority,
        boolean sendMail, IDfTime dueDate, String message)
        throws DfException
    {
    
        return doQueue(
            queueOwner,
            event,
            priority,
            sendMail,
            dueDate,
            message,
            NO_ARGS);
    }
}
