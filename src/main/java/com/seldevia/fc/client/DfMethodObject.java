package com.seldevia.fc.client;

/**
 * A method (dm_method): a program the server runs on request.
 */
public class DfMethodObject extends DfSysObject
{
    public DfMethodObject()
    {
    }
}
