package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * The version labels of one object version; the implicit label (the version number) comes first.
 */
public interface IDfVersionLabels
{
    /**
     * Count and index accessors, with the implicit label also readable alone through
     * getImplicitVersionLabel.
     */
    public int getVersionLabelCount() throws DfException;

    public String getVersionLabel(int index) throws DfException;

    public String getImplicitVersionLabel() throws DfException;
}
