package com.seldevia.fc.client.content;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Every accessor here can throw DfException, so even a plain read of a name or count may fail and
 * callers must handle it. Only getters exist for component ids and the use mask; their setters are
 * declared on IStore.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfStore extends IDfPersistentObject
{

	public abstract String getName()
		throws DfException;

	public abstract void setName(String name)
		throws DfException;

	public abstract int getStoreType()
		throws DfException;

	public abstract void setStoreType(int storeType)
		throws DfException;

	public abstract int getCapacity()
		throws DfException;

	public abstract void setCapacity(int capacity)
		throws DfException;

	public abstract int getCurrentUse()
		throws DfException;

	public abstract void setCurrentUse(int currentUse)
		throws DfException;

	public abstract int getComponentCount()
		throws DfException;

	/**
	 * Reads one entry of a repeating value; getComponentCount gives how many entries there are.
	 */
	public abstract String getComponent(int index)
		throws DfException;

	public abstract void setComponent(int index, String component)
		throws DfException;

	public abstract int getComponentIdCount()
		throws DfException;

	public abstract IDfId getComponentId(int index)
		throws DfException;

	/**
	 * The matching setStatus is declared at the end of this interface, apart from this getter.
	 */
	public abstract int getStatus()
		throws DfException;

	public abstract String getGetMethod()
		throws DfException;

	public abstract void setGetMethod(String getMethod)
		throws DfException;

	public abstract boolean getOfflineGetMethod()
		throws DfException;

	public abstract void setOfflineGetMethod(boolean offlineGetMethod)
		throws DfException;

	public abstract int getUseMaskAfter()
		throws DfException;

	public abstract boolean getRequireTicket()
		throws DfException;

	public abstract void setRequireTicket(boolean requireTicket)
		throws DfException;

	public abstract int getMediaType()
		throws DfException;

	public abstract void setMediaType(int mediaType)
		throws DfException;

	public abstract String getBaseUrl()
		throws DfException;

	public abstract void setBaseUrl(String baseUrl)
		throws DfException;

	public abstract int getCryptoMode()
		throws DfException;

	public abstract void setCryptoMode(int cryptoMode)
		throws DfException;

	public abstract String getCryptoKey()
		throws DfException;

	public abstract void setCryptoKey(String cryptoKey)
		throws DfException;

	public abstract boolean getDigitalShredding()
		throws DfException;

	public abstract void setDigitalShredding(boolean digitalShredding)
		throws DfException;

	public abstract int getCompressionMode()
		throws DfException;

	public abstract void setCompressionMode(int compressionMode)
		throws DfException;

	public abstract int getContentDuplPref()
		throws DfException;

	public abstract void setContentDuplPref(int contentDuplPref)
		throws DfException;

	public abstract int getContentHashMode()
		throws DfException;

	public abstract void setContentHashMode(int contentHashMode)
		throws DfException;

	public abstract void setStatus(int status)
		throws DfException;
}
