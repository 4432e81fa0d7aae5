/*
 * Reads tokens from one string by moving a cursor, treating spaces and newlines as separators. A
 * single mark lets callers save the cursor and later rewind to it, which the object protocol uses
 * to peek or retry. The start offset of the most recent token is kept for callers, and a
 * byte-counted read takes fixed-length values regardless of delimiters.
 */
package com.seldevia.fc.client.impl.objectprotocol;

import java.util.NoSuchElementException;

final class Tokenizer
{

    private String m_string;
    private int m_cursor;
    /**
     * Only one saved position exists, so a later mark overwrites an earlier one.
     */
    private int m_mark;
    private int m_offsetToLastToken;
    private int m_maximumCursor;

    Tokenizer(String string)
    {
        m_string = string;
        m_mark = 0;
        m_cursor = 0;
        m_offsetToLastToken = 0;
        m_maximumCursor = m_string.length();
    }

    void reset()
    {
        m_cursor = m_mark;
    }

    void mark()
    {
        m_mark = m_cursor;
    }

    int getOffsetToLastToken()
    {
        return m_offsetToLastToken;
    }

    String nextToken()
    {
        // Throws only when the cursor sits exactly at the end; if only delimiters remain, it
        // returns an empty string instead.
        if (m_cursor == m_maximumCursor)
            throw new NoSuchElementException();
        skipDelimiters();
        m_offsetToLastToken = m_cursor;
        while (m_cursor < m_maximumCursor)
        {
            char c = m_string.charAt(m_cursor);
            if (c == ' ' || c == '\n')
                break;
            m_cursor++;
        }
        return m_string.substring(m_offsetToLastToken, m_cursor);
    }

    String nextToken(char delimiter)
    {
        if (m_cursor == m_maximumCursor)
            throw new NoSuchElementException();
        // Leading spaces and newlines are still skipped, but the token ends only at the given
        // delimiter, so a newline inside it is kept.
        skipDelimiters();
        m_offsetToLastToken = m_cursor;
        while (m_cursor < m_maximumCursor)
        {
            char c = m_string.charAt(m_cursor);
            if (c == delimiter)
                break;
            m_cursor++;
        }
        return m_string.substring(m_offsetToLastToken, m_cursor);
    }

    // Consumes characters until their UTF-8 encoded length reaches lengthInBytes
    String nextToken(int lengthInBytes)
    {
    	// Skips no delimiters. Each surrogate counts as 2 bytes, so a pair totals 4, and a
    	// character is consumed whole even when it overruns the budget: with 1 byte left, a
    	// following é is still taken.
    	int remainingLength = lengthInBytes;
        m_offsetToLastToken = m_cursor;
        while (m_cursor < m_maximumCursor && remainingLength > 0) {
        	int charNumber = m_string.charAt(m_cursor);
        	if (charNumber <= 0x7F)
        		remainingLength--;
        	else if (charNumber <= 0x7FF)
        		remainingLength -= 2;
        	else if (charNumber >= 0xD800 && charNumber <= 0xDFFF)
        		remainingLength -= 2;
        	else
        		remainingLength-=3;
        	
            m_cursor++;
        }
        
        return m_string.substring(m_offsetToLastToken, m_cursor);
    }

    public char peek()
    {
        if (m_cursor == m_maximumCursor)
            throw new NoSuchElementException();
        // Returns the next character without moving the cursor, and does not skip delimiters.
        return m_string.charAt(m_cursor);
    }

    public void skipChar()
    {
        if (m_cursor == m_maximumCursor)
            throw new NoSuchElementException();
        m_cursor++;
    }

    public String getString()
    {
        return m_string;
    }

    private void skipDelimiters()
    {
        while (m_cursor < m_maximumCursor)
        {
            char c = m_string.charAt(m_cursor);
            if (c == ' ' || c == '\n')
                m_cursor++;
            else
                break;
        }
    }
}
