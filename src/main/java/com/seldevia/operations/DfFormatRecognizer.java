/*
 * Works out the candidate repository formats for a local file. It looks up the extension of the
 * stored path through the session, and it puts a suggested format first when the lookup found
 * nothing or already contains it. getSuggestedFileFormats builds the list on its first call and
 * keeps it in m_formats until init clears it, so recomputing for another file needs init, not a
 * new path alone. getDefaultSuggestedFileFormat only reads the first entry of that same list.
 */
package com.seldevia.operations;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.impl.DfOpUtils;

/**
 * Finds the repository formats a file may be in from its extension; a suggested format that is
 * among them comes first.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfFormatRecognizer implements IDfFormatRecognizer
{
    private IDfSession m_session;
    private String m_filePath;
    private String m_suggestedFormat;
    private boolean m_extensionOnly;
    /**
     * Lazily built result; null means not computed yet.
     */
    private IDfList m_formats;

    public DfFormatRecognizer(IDfSession session, String filePath, String suggestedFormat) throws DfException
    {
        init(session, filePath, suggestedFormat, false);
    }

    public DfFormatRecognizer(IDfSession session, String filePath, String suggestedFormat, boolean extensionOnly)
            throws DfException
    {
        init(session, filePath, suggestedFormat, extensionOnly);
    }

    /**
     * Starts over for another file. With extensionOnly, only the formats that are the default
     * ones for the extension are looked for.
     */
    public void init(IDfSession session, String filePath, String suggestedFormat, boolean extensionOnly)
            throws DfException
    {
        m_session = session;
        m_filePath = filePath;
        m_suggestedFormat = suggestedFormat;
        m_extensionOnly = extensionOnly;
        // Clearing the cache makes the next getSuggestedFileFormats call query again for the new
        // file.
        m_formats = null;
    }

    public IDfList getSuggestedFileFormats() throws DfException
    {
        if (m_formats == null)
        {
            IDfList formats = new DfList();
            IDfList byExtension = DfOpUtils.queryFormatNamesByExtension(
                    DfOpUtils.getFileNameExtension(m_filePath), m_session, m_extensionOnly);
            // Example: suggested "pdf" with lookup ["text","pdf"] gives ["pdf","text"]; suggested
            // "html" with that lookup is dropped; with an empty lookup the result is ["html"].
            if (m_suggestedFormat != null && m_suggestedFormat.length() > 0
                    && (byExtension.getCount() == 0 || byExtension.findStringIndex(m_suggestedFormat) >= 0))
                formats.appendString(m_suggestedFormat);
            for (int i = 0; i < byExtension.getCount(); i++)
            {
                String name = byExtension.getString(i);
                // Skips names already present, so a suggested format that the lookup also returned
                // is not listed twice.
                if (formats.findStringIndex(name) < 0)
                    formats.appendString(name);
            }
            m_formats = formats;
        }
        return m_formats;
    }

    /** The first suggested format, or "unknown" when none fits */
    public String getDefaultSuggestedFileFormat() throws DfException
    {
        IDfList formats = getSuggestedFileFormats();
        // An empty list yields "unknown" rather than an index error.
        return formats.getCount() == 0 ? "unknown" : formats.getString(0);
    }

    protected IDfSession getSession()
    {
        return m_session;
    }

}
