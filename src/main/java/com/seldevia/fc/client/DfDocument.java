package com.seldevia.fc.client;

/**
 * A document (dm_document): a sysobject with content.
 */
public class DfDocument extends DfSysObject
{
    public DfDocument()
    {
    }
}
