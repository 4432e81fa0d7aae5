package com.seldevia.fc.client.impl.session.tokendiagnostics;

import com.seldevia.fc.common.DfException;

/**
 * An application token as a server issues it, encoded as "DM_TOKEN=" and the Base64 of its fields.
 */
public final class ApplicationToken extends EncodedToken
{
    public static final String PREFIX = "DM_TOKEN=";

    /**
     * Instances come only from makeFromEncodedForm. It throws DfException when the prefix is
     * missing or the Base64 is invalid.
     */
    private ApplicationToken(String encodedForm) throws DfException
    {
        super("Application token", PREFIX, encodedForm);
    }

    public static ApplicationToken makeFromEncodedForm(String encodedForm) throws DfException
    {
        return new ApplicationToken(encodedForm);
    }
}
