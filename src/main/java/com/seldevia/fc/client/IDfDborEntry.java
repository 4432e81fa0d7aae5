package com.seldevia.fc.client;

/**
 * One entry of the business object registry.
 */
public interface IDfDborEntry
{
}
