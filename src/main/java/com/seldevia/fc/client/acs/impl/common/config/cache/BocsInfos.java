package com.seldevia.fc.client.acs.impl.common.config.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks BOCS servers by the repositories they serve.
 */
public final class BocsInfos
{
	private BocsInfos()
	{
	}

	/**
	 * A server lists the repositories it serves (inclusion flag set) or those it does not.
	 */
	public static boolean servesDocbase(BocsInfo info, String docbaseName)
	{
		boolean listed = info.getDocbaseNames().contains(docbaseName);
		// With the flag set the names are the repositories served; without it they are the ones
		// excluded, so an empty list means every repository.
		return info.isInclusionFlag() ? listed : !listed;
	}

	/**
	 * Keeps the order of infos; an empty result means no server serves the repository.
	 */
	public static List<BocsInfo> servingDocbase(List<BocsInfo> infos, String docbaseName)
	{
		List<BocsInfo> serving = new ArrayList<BocsInfo>();
		for (BocsInfo info : infos)
		{
			if (servesDocbase(info, docbaseName))
				serving.add(info);
		}
		return serving;
	}
}
