package com.seldevia.fc.client.acs.impl.common.content;

/**
 * The parts of a content info its request's signature covers. The signed text is the signable
 * text, the common text and the additional data, joined by the separator.
 */
public interface IAcsSignableContentInfo
{
	public abstract String getSignableText(String separator);

	public abstract String getSignableCommonText(String separator);

	/**
	 * The only part that takes majorVersion, so it alone can vary with the version given.
	 */
	public abstract String getSignableAdditionalData(String separator, int majorVersion);
}
