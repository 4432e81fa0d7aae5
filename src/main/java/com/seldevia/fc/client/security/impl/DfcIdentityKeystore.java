/*
 * The constructor loads the keystore file (or starts an empty one when the file is absent) and
 * makes sure a key entry exists under the client's name. It then reads back the private key and
 * certificate and derives the identity from them. store replaces that entry and rewrites the file.
 * Both paths share load and save, and every I/O or security failure becomes a DfException naming
 * the keystore file.
 */
package com.seldevia.fc.client.security.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.security.auth.x500.X500PrivateCredential;

/**
 * The client's PKI credentials in the keystore named by dfc.security.keystore.file, kept under the
 * client's name (dfc.name). When the keystore holds no credentials under that name, a new RSA key
 * pair with a self-signed certificate is created and stored. The identity is "dfc_" followed by a
 * digest of the public key, so it stays the same as long as the credentials do.
 */
class DfcIdentityKeystore
{
    /**
     * Reading and writing both use this keystore type.
     */
    private static final String KEYSTORE_TYPE = "JKS";
    /**
     * Modulus size in bits for a newly generated RSA key pair.
     */
    private static final int KEY_SIZE = 2048;

    private final String m_alias;
    private final X509Certificate m_certificate;
    private final PrivateKey m_privateKey;
    private final String m_identity;

    DfcIdentityKeystore()
        throws DfException
    {
        DfPreferences preferences = DfPreferences.getInstance();
        m_alias = preferences.getName();
        File file = new File(preferences.getSecurityKeystoreFile());
        // The store password protects the keystore file as a whole; the separate key password
        // protects the private key entry.
        char[] storePassword = preferences.getSecurityKeystorePasswd().toCharArray();
        char[] keyPassword = preferences.getSecurityKeystorePrivateKeyPassword().toCharArray();
        try
        {
            KeyStore keyStore = load(file, storePassword);
            // isKeyEntry is false both when the alias is absent and when it names only a trusted
            // certificate. In either case a new key pair is made, and setKeyEntry replaces
            // whatever was there.
            if (!keyStore.isKeyEntry(m_alias))
            {
                DfLogger.info(this, "DFC_SECURITY_IDENTITY_CREATED", new Object[] {
                    m_alias, file.getPath()
                }, null);
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(KEY_SIZE);
                KeyPair keyPair = generator.generateKeyPair();
                X509Certificate certificate = SelfSignedCertificate.create(m_alias, keyPair);
                keyStore.setKeyEntry(m_alias, keyPair.getPrivate(), keyPassword, new Certificate[] {
                    certificate
                });
                // Saving before the read-back makes the new credentials persist, so later runs
                // find the same entry and derive the same identity.
                save(keyStore, file, storePassword);
            }
            // Reading the key back uses the key password. If the entry was written under another
            // password, getKey throws, and the catch below reports it as
            // DFC_SECURITY_IDENTITY_INIT.
            m_privateKey = (PrivateKey)keyStore.getKey(m_alias, keyPassword);
            m_certificate = (X509Certificate)keyStore.getCertificate(m_alias);
            m_identity = identityOf(m_certificate);
        }
        catch (GeneralSecurityException e)
        {
            throw new DfException("DFC_SECURITY_IDENTITY_INIT", new Object[] {
                file.getPath()
            }, e);
        }
    }

    /**
     * Puts the given credentials into the keystore under the client's name, replacing any held there.
     */
    static void store(X500PrivateCredential credential)
        throws DfException
    {
        // Installs credentials made elsewhere and writes them to the file at once. A
        // DfcIdentityKeystore that is already built keeps the credentials it read, because its
        // fields are final.
        DfPreferences preferences = DfPreferences.getInstance();
        File file = new File(preferences.getSecurityKeystoreFile());
        char[] storePassword = preferences.getSecurityKeystorePasswd().toCharArray();
        char[] keyPassword = preferences.getSecurityKeystorePrivateKeyPassword().toCharArray();
        try
        {
            KeyStore keyStore = load(file, storePassword);
            keyStore.setKeyEntry(preferences.getName(), credential.getPrivateKey(), keyPassword, new Certificate[] {
                credential.getCertificate()
            });
            save(keyStore, file, storePassword);
        }
        catch (GeneralSecurityException e)
        {
            throw new DfException("DFC_SECURITY_IDENTITY_INIT", new Object[] {
                file.getPath()
            }, e);
        }
    }

    private static KeyStore load(File file, char[] storePassword)
        throws GeneralSecurityException, DfException
    {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
        try
        {
            // A missing file is not an error: load with a null stream gives an empty keystore,
            // which the constructor then fills and save writes out.
            if (file.exists())
            {
                InputStream in = new FileInputStream(file);
                try
                {
                    keyStore.load(in, storePassword);
                }
                finally
                {
                    // Closing in finally releases the file handle even when the password is wrong
                    // or the data is corrupt.
                    in.close();
                }
            }
            else
            {
                keyStore.load(null, storePassword);
            }
        }
        catch (IOException e)
        {
            throw new DfException("DFC_SECURITY_IDENTITY_INIT", new Object[] {
                file.getPath()
            }, e);
        }
        return keyStore;
    }

    private static void save(KeyStore keyStore, File file, char[] storePassword)
        throws GeneralSecurityException, DfException
    {
        try
        {
            // The absolute path is used because getParentFile of a bare file name is null.
            // Creating missing directories lets the first save succeed in a fresh location.
            File directory = file.getAbsoluteFile().getParentFile();
            if (directory != null && !directory.exists())
                directory.mkdirs();
            // FileOutputStream truncates an existing file, so the whole keystore is rewritten on
            // every save.
            OutputStream out = new FileOutputStream(file);
            try
            {
                keyStore.store(out, storePassword);
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            throw new DfException("DFC_SECURITY_IDENTITY_INIT", new Object[] {
                file.getPath()
            }, e);
        }
    }

    private static String identityOf(X509Certificate certificate)
        throws GeneralSecurityException
    {
        // SHA-1 over the encoded public key gives 20 bytes, which URL-safe Base64 without padding
        // turns into 27 characters. The identity depends only on the public key, so a reissued
        // certificate for the same key keeps it.
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(certificate.getPublicKey().getEncoded());
        String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        // The two non-alphanumeric characters of the URL-safe alphabet become 'A' and 'B', so only
        // letters and digits follow the prefix.
        return "dfc_" + encoded.replace('-', 'A').replace('_', 'B');
    }

    String getIdentity()
    {
        return m_identity;
    }

    X509Certificate getCertificate()
    {
        return m_certificate;
    }

    String getAlias()
    {
        return m_alias;
    }

    X500PrivateCredential getCredential()
    {
        // Builds a new credential on each call, pairing the stored certificate and private key
        // under the alias.
        return new X500PrivateCredential(m_certificate, m_privateKey, m_alias);
    }
}
