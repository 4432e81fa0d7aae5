package com.seldevia.xml.xdql;

/**
 * Implementation of IDfXmlQuery, handed out by the client factory.
 */
public class DfXmlQuery implements IDfXmlQuery
{
}
