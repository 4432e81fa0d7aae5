package com.seldevia.fc.client.privilege.impl;

import com.seldevia.fc.client.DfPersistentObject;

/**
 * A public key certificate (dm_public_key_certificate) kept in the repository.
 */
public class PublicKeyCertificate extends DfPersistentObject
{
    /**
     * Adds nothing to DfPersistentObject beyond this no-argument constructor.
     */
    public PublicKeyCertificate()
    {
    }
}
