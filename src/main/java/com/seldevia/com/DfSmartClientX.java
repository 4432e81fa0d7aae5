package com.seldevia.com;

import com.seldevia.fc.client.relationship.DfAbsoluteIdentity;
import com.seldevia.fc.client.relationship.DfVersionIdentity;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfVersionIdentity;
import com.seldevia.fc.common.IDfId;

/**
 * Hands out the identities that the relationship classes resolve against a session: one object
 * by its id, or the version of a chronicle that a label names.
 */
public class DfSmartClientX implements IDfSmartClientX
{
	/**
	 * Each call gives a new identity around the id as given.
	 */
	public IDfObjectIdentity getAbsoluteIdentity(IDfId objectId)
	{
		return new DfAbsoluteIdentity(objectId);
	}

	/**
	 * Each call gives a new identity; the chronicle id and the label are passed on as given.
	 */
	public IDfVersionIdentity getVersionIdentity(IDfId chronicleId, String versionLabel)
	{
		return new DfVersionIdentity(chronicleId, versionLabel);
	}
}
