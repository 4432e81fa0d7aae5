package com.seldevia.xml.common;

/**
 * A test of an element's attribute for a value.
 */
public interface IDfAttributeEqualityTest extends DfApplication.IXmlCloneable
{
}
