/*
 * Final step of export request building; its return value is the array handed back to the caller.
 */
package com.seldevia.fc.client.acs.impl.outbound.export;

import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.impl.common.request.impl.BocsFactory;
import com.seldevia.fc.client.acs.impl.outbound.export.request.DfAcsRequest;

public interface IAddBocsRequests
{
    
    /**
     * merge comes from bocsFactorySource.isMerge().
     */
    public abstract IDfAcsRequest[] addBocsRequests(DfAcsRequest[] acsRequestArray, BocsFactory bocsFactory, boolean merge);
}
