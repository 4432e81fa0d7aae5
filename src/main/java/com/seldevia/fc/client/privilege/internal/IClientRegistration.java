package com.seldevia.fc.client.privilege.internal;

import com.seldevia.fc.client.IDfPersistentObject;

/**
 * The registration of a client (its dm_client_registration object) in a repository.
 */
public interface IClientRegistration extends IDfPersistentObject
{
}
