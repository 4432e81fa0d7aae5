/*
 * Turns signed export requests into the final request array, given the BOCS factory and the merge
 * flag that ExportAcsRequestManager passes as setRenditionsIn.
 */
package com.seldevia.fc.client.acs.impl.outbound.export;

import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.impl.common.request.impl.BocsFactory;
import com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest;

public interface IAddBocsRequests
{
    IDfAcsRequest[] addBocsRequests(DfAcsRequest[] requestArrayIn, BocsFactory bFactoryIn, boolean setRenditionsIn);
}
