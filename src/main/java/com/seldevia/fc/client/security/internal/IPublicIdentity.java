package com.seldevia.fc.client.security.internal;

import com.seldevia.fc.common.DfException;

import java.security.cert.X509Certificate;

/**
 * The public part of the client's identity: its name, its certificate and the keystore alias it is
 * kept under.
 */
public interface IPublicIdentity
{
    /**
     * Every getter may throw DfException, so callers must handle failing to read the identity.
     */
    public String getIdentity() throws DfException;

    public X509Certificate getCertificate() throws DfException;

    public String getAlias() throws DfException;
}
