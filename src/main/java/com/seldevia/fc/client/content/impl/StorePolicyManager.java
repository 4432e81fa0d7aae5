package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfStorageAllocationPolicy;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the storage allocation policy (dm_ssa_policy) a type is related to through a
 * dm_relation_ssa_policy relation that names the type as its child label. What was found for a
 * type is kept; validateCache looks again.
 */
public class StorePolicyManager
{
	public StorePolicyManager()
	{
	}

	public IDfStorageAllocationPolicy getStorageAllocationPolicy(String typeName, boolean validateCache, IDfSession session)
		throws DfException
	{
		IDfId policyId;
		synchronized (m_policyIds)
		{
			// A key held with a null value means "no policy" and returns at once without a query.
			// validateCache always queries again.
			policyId = validateCache ? null : m_policyIds.get(typeName);
			if (!validateCache && policyId == null && m_policyIds.containsKey(typeName))
				return null;
		}
		if (policyId == null)
		{
			// The type name has its single quotes doubled before it goes into the query.
			policyId = session.getIdByQualification("dm_ssa_policy where r_object_id in (select parent_id from dm_relation_ssa_policy where child_label = '"
					+ typeName.replace("'", "''") + "')");
			// A null id is normalised to null so that it can be cached as "no policy".
			if (policyId != null && policyId.isNull())
				policyId = null;
			synchronized (m_policyIds)
			{
				// Absence is stored too, so the next call for this type skips the query.
				m_policyIds.put(typeName, policyId);
			}
		}
		if (policyId == null)
			return null;
		IDfPersistentObject policy = session.getObject(policyId);
		return (IDfStorageAllocationPolicy)policy;
	}

	private final Map<String, IDfId> m_policyIds = new HashMap<String, IDfId>();
}
