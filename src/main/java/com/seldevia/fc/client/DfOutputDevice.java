package com.seldevia.fc.client;

/**
 * An output device (dm_outputdevice): a printer the server can print to.
 */
public class DfOutputDevice extends DfPersistentObject
{
    public DfOutputDevice()
    {
    }
}
