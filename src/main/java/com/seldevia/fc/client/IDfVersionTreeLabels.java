package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * The version labels of every version in one version tree, and the version each label names.
 */
public interface IDfVersionTreeLabels
{
    /**
     * Looks up a version by label across the whole tree and returns its IDfId.
     */
    public IDfId getObjectIdFromVersionLabel(String versionLabel) throws DfException;
}
