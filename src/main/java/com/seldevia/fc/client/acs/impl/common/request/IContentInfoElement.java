package com.seldevia.fc.client.acs.impl.common.request;

/**
 * What is known of one content a request is made for (a data or resource fork content info).
 */
public interface IContentInfoElement
{
}
