/*
 * Holds the settings of one content request: compression and recovery flags, byte offset and
 * length, MIME type, an ordered list of transient name/value fields with their delimiter, and
 * signature and encryption details. Setters store values and getters return them, while the
 * isXxxSet methods report whether a value differs from its unset form. Transient fields are
 * appended in order and read back either as pairs or as separate name and value enumerations built
 * by position. set copies only the signature and encryption details from another instance.
 */
package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.DfEnumeration;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.acs.impl.common.util.NameValuePair;
import com.seldevia.fc.client.acs.internal.IDfAcsContentRequestHandler;
import com.seldevia.fc.client.impl.objectpath.common.enumeration.EnumerationAdapter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

abstract class AcsContentRequestBase1
{
    /**
     * The handler is fixed here for the life of the request, and the transient field list starts
     * empty.
     */
    protected AcsContentRequestBase1(IDfAcsContentRequestHandler acsContentRequestHandler, long length, String mimeType)
    {
        m_compression = false;
        m_recovery = false;
        m_offset = 0L;
        m_transientDelimiter = TRANSIENT_DELIMITER_DEFAULT;
        m_transientParameters = new ArrayList<NameValuePair>();
        m_acsContentRequestHandler = acsContentRequestHandler;
        m_length = length;
        m_mimeType = mimeType;
    }

    public boolean getCompression()
    {
        return m_compression;
    }

    public void setCompression(boolean compression)
    {
        m_compression = compression;
    }

    public boolean getRecovery()
    {
        return m_recovery;
    }

    public void setRecovery(boolean recovery)
    {
        m_recovery = recovery;
    }

    public long getContentOffset()
    {
        return m_offset;
    }

    public void setContentOffset(long offset)
    {
        m_offset = offset;
    }

    public long getContentLength()
    {
        return m_length;
    }

    public void setContentLength(long length)
    {
        m_length = length;
    }

    public String getMimeType()
    {
        return m_mimeType;
    }

    public void setMimeType(String mimeType)
    {
        m_mimeType = mimeType;
    }

    public IDfEnumeration getTransientFieldNames()
    {
        // Names are taken in list order, so index i here matches index i of
        // getTransientFieldValues; an empty list gives an empty enumeration.
        String names[] = new String[m_transientParameters.size()];
        for(int i = 0; i < names.length; i++)
        {
            NameValuePair nameValuePair = m_transientParameters.get(i);
            names[i] = nameValuePair.getName();
        }

        Enumeration enumeration = EnumerationAdapter.getEnumeration(names);
        return new DfEnumeration(enumeration);
    }

    public IDfEnumeration getTransientFieldValues()
    {
        String values[] = new String[m_transientParameters.size()];
        for(int i = 0; i < values.length; i++)
        {
            NameValuePair nameValuePair = m_transientParameters.get(i);
            values[i] = nameValuePair.getValue();
        }

        Enumeration enumeration = EnumerationAdapter.getEnumeration(values);
        return new DfEnumeration(enumeration);
    }

    public void addTransientField(String name, String value)
    {
        // No duplicate check is made, so adding the name "a" twice yields two entries, both
        // reported by the enumerations.
        m_transientParameters.add(new NameValuePair(name, value));
    }

    public String getTransientDelimiter()
    {
        return m_transientDelimiter;
    }

    public void setTransientDelimiter(String delimiter)
    {
        // Rejecting null keeps getTransientDelimiter from ever returning null; until set, it
        // returns "::".
        if(delimiter == null)
            throw new NullPointerException("delimiter is null");
        else
            m_transientDelimiter = delimiter;
    }

    public NameValuePair[] getTransientFields()
    {
        // Passing a zero-length array makes toArray allocate a new array of the list's size, so
        // the caller gets a separate array rather than the list itself.
        return m_transientParameters.toArray(EMPTY_NAME_VALUE_PAIR_ARRAY);
    }

    public boolean isCompressionSet()
    {
        // Compression starts false, so "set" here simply means enabled and matches getCompression.
        return m_compression;
    }

    public boolean isRecoverySet()
    {
        return m_recovery;
    }

    public boolean isContentOffsetSet()
    {
        // An offset of 0 counts as unset, so explicitly setting 0 cannot be told apart from never
        // setting it.
        return m_offset != 0L;
    }

    public boolean isContentLengthSet()
    {
        // -1 marks an unknown length
        return m_length != -1L;
    }

    public boolean isMimeTypeSet()
    {
        // The constructor's mimeType argument may be null, which leaves the MIME type unset.
        return m_mimeType != null;
    }

    public String getSignature()
    {
        return m_signature;
    }

    public void setSignature(String signature)
    {
        m_signature = signature;
    }

    public String getSignatureVersion()
    {
        return m_signatureVersionString;
    }

    public void setSignatureVersionString(String signatureVersionString)
    {
        m_signatureVersionString = signatureVersionString;
        // A version given only as text leaves no numeric form, so both numbers drop to 0; after
        // setting "2.1", getSignatureMajorVersion returns 0.
        m_signatureMinorVersion = m_signatureMajorVersion = 0;
    }

    public void setSignatureVersion(int majorVersion, int minorVersion)
    {
        m_signatureMajorVersion = majorVersion;
        m_signatureMinorVersion = minorVersion;
        // The text form is built from the numbers, e.g. (2, 1) gives "2.1", keeping
        // getSignatureVersion consistent with the numeric getters.
        m_signatureVersionString = m_signatureMajorVersion + "." + m_signatureMinorVersion;
    }

    public int getSignatureMajorVersion()
    {
        return m_signatureMajorVersion;
    }

    public int getSignatureMinorVersion()
    {
        return m_signatureMinorVersion;
    }

    public String getEncryptionMode()
    {
        return m_encryptionMode;
    }

    public void setEncryptionMode(String encryptionMode)
    {
        m_encryptionMode = encryptionMode;
    }

    protected IDfAcsContentRequestHandler getAcsContentRequestHandler()
    {
        return m_acsContentRequestHandler;
    }

    protected void set(AcsContentRequestBase1 other)
    {
        // Content settings, transient fields and the handler of this instance are left as they
        // are; only signing and encryption state is carried over.
        m_signature = other.m_signature;
        m_signatureMajorVersion = other.m_signatureMajorVersion;
        m_signatureMinorVersion = other.m_signatureMinorVersion;
        m_signatureVersionString = other.m_signatureVersionString;
        m_encryptionMode = other.m_encryptionMode;
    }

    private static final NameValuePair EMPTY_NAME_VALUE_PAIR_ARRAY[] = new NameValuePair[0];
    private static final boolean COMPRESSION_DEFAULT = false;
    private static final boolean RECOVERY_DEFAULT = false;
    private static final long OFFSET_DEFAULT = 0L;
    private static final String TRANSIENT_DELIMITER_DEFAULT = "::";
    /**
     * Insertion order is kept, which the positional name and value enumerations rely on.
     */
    private final List<NameValuePair> m_transientParameters;
    private final IDfAcsContentRequestHandler m_acsContentRequestHandler;
    private boolean m_compression;
    private boolean m_recovery;
    private long m_offset;
    private long m_length;
    private String m_mimeType;
    private String m_transientDelimiter;
    private String m_signature;
    private String m_signatureVersionString;
    private int m_signatureMajorVersion;
    private int m_signatureMinorVersion;
    private String m_encryptionMode;

}
