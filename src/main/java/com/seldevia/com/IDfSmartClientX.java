package com.seldevia.com;

import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfVersionIdentity;
import com.seldevia.fc.common.IDfId;

/**
 * Hands out the identities that the relationship classes resolve against a session.
 */
public interface IDfSmartClientX
{
	/**
	 * An identity for one object, named by its id.
	 */
	public IDfObjectIdentity getAbsoluteIdentity(IDfId objectId);

	/**
	 * An identity for the version of the chronicle that carries the label.
	 */
	public IDfVersionIdentity getVersionIdentity(IDfId chronicleId, String versionLabel);
}
