package com.seldevia.fc.client;

/**
 * An entry of the business object registry.
 */
public class DfDborEntry implements IDfDborEntry
{
    public DfDborEntry()
    {
    }
}
