package com.seldevia.fc.client.security.impl;

import com.seldevia.fc.client.security.IDfAuthenticationInfo;
import com.seldevia.fc.client.security.internal.IPublicIdentity;

/**
 * Gives the client's identity in the forms the server asks for: the identity bundle sent at
 * connection time, signed authentication information and the public identity.
 */
public interface IIdentityManager
{
    public String getIdentityBundle();

    public IDfAuthenticationInfo getAuthenticationInfo();

    public IPublicIdentity getPublicIdentity();
}
