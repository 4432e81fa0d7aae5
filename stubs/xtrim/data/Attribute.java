// Stand-in for xtrim.data.Attribute of the outside external search server's client library
// (not served by any registry). Written from its callers: a named attribute whose value is an
// embedded object reference that can be packaged into a URL.
package xtrim.data;

public class Attribute
{
    private final String m_name;
    private final String m_value;
    private final EmbeddedObjectReference m_reference;

    Attribute(String name, String value, EmbeddedObjectReference reference)
    {
        m_name = name;
        m_value = value;
        m_reference = reference;
    }

    public String getName()
    {
        return m_name;
    }

    public String getValue()
    {
        return m_value;
    }

    /**
     * Packages the embedded reference into a URL that DataFactory.unpackageEmbeddedRefFromUrl reads back.
     */
    public String packageEmbeddedRefInUrl() throws DataException
    {
        if (m_reference == null)
            throw new DataException("No embedded reference in attribute " + m_name);
        return DataFactory.EMBEDDED_REF_PREFIX + java.util.Base64.getUrlEncoder().encodeToString(m_reference.getSerializedToken());
    }
}
