// Stand-in for xtrim.data.EmbeddedObjectReference of the outside external search
// client library (not served by any registry). Written from its callers: an opaque reference to an
// object held by an external source, kept as its serialized token.
package xtrim.data;

import java.util.Arrays;

public class EmbeddedObjectReference
{
    private final byte[] m_token;

    public EmbeddedObjectReference(byte[] token)
    {
        m_token = token.clone();
    }

    public byte[] getSerializedToken()
    {
        return m_token.clone();
    }

    public boolean equals(Object o)
    {
        return (o instanceof EmbeddedObjectReference) && Arrays.equals(m_token, ((EmbeddedObjectReference) o).m_token);
    }

    public int hashCode()
    {
        return Arrays.hashCode(m_token);
    }
}
