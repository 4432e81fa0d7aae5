package com.seldevia.fc.client.impl.caching;

import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Objects;

/**
 * The header written at the start of a cache file: what the file holds (tag and format version)
 * and, for files bound to a session's view, the docbase and user it was written for. A file is
 * read back only when its header equals the expected one.
 */
public class CacheFileHeader implements Externalizable
{
    private static final long serialVersionUID = 1L;

    private String m_tag;
    private int m_formatVersion;
    private String m_docbaseName;
    private String m_userName;
    private boolean m_valid;

    /**
     * For reading a header back.
     */
    public CacheFileHeader()
    {
        // A header being read starts valid; readExternal invalidates it if no tag comes back.
        m_valid = true;
    }

    public CacheFileHeader(String tag, int formatVersion, boolean userSpecific, ISession session)
    {
        m_tag = tag;
        m_formatVersion = formatVersion;
        m_docbaseName = session.getDocbaseName();
        // A null user name makes the file shared by every user of the docbase.
        m_userName = userSpecific ? session.getRawLoginInfo().getUser() : null;
        m_valid = true;
    }

    public boolean isValid()
    {
        return m_valid;
    }

    public void invalidate()
    {
        m_valid = false;
    }

    public boolean equals(Object rhs)
    {
        if (rhs == this)
            return true;
        if (!(rhs instanceof CacheFileHeader))
            return false;
        CacheFileHeader that = (CacheFileHeader) rhs;
        // An invalidated header equals no other header, even one with the same fields; only the
        // same instance still matches.
        return m_valid && that.m_valid && m_formatVersion == that.m_formatVersion && Objects.equals(m_tag, that.m_tag)
               && Objects.equals(m_docbaseName, that.m_docbaseName) && Objects.equals(m_userName, that.m_userName);
    }

    public int hashCode()
    {
        // Only tag and version are hashed. Headers that are equal always share them, so they hash
        // equal.
        return (m_tag == null ? 0 : m_tag.hashCode()) * 31 + m_formatVersion;
    }

    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
    {
        // The read order must match writeExternal field for field, or files already on disk are
        // misread.
        m_tag = DfUtil.readExternalString(input);
        m_formatVersion = input.readInt();
        m_docbaseName = DfUtil.readExternalString(input);
        m_userName = DfUtil.readExternalString(input);
        // A header without a tag is marked invalid, so it never matches an expected header.
        if (m_tag == null)
            invalidate();
    }

    public void writeExternal(ObjectOutput output) throws IOException
    {
        DfUtil.writeExternalString(m_tag, output);
        output.writeInt(m_formatVersion);
        DfUtil.writeExternalString(m_docbaseName, output);
        DfUtil.writeExternalString(m_userName, output);
    }
}
