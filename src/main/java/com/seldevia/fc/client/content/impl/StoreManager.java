package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the stores of one repository by name, and the default stores of formats and types.
 * Store ids are kept once found; the store objects themselves come from the session, so they
 * are as current as the session's object cache.
 */
public class StoreManager
{
	public StoreManager()
	{
	}

	public IStore getStore(String storeName, IDfSession session)
		throws DfException
	{
		IDfId storeId;
		// The map is a plain HashMap, so every access holds its lock. The query runs outside the
		// lock, so two threads may look up the same name, and both then store the same id.
		synchronized (m_storeIds)
		{
			storeId = m_storeIds.get(storeName);
		}
		if (storeId == null)
		{
			// Single quotes in the name are doubled for the query, so a'b becomes a''b.
			storeId = session.getIdByQualification("dm_store where name = '" + quote(storeName) + "'");
			// A missing store is not cached, so a store created later is found on the next call.
			if (storeId == null || storeId.isNull())
				throw new DfException("No store named " + storeName);
			synchronized (m_storeIds)
			{
				m_storeIds.put(storeName, storeId);
			}
		}
		// Cached ids are shared across sessions; the object comes from the session passed in.
		return (IStore)session.getObject(storeId);
	}

	/**
	 * The store named by the format's default_storage, or null when it names none.
	 */
	public static IStore getDefaultStoreForFormat(IDfFormat format)
		throws DfException
	{
		return storeOf(format.getSession(), format.getId("default_storage"));
	}

	/**
	 * The default store of the type, or of its nearest supertype that has one; null when none
	 * of them has.
	 */
	public static IStore getDefaultStoreForType(IDfType type, IDfFormat format)
		throws DfException
	{
		IDfSession session = type.getSession();
		// A type with no dmi_type_info row, or with no default_storage, passes the search on to
		// its supertype. The walk ends at the root type.
		for (IDfType t = type; t != null; t = t.getSuperType())
		{
			IDfPersistentObject typeInfo = session.getObjectByQualification("dmi_type_info where r_type_name = '" + quote(t.getName()) + "'");
			if (typeInfo != null)
			{
				IStore store = storeOf(session, typeInfo.getId("default_storage"));
				if (store != null)
					return store;
			}
		}
		return null;
	}

	private static IStore storeOf(IDfSession session, IDfId storeId)
		throws DfException
	{
		if (storeId == null || storeId.isNull())
			return null;
		return (IStore)session.getObject(storeId);
	}

	private static String quote(String value)
	{
		// Doubles each single quote so the value fits inside a quoted query string.
		return value.replace("'", "''");
	}

	private final Map<String, IDfId> m_storeIds = new HashMap<String, IDfId>();
}
