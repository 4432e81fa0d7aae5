/*
 * Holds the fields of the containment or relation object that a scan reference points to, all read
 * once in the constructor.
 */
package com.seldevia.operations.nodeactions.inbound;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.contentdetectors.IDfCDScanReference;

/**
 * The relation a scanned reference stands for, when the reference names one that exists in the
 * repository: a containment (id starting with 05) or a relation.
 */
public class DfCDPlaceholderPath
{
    /**
     * Stays false unless the constructor reaches its end; the getters then return null, 0 or
     * false.
     */
    private boolean m_isValid;
    private String m_referenceType;
    private String m_referenceName;
    private IDfId m_childChronId;
    private String m_childBindingLabel;
    private int m_copyBehavior;
    private boolean m_followAssembly;

    /**
     * Returns early, leaving the path invalid, when the reference has no id or the session finds
     * no object for it; a DfException from the lookup propagates.
     */
    public DfCDPlaceholderPath(IDfSession session, IDfCDScanReference reference) throws DfException
    {
        IDfId relationId = reference.getObjectId();
        if (relationId == null || relationId.isNull())
            return;
        IDfPersistentObject relation = session.getObject(relationId);
        if (relation == null)
            return;
        // The id prefix selects the branch; the containment branch reads the version label,
        // copy_child and follow_assembly.
        if (relationId.getId().startsWith("05"))
        {
            m_referenceType = DfDocbaseConstants.DMR_CONTAINMENT;
            // Empty rather than null, so a containment still has a reference name.
            m_referenceName = "";
            m_childChronId = relation.getId(DfDocbaseConstants.COMPONENT_ID);
            m_childBindingLabel = relation.getString(DfDocbaseConstants.VERSION_LABEL);
            m_copyBehavior = relation.getInt("copy_child");
            m_followAssembly = relation.getBoolean(DfDocbaseConstants.FOLLOW_ASSEMBLY);
        }
        else
        {
            // On this branch copy behavior stays 0 and follow assembly stays false.
            m_referenceType = "dm_relation";
            m_referenceName = relation.getString("relation_name");
            m_childChronId = relation.getId(DfDocbaseConstants.CHILD_ID);
            m_childBindingLabel = relation.getString(DfDocbaseConstants.CHILD_LABEL);
        }
        // Set last, so a path is only valid once every field for its branch has been read.
        m_isValid = true;
    }

    public boolean isValid()
    {
        return m_isValid;
    }

    public String getReferenceType()
    {
        return m_referenceType;
    }

    public String getReferenceName()
    {
        return m_referenceName;
    }

    public IDfId getChildChronId()
    {
        return m_childChronId;
    }

    public String getChildBindingLabel()
    {
        return m_childBindingLabel;
    }

    /**
     * Read only for a containment; 0 for a relation.
     */
    public int getCopyBehavior()
    {
        return m_copyBehavior;
    }

    public boolean getFollowAssembly()
    {
        return m_followAssembly;
    }
}
