package com.seldevia.fc.client.privilege.impl;

import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.privilege.internal.IClientRegistration;

/**
 * The registration of a client in a repository (dm_client_registration).
 */
public class ClientRegistration extends DfPersistentObject implements IClientRegistration
{
    /**
     * Adds no members of its own; the marker interface is all it contributes beyond
     * DfPersistentObject.
     */
    public ClientRegistration()
    {
    }
}
