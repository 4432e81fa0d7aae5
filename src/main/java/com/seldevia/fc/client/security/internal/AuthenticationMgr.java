/*
 * Both public methods fetch the credential from the subclass, build fresh text through newRawText
 * and sign it with sign; they differ only in output, one string carrying the certificate, or an
 * object exposing text and signature. The time is read on every call, so two calls sign different
 * texts unless they fall within the same millisecond.
 */
package com.seldevia.fc.client.security.internal;

import com.seldevia.fc.client.security.IDfAuthenticationInfo;
import com.seldevia.fc.common.DfException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.cert.CertificateEncodingException;
import java.util.Base64;

import javax.security.auth.x500.X500PrivateCredential;

/**
 * Proves an identity to a server by signing with the identity's private key. The signed text is
 * "identity;host;application;time" (time in milliseconds); the identity bundle adds the certificate
 * and the signature, each Base64-encoded: "text;certificate;signature".
 */
public abstract class AuthenticationMgr
{
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    protected AuthenticationMgr()
    {
    }

    /**
     * The credentials to sign with, and the name of the identity they belong to.
     */
    protected abstract X500PrivateCredential getCredential() throws DfException;

    protected abstract String getIdentity() throws DfException;

    public String createIdentityBundle(String hostName, String applicationName)
        throws DfException
    {
        X500PrivateCredential credential = getCredential();
        String raw = newRawText(hostName, applicationName);
        try
        {
            // The certificate's DER encoding in Base64; a CertificateEncodingException becomes
            // DFC_SECURITY_IDENTITY_BUNDLE_FAIL, while signing failures keep their own code from
            // sign.
            String certificate = Base64.getEncoder().encodeToString(credential.getCertificate().getEncoded());
            return raw + ";" + certificate + ";" + sign(credential, raw);
        }
        catch (CertificateEncodingException e)
        {
            throw new DfException("DFC_SECURITY_IDENTITY_BUNDLE_FAIL", null, e);
        }
    }

    public IDfAuthenticationInfo createAuthenticationInfo(String hostName, String applicationName)
        throws DfException
    {
        X500PrivateCredential credential = getCredential();
        // Final locals so the anonymous class can capture them; the returned object answers with
        // these fixed values and makes no further calls.
        final String raw = newRawText(hostName, applicationName);
        final String signature = sign(credential, raw);
        return new IDfAuthenticationInfo()
        {
            public String getRaw()
            {
                return raw;
            }

            public String getDigitalSignature()
            {
                return signature;
            }
        };
    }

    private String newRawText(String hostName, String applicationName)
        throws DfException
    {
        // A null host or application becomes an empty field, so fields keep their positions:
        // identity "u", host null and application "app" give "u;;app;" followed by the
        // milliseconds.
        return getIdentity() + ";" + (hostName == null ? "" : hostName) + ";"
            + (applicationName == null ? "" : applicationName) + ";" + System.currentTimeMillis();
    }

    private static String sign(X500PrivateCredential credential, String text)
        throws DfException
    {
        try
        {
            Signature signer = Signature.getInstance(SIGNATURE_ALGORITHM);
            signer.initSign(credential.getPrivateKey());
            // Signed over the UTF-8 bytes of the text; any GeneralSecurityException, such as a key
            // unsuited to SHA256withRSA, becomes DFC_SECURITY_AUTHENTICATION_INFO_FAIL.
            signer.update(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signer.sign());
        }
        catch (GeneralSecurityException e)
        {
            throw new DfException("DFC_SECURITY_AUTHENTICATION_INFO_FAIL", null, e);
        }
    }
}
