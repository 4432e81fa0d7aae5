package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A sysobject that holds other objects; it is reachable by one or more folder paths.
 */
public interface IDfFolder extends IDfSysObject
{

    /**
     * The index chooses one of the folder's paths.
     */
    public String getFolderPath(int index) throws DfException;
}
