package com.seldevia.fc.client.impl.bof.classmgmt;

import java.io.File;

/**
 * Access to the files of the class cache.
 */
public interface IFileAccessHandler
{
    /**
     * The top directory of the class cache this handler works on.
     */
    public abstract File getRoot();
}
