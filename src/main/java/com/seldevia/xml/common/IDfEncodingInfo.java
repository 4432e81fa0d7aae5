package com.seldevia.xml.common;

/**
 * The encoding found for an XML document.
 */
public interface IDfEncodingInfo
{
}
