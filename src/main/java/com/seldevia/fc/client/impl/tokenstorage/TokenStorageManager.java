package com.seldevia.fc.client.impl.tokenstorage;

import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Application tokens stored on this machine, one file per docbase, named after the docbase with
 * the extension .tkn, in the token storage directory of the preferences.
 */
public final class TokenStorageManager
{
    private static final String TOKEN_FILE_EXTENSION = ".tkn";

    private TokenStorageManager()
    {
    }

    /**
     * The stored application token for the docbase, or an empty string if none is stored.
     */
    public static String getApplicationToken(String docbaseName)
    {
        String dir = DfPreferences.getInstance().getTokenStorageDir();
        // An unset directory or a null docbase name gives "", the same as no stored token.
        if (dir == null || dir.length() == 0 || docbaseName == null)
            return "";
        // For example, docbase "docs" is read from "docs.tkn" in that directory.
        File tokenFile = new File(dir, docbaseName + TOKEN_FILE_EXTENSION);
        if (!tokenFile.isFile())
            return "";
        try
        {
            // Surrounding whitespace, such as a trailing newline, is not part of the token.
            return new String(Files.readAllBytes(tokenFile.toPath()), StandardCharsets.UTF_8).trim();
        }
        catch (IOException e)
        {
            // A read failure is logged and treated as no token.
            DfLogger.warn(TokenStorageManager.class, "Cannot read token file {0}", new Object[] { tokenFile }, e);
            return "";
        }
    }
}
