package com.seldevia.fc.client.content.internal;

/**
 * The kind of content transfer server content is parked on or written through, with the number
 * the repository keeps for it in i_parked_state.
 */
public enum AcsServerType
{
	/**
	 * These numbers are kept in the repository, so they must not change.
	 */
	NONE(0),
	ACS(1),
	BOCS(2);

	private AcsServerType(int storageServerType)
	{
		m_storageServerType = storageServerType;
	}

	public int getStorageServerType()
	{
		return m_storageServerType;
	}

	/**
	 * Any number that names no server type maps to NONE.
	 */
	public static AcsServerType getInstanceByStorageServerType(int storageServerType)
	{
		for (AcsServerType type : values())
		{
			if (type.m_storageServerType == storageServerType)
				return type;
		}
		// An unknown number cannot be told apart from 0.
		return NONE;
	}

	private final int m_storageServerType;
}
