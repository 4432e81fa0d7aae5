package com.seldevia.fc.client.impl.bof.compoundclass;

/**
 * Criteria registered with a built-in aspect.
 */
public interface IAspectCriteria
{
}
