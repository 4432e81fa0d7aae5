/*
 * Builds, on the first call, an ordered list of repository format names for a file with a data
 * fork and an AppleDouble resource fork, and returns that same list on later calls. readMacType
 * reads the resource fork's header to get the four-character Mac type, a read query over dm_format
 * turns it into format names, and the superclass's extension-based suggestions are merged after
 * them without repeats. A failed read of the resource fork only drops the Mac type step.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.DfFormatRecognizer;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Finds the repository formats of a Mac file: the formats of the Mac file type its resource
 * fork (an AppleDouble file) records come first, then those of its extension.
 */
public class DfMacFormatRecognizer extends DfFormatRecognizer
{
    /**
     * Entry id of the Finder information in an AppleDouble entry table; the first four bytes of
     * that entry are the file type.
     */
    private static final int FINDER_INFO_ENTRY = 9;

    private String m_resForkPath;
    /**
     * Cached result of getSuggestedFileFormats; null until the first call.
     */
    private IDfList m_macFormats;

    public DfMacFormatRecognizer(IDfSession session, String dataForkPath, String resForkPath, String suggestedFormat)
            throws DfException
    {
        super(session, dataForkPath, suggestedFormat);
        m_resForkPath = resForkPath;
    }

    public IDfList getSuggestedFileFormats() throws DfException
    {
        if (m_macFormats == null)
        {
            IDfList formats = new DfList();
            String macType = readMacType();
            // A missing or all-blank type skips the query, leaving only the extension formats.
            if (macType != null && macType.trim().length() > 0)
            {
                String dql = "select name from dm_format where mac_type = '"
                        + DfUtil.escapeQuotedString(macType) + "' order by name";
                IDfCollection collection = new DfQuery(dql).execute(getSession(), IDfQuery.DF_READ_QUERY);
                try
                {
                    while (collection.next())
                        formats.appendString(collection.getString("name"));
                }
                finally
                {
                    collection.close();
                }
            }
            IDfList byExtension = super.getSuggestedFileFormats();
            for (int i = 0; i < byExtension.getCount(); i++)
            {
                // Keeps the Mac-type formats first and drops repeats: Mac formats a, b with
                // extension formats b, c give a, b, c.
                if (formats.findStringIndex(byExtension.getString(i)) < 0)
                    formats.appendString(byExtension.getString(i));
            }
            m_macFormats = formats;
        }
        return m_macFormats;
    }

    /** The file type of the Finder information of the resource fork, or null when it has none */
    private String readMacType()
    {
        if (m_resForkPath == null || m_resForkPath.length() == 0)
            return null;
        try
        {
            DataInputStream in = new DataInputStream(new FileInputStream(m_resForkPath));
            try
            {
                byte[] header = new byte[24];
                in.readFully(header);
                int entryCount = in.readUnsignedShort();
                // Bytes consumed so far: the 24-byte header plus the 2-byte entry count. Each
                // 12-byte descriptor (id, offset, length) adds 12, so a single entry brings this
                // to 38.
                int read = 26;
                int finderInfoOffset = -1;
                for (int i = 0; i < entryCount; i++)
                {
                    int entryId = in.readInt();
                    int offset = in.readInt();
                    in.readInt();
                    read += 12;
                    if (entryId == FINDER_INFO_ENTRY)
                        finderInfoOffset = offset;
                }
                // The stream only moves forward, so an offset behind the read position, or -1 when
                // no Finder entry was found, yields null.
                if (finderInfoOffset < read)
                    return null;
                in.skipBytes(finderInfoOffset - read);
                byte[] type = new byte[4];
                in.readFully(type);
                return new String(type, "ISO-8859-1");
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            // A short or unreadable file, including an end of file hit inside readFully, counts as
            // having no type.
            return null;
        }
    }
}
