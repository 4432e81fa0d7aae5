// Stand-in for xtrim.data.DataFactory of the outside external search server's client library
// (not served by any registry). Written from its callers: builds attributes holding embedded
// object references, and reads such a reference back from its URL form.
package xtrim.data;

public class DataFactory
{
    static final String EMBEDDED_REF_PREFIX = "ecis-ref:";

    private DataFactory()
    {
    }

    public static Attribute createAttribute(String name, String value, EmbeddedObjectReference reference)
        throws DataException
    {
        if (name == null)
            throw new DataException("Attribute name is null");
        return new Attribute(name, value, reference);
    }

    public static EmbeddedObjectReference unpackageEmbeddedRefFromUrl(String url) throws DataException
    {
        if (url == null || !url.startsWith(EMBEDDED_REF_PREFIX))
            throw new DataException("Not an embedded reference: " + url);
        try
        {
            return new EmbeddedObjectReference(java.util.Base64.getUrlDecoder().decode(url.substring(EMBEDDED_REF_PREFIX.length())));
        }
        catch (IllegalArgumentException e)
        {
            throw new DataException("Invalid embedded reference: " + url, e);
        }
    }
}
