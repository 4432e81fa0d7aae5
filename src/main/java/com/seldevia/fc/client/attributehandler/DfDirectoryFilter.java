package com.seldevia.fc.client.attributehandler;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;

import java.io.File;

/**
 * Accepts a directory path. A missing directory is created when asked to; a path naming a file that
 * is not a directory is refused.
 */
public class DfDirectoryFilter extends DfAbstractAttributeFilter
{
    private final boolean m_create;

    public DfDirectoryFilter(boolean create)
    {
        m_create = create;
    }

    public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
        throws DfException
    {
        // A null or empty path skips every check and is still passed on.
        if (value != null && value.length() > 0)
        {
            File directory = new File(value);
            // A directory is created only when it is missing and creation was asked for. If mkdirs
            // fails, nothing is passed on.
            if (!directory.exists() && m_create && !directory.mkdirs())
                throw new DfException("DFC_PREFERENCE_CANT_CREATE_DIRECTORY", new Object[] {
                    attributeName, value
                });
            // A missing path is accepted when creation is off. An existing path must be a
            // directory.
            if (directory.exists() && !directory.isDirectory())
                throw new DfException("DFC_PREFERENCE_NOT_A_DIRECTORY", new Object[] {
                    attributeName, value
                });
        }
        super.set(object, attributeName, valueIndex, value);
    }
}
