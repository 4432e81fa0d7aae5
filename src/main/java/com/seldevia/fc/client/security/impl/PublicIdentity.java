package com.seldevia.fc.client.security.impl;

import com.seldevia.fc.client.security.internal.IPublicIdentity;
import com.seldevia.fc.common.DfException;

import java.security.cert.X509Certificate;

/**
 * Implements the IPublicIdentity interface.  Simply an encapsulation of
 * the identity values read from a DfcIdentityKeystore.
 *
 * @see IPublicIdentity
 * @see DfcIdentityKeystore
 */
public class PublicIdentity implements IPublicIdentity
{
	private final String identity;
	private final X509Certificate cert;
	private final String alias;


	/**
	 * Constructs a new PublicIdentity. Loads the DFC identity
	 * through a new DfcIdentityKeystore.
	 *
	 * @throws DfException in case of any failure.
	 */
	public PublicIdentity() throws DfException
	{
		// The keystore is read only here; the getters return these copied fields, so their
		// DfException clauses are never thrown by this class.
		DfcIdentityKeystore iks = new DfcIdentityKeystore();

		identity = iks.getIdentity();
		cert = iks.getCertificate();
		alias = iks.getAlias();

		// Help the GC
		iks = null;  
		// This is only a hint to the JVM, and it runs on every construction.
		System.gc();
	}

	/**
	 * @return this DFC's identity.
	 */
	public String getIdentity() throws DfException
	{
		return identity;
	}

	/**
	 * @return this DFC's certificate.
	 */
	public X509Certificate getCertificate() throws  DfException
	{
		return cert;
	}

    /**
     * @return the alias name of the public key.
     */
    public String getAlias() throws DfException
    {
        return alias;
    }


}
