package com.seldevia.fc.client.acs.impl.inbound.write.request;

import com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequest;

/**
 * A request to write the content of one object page, and its resource fork, through one ACS
 * server.
 */
public class AcsWriteRequest extends AcsRequest
{
	/**
	 * The resource is null when the content has no resource fork. AcsWriteManager always passes a
	 * data request.
	 */
	public AcsWriteRequest(AcsWriteContentRequest data, AcsWriteContentRequest resource)
	{
		super(data, resource);
		m_data = data;
		m_resource = resource;
	}

	public AcsWriteContentRequest getWriteData()
	{
		return m_data;
	}

	public AcsWriteContentRequest getWriteResource()
	{
		return m_resource;
	}

	private final AcsWriteContentRequest m_data;
	private final AcsWriteContentRequest m_resource;
}
