package com.seldevia.fc.client.privilege.internal;

import com.seldevia.fc.client.IDfPersistentObject;

/**
 * The rights a client holds in a repository (its dm_client_rights object).
 */
public interface IClientRights extends IDfPersistentObject
{
}
