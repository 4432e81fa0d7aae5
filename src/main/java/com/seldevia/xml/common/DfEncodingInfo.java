package com.seldevia.xml.common;

/**
 * The encoding of an XML document: its IANA (MIME) name, the Java name to decode it with, and
 * whether the file starts with a byte order mark.
 */
public class DfEncodingInfo implements IDfEncodingInfo, java.io.Serializable
{
    public String mimeEncoding;
    public String javaEncoding;
    public boolean had_bom;

    /**
     * The values are stored as given, with no check that the two names denote the same encoding.
     */
    public DfEncodingInfo(String mimeEncoding, String javaEncoding, boolean hadBom)
    {
        this.mimeEncoding = mimeEncoding;
        this.javaEncoding = javaEncoding;
        this.had_bom = hadBom;
    }
}
