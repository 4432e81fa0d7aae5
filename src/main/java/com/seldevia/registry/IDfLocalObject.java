package com.seldevia.registry;

/**
 * A registry entry for a local copy of an object.
 */
public interface IDfLocalObject extends IDfClientRegistryObject
{
    /**
     * These values are write-only: neither this interface nor its parent declares getters for
     * them.
     */
    public void setLocalFileCreated(String localFileCreated);

    public void setDocbaseObjectModified(String docbaseObjectModified);

    public void setChronicleId(String chronicleId);

    public void setUserName(String userName);

    public void setVersion(String version);
}
