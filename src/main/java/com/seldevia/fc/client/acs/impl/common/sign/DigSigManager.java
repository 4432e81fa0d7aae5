package com.seldevia.fc.client.acs.impl.common.sign;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.common.content.IAcsSignableContentInfo;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsContentRequestBase2;
import com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;

/**
 * Signs ACS requests. The repository signs (GET_ACS_SIGNATURE), so only it holds the key the
 * ACS servers check signatures with.
 */
public final class DigSigManager
{
	private DigSigManager()
	{
	}

	/**
	 * Signs the data and resource fork request of every request, and returns the requests.
	 */
	public static DfAcsRequest[] sign(IDfSession session, DfAcsRequest requests[])
		throws DfException
	{
		for (DfAcsRequest request : requests)
		{
			// Every request must have data. The resource fork request is optional and is signed
			// only when present.
			sign(session, request.getData(), request.getData().getSignableContentInfo());
			if (request.getResource() != null)
				sign(session, request.getResource(), request.getResource().getSignableContentInfo());
		}
		return requests;
	}

	/**
	 * Signs one content request over what its content info makes signable.
	 */
	public static void sign(IDfSession session, AcsContentRequestBase2 request, IAcsSignableContentInfo info)
		throws DfException
	{
		// Three parts joined by newlines: the signable text, the common text, then the additional
		// data, which depends on the signature major version. Changing the order or the separator
		// changes the text that is signed.
		String text = info.getSignableText(SEPARATOR) + SEPARATOR + info.getSignableCommonText(SEPARATOR) + SEPARATOR
				+ info.getSignableAdditionalData(SEPARATOR, request.getSignatureMajorVersion());
		ITypedData arguments = new DynamicallyTypedData();
		arguments.setString("DATA", text);
		// A request without a version sends an empty VERSION rather than leaving it out.
		arguments.setString("VERSION", request.getSignatureVersion() == null ? "" : request.getSignatureVersion());
		ITypedDataIterator result = ((ISession)session).getDocbaseApi().parameterizedApply("GET_ACS_SIGNATURE", null, arguments, true);
		try
		{
			// An empty result is an error, so a request never leaves here unsigned.
			if (!result.hasNext())
				throw new DfException("The repository returned no signature for the ACS request of " + request.getObjectId().getId());
			request.setSignature(result.next().getString("result"));
		}
		finally
		{
			// The iterator is closed even when the check or getString throws.
			result.close();
		}
	}

	private static final String SEPARATOR = "\n";
}
