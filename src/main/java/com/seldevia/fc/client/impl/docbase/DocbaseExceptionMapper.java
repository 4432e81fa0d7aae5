package com.seldevia.fc.client.impl.docbase;

import com.seldevia.fc.common.DfException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes exceptions from the error text a server reports. The text of a server error starts with
 * its message id in brackets, as in "[DM_SESSION_E_AUTH_FAIL]error: ...".
 */
public final class DocbaseExceptionMapper
{
    /**
     * Finds an id only at the very start of the text, after optional white space.
     */
    private static final Pattern MESSAGE_ID = Pattern.compile("^\\s*\\[(\\w+)\\]");
    /**
     * At most nine digits, so parseInt below cannot overflow.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\d{1,9})\\}");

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
        // Without arguments placeholders stay in the text as written.
        String text = (args != null && args.length > 0) ? substitute(errors, args) : errors;
        return new DfException(text.trim());
    }

    private static String substitute(String errors, Object[] args)
    {
        Matcher m = PLACEHOLDER.matcher(errors);
        StringBuffer sb = new StringBuffer();
        while (m.find())
        {
            int i = Integer.parseInt(m.group(1));
            // A placeholder with no argument at its index stays as written, e.g. {2} with two
            // arguments.
            String value = i < args.length ? String.valueOf(args[i]) : m.group();
            // quoteReplacement keeps $ and \ in argument values literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
