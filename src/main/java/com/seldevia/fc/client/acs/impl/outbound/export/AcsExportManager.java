/*
 * Builds the read requests for one object page by handing the work to ExportAcsRequestManager with
 * one BocsRequests helper, which serves both as the source of the BOCS factory and as the step
 * that adds BOCS copies of the requests. The helper keeps the factory it makes in setBocsServers,
 * so getBocsFactory gives null until that has run.
 */
package com.seldevia.fc.client.acs.impl.outbound.export;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.request.impl.BocsFactory;
import com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest;
import com.seldevia.fc.client.acs.internal.AcsUrlCommands;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the read requests for one object page: the ACS requests, each repeated against the
 * BOCS servers that serve the repository, BOCS ones first since they are nearer.
 */
final class AcsExportManager
{
	private AcsExportManager()
	{
	}

	static IDfAcsRequest[] getAcsRequestArray(ISysObject sysObject, String formatName, int pageNumber, String pageModifier,
			IDfAcsTransferPreferencesImmutable transferPreferences, boolean skipUnavailableServers)
	{
		ExportAcsRequestManager manager = new ExportAcsRequestManager(transferPreferences, skipUnavailableServers);
		BocsRequests bocsRequests = new BocsRequests();
		// The same helper is passed twice, once for each of the two roles it implements.
		return manager.getAcsRequestArray(sysObject, formatName, pageNumber, pageModifier, AcsUrlCommands.READ, null, null, bocsRequests, bocsRequests);
	}

	private static final class BocsRequests implements IAcsBocsFactorySourcePlus, IAddBocsRequests
	{
		public void setBocsServers(IDfSession session, IDfId objectId, DfAcsRequest requests[])
			throws DfException
		{
			// Only the repository name is used; the object id and the requests do not affect the
			// factory.
			m_bocsFactory = new BocsFactory(session.getDocbaseName());
		}

		public BocsFactory getBocsFactory()
		{
			return m_bocsFactory;
		}

		/**
		 * Each ACS request comes right after its BOCS requests.
		 */
		public boolean isMerge()
		{
			return true;
		}

		public IDfAcsRequest[] addBocsRequests(DfAcsRequest requests[], BocsFactory bocsFactory, boolean merge)
		{
			List<IDfAcsRequest> bocs = new ArrayList<IDfAcsRequest>();
			List<IDfAcsRequest> all = new ArrayList<IDfAcsRequest>();
			// Without a factory there are no extra servers, so only the given requests come back.
			List<IAcsServerBaseInfo> servers = bocsFactory == null ? new ArrayList<IAcsServerBaseInfo>() : bocsFactory.getSecondServers().getServers();
			for (DfAcsRequest request : requests)
			{
				if (request.isGoodForSecondRequest())
				{
					// With merge each request's copies go into the same list just before it;
					// otherwise they collect apart and end up ahead of all originals. With
					// requests A, B and servers S1, S2, merged gives A@S1, A@S2, A, B@S1, B@S2, B;
					// unmerged gives A@S1, A@S2, B@S1, B@S2, A, B.
					for (IAcsServerBaseInfo server : servers)
						(merge ? all : bocs).add((IDfAcsRequest)request.newInstance(server));
				}
				all.add(request);
			}
			bocs.addAll(all);
			return bocs.toArray(new IDfAcsRequest[bocs.size()]);
		}

		private BocsFactory m_bocsFactory;
	}
}
