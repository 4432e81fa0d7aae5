package com.seldevia.fc.client.impl.session.tokendiagnostics;

import com.seldevia.fc.common.DfException;

/**
 * A login ticket as a server issues it, encoded as "DM_TICKET=" and the Base64 of its fields.
 */
public final class LoginTicket extends EncodedToken
{
    public static final String PREFIX = "DM_TICKET=";

    private LoginTicket(String encodedForm) throws DfException
    {
        // The kind names the token in error messages and in toString.
        super("Login ticket", PREFIX, encodedForm);
    }

    public static LoginTicket makeFromEncodedForm(String encodedForm) throws DfException
    {
        return new LoginTicket(encodedForm);
    }
}
