package com.seldevia.fc.client.acs.impl.common.request;

/**
 * Describes which content a request is for, as written in logs and messages.
 */
public interface IAcsContentIdentification
{
	public abstract String getContentIdentification();
}
