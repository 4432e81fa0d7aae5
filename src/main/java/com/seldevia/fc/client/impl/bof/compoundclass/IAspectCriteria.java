package com.seldevia.fc.client.impl.bof.compoundclass;

/**
 * Criteria for aspects.
 */
public interface IAspectCriteria
{
}
