package com.seldevia.fc.client.acs.internal;

/**
 * The operation an ACS URL asks for (read, write, park ...); its name goes into the URL.
 */
public interface IAcsUrlCommand
{
	/**
	 * The name is also the first part of the common signable text of a read request.
	 */
	public abstract String getName();
}
