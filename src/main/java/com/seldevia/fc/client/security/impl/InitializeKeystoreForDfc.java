package com.seldevia.fc.client.security.impl;

import com.seldevia.fc.client.security.impl.policy.PolicyConfigurator;
import com.seldevia.fc.client.security.internal.IPublicIdentity;
import com.seldevia.fc.common.DfException;

import javax.security.auth.x500.X500PrivateCredential;

/**
 * Sets up the client's identity: makes sure the keystore holds the client's credentials and keeps
 * the public identity read from it.
 */
public class InitializeKeystoreForDfc
{
    /**
     * Shared by every instance; each construction replaces it with a freshly loaded identity.
     */
    private static IPublicIdentity s_publicIdentity;

    /**
     * Installs the default security policy of the client library, then loads (or creates) the
     * client's credentials.
     */
    public InitializeKeystoreForDfc()
        throws DfException
    {
        PolicyConfigurator.getInstance().configure();
        initPublicIdentity();
    }

    /**
     * Stores the given credentials as the client's own, then loads them.
     */
    public InitializeKeystoreForDfc(X500PrivateCredential credential)
        throws DfException
    {
        // Stored first so that the PublicIdentity built next reads these credentials.
        DfcIdentityKeystore.store(credential);
        initPublicIdentity();
    }

    /**
     * Synchronized with getKeystore, so a reader never sees the field while another initialization
     * is assigning it.
     */
    private static synchronized void initPublicIdentity()
        throws DfException
    {
        s_publicIdentity = new PublicIdentity();
    }

    /**
     * The public identity loaded by the last initialization, or null before the first one.
     */
    public static synchronized IPublicIdentity getKeystore()
    {
        return s_publicIdentity;
    }
}
