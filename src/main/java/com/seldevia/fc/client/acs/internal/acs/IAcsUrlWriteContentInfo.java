/*
 * Lists the values an ACS URL for writing content is built from, from the command and repository
 * to sizes, ids and timing.
 */
package com.seldevia.fc.client.acs.internal.acs;

import com.seldevia.fc.client.acs.impl.common.request.IAcsContentIdentification;
import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.client.acs.internal.IDocbaseId;
import com.seldevia.fc.common.IDfId;

/**
 * What an ACS URL for writing content is built from.
 */
public interface IAcsUrlWriteContentInfo
{
	public abstract IAcsUrlCommand getCommand();

	public abstract IDocbaseId getDocbaseId();

	public abstract long getLength();

	/**
	 * Size of the resource fork, kept apart from getLength.
	 */
	public abstract long getResourceForkLength();

	public abstract IDfId getObjectId();

	public abstract IDfId getContentObjectId();

	public abstract IDfId getFormatId();

	public abstract IDfId getStoreId();

	public abstract String getRequestTime();

	public abstract String getDeltaPeriod();

	public abstract IAcsContentIdentification getContentIdentification();

	public abstract String getContentStorerExtraData();

	public abstract int getPartition();

	/**
	 * A Boolean rather than boolean, so it can also be null beside true and false.
	 */
	public abstract Boolean getCalculateHash();
}
