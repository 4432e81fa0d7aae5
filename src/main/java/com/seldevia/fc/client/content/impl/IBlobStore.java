package com.seldevia.fc.client.content.impl;

/**
 * A store (dm_blobstore) that keeps content inside the repository database.
 */
public interface IBlobStore extends IStore
{
}
