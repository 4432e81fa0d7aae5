package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.IDfUser;

/**
 * Internal view of a user object.
 */
public interface IUser extends IPersistentObject, IDfUser
{
}
