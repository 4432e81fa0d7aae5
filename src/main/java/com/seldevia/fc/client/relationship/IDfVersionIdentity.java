package com.seldevia.fc.client.relationship;

import com.seldevia.fc.common.IDfId;

/**
 * Names one version of a version tree: the chronicle id of the tree and a version label.
 */
public interface IDfVersionIdentity extends IDfObjectIdentity
{
    public IDfId getChronicleId();

    public String getVersionLabel();

    /**
     * The label can change after construction, so the version named can change too; resolve again
     * to follow it.
     */
    public void setVersionLabel(String versionLabel);

    /**
     * True when the other id names the same version the same way: a version identity with the same
     * chronicle id and version label.
     */
    public boolean equalSpecification(IDfId other);
}
