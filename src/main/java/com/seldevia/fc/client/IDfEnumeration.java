package com.seldevia.fc.client;

/**
 * Walks a sequence of results one element at a time.
 */
public interface IDfEnumeration
{
    public boolean hasMoreElements();

    /**
     * Call only after hasMoreElements has returned true. Elements come back as Object.
     */
    public Object nextElement();
}
