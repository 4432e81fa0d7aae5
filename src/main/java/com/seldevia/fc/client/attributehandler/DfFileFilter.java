package com.seldevia.fc.client.attributehandler;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;

import java.io.File;

/**
 * Accepts a file path; when the file must exist, a path naming no existing file is refused.
 */
public class DfFileFilter extends DfAbstractAttributeFilter
{
    private final boolean m_mustExist;

    public DfFileFilter(boolean mustExist)
    {
        m_mustExist = mustExist;
    }

    public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
        throws DfException
    {
        // The check runs only when the file must exist. Null or empty passes, and a directory
        // fails because isFile is false for it.
        if (m_mustExist && value != null && value.length() > 0 && !new File(value).isFile())
            throw new DfException("DFC_PREFERENCE_FILE_NOT_FOUND", new Object[] {
                attributeName, value
            });
        super.set(object, attributeName, valueIndex, value);
    }
}
