package com.seldevia.fc.client.internal;

import com.seldevia.fc.client.IDfSession;

/**
 * The session as the client library itself sees it: the public session and what the library adds.
 */
public interface ISessionInternal extends IDfSession
{
}
