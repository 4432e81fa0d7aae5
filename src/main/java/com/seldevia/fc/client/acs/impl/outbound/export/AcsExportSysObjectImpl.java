/*
 * Builds the enumeration of content-transfer requests used to export one content page of a sys
 * object in a given format and page modifier. The public entry first resolves a reference object
 * to the object it points to. It then asks that object whether its outbound content may be served
 * through the transfer service. Only if it may are the transfer preferences chosen and handed to
 * the export manager as an immutable view. All members are static and share no state.
 */
package com.seldevia.fc.client.acs.impl.outbound.export;

import com.seldevia.fc.client.DfEnumeration;
import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectpath.common.enumeration.EnumerationAdapter;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public final class AcsExportSysObjectImpl
{

    public AcsExportSysObjectImpl()
    {
    }

    /**
     * Returns the export requests wrapped in an enumeration; a null array from the lookup is
     * handed to the adapter unchanged.
     */
    public static IDfEnumeration getAcsRequests(DfSysObject sysObject, String fileFormat, int pageNumber, String pageModifier, IDfAcsTransferPreferences transferPreferences)
        throws DfException
    {
        IDfAcsRequest acsRequests[] = getAcsRequestArray(sysObject, fileFormat, pageNumber, pageModifier, transferPreferences);
        IDfEnumeration acsRequestEnum = new DfEnumeration(EnumerationAdapter.getEnumeration(acsRequests));
        return acsRequestEnum;
    }

    private static IDfAcsRequest[] getAcsRequestArray(DfSysObject sysObject, String fileFormat, int pageNumber, String pageModifier, IDfAcsTransferPreferences transferPreferences)
        throws DfException
    {
        // The cast fails with a ClassCastException if the resolved object does not implement
        // ISysObject, whose methods the lookup needs.
        ISysObject dfSysObject = (ISysObject)dereference(sysObject);
        IDfAcsRequest acsRequests[] = getAcsRequestArrayImpl(dfSysObject, fileFormat, pageNumber, pageModifier, transferPreferences);
        return acsRequests;
    }

    // Returns null when the content cannot be served past DFC.
    private static IDfAcsRequest[] getAcsRequestArrayImpl(ISysObject sysObject, String fileFormat, int pageNumber, String pageModifier, IDfAcsTransferPreferences transferPreferences)
        throws DfException
    {
        IDfAcsRequest acsRequests[] = null;
        boolean canUseAcs = sysObject.canBypassDfcForOutboundContent(fileFormat, pageNumber, pageModifier);
        if(canUseAcs)
        {
            IDfSession session = sysObject.getObjectSession();
            // Preferences passed by the caller win; the session's defaults are used only when null
            // is passed.
            if(transferPreferences == null)
                transferPreferences = session.getAcsTransferPreferences();
            com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable transferPreferencesImmutable = null;
            // If both the caller and the session give null, the export manager receives null
            // preferences.
            if(transferPreferences != null)
                transferPreferencesImmutable = ((DfAcsTransferPreferences)transferPreferences).getImmutable();
            // Always true here, so callers of this class cannot ask to keep servers that are
            // unavailable.
            boolean skipUnavailableServers = true;
            acsRequests = AcsExportManager.getAcsRequestArray(sysObject, fileFormat, pageNumber, pageModifier, transferPreferencesImmutable, skipUnavailableServers);
        }
        return acsRequests;
    }

    private static IDfSysObject dereference(IDfSysObject object)
        throws DfException
    {
        IDfSysObject sysObject = object;
        // An object that is not a reference is returned as it is.
        if(sysObject.isReference())
            sysObject = dereferenceReferenceObject(sysObject);
        return sysObject;
    }

    private static IDfSysObject dereferenceReferenceObject(IDfSysObject object)
        throws DfException
    {
        IDfSession session = object.getSession();
        IDfId remoteId = object.getRemoteId();
        IDfId objectId = object.getObjectId();
        // A reference whose remote id equals its own id is already the target, so no fetch through
        // the session is made.
        IDfSysObject sysObject = remoteId.equals(objectId) ? object : (IDfSysObject)session.getObject(remoteId);
        return sysObject;
    }
}
