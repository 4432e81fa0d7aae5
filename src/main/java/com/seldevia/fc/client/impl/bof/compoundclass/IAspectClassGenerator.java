package com.seldevia.fc.client.impl.bof.compoundclass;

/**
 * Generates aspect classes.
 */
public interface IAspectClassGenerator
{
}
