package com.seldevia.fc.client.fulltext.internal;

/**
 * Tells how the indexing client reaches the file stores of the content server.
 */
public interface IDfFtFileStoreMap
{
    /**
     * @return the path by which the client reaches a file given by its path on the server.
     */
    public String getLocalPathForServerPath(String serverPath);

    /**
     * @return true when the client can read the files of the store directly.
     */
    public boolean isDirectClientAccess(String storeName);
}
