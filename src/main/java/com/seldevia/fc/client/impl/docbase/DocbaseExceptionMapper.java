package com.seldevia.fc.client.impl.docbase;

import com.seldevia.fc.common.DfException;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes exceptions from the error text a server reports. The text of a server error starts with
 * its message id in brackets, as in "[DM_SESSION_E_AUTH_FAIL]error: ...".
 */
public final class DocbaseExceptionMapper
{
    private static final Pattern MESSAGE_ID = Pattern.compile("^\\s*\\[(\\w+)\\]");

    private DocbaseExceptionMapper()
    {
    }

    /**
     * The message id of the first message in the text, or null when it has none.
     */
    public static String getMessageId(String errors)
    {
        Matcher m = MESSAGE_ID.matcher(errors);
        return m.find() ? m.group(1) : null;
    }

    public static DfException newException(String errors, Object[] args)
    {
        String text = (args != null && args.length > 0) ? MessageFormat.format(errors, args) : errors;
        return new DfException(text.trim());
    }
}
