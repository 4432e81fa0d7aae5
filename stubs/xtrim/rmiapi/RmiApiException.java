// Stand-in for xtrim.rmiapi.RmiApiException of the outside external search client
// library (not served by any registry). Written from its callers: the checked failure of an API call.
package xtrim.rmiapi;

public class RmiApiException extends Exception
{
    public RmiApiException(String message)
    {
        super(message);
    }

    public RmiApiException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
