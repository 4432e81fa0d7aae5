package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.internal.IDfAcsContentRequestInternal;

/**
 * Picks the signature version of a request: the version of the server it goes to, but no later
 * than a limit.
 */
public final class AcsSignatureVersionFactory
{
	private AcsSignatureVersionFactory()
	{
	}

	public static AcsSignatureVersion getMaxMajorVersion(IDfAcsContentRequestInternal request, int maxMajorVersion)
	{
		AcsSignatureVersion serverVersion = serverVersion(request);
		// Only the major is capped: a 3.2 server with a limit of 2 gets 2.0, while 2.5 stays 2.5.
		return serverVersion.getMajorVersion() > maxMajorVersion ? new AcsSignatureVersion(maxMajorVersion, 0) : serverVersion;
	}

	public static AcsSignatureVersion getMaxVersion(IDfAcsContentRequestInternal request, int maxMajorVersion, int maxMinorVersion)
	{
		AcsSignatureVersion serverVersion = serverVersion(request);
		// Major and minor are capped together: 3.0 with a limit of 2.1 becomes 2.1, while 2.1 and
		// 1.9 stay.
		return serverVersion.isAfter(maxMajorVersion, maxMinorVersion) ? new AcsSignatureVersion(maxMajorVersion, maxMinorVersion) : serverVersion;
	}

	/**
	 * A request already limited keeps its limit; otherwise the server's version counts, and
	 * servers that report none get 1.0.
	 */
	private static AcsSignatureVersion serverVersion(IDfAcsContentRequestInternal request)
	{
		String current = request.getSignatureVersion();
		if (current != null)
		{
			// Without a dot indexOf gives -1, substring throws, and the catch falls through to the
			// server's version.
			int dot = current.indexOf('.');
			try
			{
				return new AcsSignatureVersion(Integer.parseInt(current.substring(0, dot)), Integer.parseInt(current.substring(dot + 1)));
			}
			catch (RuntimeException e)
			{
				// not a version set by setSignatureVersion; the server's version counts
			}
		}
		IAcsServerBaseInfo server = request.getAcsServerBaseInfo();
		// A major version of 0 counts as no reported version.
		if (server == null || server.getMajorVersion() == 0)
			return new AcsSignatureVersion(1, 0);
		return new AcsSignatureVersion(server.getMajorVersion(), server.getMinorVersion());
	}
}
