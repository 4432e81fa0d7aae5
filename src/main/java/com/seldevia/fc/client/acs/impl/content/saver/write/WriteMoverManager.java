/*
 * getContentSaveResult walks the requests in order. For each one it POSTs the data URL and, if
 * present, the resource fork URL, streaming the local files only when the location is LOCAL. The
 * first request whose exchanges all succeed yields a repository result, built from the answer's
 * data_ticket and content_size values and the ids in the request's content info. A request that
 * fails is logged and the next one is tried. Fields never change after construction.
 */
package com.seldevia.fc.client.acs.impl.content.saver.write;

import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.impl.DfAcsLogger;
import com.seldevia.fc.client.acs.impl.content.saver.IContentSaverData;
import com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo;
import com.seldevia.fc.client.acs.impl.inbound.write.request.AcsWriteRequest;
import com.seldevia.fc.client.content.impl.saver.ContentSaveResult;
import com.seldevia.fc.client.content.impl.saver.ContentSaverFactory;
import com.seldevia.fc.client.content.impl.saver.IContentSaveResult;
import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentMoverData;
import com.seldevia.fc.client.content.internal.IContentStorageInfo;
import com.seldevia.fc.client.content.internal.IStorageApi;
import com.seldevia.fc.client.content.internal.StorageApiFactory;
import com.seldevia.fc.common.DfException;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Moves content through ACS write requests, trying one server after the other. Local content
 * is sent with the request; content already on a server (parked) is only named by the request.
 * The server answers with the tickets and sizes the content was stored under, one name=value
 * per line. Without requests the content can only be pushed directly from the client.
 */
public class WriteMoverManager
{
	WriteMoverManager(IDfAcsRequest requests[], IContentMoverData.ContentLocation location, boolean force, IContentSaverData saverData)
	{
		m_requests = requests;
		m_location = location;
		m_force = force;
		m_saverData = saverData;
	}

	/**
	 * Null when no server stored the content and the move was not forced.
	 */
	public IContentSaveResult getContentSaveResult()
		throws DfException
	{
		// With no requests the result is a direct saver over the local paths, so neither force nor
		// location plays any part.
		if (m_requests.length == 0)
			return new ContentSaveResult(ContentSaverFactory.getInstance().newDirectContentSaver(m_saverData.getLocalPath(),
					m_saverData.getResourceForkLocalPath(), m_saverData.getClientHostName(), m_saverData.getClientPath()));
		DfException last = null;
		for (IDfAcsRequest request : m_requests)
		{
			try
			{
				// Returns at the first success. Only a DfException moves on to the next server, so
				// runtime errors, such as a non-numeric ticket in the answer, escape at once.
				return move((AcsWriteRequest)request);
			}
			catch (DfException e)
			{
				DfAcsLogger.warn("DFC_ACS_WRITE_FAILED", new Object[] {request.makeURL(), e.getMessage()});
				last = e;
			}
		}
		// A forced move rethrows the last server's error, and the earlier errors are only logged;
		// an unforced move returns null for the caller to handle.
		if (m_force)
			throw last;
		return null;
	}

	private IContentSaveResult move(AcsWriteRequest request)
		throws DfException
	{
		// The data answer comes back before the fork is sent. If the fork send fails, the data
		// send's result is discarded and the loop tries the next request.
		Map<String, String> answer = send(request.getWriteData().makeURL(), m_location == IContentMoverData.ContentLocation.LOCAL ? m_saverData.getLocalPath() : null);
		Map<String, String> otherAnswer = null;
		if (request.getWriteResource() != null)
			otherAnswer = send(request.getWriteResource().makeURL(),
					m_location == IContentMoverData.ContentLocation.LOCAL ? m_saverData.getResourceForkLocalPath() : null);
		AcsWriteContentInfo info = request.getWriteData().getWriteContentInfo();
		IStorageApi storageApi = StorageApiFactory.getInstance();
		IContentDataRelatedIds ids = storageApi.newContentDataRelatedIds(info.getContentObjectId(), info.getFormatId(), info.getStoreId(), info.getPartition());
		// Each answer must hold data_ticket, while sizes fall back to the request's lengths;
		// content_size=2048 overrides info.getLength(), and without a fork answer the fork ticket
		// and size are 0.
		IContentStorageInfo storageInfo = storageApi.newPushStorageInfo(intOf(answer, "data_ticket"),
				otherAnswer == null ? 0 : intOf(otherAnswer, "data_ticket"), longOf(answer, "content_size", info.getLength()),
				otherAnswer == null ? 0 : longOf(otherAnswer, "content_size", info.getResourceForkLength()), answer.get("encoded_content_attrs"),
				answer.get("content_hash"));
		return new ContentSaveResult(storageApi.newRepositoryResult(ids, storageInfo));
	}

	private static Map<String, String> send(String url, String localPath)
		throws DfException
	{
		try
		{
			// Each send opens a new connection, and the POST goes out even when there is no body.
			HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
			connection.setRequestMethod("POST");
			if (localPath != null)
			{
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/octet-stream");
				InputStream in = new FileInputStream(localPath);
				OutputStream out = connection.getOutputStream();
				try
				{
					byte buffer[] = new byte[8192];
					int count;
					// Copies in 8 KB chunks until the end of the file.
					while ((count = in.read(buffer)) > 0)
						out.write(buffer, 0, count);
				}
				finally
				{
					in.close();
					out.close();
				}
			}
			int status = connection.getResponseCode();
			// Any status outside 200-299, such as 302 or 404, counts as a refusal, so redirects
			// are not taken as success.
			if (status / 100 != 2)
				throw new DfException("The ACS server refused the write (HTTP " + status + ")");
			Map<String, String> answer = new HashMap<String, String>();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
			try
			{
				String line;
				while ((line = reader.readLine()) != null)
				{
					int eq = line.indexOf('=');
					// Lines with no '=', or starting with one, are ignored. Keys and values are
					// trimmed, so "a = 1" gives a mapped to 1, and a later duplicate key replaces
					// the earlier one.
					if (eq > 0)
						answer.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
				}
			}
			finally
			{
				reader.close();
			}
			return answer;
		}
		catch (IOException e)
		{
			// I/O failures become DfException, so getContentSaveResult handles them like refusals
			// and tries the next request.
			throw new DfException("Cannot write through the ACS server", e);
		}
	}

	private static int intOf(Map<String, String> answer, String name)
		throws DfException
	{
		String value = answer.get(name);
		if (value == null)
			throw new DfException("The ACS server did not say where it stored the content (no " + name + ")");
		return Integer.parseInt(value);
	}

	private static long longOf(Map<String, String> answer, String name, long defaultValue)
	{
		String value = answer.get(name);
		return value == null ? defaultValue : Long.parseLong(value);
	}

	private final IDfAcsRequest m_requests[];
	private final IContentMoverData.ContentLocation m_location;
	private final boolean m_force;
	private final IContentSaverData m_saverData;
}
