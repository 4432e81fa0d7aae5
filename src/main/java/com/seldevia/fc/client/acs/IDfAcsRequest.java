package com.seldevia.fc.client.acs;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A request to an ACS or BOCS server for the content of one object page: the data, and for Mac
 * content the resource fork. The other methods act on the data request.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfAcsRequest
{
	public abstract IDfAcsContentRequest getData();

	public abstract IDfAcsContentRequest getMacResourceFork();

	public abstract String makeURL();

	public abstract IDfId getObjectId();

	public abstract String getProtocol();

	public abstract boolean getCompression();

	public abstract void setCompression(boolean compression);

	public abstract boolean getRecovery();

	public abstract void setRecovery(boolean recovery);

	public abstract long getContentOffset();

	public abstract void setContentOffset(long offset);

	public abstract long getContentLength();

	public abstract void setContentLength(long length);

	public abstract String getMimeType();

	public abstract void setMimeType(String mimeType);

	public abstract IDfEnumeration getTransientFieldNames();

	public abstract IDfEnumeration getTransientFieldValues();

	public abstract void addTransientField(String name, String value);

	public abstract String getTransientDelimiter();

	public abstract void setTransientDelimiter(String delimiter);
}
