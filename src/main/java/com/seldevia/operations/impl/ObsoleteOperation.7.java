package com.seldevia.operations.impl;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.DfNotSerializableProperties;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;

public abstract class ObsoleteOperation extends DfObject implements IOperation
{

	protected DfNotSerializableProperties m_properties;

	public void enableRegistryUpdatesForInlineDescendants(boolean shouldEnableRegUpdates)
	{
		m_enableRegistryUpdatesForInlineDescendants = shouldEnableRegUpdates;
	}

	// Explicit enabling wins, then the operation property, then remote mode, then the preference.
	public boolean isInlineRegistryProcessingRequired()
		throws DfException
	{
		boolean retval = false;
		// Explicit enabling cannot be overridden by an operation property set to false.
		if(m_enableRegistryUpdatesForInlineDescendants)
			retval = true;
		else
		if(getProperties().containsProperty("RecordInlineDescendents"))
			retval = getProperties().getBoolean("RecordInlineDescendents");
		else
		if(m_isModeRemote)
			retval = true;
		else
		if(DfPreferences.access().getRecordInlineDescendants())
			retval = true;
		else
			retval = false;
		return retval;
	}

	public IDfList getObjects()
		throws DfException
	{
		IDfList uniqueObjects = new DfList();
		Hashtable uniqueObjectIdHash = new Hashtable();
		IDfList nodes = getNodes();
		for(int i = 0; i < nodes.getCount(); i++)
		{
			IDfOperationNode node = (IDfOperationNode)nodes.get(i);
			// Every node must be a DfOperationNode with an effective object that is not null,
			// unlike getNewObjects, which skips null nodes and objects.
			IDfSysObject object = ((DfOperationNode)node).getEffectiveObject();
			IDfId objectId = object.getObjectId();
			// Nodes can share one effective object, so the object id string is the key that keeps
			// each object once, in first-seen node order.
			if(!uniqueObjectIdHash.containsKey(objectId.toString()))
			{
				uniqueObjectIdHash.put(objectId.toString(), DfConstants.EMPTY_STRING);
				uniqueObjects.append(object);
			}
		}

		return uniqueObjects;
	}

	public void enableRemoteMode(boolean isModeRemote)
	{
		// A client registry property is dropped only on the switch from local to remote mode;
		// repeating remote mode or going back to local keeps it.
		if(m_properties.containsProperty("OperationClientRegistry") && !m_isModeRemote && isModeRemote)
			m_properties.remove("OperationClientRegistry");
		m_isModeRemote = isModeRemote;
	}

	public boolean isEnabledRemoteMode()
	{
		return m_isModeRemote;
	}

	public void setRemoteDirectory(String dirPath)
	{
		File remoteDir = new File(dirPath);
		try
		{
			// Canonical form resolves "." and ".." and links, so one directory given by different
			// spellings is stored as the same string.
			m_remoteDirectory = remoteDir.getCanonicalPath();
		}
		catch(IOException e)
		{
			// Canonical resolution can fail on I/O, so the absolute path is kept instead, with "."
			// and ".." left as given.
			m_remoteDirectory = remoteDir.getAbsolutePath();
		}
	}

	public boolean isCompoundDocument(IDfOperationNode node)
		throws DfException
	{
		boolean retval = false;
		DfBasicAttributes oBasicProps = (DfBasicAttributes)((DfOperationNode)node).getOperationObject().getOpProperties().getPersistentProps();
		// A compound architecture value that is not empty makes the node compound without
		// consulting the category or XML applications.
		if(oBasicProps.getCompoundArchitecture() != null && oBasicProps.getCompoundArchitecture().length() > 0)
			retval = true;
		else
		{
			String category = oBasicProps.getCategory();
			if(category != null && category.length() > 0)
			{
				// The session is set on each call before any lookup, so the XML utilities use the
				// operation's current session.
				m_xmlUtils.setSession(getSession());
				if(m_xmlAppMap == null)
					m_xmlAppMap = new HashMap();
				// Categories already known to have XML applications are cached
				if(m_xmlAppMap.containsKey(category))
					retval = true;
				else
				{
					IDfList xmlAppList = m_xmlUtils.getApplicationList(category);
					if(xmlAppList != null && xmlAppList.getCount() > 0)
					{
						retval = true;
						m_xmlAppMap.put(category, Boolean.TRUE);
					}
				}
			}
		}
		return retval;
	}

	public String getRemoteDirectory()
	{
		return m_remoteDirectory;
	}

	public DfOperationPropertiesCache getOperationCache()
	{
		return m_oCache;
	}

	protected IDfList getNewObjects()
		throws DfException
	{
		IDfList uniqueNewObjects = new DfList();
		Hashtable uniqueNewObjectIdHash = new Hashtable();
		IDfList nodes = getNodes();
		for(int i = 0; i < nodes.getCount(); i++)
		{
			IDfOperationNode node = (IDfOperationNode)nodes.get(i);
			if(node != null)
			{
				IDfSysObject object = ((DfOperationNode)node).getNewObject();
				if(object != null)
				{
					IDfId objectId = object.getObjectId();
					// Nodes with no new object or with a null id are skipped, so the result may be
					// shorter than the node list and is empty when none was created.
					if(objectId != null && !uniqueNewObjectIdHash.containsKey(objectId.toString()))
					{
						uniqueNewObjectIdHash.put(objectId.toString(), DfConstants.EMPTY_STRING);
						uniqueNewObjects.append(object);
					}
				}
			}
		}

		return uniqueNewObjects;
	}

	// Derived classes are expected to override this
	public IDfOperationNode createNode()
		throws DfException
	{
		throw new DfException(0, "Must implement method in derived class");
	}

	// Derived classes are expected to override this
	public DfOperationObject createOperationObject()
		throws DfException
	{
		throw new DfException(0, "Must implement method in derived class");
	}

	private DfOperationPropertiesCache m_oCache;
	private boolean m_isModeRemote;
	private String m_remoteDirectory;
	private HashMap m_xmlAppMap;
	private IDfXMLUtils m_xmlUtils;
	private boolean m_enableRegistryUpdatesForInlineDescendants;
}
