package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.HashMap;
import java.util.Map;

/**
 * The version labels of a version tree, read once when built: every label of every version in the
 * tree of the given chronicle id, with the version it is on.
 */
public class DfVersionTreeLabels implements IDfVersionTreeLabels
{
    /**
     * Maps each label to a version. A label found on several versions keeps the one read last,
     * since put replaces.
     */
    private final Map<String, IDfId> m_idByLabel = new HashMap<String, IDfId>();

    public DfVersionTreeLabels(IDfSession session, IDfId chronicleId)
        throws DfException
    {
        // The id text is spliced into the DQL literal below, so anything that is not an object id
        // is rejected first with DM_API_E_BADID.
        if (!chronicleId.isObjectId())
            throw new DfException("DM_API_E_BADID", new Object[] {
                chronicleId.getId()
            });
        // "(all)" makes the query read every version of the chronicle, not only the current one.
        IDfQuery query = new DfQuery("select r_object_id, r_version_label from dm_sysobject (all) where i_chronicle_id = ID('"
                + chronicleId.getId() + "')");
        IDfCollection versions = query.execute(session, IDfQuery.DF_READ_QUERY);
        try
        {
            while (versions.next())
            {
                IDfId objectId = versions.getId("r_object_id");
                int count = versions.getValueCount("r_version_label");
                for (int i = 0; i < count; i++)
                    m_idByLabel.put(versions.getRepeatingString("r_version_label", i), objectId);
            }
        }
        finally
        {
            // Closed even when reading a row throws, so the collection is never left open.
            versions.close();
        }
    }

    /**
     * Gives null when no version of the tree carries the label.
     */
    public IDfId getObjectIdFromVersionLabel(String versionLabel)
    {
        return m_idByLabel.get(versionLabel);
    }
}
