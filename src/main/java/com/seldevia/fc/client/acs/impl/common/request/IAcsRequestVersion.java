package com.seldevia.fc.client.acs.impl.common.request;

/**
 * A request whose signature version and encryption can be limited to what every server it may
 * go to understands.
 */
public interface IAcsRequestVersion
{
	public abstract void setEncryptionMode(String encryptionMode);

	/**
	 * Limits only the major version; setMaxVersion limits the minor too.
	 */
	public abstract void setMaxMajorVersion(int maxMajorVersion);

	public abstract void setMaxVersion(int maxMajorVersion, int maxMinorVersion);
}
