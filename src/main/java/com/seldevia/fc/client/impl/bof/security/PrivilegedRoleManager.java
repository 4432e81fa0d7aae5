package com.seldevia.fc.client.impl.bof.security;

import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The protected roles that privileged modules may request, by module and docbase; the class
 * loader of such a module grants the matching role permissions to its code.
 */
public final class PrivilegedRoleManager
{
    private static final PrivilegedRoleManager s_instance = new PrivilegedRoleManager();

    /**
     * Keyed by key(moduleName, docbaseName), mapping to the role names allowed to that module.
     */
    private final Map<String, List<String>> m_roles = new HashMap<String, List<String>>();

    private PrivilegedRoleManager()
    {
    }

    public static PrivilegedRoleManager getInstance()
    {
        return s_instance;
    }

    private static String key(String moduleName, String docbaseName)
    {
        // The docbase comes first: module m in docbase d gives "d/m". A null part prints as
        // "null".
        return docbaseName + "/" + moduleName;
    }

    /**
     * Permissions to request and propagate each role allowed to the module.
     */
    public synchronized PermissionCollection getEscalationPrivileges(String moduleName, String docbaseName)
    {
        // A module with no roles gets an empty collection, never null.
        Permissions permissions = new Permissions();
        List<String> roles = m_roles.get(key(moduleName, docbaseName));
        if (roles != null)
        {
            for (String role : roles)
                permissions.add(new RolePermission(docbaseName + "." + role, "request,propagate"));
        }
        return permissions;
    }
}
