package com.seldevia.xml.common;

/**
 * Evaluates the XPath expressions of an XML application's templates to strings.
 */
public interface IDfXPathEngine
{
}
