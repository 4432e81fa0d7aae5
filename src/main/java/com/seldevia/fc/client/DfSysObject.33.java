package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.collection.TypedDataCollection;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * The DfSysObject implements all the functionality associated with SysObjects.
 * A SysObject is a persistent object that represents a Documentum object.
 */
@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal,
        IDfSysObjectRetention {
        
    private static final Set<String> s_federatedGlobalAttributes;
    
    @Override
    protected boolean isFederatedGlobalAttribute(String strAttrName)
    {
        // Attributes named in this set are treated as federated global attributes.
        return s_federatedGlobalAttributes.contains(strAttrName);
    }
    
    /**
     * Gets the names of the local attributes, i.e. the attributes that are not federated.
     * 
     * @return A new Collection containing the names of the local attributes
     */
    public static Collection<String> getLocalAttributeNames()
    {
        // A new list is built on each call, so callers may change it freely.
        Collection<String> result = new ArrayList<>();
        result.add("r_access_date");
        result.add("i_folder_id");
        result.add("r_is_public");
        result.add("i_cabinet_id");
        result.add("i_reference_cnt");
        result.add("a_storage_type");
        result.add("a_full_text");
        result.add("owner_name");
        result.add("group_name");
        result.add("owner_permit");
        result.add("group_permit");
        result.add("world_permit");
        result.add("acl_name");
        result.add("acl_domain");
        result.add("i_is_reference");
        return result;
    }
    
    /**
     * On-demand trigger of the conditional retention processing on this object. This may advance the object
     * to the retention stage if the conditional retained object is found to be ready for the phase.
     * 
     * <B>PRECONDITIONS:</B>
     * This call must be made on an existing object.
     * 
     * <B>POSTCONDITIONS:</B>
     * Attributes are refreshed
     * 
     * <B>EXCEPTIONS:</B>
     * If an error occurs, a {@link DfException DfException} will be thrown.
     * 
     * @exception com.seldevia.fc.common.DfException
     */
    public void triggerConditionalRetention() throws DfException
    {
        // New objects are rejected with an unchecked exception before the server version is
        // checked.
        if (isNew())
        {
            // we currently dont support this functionality for new objects
            throw new IllegalStateException(
                    "Cannot trigger new SysObject using triggerConditionalRetention");
        }
    
        // this operation requires a server of version 6.0 or higher
        if (!DfUtil.isServerVersion6OrHigher(getSession()))
        {
            // Error 519 names the operation and the minimum server version it needs.
            throw new DfException(
                519,
                "TriggerConditionalRetention",
                "6.0",
                null
            );
        }
    
        ITypedData resultObj = getObjectSession().getDocbaseApi()
                .triggerConditionalRetention(getObjectId());
        // A false result throws a DfException with no message, and the refresh below is then
        // skipped.
        boolean isSuccess = resultObj.getBoolean("result");
        if (!isSuccess)
            throw new DfException();

        // since this request may change some of the data
        // we request a refresh of our cached data
        requestDelayedDataRefresh();
    }
    
    /**
     * The caller gives the page number first, but the content manager takes the format first, so
     * the arguments are reordered here.
     */
    public long getContentSize(int pageNo, String fmt, String modifier) throws DfException
    {
        return getContentManager().getContentSize(fmt, pageNo, modifier);
    }
    
    /**
     * Same argument reordering as getContentSize.
     */
    public long getOtherFileSize(int pageNo, String fmt, String modifier) throws DfException
    {
        return getContentManager().getOtherFileSize(fmt, pageNo, modifier);
    }

    /**
     * A null rootId is allowed; only a non-null value that is not an object id is rejected.
     */
    public IDfCollection getVdmPath(IDfId rootId,
                                    boolean terseFlag,
                                    String attrNames) throws DfException
    { 
        // check rootid
        if ((rootId != null) && !rootId.isObjectId())
        {
            throw new IllegalArgumentException("rootId specified " + rootId
                            + " is not a valid object Id ");
        }

        // issue request
        ITypedDataIterator tdi = getObjectSession()
                .getDocbaseApi().getVDMPathQuery(getObjectId(), rootId,
                        terseFlag, attrNames);
        // A null iterator means the server gave no result; the error names this object's id.
        if (tdi == null) 
        {
            throw new DfException("DM_SYSOBJECT_E_VDMPATH",
                    new Object[] {getObjectId()}); 
        }

        IDfCollection collec = TypedDataCollection.newInstance(tdi,
                getObjectSession()); 
        return collec;
    }
    
    public IDfCollection getVdmPathDQL(IDfId rootId, boolean terseFlag,
                                       String parentType,
                                       String searchLabel,
                                       String sortFields) throws DfException
    {
        // check arguments
        if ((rootId != null) && !rootId.isObjectId())
        {
            throw new IllegalArgumentException("rootId specified " + rootId
                            + " is not a valid object Id ");
        }

        if (searchLabel == null)
        {
            searchLabel = "";
        }

        // This must run before the i_chronicle_id check below, which calls indexOf on sortFields
        // and would fail on null.
        if (sortFields == null)
        {
            sortFields = "";
        }

        // A null or empty parentType falls back to dm_sysobject, while searchLabel and sortFields
        // are only turned from null into empty strings.
        if (StringUtil.isEmptyOrNull(parentType))
        {
            parentType = "dm_sysobject";
        }

        // check sortfields
        if (sortFields.indexOf("i_chronicle_id") != -1)
        {
            // Sorting by i_chronicle_id is refused before any request is sent, and the match is on
            // a substring, so any sortFields text containing that name, even inside a longer name,
            // is rejected.
            throw new DfException("DM_API_E_VDMPATH_SORTBY",
                            new Object[] {DfDocbaseConstants.I_CHRONICLE_ID});
        }

        // issue request
        ITypedDataIterator tdi = getObjectSession().getDocbaseApi()
            .getVDMPathDQLQuery(getObjectId(), rootId, terseFlag, parentType,
                            searchLabel, sortFields);
        if (tdi == null) 
        {
            throw new DfException("DM_SYSOBJECT_E_VDMPATHDQL",
                    new Object[] {getObjectId()}); 
        }

        // generate collection
        IDfCollection collec = TypedDataCollection.newInstance(tdi,
                getObjectSession()); 
        return collec;
    }

}
