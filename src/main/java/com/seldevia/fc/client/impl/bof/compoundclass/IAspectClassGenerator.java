package com.seldevia.fc.client.impl.bof.compoundclass;

/**
 * Class generator registered with a built-in aspect.
 */
public interface IAspectClassGenerator
{
}
