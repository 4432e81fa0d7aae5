package com.seldevia.fc.client.privilege.impl;

import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.privilege.internal.IClientRights;

/**
 * The rights a client holds in a repository (dm_client_rights).
 */
public class ClientRights extends DfPersistentObject implements IClientRights
{
    /**
     * Adds no members of its own; its state is entirely that of DfPersistentObject.
     */
    public ClientRights()
    {
    }
}
