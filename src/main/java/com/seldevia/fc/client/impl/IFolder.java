package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.common.DfException;

/**
 * Internal view of a folder: told when an object is linked into it or unlinked from it.
 */
public interface IFolder extends ISysObject, IDfFolder
{
    public abstract void onLink(ISysObject sysObject) throws DfException;

    public abstract void onUnlink(ISysObject sysObject) throws DfException;
}
