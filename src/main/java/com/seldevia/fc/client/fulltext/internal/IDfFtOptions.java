package com.seldevia.fc.client.fulltext.internal;

/**
 * Named options of an export for full-text indexing; an option that is not set reads as false
 * or as an empty string.
 */
public interface IDfFtOptions
{
    public boolean getBoolean(String name);

    /**
     * An unset option gives "", not null, so callers need no null check.
     */
    public String getString(String name);
}
