package com.seldevia.xml.common;

import java.nio.charset.Charset;

/**
 * Where the XML text of a document processed under an XML application is written, in the
 * encoding the output is stored in. Subclasses decide where write() sends the text.
 */
public abstract class DfConfigOutputHandler
{
    private final String m_encoding;

    protected DfConfigOutputHandler(String encoding)
    {
        m_encoding = encoding;
    }

    public abstract void write(String text) throws Exception;

    /**
     * The Java name of the output encoding; UTF-8 when none was given.
     */
    public String getJavaEncoding()
    {
        if (m_encoding == null || m_encoding.length() == 0)
            return "UTF-8";
        // Returns the canonical name, so "utf8" becomes "UTF-8". An unknown or illegal name
        // throws.
        return Charset.forName(m_encoding).name();
    }

    /**
     * True when a date format (SimpleDateFormat letters) has a time of day part.
     */
    protected boolean isTimeSpecified(String dateFormat)
    {
        if (dateFormat == null)
            return false;
        boolean quoted = false;
        for (int i = 0; i < dateFormat.length(); i++) {
            char c = dateFormat.charAt(i);
            // Quoted text is literal, so "yyyy-MM-dd'T'HH" counts the HH, while in "'at' yyyy" the
            // a is not counted.
            if (c == '\'')
                quoted = !quoted;
            else if (!quoted && "HhKkmsSa".indexOf(c) >= 0)
                return true;
        }
        return false;
    }
}
