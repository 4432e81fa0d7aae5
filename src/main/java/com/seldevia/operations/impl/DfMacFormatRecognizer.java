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

/**
 * Finds the repository formats of a Mac file: the formats of its Mac file type come first, then
 * those of its extension.
 */
public class DfMacFormatRecognizer extends DfFormatRecognizer
{
    private String m_macType;
    private IDfList m_macFormats;

    public DfMacFormatRecognizer(IDfSession session, String dataForkPath, String resForkPath, String macType)
            throws DfException
    {
        super(session, dataForkPath, null);
        m_macType = macType;
    }

    public IDfList getSuggestedFileFormats() throws DfException
    {
        if (m_macFormats == null)
        {
            IDfList formats = new DfList();
            if (m_macType != null && m_macType.length() > 0)
            {
                String dql = "select name from dm_format where mac_type = '"
                        + DfUtil.escapeQuotedString(m_macType) + "' order by name";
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
                if (formats.findStringIndex(byExtension.getString(i)) < 0)
                    formats.appendString(byExtension.getString(i));
            }
            m_macFormats = formats;
        }
        return m_macFormats;
    }
}
