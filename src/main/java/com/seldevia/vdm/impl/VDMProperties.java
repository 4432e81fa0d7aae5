package com.seldevia.vdm.impl;

import com.seldevia.fc.common.DfProperties;

/**
 * The properties of a virtual document, with its defaults: each document keeps its own cache and
 * change descriptions are recorded.
 */
public class VDMProperties extends DfProperties
{
    /**
     * Each new instance starts with the virtual document cache and with change descriptions turned
     * on.
     */
    public VDMProperties()
    {
        putInt(VirtualDocument.CACHE_MECHANISM, VirtualDocument.VIRTUAL_DOCUMENT_CACHE);
        putBoolean(VirtualDocument.ADD_CHANGE_DESCRIPTION, true);
    }
}
