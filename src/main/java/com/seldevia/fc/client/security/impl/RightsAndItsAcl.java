package com.seldevia.fc.client.security.impl;

import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.privilege.internal.IClientRights;

/**
 * A POJO class to capture information about a dmi_client_rights
 * object and its associated ACL for use by the DfcRightsCreator class.
 *
 * @see DfcRightsCreator
 */
class RightsAndItsAcl
{
	/**
	 * Both fields start null; the caller fills them, and nothing here checks that acl belongs to
	 * rights.
	 */
	IClientRights rights;
	IDfACL acl;

	/**
	 * Constructs an empty instance of RightsAndItsAcl.
	 */
	RightsAndItsAcl()
	{
		// Nothing is done here...
	}
}
