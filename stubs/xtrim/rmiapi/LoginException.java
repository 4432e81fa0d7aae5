// Stand-in for xtrim.rmiapi.LoginException of the outside external search client
// library (not served by any registry). Written from its callers: a refused login.
package xtrim.rmiapi;

public class LoginException extends RmiApiException
{
    public LoginException(String message)
    {
        super(message);
    }
}
