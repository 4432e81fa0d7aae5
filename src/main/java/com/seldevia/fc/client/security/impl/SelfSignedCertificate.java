/*
 * create assembles the certificate by hand as nested DER elements: der prefixes contents with a
 * tag and length, concat joins sibling elements in order, and utcTime encodes the dates. The
 * to-be-signed part is signed with the pair's private key, wrapped with the algorithm identifier
 * and the signature, and parsed by CertificateFactory into an X509Certificate. Calls share no
 * state; each uses only its arguments and the clock.
 */
package com.seldevia.fc.client.security.impl;

import com.seldevia.fc.common.DfException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Builds the self-signed X.509 (version 1) certificate of a newly created client identity: subject
 * and issuer are both "CN=&lt;name&gt;", signed with SHA256withRSA by the identity's own key.
 */
final class SelfSignedCertificate
{
    private static final byte[] SHA256_WITH_RSA_OID = {
        0x2a, (byte)0x86, 0x48, (byte)0x86, (byte)0xf7, 0x0d, 0x01, 0x01, 0x0b
    };
    private static final byte[] COMMON_NAME_OID = {
        0x55, 0x04, 0x03
    };
    /**
     * Twenty years, so that the end date stays within the years UTCTime can express (before 2050).
     */
    private static final long VALIDITY_MS = 20L * 365L * 24L * 60L * 60L * 1000L;

    private SelfSignedCertificate()
    {
    }

    /**
     * commonName must not be null: getBytes would throw a NullPointerException, which the catch
     * below does not cover.
     */
    static X509Certificate create(String commonName, KeyPair keyPair)
        throws DfException
    {
        try
        {
            // AlgorithmIdentifier, the identifier followed by a NULL parameter; the same bytes
            // appear both inside the signed part and after it.
            byte[] algorithm = der(0x30, concat(der(0x06, SHA256_WITH_RSA_OID), new byte[] {0x05, 0x00}));
            // SEQUENCE of SET of SEQUENCE holding one attribute with a UTF8String value; it serves
            // as both issuer and subject below.
            byte[] name = der(0x30, der(0x31, der(0x30, concat(der(0x06, COMMON_NAME_OID),
                    der(0x0c, commonName.getBytes(StandardCharsets.UTF_8))))));
            long now = System.currentTimeMillis();
            byte[] validity = der(0x30, concat(utcTime(new Date(now)), utcTime(new Date(now + VALIDITY_MS))));
            // The clock doubles as the serial; toByteArray gives minimal two's complement, with a
            // leading zero when the top bit is set, as a DER INTEGER requires.
            byte[] serial = der(0x02, BigInteger.valueOf(now).toByteArray());
            byte[] subjectPublicKeyInfo = keyPair.getPublic().getEncoded();
            // No version field precedes the serial, so the default version 1 applies.
            byte[] tbsCertificate = der(0x30, concat(serial, algorithm, name, validity, name, subjectPublicKeyInfo));

            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(keyPair.getPrivate());
            signer.update(tbsCertificate);
            byte[] signature = signer.sign();
            // The first byte of a BIT STRING counts the unused trailing bits, and a signature has
            // none.
            byte[] signatureBits = der(0x03, concat(new byte[] {0x00}, signature));
            byte[] certificate = der(0x30, concat(tbsCertificate, algorithm, signatureBits));

            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            return (X509Certificate)factory.generateCertificate(new ByteArrayInputStream(certificate));
        }
        catch (GeneralSecurityException e)
        {
            throw new DfException("DFC_SECURITY_IDENTITY_CREATION", new Object[] {
                commonName
            }, e);
        }
    }

    private static byte[] utcTime(Date date)
    {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return der(0x17, format.format(date).getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * One DER element: tag, definite length, contents.
     */
    private static byte[] der(int tag, byte[] contents)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = contents.length;
        if (length < 0x80)
        {
            out.write(length);
        }
        else
        {
            byte[] lengthBytes = BigInteger.valueOf(length).toByteArray();
            // For length 200, toByteArray gives 0x00 0xC8, so the sign byte is skipped and 0x81
            // 0xC8 is written; for 300 it gives 0x01 0x2C, written as 0x82 0x01 0x2C.
            int start = lengthBytes[0] == 0 ? 1 : 0;
            out.write(0x80 | (lengthBytes.length - start));
            out.write(lengthBytes, start, lengthBytes.length - start);
        }
        out.write(contents, 0, length);
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts)
            out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
