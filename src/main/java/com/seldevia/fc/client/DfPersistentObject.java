package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;
import java.util.HashMap;
import java.util.Map;

@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
@IntrinsicObject
public class DfPersistentObject extends DfTypedObject implements IPersistentObject, IDfPersistentObjectInternal, IProxyTarget, IDfRelatable, IDfAspects {
	// Handlers for special attributes, keyed by attribute name
	private static Map<String, IDfAttributeHandler> s_handlerMap = new HashMap<String, IDfAttributeHandler>();

	/**
	 * Runs once when the class loads, so every handler is registered before any instance can look
	 * one up; keys match exact, case-sensitive names.
	 */
	static
	{
		s_handlerMap.put("_isnew", new IsNewHandler());
		s_handlerMap.put("_isreplica", new IsReplicaHandler());
		s_handlerMap.put("_id", new IdHandler());
		s_handlerMap.put("_docbase_id", new DocbaseIdHandler());
		s_handlerMap.put("_cached", new CachedHandler());
		s_handlerMap.put("_status", new StatusHandler());
		// "r_object_id" gets its own IdHandler, so it is handled the same way as "_id".
		s_handlerMap.put("r_object_id", new IdHandler());
	}
}
