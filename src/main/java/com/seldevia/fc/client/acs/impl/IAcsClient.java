package com.seldevia.fc.client.acs.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.acs.IDfAcsClient;
import com.seldevia.fc.client.acs.IDfContentTransferCapability;
import com.seldevia.fc.common.DfException;

/**
 * The ACS client as the object classes use it.
 */
public interface IAcsClient extends IDfAcsClient
{
	/**
	 * Whether content of the object may be transferred in the given way through a content
	 * transfer server rather than through the repository connection. A null network location
	 * stands for the client's own.
	 */
	public abstract boolean isContentTransferCapabilityEnabledForObject(IDfSession session, String networkLocationIdentifier, IDfSysObject object,
			IDfContentTransferCapability capability)
		throws DfException;
}
