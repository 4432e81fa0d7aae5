package com.seldevia.xml.common;

/**
 * Collects the text of an element, such as the content that names a link target.
 */
public class DfTextCollectorAction extends DfCharacterAction
{
    /** The element whose text is collected; "*" for whatever element is current. */
    public String m_topElementName;
    private final StringBuilder m_text = new StringBuilder();

    public void characters(char[] ch, int start, int length)
    {
        // One element's text can arrive in several pieces; each is appended, so the collected text
        // is all of them joined.
        m_text.append(ch, start, length);
    }

    public String getCollectedText()
    {
        return m_text.toString();
    }
}
