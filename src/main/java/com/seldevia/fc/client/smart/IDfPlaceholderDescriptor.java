package com.seldevia.fc.client.smart;

/**
 * Describes a placeholder object: an object a smart object stands in for until it exists.
 */
public interface IDfPlaceholderDescriptor
{
}
