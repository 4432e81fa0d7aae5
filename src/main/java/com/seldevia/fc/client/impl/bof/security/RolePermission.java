/*
 * Grants a named role for a set of actions. implies holds only when this permission's actions
 * include all of the other's and its name is "*" or exactly the other's name.
 */
package com.seldevia.fc.client.impl.bof.security;

import java.security.Permission;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Permission to use a protected role, named "role" or "docbase.role" ("*" for any), with the
 * actions "request" and/or "propagate".
 */
public final class RolePermission extends Permission
{
    private static final long serialVersionUID = 1L;

    private final Set<String> m_actions;

    public RolePermission(String name, String actions)
    {
        super(name);
        // "Request, Propagate" is lowercased to "request,propagate" with its spaces removed, then
        // split into {request, propagate}.
        m_actions = new HashSet<String>(Arrays.asList(actions.toLowerCase().replace(" ", "").split(",")));
        // An empty actions string or a stray comma would otherwise leave "" as an action.
        m_actions.remove("");
    }

    public boolean implies(Permission permission)
    {
        if (!(permission instanceof RolePermission))
            return false;
        RolePermission that = (RolePermission) permission;
        if (!m_actions.containsAll(that.m_actions))
            return false;
        return getName().equals("*") || getName().equals(that.getName());
    }

    public String getActions()
    {
        StringBuilder sb = new StringBuilder();
        // The order is fixed, so "request,propagate" and "propagate,request" both print as
        // propagate,request. Other action words are left out of this string but still count in
        // implies and equals.
        for (String action : new String[] { "propagate", "request" })
        {
            if (m_actions.contains(action))
                sb.append(sb.length() == 0 ? "" : ",").append(action);
        }
        return sb.toString();
    }

    public boolean equals(Object obj)
    {
        return (obj instanceof RolePermission) && getName().equals(((RolePermission) obj).getName())
               && m_actions.equals(((RolePermission) obj).m_actions);
    }

    public int hashCode()
    {
        return getName().hashCode() * 31 + m_actions.hashCode();
    }
}
