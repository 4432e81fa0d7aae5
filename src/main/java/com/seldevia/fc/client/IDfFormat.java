package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A content format known to the repository: its name, extension, MIME type and the flags that go with it.
 */
public interface IDfFormat extends IDfPersistentObject
{
    public String getName() throws DfException;

    public String getDescription() throws DfException;

    public String getDOSExtension() throws DfException;

    public String getMIMEType() throws DfException;

    public String getMacCreator() throws DfException;

    public String getMacType() throws DfException;

    public boolean canIndex() throws DfException;

    /**
     * Read by index because format class is a repeating value, so a format can belong to several
     * classes.
     */
    public String getFormatClass(int index) throws DfException;
}
