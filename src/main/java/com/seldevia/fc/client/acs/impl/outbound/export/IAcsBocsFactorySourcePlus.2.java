/*
 * Extends the BOCS factory source with a step that assigns BOCS servers to one object's export
 * requests; ExportAcsRequestManager calls it before encryption processing and signing.
 */
package com.seldevia.fc.client.acs.impl.outbound.export;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.common.request.IAcsBocsFactorySource;
import com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IAcsBocsFactorySourcePlus extends IAcsBocsFactorySource
{
	void setBocsServers(IDfSession sessionIn, IDfId objectIdIn, DfAcsRequest[] requestArrayIn) throws DfException;
}
