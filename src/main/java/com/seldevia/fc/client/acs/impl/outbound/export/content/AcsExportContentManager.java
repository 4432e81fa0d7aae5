/*
 * Describes the content of one object page once for each read-enabled ACS server of the
 * repository, pairing the data content with its resource fork content when that fork is non-empty.
 * Size, format, cache id and timing values are worked out once before the server loop, so every
 * server's pair shares them; an empty array comes back when ACS transfer is off.
 */
package com.seldevia.fc.client.acs.impl.outbound.export.content;

import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.client.acs.impl.common.config.cache.DocbaseAcsInfo;
import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.config.cache.contenttransfer.ContentTransferInfoLoader;
import com.seldevia.fc.client.acs.impl.common.util.TimeUtil;
import com.seldevia.fc.client.acs.impl.internal.acs.ContentUrlInfoBuilderImpl;
import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.client.acs.internal.acs.IContentUrlInfoBuilder;
import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes the content of one object page once per ACS server of the repository that can
 * read, when the repository allows ACS transfer at all.
 */
public final class AcsExportContentManager
{
	private AcsExportContentManager()
	{
	}

	/**
	 * The servers are taken in the order the repository lists them. The client's network
	 * location does not change that order, and without an availability monitor every listed
	 * server counts as available.
	 */
	public static DataAndResourceContentInfo[] getContentInfoArray(IDfSession session, IAcsUrlCommand command, String objectName, IDfId objectId,
			String formatName, int pageNumber, String pageModifier, IDfAcsTransferPreferencesImmutable transferPreferences, boolean skipUnavailableServers)
		throws DfException
	{
		ISession iSession = (ISession)session;
		List<DataAndResourceContentInfo> infos = new ArrayList<DataAndResourceContentInfo>();
		// Returns before the object is fetched, so a repository without ACS costs no object
		// lookup.
		if (!ContentTransferInfoLoader.getContentTransferInfo(iSession).isAcsEnabled())
			return infos.toArray(new DataAndResourceContentInfo[0]);
		ISysObject sysObject = (ISysObject)session.getObject(objectId);
		// A null or empty format name means the object's own content type.
		String format = StringUtil.isEmptyOrNull(formatName) ? sysObject.getContentType() : formatName;
		ContentManager contentManager = sysObject.getContentManager();
		long length = contentManager.getContentSize(format, pageNumber, pageModifier);
		long otherLength = contentManager.getOtherFileSize(format, pageNumber, pageModifier);
		IDfFormat dfFormat = session.getFormat(format);
		// When the session finds no such format, the MIME type stays null.
		String mimeType = dfFormat == null ? null : dfFormat.getMIMEType();
		// For object id X, page 0 and format pdf this gives "X_0_pdf"; with modifier m it gives
		// "X_0_pdf_m".
		String cacheId = objectId.getId() + "_" + pageNumber + "_" + format + (StringUtil.isEmptyOrNull(pageModifier) ? "" : "_" + pageModifier);
		// Taken once so all servers' infos carry the same request time and delta period, which
		// enter their signable common text.
		String requestTime = TimeUtil.getRequestTime();
		String deltaPeriod = TimeUtil.getDeltaPeriod();
		IContentUrlInfoBuilder builder = ContentUrlInfoBuilderImpl.getContentUrlInfoBuilder();
		for (IAcsServerBaseInfo server : DocbaseAcsInfo.getInstance(iSession).getAcsServers())
		{
			if (!server.isReadEnabled())
				continue;
			// The cast needs the builder to return AcsExportContentInfo; basePath is sent empty
			// and the object name goes in as fileInfo.
			AcsExportContentInfo data = (AcsExportContentInfo)builder.getAcsExportContentInfo(command, objectId, format, pageNumber, pageModifier, requestTime,
					deltaPeriod, server.getServerName(), server.getProtocol(), server.getContentUrl(), cacheId, "", objectName, MODE_DATA, length, mimeType);
			AcsExportContentInfo resource = null;
			// Only a resource fork of more than zero bytes gets its own info; otherwise the pair
			// holds null.
			if (otherLength > 0)
				resource = (AcsExportContentInfo)builder.getAcsExportContentInfo(command, objectId, format, pageNumber, pageModifier, requestTime,
						deltaPeriod, server.getServerName(), server.getProtocol(), server.getContentUrl(), cacheId, "", objectName, MODE_RESOURCE,
						otherLength, mimeType);
			infos.add(new DataAndResourceContentInfo(data, resource));
		}
		return infos.toArray(new DataAndResourceContentInfo[0]);
	}

	private static final int MODE_DATA = 0;
	private static final int MODE_RESOURCE = 1;
}
