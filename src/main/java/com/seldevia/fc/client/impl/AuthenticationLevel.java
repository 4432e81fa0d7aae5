package com.seldevia.fc.client.impl;

/**
 * How far a login got, as the server reports it in the connection information.
 */
public enum AuthenticationLevel
{
    ALNone(0),
    ALFull(1),
    ALChangePassword(2);

    private final int m_authLevel;

    /**
     * getAuthLevel gives these codes, and they match what the server reports, so they must stay as
     * they are.
     */
    private AuthenticationLevel(int authLevel)
    {
        m_authLevel = authLevel;
    }

    public int getAuthLevel()
    {
        return m_authLevel;
    }
}
