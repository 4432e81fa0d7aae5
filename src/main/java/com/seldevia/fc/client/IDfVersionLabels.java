package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * The version labels of one object version; the implicit label comes first.
 */
public interface IDfVersionLabels
{
    public IDfId getObjectId() throws DfException;

    public int getVersionLabelCount() throws DfException;

    public String getVersionLabel(int index) throws DfException;

    public String getImplicitVersionLabel() throws DfException;

    public boolean hasSymbolicVersionLabel() throws DfException;
}
