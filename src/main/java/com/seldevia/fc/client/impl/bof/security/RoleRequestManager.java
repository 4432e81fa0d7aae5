package com.seldevia.fc.client.impl.bof.security;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The role requests in force on the current thread, most recent last. Privileged code adds a
 * request before it calls into the client and removes it afterwards.
 */
public final class RoleRequestManager
{
    private static final RoleRequestManager s_instance = new RoleRequestManager();

    /**
     * One list per thread, created empty on first use, so requests made on one thread are not seen
     * by others.
     */
    private final ThreadLocal<List<RoleRequest>> m_requests = new ThreadLocal<List<RoleRequest>>()
    {
        protected List<RoleRequest> initialValue()
        {
            return new ArrayList<RoleRequest>();
        }
    };

    private RoleRequestManager()
    {
    }

    public static RoleRequestManager getInstance()
    {
        return s_instance;
    }

    /**
     * A snapshot of the current thread's requests.
     */
    public Collection<RoleRequest> getRoleRequests()
    {
        // Copied, so the caller sees the requests as they were at the call and cannot change the
        // thread's list.
        return Collections.unmodifiableList(new ArrayList<RoleRequest>(m_requests.get()));
    }
}
