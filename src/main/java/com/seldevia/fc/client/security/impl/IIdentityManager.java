package com.seldevia.fc.client.security.impl;

/**
 * The client's identity manager: gives the client's identity in the forms the server asks for.
 */
public interface IIdentityManager
{
}
