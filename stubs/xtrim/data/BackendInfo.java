// Stand-in for xtrim.data.BackendInfo of the outside external search server's client library
// (not served by any registry). Written from its callers: what a backend (an external source)
// declares about itself, the object types it can search.
package xtrim.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BackendInfo
{
    private final List<String> m_supportedTypes;

    public BackendInfo(List<String> supportedTypes)
    {
        m_supportedTypes = new ArrayList<String>(supportedTypes);
    }

    public Iterator<String> getSupportedTypes()
    {
        return Collections.unmodifiableList(m_supportedTypes).iterator();
    }
}
