/*
 * Static entry points that set up the client keystore through InitializeKeystoreForDfc, with its
 * default policy or a given credential, and return its shared keystore as a public identity.
 */
package com.seldevia.fc.client.security.internal;

import com.seldevia.fc.client.security.impl.InitializeKeystoreForDfc;
import com.seldevia.fc.common.DfException;

import javax.security.auth.x500.X500PrivateCredential;

public class KeystoreMgr {

	public KeystoreMgr()
	{
	}

	public static void initForDfcWithDefaultPolicy()
	throws DfException
	{
		// Built only for its side effects; the instance is discarded.
		new InitializeKeystoreForDfc();
	}

	public static void initForDfc(X500PrivateCredential credential)
	throws DfException
	{
		new InitializeKeystoreForDfc(credential);
	}

	public static IPublicIdentity getDfcPublicIdentity() {
		return InitializeKeystoreForDfc.getKeystore();
	}

}
