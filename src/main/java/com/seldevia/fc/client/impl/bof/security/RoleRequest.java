package com.seldevia.fc.client.impl.bof.security;

import java.security.AccessController;

/**
 * A request, made by privileged code, to act in a protected role; sent to the server with the
 * calls made while it is in force.
 */
public final class RoleRequest
{
    /**
     * A role, optionally bound to one docbase.
     */
    public static final class RoleSpec
    {
        private final String m_docbaseName;
        private final String m_roleName;

        public RoleSpec(String docbaseName, String roleName)
        {
            m_docbaseName = docbaseName;
            m_roleName = roleName;
        }

        /**
         * The docbase the role is for, or null for every docbase.
         */
        public String getDocbaseName()
        {
            return m_docbaseName;
        }

        public String getRoleName()
        {
            return m_roleName;
        }

        public boolean equals(Object obj)
        {
            if (!(obj instanceof RoleSpec))
                return false;
            RoleSpec that = (RoleSpec) obj;
            // The docbases are compared null-safely, so two specs without a docbase are equal when
            // their role names match.
            return m_roleName.equals(that.m_roleName)
                   && (m_docbaseName == null ? that.m_docbaseName == null : m_docbaseName.equals(that.m_docbaseName));
        }

        public int hashCode()
        {
            // Uses only the role name, which is consistent with equals. A null role name throws
            // here and in equals.
            return m_roleName.hashCode();
        }

        public String toString()
        {
            // E.g. docbase d and role r give "d.r"; with no docbase, just "r".
            return (m_docbaseName == null) ? m_roleName : m_docbaseName + "." + m_roleName;
        }
    }

    private final RoleSpec m_roleSpec;

    public RoleRequest(RoleSpec roleSpec)
    {
        m_roleSpec = roleSpec;
    }

    public RoleSpec getRoleSpec()
    {
        return m_roleSpec;
    }

    /**
     * Verifies that the calling code may propagate the role to the docbase.
     *
     * @throws java.security.AccessControlException if it may not
     */
    public void check(String docbaseName)
    {
        // Checks against the docbase passed in, not the spec's own docbase, and asks only for
        // "propagate". A grant named "*" or exactly "docbase.role" passes. A denial throws instead
        // of returning false.
        AccessController.checkPermission(new RolePermission(docbaseName + "." + m_roleSpec.getRoleName(), "propagate"));
    }

    public boolean equals(Object obj)
    {
        return (obj instanceof RoleRequest) && m_roleSpec.equals(((RoleRequest) obj).m_roleSpec);
    }

    public int hashCode()
    {
        return m_roleSpec.hashCode();
    }
}
