package com.seldevia.fc.client.search.impl.ecis;

import com.seldevia.fc.common.IDfLoginInfo;

import xtrim.data.BackendSettings;

/**
 * Turns the identity of a user for a source into the settings the external search
 * server passes to that source.
 */
public final class ECISCredentialMapping
{
    private ECISCredentialMapping()
    {
    }

    public static BackendSettings dfcToEcis(IDfLoginInfo loginInfo)
    {
        // The user, password and domain are passed in that order. loginInfo must not be null.
        return new BackendSettings(loginInfo.getUser(), loginInfo.getPassword(), loginInfo.getDomain());
    }
}
