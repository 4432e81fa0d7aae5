package com.seldevia.fc.client;

/**
 * The business object registry of the client.
 */
public interface IDfDbor
{
}
