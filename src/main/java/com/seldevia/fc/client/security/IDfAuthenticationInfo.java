package com.seldevia.fc.client.security;

/**
 * Signed information that proves the client's identity: the signed text and its signature, both
 * in printable form.
 */
public interface IDfAuthenticationInfo
{
    public String getRaw();

    public String getDigitalSignature();
}
