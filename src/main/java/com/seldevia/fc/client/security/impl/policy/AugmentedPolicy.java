/*
 * The policy installed when this object is built is captured, and each query is answered from that
 * base policy first, then from entries registered with add. Entries live in two parallel lists,
 * index i of one belonging with index i of the other, and every method locks the instance so the
 * lists stay in step.
 */
package com.seldevia.fc.client.security.impl.policy;

import java.security.CodeSource;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * The policy in force when it was built, with permissions added for given code sources.
 */
public class AugmentedPolicy extends Policy
{
    private final Policy m_basePolicy;
    private final List<CodeSource> m_codeSources = new ArrayList<CodeSource>();
    private final List<Permissions> m_permissions = new ArrayList<Permissions>();

    public AugmentedPolicy()
    {
        m_basePolicy = Policy.getPolicy();
    }

    /**
     * Entries keep insertion order and are never removed; adding the same code source twice merges
     * both permission sets into later answers.
     */
    public synchronized void add(CodeSource codeSource, Permissions permissions)
    {
        m_codeSources.add(codeSource);
        m_permissions.add(permissions);
    }

    public synchronized PermissionCollection getPermissions(CodeSource codeSource)
    {
        Permissions result = new Permissions();
        if (m_basePolicy != null)
            addAll(result, m_basePolicy.getPermissions(codeSource));
        for (int i = 0; i < m_codeSources.size(); i++)
        {
            // An entry with a null code source never matches; a matching entry's permissions join
            // the base ones in the result.
            if (m_codeSources.get(i) != null && m_codeSources.get(i).implies(codeSource))
                addAll(result, m_permissions.get(i));
        }
        return result;
    }

    public synchronized boolean implies(ProtectionDomain domain, Permission permission)
    {
        if (m_basePolicy != null && m_basePolicy.implies(domain, permission))
            return true;
        // CodeSource.implies returns false for a null argument, so a domain without a code source
        // gets only what the base policy grants.
        CodeSource codeSource = domain.getCodeSource();
        for (int i = 0; i < m_codeSources.size(); i++)
        {
            if (m_codeSources.get(i) != null && m_codeSources.get(i).implies(codeSource) && m_permissions.get(i).implies(permission))
                return true;
        }
        return false;
    }

    private static void addAll(Permissions target, PermissionCollection source)
    {
        if (source == null)
            return;
        for (Enumeration<Permission> e = source.elements(); e.hasMoreElements();)
            target.add(e.nextElement());
    }
}
