package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.acs.IDfAcsRequest;

/**
 * The ACS requests this client makes itself.
 */
public interface IDfAcsRequestImpl extends IDfAcsRequest
{
}
