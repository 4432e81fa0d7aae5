/*
 * Builds the ACS request array for exporting one object's content in a given format and page.
 * getAcsRequestArray looks up data and resource content infos, optionally filters them, attaches
 * extra elements through set, turns them into requests, lets the BOCS source assign servers,
 * processes them with the object's encryption mode, signs them and hands them to addBocsRequests.
 * A DfException anywhere in that chain is logged and yields an empty array rather than a partial
 * result.
 */
package com.seldevia.fc.client.acs.impl.outbound.export;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.client.acs.impl.common.content.ContentInfoElements;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequestManager;
import com.seldevia.fc.client.acs.impl.common.request.impl.RequestUtil;
import com.seldevia.fc.client.acs.impl.common.sign.DigSigManager;
import com.seldevia.fc.client.acs.impl.common.util.Filter;
import com.seldevia.fc.client.acs.impl.common.util.FilterUtil;
import com.seldevia.fc.client.acs.impl.outbound.export.content.AcsExportContentInfo;
import com.seldevia.fc.client.acs.impl.outbound.export.content.AcsExportContentManager;
import com.seldevia.fc.client.acs.impl.outbound.export.content.DataAndResourceContentInfo;
import com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest;
import com.seldevia.fc.client.acs.impl.outbound.export.request.ExportRequestFactory;
import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.client.acs.internal.IContentInfoDataElement;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;

import java.util.List;

public class ExportAcsRequestManager
{

    /**
     * Typed zero-length array, used only as the toArray target when the filtered list is turned
     * back into an array.
     */
    private static final DataAndResourceContentInfo DRCI_EMPTY_ARRAY[] = new DataAndResourceContentInfo[0];
    /**
     * Shared empty result for no object, no content or a failure; callers get this same instance,
     * not a fresh array.
     */
    public static final IDfAcsRequest ACS_REQUEST_EMPTY_ARRAY[] = new IDfAcsRequest[0];
    private final IDfAcsTransferPreferencesImmutable m_transferPreferences;
    private final boolean m_skipUnavailableServers;

    public ExportAcsRequestManager(IDfAcsTransferPreferencesImmutable transferPreferences, boolean skipUnavailableServers)
    {
        m_transferPreferences = transferPreferences;
        m_skipUnavailableServers = skipUnavailableServers;
    }

    /**
     * Returns an empty array for a null sysObject, for no remaining content, or on DfException;
     * bocsFactorySource and addRequests are dereferenced only once at least one content info
     * remains.
     */
    public IDfAcsRequest[] getAcsRequestArray(IDfSysObject sysObject, String formatName, int pageNumber, String pageModifier, IAcsUrlCommand command, Filter<DataAndResourceContentInfo> filter, ContentInfoElements dataResourceElements, 
            IAddBocsRequests addRequests, IAcsBocsFactorySourcePlus bocsFactorySource)
    {
        IDfAcsRequest acsRequestArray[] = ACS_REQUEST_EMPTY_ARRAY;
        if(sysObject != null)
        {
            IDfId objectId = null;
            try
            {
                String objectName = sysObject.getObjectName();
                objectId = sysObject.getObjectId();
                // The cast requires an ISysObject implementation; a ClassCastException here is not
                // caught by the DfException handler.
                ISysObject sysObjectImpl = (ISysObject)sysObject;
                IDfSession session = sysObjectImpl.getObjectSession();
                DataAndResourceContentInfo dataResourceContentInfoArray[] = AcsExportContentManager.getContentInfoArray(session, command, objectName, objectId, formatName, pageNumber, pageModifier, m_transferPreferences, m_skipUnavailableServers);
                if(filter != null)
                {
                    // Filtering runs before the empty check, so a filter that rejects every entry
                    // gives the empty result with no requests built.
                    List<DataAndResourceContentInfo> listArray = FilterUtil.filter(filter, dataResourceContentInfoArray);
                    dataResourceContentInfoArray = listArray.toArray(DRCI_EMPTY_ARRAY);
                }
                if(dataResourceContentInfoArray.length > 0)
                {
                    set(dataResourceContentInfoArray, dataResourceElements);
                    ExportRequestFactory requestFactory = new ExportRequestFactory();
                    RequestUtil requestUtil = new RequestUtil(requestFactory);
                    DfAcsRequest interimPatternRequestArray[] = (DfAcsRequest[])requestUtil.getRequestArray(dataResourceContentInfoArray);
                    // Servers are attached to the interim requests first; processing, signing and
                    // the final add step all work on this array afterwards.
                    bocsFactorySource.setBocsServers(session, objectId, interimPatternRequestArray);
                    sysObjectImpl = (ISysObject)sysObject;
                    // The encryption mode is looked up for the same format, page and page modifier
                    // that selected the content.
                    String contentEncryptionMode = sysObjectImpl.getContentEncryptionMode(formatName, pageNumber, pageModifier);
                    AcsRequestManager.process(bocsFactorySource, interimPatternRequestArray, contentEncryptionMode);
                    // The return value of sign replaces the interim array, so addBocsRequests
                    // receives the signed requests.
                    interimPatternRequestArray = DigSigManager.sign(session, interimPatternRequestArray);
                    // Assigned last, so any DfException thrown earlier leaves the result as the
                    // empty array.
                    acsRequestArray = addRequests.addBocsRequests(interimPatternRequestArray, bocsFactorySource.getBocsFactory(), bocsFactorySource.isMerge());
                }
            }
            catch(DfException exception)
            {
                // objectId is still null if getObjectName or getObjectId threw, so the log shows
                // "N/A" instead of failing on null.
                String objectIdStr = objectId == null ? "N/A" : objectId.getId();
                DfLogger.error(this, "Exception in getAcsRequests(). objectId=\"{0}\"", new String[] {
                    objectIdStr
                }, exception);
            }
        }
        return acsRequestArray;
    }

    // Attaches the requested data and resource elements to every content info.
    private static void set(DataAndResourceContentInfo dataResourceContentInfoArray[], ContentInfoElements dataResourceElements)
    {
        // A null element set attaches nothing; data and resource elements are handled
        // independently, so either can be absent.
        if(dataResourceElements != null)
        {
            IContentInfoDataElement dataElements[] = dataResourceElements.getDataElements();
            if(dataElements != null && dataElements.length > 0)
            {
                DataAndResourceContentInfo dataInfoArray[] = dataResourceContentInfoArray;
                int dataCount = dataInfoArray.length;
                for(int j = 0; j < dataCount; j++)
                {
                    DataAndResourceContentInfo dataResourceContentInfo = dataInfoArray[j];
                    AcsExportContentInfo acsDataContentInfo = dataResourceContentInfo.getData();
                    // Content infos with no data part are skipped rather than failing.
                    if(acsDataContentInfo != null)
                        acsDataContentInfo.add(dataElements);
                }

            }
            // The same variable is reused for resource elements, which go to each info's resource
            // part instead of its data part.
            dataElements = dataResourceElements.getResourceElements();
            if(dataElements != null && dataElements.length > 0)
            {
                DataAndResourceContentInfo resourceInfoArray[] = dataResourceContentInfoArray;
                int resourceCount = resourceInfoArray.length;
                for(int k = 0; k < resourceCount; k++)
                {
                    DataAndResourceContentInfo dataResourceContentInfo = resourceInfoArray[k];
                    AcsExportContentInfo acsResourceContentInfo = dataResourceContentInfo.getResource();
                    if(acsResourceContentInfo != null)
                        acsResourceContentInfo.add(dataElements);
                }

            }
        }
    }



}
