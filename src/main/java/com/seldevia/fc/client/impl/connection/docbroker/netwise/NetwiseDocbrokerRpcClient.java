package com.seldevia.fc.client.impl.connection.docbroker.netwise;

import com.seldevia.fc.client.impl.connection.docbroker.IDocbrokerRpcClient;
import com.seldevia.fc.client.impl.connection.netwise.AbstractNetwiseRpcClient;
import com.seldevia.fc.client.impl.connection.netwise.NetwiseProtocol;
import com.seldevia.fc.client.impl.connection.netwise.ProtocolException;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.TypedData;
import com.seldevia.fc.common.DfException;

import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * Talks to a docbroker in the netwise protocol. A request is the request header, with the
 * docbase name for a server map. The answer is the response header followed by a map: its
 * attribute count, then for each attribute its name, data type, repeating flag (boolean), value
 * count and the values as strings.
 */
final class NetwiseDocbrokerRpcClient extends AbstractNetwiseRpcClient implements IDocbrokerRpcClient
{
    /**
     * Version, release and interface number sent in the header of every request.
     */
    private static final int NETWISE_VERSION = 3;
    private static final int NETWISE_RELEASE = 5;
    private static final int NETWISE_INUMBER = 1;

    private static final int RPC_GET_DOCBASE_MAP = 1;
    private static final int RPC_GET_SERVER_MAP = 2;

    NetwiseDocbrokerRpcClient(Socket socket)
    {
        super(socket);
    }

    /**
     * Synchronized so a request and its answer are not interleaved with another thread's on the
     * same socket.
     */
    public synchronized ITypedData getDocbaseMap() throws DfException
    {
        return requestMap(RPC_GET_DOCBASE_MAP, null);
    }

    public synchronized ITypedData getServerMap(String docbaseName) throws DfException
    {
        return requestMap(RPC_GET_SERVER_MAP, docbaseName);
    }

    /**
     * Sends the request, with the docbase name when one is given, and reads the map answered.
     */
    private ITypedData requestMap(int rpc, String docbaseName) throws DfException
    {
        // The buffer goes back to the pool in finally, also when sending, reading or checking
        // fails.
        ByteBuffer buffer = getByteBuffer();
        try
        {
            int sequenceNumber = getNextSequenceNumber();
            NetwiseProtocol.serializeRequestHeader(buffer, sequenceNumber, rpc, NETWISE_VERSION,
                                                   NETWISE_RELEASE, NETWISE_INUMBER);
            // The docbase map request carries no name; the server map request carries the docbase
            // name.
            if (docbaseName != null)
                NetwiseProtocol.serializeString(buffer, docbaseName);
            sendMessage(buffer);
            receiveMessage(buffer);
            // Checked before the map is read: an answer to another request, or a non-zero status,
            // throws.
            validateResponseHeader(buffer, sequenceNumber);
            return deserializeMap(buffer);
        }
        finally
        {
            releaseByteBuffer(buffer);
        }
    }

    private static ITypedData deserializeMap(ByteBuffer buffer) throws ProtocolException
    {
        TypedData map = new TypedData();
        int attrCount = NetwiseProtocol.deserializeInteger(buffer);
        for (int i = 0; i < attrCount; i++)
        {
            String name = NetwiseProtocol.deserializeString(buffer);
            int dataType = NetwiseProtocol.deserializeInteger(buffer);
            boolean repeating = NetwiseProtocol.deserializeBoolean(buffer);
            int valueCount = NetwiseProtocol.deserializeInteger(buffer);
            // The attribute is added before its values so they have an index to go to; every value
            // arrives as a string whatever its data type.
            map.addAttr(new Attribute(name, repeating, dataType, 0));
            int index = map.getAttrIndex(name);
            for (int j = 0; j < valueCount; j++)
            {
                String value = NetwiseProtocol.deserializeString(buffer);
                // Repeating values are appended in order; a single value is set, so when several
                // come for it the last one stays.
                if (repeating)
                    map.append(index, value);
                else
                    map.set(index, value);
            }
        }
        // Clears the change flag that filling the map set, then locks the map against writes.
        map.setModified(false);
        map.setReadOnly(true);
        return map;
    }
}
