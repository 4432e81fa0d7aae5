/*
 * Stores user_password unchanged; the only check, from the base handler, refuses null.
 */
package com.seldevia.fc.client;


/**
 * Stored user_password.
 */
class UserPasswordHandler extends StoredAttributeHandler
{
    UserPasswordHandler()
    {
    }
}
