package com.seldevia.fc.common;

import com.seldevia.fc.impl.util.RegistryPasswordUtils;

/**
 * Turns the password of a login into the form the server takes. A password given as the output
 * of the encryption tool (RegistryPasswordUtils) is decrypted; any other password is used as it
 * is.
 */
public final class DfPasswordEncoder
{
    private DfPasswordEncoder()
    {
    }

    /**
     * A copy of the login information with its password decoded.
     */
    public static IDfLoginInfo decode(IDfLoginInfo loginInfo)
    {
        // The copy is returned even when nothing is decrypted, so the caller's object is never
        // changed.
        DfLoginInfo decoded = new DfLoginInfo(loginInfo);
        String password = loginInfo.getPassword();
        // A null or empty password is copied without trying to decrypt it.
        if (password != null && password.length() > 0)
        {
            try
            {
                decoded.setPassword(RegistryPasswordUtils.decrypt(password));
            }
            catch (DfException notEncrypted)
            {
                // a plain password: used as given
            }
        }
        return decoded;
    }
}
