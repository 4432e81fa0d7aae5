package com.seldevia.fc.client.content;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Whether content can be read now, and if it is parked, on which transfer server.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfContentAvailability
{
	/**
	 * True when the content is in the repository.
	 */
	public abstract boolean isAvailableInRepository();

	/**
	 * The config name of the server the content is parked on, or null when it is not parked.
	 */
	public abstract String getParkingServerName();
}
