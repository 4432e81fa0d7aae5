/*
 * Builds the signed content-transfer requests for one repository object's content in a given
 * format, page and page modifier. It fetches data and resource content infos from
 * AcsExportContentManager and optionally filters them. It then attaches the caller's extra data
 * and resource elements and turns each info into a DfAcsRequest. Next the BOCS factory source
 * assigns servers to the requests, AcsRequestManager applies the content encryption mode, and
 * DigSigManager signs them. Finally an IAddBocsRequests produces the returned array. The two
 * preferences fields are set once at construction and read on every call.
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

public class ExportAcsRequestManager
{
	/**
	 * Public shared zero-length array, returned by getAcsRequestArray when there is nothing to
	 * transfer.
	 */
	public static final IDfAcsRequest[] ACS_REQUEST_EMPTY_ARRAY = new IDfAcsRequest[0];

	private final IDfAcsTransferPreferencesImmutable m_transferPreferences;
	private final boolean m_skipUnavailableServers;

	public ExportAcsRequestManager(final IDfAcsTransferPreferencesImmutable transferPreferences,
		final boolean skipUnavailableServers)
	{
		m_transferPreferences = transferPreferences;
		m_skipUnavailableServers = skipUnavailableServers;
	}

	public IDfAcsRequest[] getAcsRequestArray(final IDfSysObject sysObject, final String formatName,
		final int pageNumber, final String pageModifier, final IAcsUrlCommand command,
		final Filter<DataAndResourceContentInfo> filter, final ContentInfoElements dataResourceElements,
		final IAddBocsRequests addRequests, final IAcsBocsFactorySourcePlus bocsFactorySource)
	{
		// Stays empty when sysObject is null, when no content info survives the filter, or when a
		// DfException is caught below.
		IDfAcsRequest[] result = ACS_REQUEST_EMPTY_ARRAY;
		if (sysObject != null)
		{
			// Declared outside the try so the catch can log it; it is still null if getObjectName
			// throws, which makes the log show "N/A".
			IDfId objectId = null;
			try
			{
				final String objectName = sysObject.getObjectName();
				objectId = sysObject.getObjectId();

				// Assumes every IDfSysObject passed here also implements ISysObject; a
				// ClassCastException is not caught by the DfException handler.
				final ISysObject iSysObject = (ISysObject) sysObject;
				final IDfSession session = iSysObject.getObjectSession();
				final DataAndResourceContentInfo[] drciArray = AcsExportContentManager.getContentInfoArray(session,
					command, objectName, objectId, formatName, pageNumber, pageModifier, m_transferPreferences,
					m_skipUnavailableServers);

				// A null filter keeps every content info; otherwise the filtered result is copied
				// into a typed array.
				final DataAndResourceContentInfo[] filteredDrciArray = filter == null ? drciArray
					: FilterUtil.filter(filter, drciArray).toArray(DRCI_EMPTY_ARRAY);
				if (filteredDrciArray.length > 0)
				{
					// attach the data and resource elements to each content info
					set(filteredDrciArray, dataResourceElements);

					final ExportRequestFactory requestFactory = new ExportRequestFactory();
					final RequestUtil requestUtil = new RequestUtil(requestFactory);
					// The cast relies on RequestUtil returning a DfAcsRequest[] when it is built
					// with an ExportRequestFactory.
					final DfAcsRequest[] requestArray = (DfAcsRequest[]) requestUtil.getRequestArray(filteredDrciArray);

					// Servers are assigned before processing and signing, so those later steps see
					// the chosen servers on each request.
					bocsFactorySource.setBocsServers(session, objectId, requestArray);

					final ISysObject isysObject = (ISysObject) sysObject;
					final String encryptionMode = isysObject.getContentEncryptionMode(formatName, pageNumber,
						pageModifier);
					AcsRequestManager.process(bocsFactorySource, requestArray, encryptionMode);
					// The signed array returned here, not requestArray, is what gets passed on.
					final DfAcsRequest[] acsRequests = DigSigManager.sign(session, requestArray);

					result = addRequests.addBocsRequests(acsRequests, bocsFactorySource.getBocsFactory(),
						bocsFactorySource.isMerge());
				}
			}
			catch (final DfException e)
			{
				final String objectIdString = (objectId == null) ? "N/A" : objectId.getId();
                DfLogger.error(this,"Exception in getAcsRequests(). objectId=\"{0}\"", new String[]{objectIdString}, e);
			}
		}
		return result;
	}

	/**
	 * Appends the same data elements to every non-null data part and the same resource elements to
	 * every non-null resource part; a null or empty element array leaves those parts unchanged.
	 */
	private static void set(final DataAndResourceContentInfo[] drciArray,
		final ContentInfoElements dataResourceElements)
	{
		if (dataResourceElements != null)
		{
			IContentInfoDataElement[] elementArray = dataResourceElements.getDataElements();
			if (elementArray != null && elementArray.length > 0)
			{
				for (final DataAndResourceContentInfo contentInfo : drciArray)
				{
					final AcsExportContentInfo data = contentInfo.getData();
					if (data != null)
					{
						data.add(elementArray);
					}
				}
			}
			elementArray = dataResourceElements.getResourceElements();
			if (elementArray != null && elementArray.length > 0)
			{
				for (final DataAndResourceContentInfo contentInfo : drciArray)
				{
					final AcsExportContentInfo resource = contentInfo.getResource();
					if (resource != null)
					{
						resource.add(elementArray);
					}
				}
			}
		}
	}

	/**
	 * Used only as the type argument to toArray when copying the filtered content infos.
	 */
	private static final DataAndResourceContentInfo[] DRCI_EMPTY_ARRAY = new DataAndResourceContentInfo[0];
}
