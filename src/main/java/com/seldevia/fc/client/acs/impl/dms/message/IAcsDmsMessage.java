package com.seldevia.fc.client.acs.impl.dms.message;

import com.seldevia.fc.client.acs.internal.IAcsDmsMessageType;
import java.util.List;

/**
 * A message for ACS or BOCS servers, carried by the messaging server. The body holds one ACS
 * request URL per line.
 */
public interface IAcsDmsMessage
{
	public abstract IAcsDmsMessageType getType();

	public abstract void setType(IAcsDmsMessageType type);

	public abstract IAcsDmsMessagePriority getPriority();

	public abstract void setPriority(IAcsDmsMessagePriority priority);

	public abstract String getObjectId();

	public abstract void setObjectId(String objectId);

	public abstract String getName();

	public abstract void setName(String name);

	/**
	 * Sent as a form field even when zero.
	 */
	public abstract long getContentSize();

	public abstract void setContentSize(long contentSize);

	/**
	 * Messages from AcsDmsMessageFactory never return null here. The sender iterates this list
	 * without a check.
	 */
	public abstract List<IAcsDmsMessageDestination> getDestinations();

	/**
	 * AcsDmsMessageFactory's message copies the given list, so later changes to the caller's list
	 * are not seen.
	 */
	public abstract void setDestinations(List<IAcsDmsMessageDestination> destinations);

	public abstract String getBody();

	public abstract void setBody(String body);
}
