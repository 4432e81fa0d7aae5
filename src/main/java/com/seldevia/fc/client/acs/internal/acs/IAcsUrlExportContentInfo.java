package com.seldevia.fc.client.acs.internal.acs;

import com.seldevia.fc.common.IDfId;

/**
 * What an ACS URL for reading content is built from.
 */
public interface IAcsUrlExportContentInfo
{
	public abstract IDfId getObjectId();

	public abstract String getFormat();

	public abstract String getPageModifier();

	/**
	 * The content length in bytes, which also goes into the read request's signed data.
	 */
	public abstract long getLength();
}
