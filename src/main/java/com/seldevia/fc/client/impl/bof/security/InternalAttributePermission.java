package com.seldevia.fc.client.impl.bof.security;

import java.security.BasicPermission;

/**
 * Permission to set internal attributes of objects, by attribute name ("*" for all).
 */
public final class InternalAttributePermission extends BasicPermission
{
    private static final long serialVersionUID = 1L;

    public InternalAttributePermission(String name)
    {
        // Uses BasicPermission naming rules: "*" matches everything, and a trailing ".*" matches
        // by prefix.
        super(name);
    }
}
