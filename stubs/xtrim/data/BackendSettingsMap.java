// Stand-in for xtrim.data.BackendSettingsMap of the outside external search client
// library (not served by any registry). Written from its callers: backend settings by source name.
package xtrim.data;

import java.util.HashMap;
import java.util.Map;

public class BackendSettingsMap
{
    private final Map<String, BackendSettings> m_settings = new HashMap<String, BackendSettings>();

    public void setBackendSettings(String sourceName, BackendSettings settings)
    {
        m_settings.put(sourceName, settings);
    }
}
