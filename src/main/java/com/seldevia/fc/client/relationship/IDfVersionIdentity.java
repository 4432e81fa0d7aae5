package com.seldevia.fc.client.relationship;

import com.seldevia.fc.common.IDfId;

/**
 * Names one version of a version tree: the chronicle id of the tree and a version label.
 */
public interface IDfVersionIdentity extends IDfObjectIdentity
{
    public IDfId getChronicleId();

    public String getVersionLabel();
}
