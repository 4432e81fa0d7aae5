package com.seldevia.xml;

import com.seldevia.xml.common.DfParserFactory;
import com.seldevia.xml.common.IDfXPathEngine;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

/**
 * The XPath engine of the runtime's JAXP implementation; expressions are evaluated without a
 * context node, so they work on the values substituted into them.
 */
public class DfXPathEngine implements IDfXPathEngine
{
    private final XPath m_xpath = XPathFactory.newInstance().newXPath();

    public String evaluate(String expression) throws Exception
    {
        // Each call evaluates against a new document from the parser factory, and the result is
        // returned as a string.
        return m_xpath.evaluate(expression, DfParserFactory.newDocument());
    }
}
