package com.seldevia.fc.client.impl.objectpath.common;

/**
 * Receives the items a retrieval produces.
 */
public interface Sink
{
    /**
     * Implementations cast each item to the type they collect, so a wrong item type fails there.
     */
    public abstract void add(Object item);
}
