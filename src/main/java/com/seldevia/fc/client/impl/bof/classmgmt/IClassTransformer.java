package com.seldevia.fc.client.impl.bof.classmgmt;

/**
 * Transforms class bytes as they are loaded.
 */
public interface IClassTransformer
{
}
