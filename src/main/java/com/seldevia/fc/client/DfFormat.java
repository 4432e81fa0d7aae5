/*
 * Reads the fields of a format object, each getter mapping to exactly one stored attribute through
 * the inherited typed getters. Only format_class is repeating, so it alone is read by position.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.common.DfException;

/**
 * A format (dm_format): the name, description, extensions and flags of one kind of content.
 */
public class DfFormat extends DfPersistentObject implements IFormat
{
    public DfFormat()
    {
    }

    public String getName() throws DfException
    {
        return getString("name");
    }

    public String getDescription() throws DfException
    {
        return getString("description");
    }

    public String getDOSExtension() throws DfException
    {
        return getString("dos_extension");
    }

    public String getMIMEType() throws DfException
    {
        return getString("mime_type");
    }

    public String getMacCreator() throws DfException
    {
        return getString("mac_creator");
    }

    public String getMacType() throws DfException
    {
        return getString("mac_type");
    }

    /**
     * Read as the boolean attribute can_index rather than parsed from a string.
     */
    public boolean canIndex() throws DfException
    {
        return getBoolean("can_index");
    }

    /**
     * The index picks one value of the repeating format_class attribute; valid indexes run from
     * zero up to its value count minus one.
     */
    public String getFormatClass(int index) throws DfException
    {
        return getRepeatingString("format_class", index);
    }
}
