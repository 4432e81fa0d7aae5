package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * No object was found at a path (of a folder, an alias set ...); the kind says what was looked for.
 */
public class DfPathNotFoundException extends DfException
{
    public DfPathNotFoundException(String path, String kind)
    {
        // The kind goes before the path in the message arguments.
        super("DM_API_E_PATH_NOT_FOUND", new Object[] {
            kind, path
        });
    }
}
