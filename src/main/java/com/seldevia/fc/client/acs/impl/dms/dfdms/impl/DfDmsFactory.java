/*
 * Posts one message to a messaging server as a UTF-8, URL-encoded form, and turns any I/O failure
 * or non-2xx reply into a DfDmsException. send builds the form field by field with append, which
 * drops null values, then opens the connection, writes the body and reads the status. The enabled
 * flag is a single static shared by all callers.
 */
package com.seldevia.fc.client.acs.impl.dms.dfdms.impl;

import com.seldevia.fc.client.acs.impl.dms.DfDmsException;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestination;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Hands messages to the messaging server: each message is posted to the server's URL as a form
 * with its type, name, priority, object, size, destinations and body. Sending can be switched
 * off for this client.
 */
public final class DfDmsFactory
{
	private DfDmsFactory()
	{
	}

	public static boolean isDmsEnabled()
	{
		return s_dmsEnabled;
	}

	public static void send(String dmsUrl, IAcsDmsMessage message)
		throws DfDmsException
	{
		StringBuilder form = new StringBuilder();
		append(form, "type", message.getType() == null ? null : message.getType().getName());
		append(form, "name", message.getName());
		append(form, "priority", message.getPriority() == null ? null : String.valueOf(message.getPriority().getValue()));
		append(form, "object_id", message.getObjectId());
		append(form, "content_size", String.valueOf(message.getContentSize()));
		// Each destination becomes its own destination field, as server@docbase; URL encoding
		// turns the at sign into %40, so acs1@repo is sent as destination=acs1%40repo.
		for (IAcsDmsMessageDestination destination : message.getDestinations())
			append(form, "destination", destination.getServerName() + "@" + destination.getDocbaseName());
		append(form, "body", message.getBody());
		try
		{
			HttpURLConnection connection = (HttpURLConnection)new URL(dmsUrl).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			try
			{
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			finally
			{
				out.close();
			}
			int status = connection.getResponseCode();
			connection.disconnect();
			// Integer division keeps every 2xx code: 204 gives 2 and passes, while 302 gives 3 and
			// fails.
			if (status / 100 != 2)
				throw new DfDmsException("The messaging server at " + dmsUrl + " refused message " + message.getName() + " (HTTP " + status + ")");
		}
		catch (IOException e)
		{
			throw new DfDmsException("Cannot send message " + message.getName() + " to the messaging server at " + dmsUrl, e);
		}
	}

	private static void append(StringBuilder form, String name, String value)
	{
		// A null field is left out rather than sent as an empty value. The '&' goes only between
		// fields, so the form never starts with one.
		if (value == null)
			return;
		if (form.length() > 0)
			form.append('&');
		try
		{
			form.append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static volatile boolean s_dmsEnabled = true;
}
