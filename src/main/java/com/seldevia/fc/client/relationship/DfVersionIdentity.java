package com.seldevia.fc.client.relationship;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * Names the version of a version tree that carries a version label. Until resolved it stands for the
 * null id; resolve looks the label up in the version tree.
 */
public class DfVersionIdentity extends DfObjectIdentity implements IDfVersionIdentity
{
    private final IDfId m_chronicleId;
    private String m_versionLabel;

    public DfVersionIdentity(IDfId chronicleId, String versionLabel)
    {
        // Until resolve runs, this identity stands for the null id.
        super(null);
        m_chronicleId = chronicleId;
        m_versionLabel = versionLabel;
    }

    public IDfId getChronicleId()
    {
        return m_chronicleId;
    }

    public String getVersionLabel()
    {
        return m_versionLabel;
    }

    public void setVersionLabel(String versionLabel)
    {
        // The resolved id is not reset here; it keeps naming the old version until resolve runs
        // again.
        m_versionLabel = versionLabel;
    }

    public boolean equalSpecification(IDfId other)
    {
        // Compares chronicle id and label, never the resolved ids, so two unresolved identities
        // for the same label match.
        if (!(other instanceof IDfVersionIdentity))
            return false;
        IDfVersionIdentity identity = (IDfVersionIdentity)other;
        return m_chronicleId.equals(identity.getChronicleId())
            && (m_versionLabel == null ? identity.getVersionLabel() == null : m_versionLabel.equals(identity.getVersionLabel()));
    }

    public void resolve(IDfSession session)
        throws DfException
    {
        // Looks the label up in the session given; the result reflects the labels as they are at
        // that moment.
        setResolvedId(session.getVersionTreeLabels(m_chronicleId).getObjectIdFromVersionLabel(m_versionLabel));
    }
}
