package com.seldevia.fc.client.acs.internal;

/**
 * Names a repository by id and name.
 */
public interface IDocbaseId
{
	/**
	 * The repository is named by both an id and a name.
	 */
	public abstract String getId();

	public abstract String getName();
}
