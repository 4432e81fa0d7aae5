package com.seldevia.fc.client;

/**
 * A cabinet (dm_cabinet): a folder at the top of the folder hierarchy.
 */
public class DfCabinet extends DfFolder
{
    public DfCabinet()
    {
    }
}
