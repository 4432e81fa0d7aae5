package com.seldevia.fc.client.content.impl;

/**
 * The turbo store: small content kept in the content object itself.
 */
public interface ITurboStore extends IStore
{
}
