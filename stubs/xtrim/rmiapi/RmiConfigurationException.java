// Stand-in for xtrim.rmiapi.RmiConfigurationException of the outside external search
// client library (not served by any registry). Written from its callers: a wrong client setting.
package xtrim.rmiapi;

public class RmiConfigurationException extends RmiApiException
{
    public RmiConfigurationException(String message)
    {
        super(message);
    }
}
