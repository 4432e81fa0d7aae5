package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfProperties;

/**
 * A virtual document: a tree of nodes, each standing for one version of a component object.
 */
public interface IDfVirtualDocument
{
    public IDfVirtualDocumentNode getRootNode() throws DfException;

    public IDfProperties getProperties();

    public void resync(IDfSession session, IDfId objectId, int flags) throws DfException;

    public boolean getIncludeBrokenBindings() throws DfException;
}
