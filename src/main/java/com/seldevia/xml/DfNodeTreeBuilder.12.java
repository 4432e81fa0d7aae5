/*
 * Gathers repeating attribute values for each node mapping key, then writes them onto the
 * persistent properties of the operation object behind each mapped node. Values build up in the
 * two-level map m_nodeMappingKeyRepAttrs through handleRepeatingAttrs, so all values must be
 * gathered before setRepeatingAttrsOnNodes writes them out.
 */
package com.seldevia.xml;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfNodeMappingKey;
import com.seldevia.xml.common.IDfNodeTreeBuilder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class DfNodeTreeBuilder extends DfConfigOutputHandler implements IDfNodeTreeBuilder
{

	protected IOperation m_operation;
	/**
	 * Maps each DfNodeMappingKey to a HashMap from attribute name to the IDfList of values
	 * gathered for it.
	 */
	private HashMap m_nodeMappingKeyRepAttrs;

	public String getSessionID() throws Exception
	{
		// The session ID comes from the session of the operation held in m_operation.
		return m_operation.getSession().getSessionId();
	}

	// Collects a repeating attribute value per node key and attribute name
	private void handleRepeatingAttrs(DfNodeMappingKey nodeMappingKey, String attrName, IDfValue val)
			throws DfException
	{
		HashMap nodeMappingKeyRepAttrs = (HashMap) (HashMap) m_nodeMappingKeyRepAttrs
				.get(nodeMappingKey);
		// The inner map and the value list are created the first time a value arrives, so a key or
		// attribute appears only once something has been gathered for it.
		if (nodeMappingKeyRepAttrs == null)
		{
			nodeMappingKeyRepAttrs = new HashMap();
			m_nodeMappingKeyRepAttrs.put(nodeMappingKey, nodeMappingKeyRepAttrs);
		}
		IDfList vals = (IDfList) (IDfList) nodeMappingKeyRepAttrs.get(attrName);
		if (vals == null)
		{
			vals = new DfList();
			nodeMappingKeyRepAttrs.put(attrName, vals);
		}
		vals.append(val);
	}

	// Applies the collected repeating attribute values to the persistent properties of each node
	private void setRepeatingAttrsOnNodes() throws DfException
	{
		Set nodeMappingKeys = m_nodeMappingKeyRepAttrs.keySet();
		for (Iterator iter = nodeMappingKeys.iterator(); iter.hasNext();)
		{
			DfNodeMappingKey nodeMappingKey = (DfNodeMappingKey) iter.next();
			// The mapped value of each key is cast to DfOperationNode, so every gathered key must
			// map to an operation node.
			DfOperationObject operationObject = ((DfOperationNode) getNodeMappingValue(nodeMappingKey))
					.getOperationObject();
			HashMap repeatingAttrs = (HashMap) (HashMap) m_nodeMappingKeyRepAttrs
					.get(nodeMappingKey);
			if (repeatingAttrs != null)
			{
				Set attrNames = repeatingAttrs.keySet();
				for (Iterator it = attrNames.iterator(); it.hasNext();)
				{
					String name = (String) it.next();
					IDfList vals = (IDfList) (IDfList) repeatingAttrs.get(name);
					DfBasicAttributes attrs = (DfBasicAttributes) operationObject.getOpProperties()
							.getPersistentProps();
					// Passes each attribute's whole gathered list in a single call, which is why
					// values are buffered first.
					attrs.setRepeatingValues(name, vals);
				}

			}
		}

	}
}
