package com.seldevia.dmcl.impl;

/**
 * Splits an API command string into its comma-separated arguments. Past the last argument every call
 * to nextToken gives the empty string, so a missing trailing argument reads as empty.
 */
public class CommandTokenizer
{
    private final String m_command;
    private int m_position;

    public CommandTokenizer(String command)
    {
        // A null command reads like an empty one: the first token is "" and so is every later one.
        m_command = command == null ? "" : command;
        m_position = 0;
    }

    public String nextToken()
    {
        // After the last token the position sits one past the length: "a," gives "a", then "",
        // then "" on every further call.
        if (m_position > m_command.length())
            return "";
        int end = m_command.indexOf(',', m_position);
        if (end < 0)
            end = m_command.length();
        String token = m_command.substring(m_position, end);
        // Steps over the comma; after the last token this lands at length + 1.
        m_position = end + 1;
        return token;
    }

    /**
     * The arguments not read yet, comma-separated, with the empty ones left out.
     */
    public String getRemainingCommandIgnoringEmptyTokens()
    {
        StringBuilder remaining = new StringBuilder();
        // Reads to the end, so later nextToken calls give "". For "a,,b," the result is "a,b".
        while (m_position <= m_command.length())
        {
            String token = nextToken();
            if (token.length() == 0)
                continue;
            if (remaining.length() > 0)
                remaining.append(',');
            remaining.append(token);
        }
        return remaining.toString();
    }
}
