/*
 * Extends a BOCS factory source with a step that assigns BOCS servers to an object's export
 * requests.
 */
package com.seldevia.fc.client.acs.impl.outbound.export;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.common.request.IAcsBocsFactorySource;
import com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IAcsBocsFactorySourcePlus
    extends IAcsBocsFactorySource
{

    /**
     * Called with the interim requests before processing and signing; may fail with DfException.
     */
    public abstract void setBocsServers(IDfSession session, IDfId objectId, DfAcsRequest requests[])
        throws DfException;
}
