/*
 * Builds the query by appending one encoded name=value parameter for each non-null request value
 * onto the server's content URL. The private add and encode helpers skip nulls and apply UTF-8
 * form encoding. makeURL keeps no state between calls, so one handler can serve any number of
 * requests.
 */
package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.acs.impl.common.util.NameValuePair;
import com.seldevia.fc.client.acs.internal.IContentInfoDataElement;
import com.seldevia.fc.client.acs.internal.IDfAcsContentRequestHandler;
import com.seldevia.fc.client.acs.internal.IDfAcsContentRequestInternal;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

/**
 * Writes a content request as an ACS URL: the server's content URL, then the command,
 * repository, object, time and mode, the content info's elements, the signature, and the
 * optional settings of the request. Transient fields go last, joined by the request's
 * transient delimiter into one parameter.
 */
public class AcsUrlContentRequestHandler implements IDfAcsContentRequestHandler
{
	public AcsUrlContentRequestHandler()
	{
	}

	public String makeURL(IDfAcsContentRequestInternal request)
	{
		String base = request.getServerBaseInfo().getContentUrl();
		StringBuilder url = new StringBuilder(base);
		// The query opens with '?' unless the base URL already carries one; for example, a base
		// ending in ?x=1 continues with &command=.
		url.append(base.indexOf('?') < 0 ? '?' : '&');
		url.append("command=").append(encode(request.getCommand().getName()));
		// The repository id is optional, but the object id must be present, since getId is called
		// on it without a check.
		if (request.getDocbaseId() != null)
			add(url, "docbaseId", request.getDocbaseId().getId());
		add(url, "objectId", request.getObjectId().getId());
		add(url, "time", request.getRequestTime());
		add(url, "mode", String.valueOf(request.getMode()));
		for (Iterator<IContentInfoDataElement> i = request.contentInfoDataElementIterator(); i.hasNext();)
		{
			IContentInfoDataElement element = i.next();
			add(url, element.getName(), element.getValue());
		}
		add(url, "signature", request.getSignature());
		add(url, "version", request.getSignatureVersion());
		add(url, "encryption", request.getEncryptionMode());
		if (request.isCompressionSet())
			add(url, "compression", "true");
		if (request.isRecoverySet())
			add(url, "recovery", "true");
		if (request.isContentOffsetSet())
			add(url, "offset", String.valueOf(request.getContentOffset()));
		if (request.isContentLengthSet())
			add(url, "length", String.valueOf(request.getContentLength()));
		if (request.isMimeTypeSet())
			add(url, "mimeType", request.getMimeType());
		NameValuePair fields[] = request.getTransientFields();
		if (fields.length > 0)
		{
			StringBuilder transientFields = new StringBuilder();
			for (int i = 0; i < fields.length; i++)
			{
				// The delimiter goes only between pairs, so fields a=1 and b=2 with delimiter ';'
				// become a=1;b=2. add then encodes that string once, as a single transient value,
				// rather than encoding each name and value.
				if (i > 0)
					transientFields.append(request.getTransientDelimiter());
				transientFields.append(fields[i].getName()).append('=').append(fields[i].getValue());
			}
			add(url, "transient", transientFields.toString());
		}
		return url.toString();
	}

	private static void add(StringBuilder url, String name, String value)
	{
		// A null value drops the whole parameter, so an unset signature, version or encryption
		// never shows up as an empty parameter.
		if (value != null)
			url.append('&').append(encode(name)).append('=').append(encode(value));
	}

	private static String encode(String value)
	{
		try
		{
			// Java requires every platform to support UTF-8, so this exception does not arise in
			// practice and is rethrown unchecked.
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
