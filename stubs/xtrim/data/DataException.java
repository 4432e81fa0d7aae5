// Stand-in for xtrim.data.DataException of the outside external search client
// library (not served by any registry). Written from its callers: a checked exception of the
// data layer.
package xtrim.data;

public class DataException extends Exception
{
    public DataException(String message)
    {
        super(message);
    }

    public DataException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
