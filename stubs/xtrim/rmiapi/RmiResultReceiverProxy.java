// Stand-in for xtrim.rmiapi.RmiResultReceiverProxy of the outside external search
// client library (not served by any registry). Written from its callers: wraps the client's result
// receiver so that the search server can call it back.
package xtrim.rmiapi;

import java.util.Map;

public class RmiResultReceiverProxy
{
    /**
     * What the client side implements to get the results of a search.
     */
    public interface Receiver
    {
        /**
         * @return false when no more results are wanted.
         */
        boolean receiveResult(String source, Map<String, String> attributes);

        void receiveDone(String source);
    }

    private final Receiver m_receiver;

    public RmiResultReceiverProxy(Receiver receiver)
    {
        m_receiver = receiver;
    }

    public boolean result(String source, Map<String, String> attributes)
    {
        return m_receiver.receiveResult(source, attributes);
    }

    public void done(String source)
    {
        m_receiver.receiveDone(source);
    }
}
