package com.seldevia.fc.client.security.impl;

import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.privilege.internal.IClientRegistration;

/**
 * A POJO class to capture information about a dm_client_registration
 * object and its associated ACL for use by the DfcIdentityPublisher class.
 *
 * @see DfcIdentityPublisher
 */
class RegAndItsAcl
{
	/**
	 * Both fields start null; the caller fills them, and nothing here checks that acl belongs to
	 * reg.
	 */
	IClientRegistration reg;
	IDfACL acl;

	/**
	 * Constructs an empty instance of RegAndItsAcl.
	 */
	RegAndItsAcl()
	{
		// Nothing is done here...
	}
}
