package com.seldevia.xml.common;

/**
 * Receives the text of the document while it is set as the matcher's text exclusive action,
 * instead of the text being written out.
 */
public abstract class DfCharacterAction
{
    /**
     * Same arguments as SAX characters(): only ch[start] to ch[start + length - 1] belong to this
     * call.
     */
    public abstract void characters(char[] ch, int start, int length) throws Exception;
}
