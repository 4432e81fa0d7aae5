/*
 * Declares a persistent object subtype that adds no members of its own.
 */
package com.seldevia.fc.client;

public interface IDfRelationType extends IDfPersistentObject
{
}
