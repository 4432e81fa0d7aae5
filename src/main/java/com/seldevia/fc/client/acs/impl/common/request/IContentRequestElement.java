package com.seldevia.fc.client.acs.impl.common.request;

/**
 * The request for one content (data or resource fork) of a content request.
 */
public interface IContentRequestElement
{
}
