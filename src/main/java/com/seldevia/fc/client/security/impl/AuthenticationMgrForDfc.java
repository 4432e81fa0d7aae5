/*
 * Supplies AuthenticationMgr with the signing credential and identity held by one
 * DfcIdentityKeystore. That keystore is loaded once in the constructor, so any keystore failure
 * surfaces there as a DfException.
 */
package com.seldevia.fc.client.security.impl;

import com.seldevia.fc.client.security.internal.AuthenticationMgr;
import com.seldevia.fc.common.DfException;

import javax.security.auth.x500.X500PrivateCredential;

/**
 * Signs with the client's own credentials from its keystore.
 */
public class AuthenticationMgrForDfc extends AuthenticationMgr
{
    private final DfcIdentityKeystore m_keystore;

    public AuthenticationMgrForDfc()
        throws DfException
    {
        m_keystore = new DfcIdentityKeystore();
    }

    /**
     * Each call gets a new credential object that wraps the same certificate and key.
     */
    protected X500PrivateCredential getCredential()
    {
        return m_keystore.getCredential();
    }

    protected String getIdentity()
    {
        return m_keystore.getIdentity();
    }
}
