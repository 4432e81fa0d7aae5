/*
 * Runs NetwiseDocbaseRpcClient against a server thread on a loopback socket that speaks
 * length-prefixed frames: a four-byte length, then the bytes. connect starts that thread. For each
 * Answer in turn, the thread reads one request frame, decodes its header, records the rpc id in
 * m_received and writes the answer's bytes back. Exceptions in the thread are recorded in
 * m_received, not thrown, so a test sees them only through that list. reply, bytes and piece build
 * response frames with NetwiseProtocol. The push test runs its own thread because the server also
 * sends requests there.
 */
package com.seldevia.fc.client.impl.connection.docbase.netwise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.impl.connection.netwise.NetwiseProtocol;
import com.seldevia.fc.client.impl.connection.netwise.ProtocolException;
import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseMessageManager;
import com.seldevia.fc.client.impl.objectprotocol.ObjectProtocolV1;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.impl.util.holders.IntHolder;
import com.seldevia.fc.impl.util.holders.ObjectHolder;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

/**
 * The wire protocol as the docbase client speaks it to a server on a local socket: what it
 * encodes reads back the same, a result in pieces is joined, a push whose source fails still reads
 * its reply, and a reply of the wrong sequence number, with a failed status, cut short or too large
 * raises the protocol error.
 */
public class NetwiseDocbaseRpcClientTest
{
    /** Builds the reply to a request: given its sequence number, rpc id and the rest of it. */
    private interface Answer
    {
        /**
         * sequenceNumber and rpcId come from the request header. request is positioned just after
         * that header, so an answer reads the arguments in the order they were written.
         */
        byte[] reply(int sequenceNumber, int rpcId, ByteBuffer request) throws Exception;
    }

    /**
     * Written by the server thread and read by the test thread, hence a copy-on-write list. It
     * holds rpc ids, decoded arguments and any caught exception, in arrival order.
     */
    private final List<Object> m_received = new CopyOnWriteArrayList<Object>();

    /** A client connected to a server thread that answers each request with the next answer. */
    private NetwiseDocbaseRpcClient connect(final Answer... answers) throws Exception
    {
        // Port 0 picks a free port, with a backlog of 1. The socket is bound before the client
        // connects, so the connection queues even if the thread has not reached accept yet.
        final ServerSocket serverSocket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread server = new Thread()
        {
            public void run()
            {
                // try-with-resources closes both sockets when the answers are done or when
                // anything fails.
                try (ServerSocket ss = serverSocket; Socket socket = ss.accept())
                {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    for (Answer answer : answers)
                    {
                        // One frame per answer: the length prefix, then exactly that many bytes.
                        byte[] frame = new byte[in.readInt()];
                        in.readFully(frame);
                        ByteBuffer request = ByteBuffer.wrap(frame);
                        IntHolder sequenceNumber = new IntHolder();
                        IntHolder rpcId = new IntHolder();
                        // Fills the sequence number and rpc id and leaves the buffer past the
                        // header. The other three outputs are passed as null.
                        NetwiseProtocol.deserializeRequestHeader(request, sequenceNumber, rpcId, null, null, null);
                        m_received.add(Integer.valueOf(rpcId.value));
                        byte[] reply = answer.reply(sequenceNumber.value, rpcId.value, request);
                        out.writeInt(reply.length);
                        out.write(reply);
                        out.flush();
                    }
                    // Blocks until the client sends more or closes, which keeps the connection
                    // open through the client's last read.
                    in.read();
                }
                catch (Exception e)
                {
                    m_received.add(e);
                }
            }
        };
        // Daemon, so a thread left blocked does not keep the JVM alive after the tests.
        server.setDaemon(true);
        server.start();
        return new NetwiseDocbaseRpcClient(new Socket(InetAddress.getLoopbackAddress(), serverSocket.getLocalPort()));
    }

    /**
     * Allocates 4096 bytes and writes a response header with the given sequence number and status.
     * The buffer is left positioned after the header for the body.
     */
    private static ByteBuffer reply(int sequenceNumber, int status)
    {
        ByteBuffer buffer = ByteBuffer.allocate(4096);
        NetwiseProtocol.serializeResponseHeader(buffer, sequenceNumber, status);
        return buffer;
    }

    /**
     * Copies the bytes from 0 up to the current position. The buffer is flipped in the process, so
     * it is no longer positioned for writing.
     */
    private static byte[] bytes(ByteBuffer buffer)
    {
        byte[] bytes = new byte[buffer.position()];
        buffer.flip();
        buffer.get(bytes);
        return bytes;
    }

    /**
     * Builds one reply holding one piece of a string result. For example, piece(n, "llo ", true,
     * false) writes status 0, the bytes, then true. piece(n, "ok" plus NUL, false, true) writes
     * status 0, the bytes, true (because answersApply is set), then 0 for the bits.
     */
    private static byte[] piece(int sequenceNumber, String text, boolean more, boolean answersApply)
    {
        ByteBuffer buffer = reply(sequenceNumber, 0);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        NetwiseProtocol.serializeByteArray(buffer, bytes, bytes.length);
        // an apply answers valid and out-of-band bits (0x10: more pieces), a next piece whether more follow
        NetwiseProtocol.serializeBoolean(buffer, answersApply || more);
        if (answersApply)
            NetwiseProtocol.serializeInteger(buffer, more ? 0x10 : 0);
        return bytes(buffer);
    }

    @Test
    public void requestsReadBackAndPiecesAreJoined() throws Exception
    {
        NetwiseDocbaseRpcClient client = connect(
                (sequenceNumber, rpcId, request) -> {
                    // The session request's arguments, read in the order the client writes them.
                    // The second string is read but not recorded.
                    m_received.add(Integer.valueOf(NetwiseProtocol.deserializeInteger(request)));
                    m_received.add(NetwiseProtocol.deserializeString(request));
                    NetwiseProtocol.deserializeString(request);
                    m_received.add(NetwiseProtocol.deserializeString(request));
                    m_received.add(NetwiseProtocol.deserializeIntegerArray(request));
                    m_received.add(NetwiseProtocol.deserializeString(request));
                    // The reply carries an empty string, the server version array and the session
                    // id that the client returns.
                    ByteBuffer buffer = reply(sequenceNumber, 0);
                    NetwiseProtocol.serializeString(buffer, "");
                    NetwiseProtocol.serializeIntegerArray(buffer, new int[] { 7, 0 });
                    NetwiseProtocol.serializeString(buffer, "0100000780000001");
                    return bytes(buffer);
                },
                (sequenceNumber, rpcId, request) -> {
                    // Records the apply request's first string and integer. Its reply is the first
                    // piece, and its out-of-band bits ask for more.
                    m_received.add(NetwiseProtocol.deserializeString(request));
                    m_received.add(Integer.valueOf(NetwiseProtocol.deserializeInteger(request)));
                    return piece(sequenceNumber, "h\u00e9\0", true, true);
                },
                (sequenceNumber, rpcId, request) -> piece(sequenceNumber, "llo ", true, false),
                (sequenceNumber, rpcId, request) -> piece(sequenceNumber, "w\u00f6rld\0", false, false));
        try
        {
            ObjectHolder serverVersion = new ObjectHolder();
            // newSessionByAddr returns the reply's session id and fills serverVersion with the
            // reply's integer array.
            assertEquals("0100000780000001",
                    client.newSessionByAddr(7, "t\u00e9ster", new int[] { 7, 3 }, serverVersion, "hint"));
            assertArrayEquals(new int[] { 7, 0 }, (int[]) serverVersion.value);
            // Each piece's text up to its NUL is kept, and the three pieces join into one string.
            // The non-ASCII characters come through as UTF-8.
            assertEquals("h\u00e9llo w\u00f6rld", client.applyForString("GET_ERRORS", null, null, false, false));
        }
        finally
        {
            client.close();
        }
        // In order, the list holds the session request's rpc id and its five recorded arguments,
        // then the apply's rpc id and its string and integer. Last come the rpc ids of the two
        // follow-up piece requests. The apply's string is the session id the session reply gave.
        assertEquals(51, m_received.get(0));
        assertEquals(Integer.valueOf(7), m_received.get(1));
        assertEquals("t\u00e9ster", m_received.get(2));
        assertEquals("", m_received.get(3));
        assertArrayEquals(new int[] { 7, 3 }, (int[]) m_received.get(4));
        assertEquals("hint", m_received.get(5));
        assertEquals("[61, 0100000780000001, 558, 65, 65]", m_received.subList(6, 11).toString());
    }

    /**
     * Reply to one chunk-test request. rpc 54 gets an extra empty string, 0 and false before the
     * tail of 1, true and 0 that every request gets.
     */
    private static byte[] applyReply(int sequenceNumber, int rpcId)
    {
        ByteBuffer buffer = reply(sequenceNumber, 0);
        if (rpcId == 54)
        {
            NetwiseProtocol.serializeString(buffer, "");
            NetwiseProtocol.serializeInteger(buffer, 0);
            NetwiseProtocol.serializeBoolean(buffer, false);
        }
        NetwiseProtocol.serializeInteger(buffer, 1);
        NetwiseProtocol.serializeBoolean(buffer, true);
        NetwiseProtocol.serializeInteger(buffer, 0);
        return bytes(buffer);
    }

    @Test
    public void argumentsLargerThanAMessageGoInChunks() throws Exception
    {
        final ByteArrayOutputStream chunks = new ByteArrayOutputStream();
        // Each request is read as string, integer (recorded), string and byte array. rpc 58 bodies
        // are collected as chunks, and the rpc 59 body is recorded as text.
        Answer chunk = (sequenceNumber, rpcId, request) -> {
            NetwiseProtocol.deserializeString(request);
            m_received.add(Integer.valueOf(NetwiseProtocol.deserializeInteger(request)));
            NetwiseProtocol.deserializeString(request);
            byte[] text = NetwiseProtocol.deserializeByteArray(request, false);
            if (rpcId == 58)
                chunks.write(text);
            else if (rpcId == 59)
                m_received.add(new String(text, StandardCharsets.UTF_8));
            return applyReply(sequenceNumber, rpcId);
        };
        // Six requests are expected, so the same answer is given six times.
        NetwiseDocbaseRpcClient client = connect(chunk, chunk, chunk, chunk, chunk, chunk);
        Map<String, Integer> methods = new HashMap<String, Integer>();
        // Method names map to the integers the client sends. Each integer recorded after an rpc id
        // in m_received is one of these two.
        methods.put("SAVE", Integer.valueOf(11));
        methods.put("SET_PUSH_OBJECT_STATUS", Integer.valueOf(12));
        client.setMethodMap(methods);
        ObjectProtocolV1 protocol = new ObjectProtocolV1(null, LiteTypeManager.getInstance("netwise_test"));
        client.setObjectProtocol(protocol);
        // The message manager is a proxy that answers false to every boolean method and null to
        // all others.
        client.setMessageManager((IDocbaseMessageManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { IDocbaseMessageManager.class },
                (proxy, method, arguments) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null));
        // 300 Ki copies of a two-byte UTF-8 character. That is large enough that the client sends
        // the serialized arguments as three rpc 58 chunks, as the recorded list shows.
        char[] large = new char[300 * 1024];
        Arrays.fill(large, '\u00e9');
        DynamicallyTypedData arguments = new DynamicallyTypedData();
        arguments.setString("CONTENT", new String(large));
        try
        {
            assertTrue(client.applyForBool("SAVE", new DfId("0900000780000001"), arguments, true, true));
        }
        finally
        {
            client.close();
        }
        // The joined chunks must equal the UTF-8 bytes of the arguments as the object protocol
        // serializes them, so chunking neither drops nor repeats bytes.
        StringBuilder expected = new StringBuilder();
        protocol.serializeObject(expected, arguments);
        assertArrayEquals(expected.toString().getBytes(StandardCharsets.UTF_8), chunks.toByteArray());
        // The order is: a 54 with SET_PUSH_OBJECT_STATUS, three 58 chunks for SAVE, a second 54
        // with SET_PUSH_OBJECT_STATUS, then the 59 for SAVE. The 59's text is the marker string
        // that stands in place of the arguments.
        assertEquals("[54, 12, 58, 11, 58, 11, 58, 11, 54, 12, 59, 11, _USE_SESSION_CHUNKED_OBJ_STRING_]",
                m_received.toString());
    }

    /**
     * Reads one length-prefixed frame whole.
     */
    private static byte[] readFrame(DataInputStream in) throws IOException
    {
        byte[] frame = new byte[in.readInt()];
        in.readFully(frame);
        return frame;
    }

    /**
     * Writes the bytes the buffer holds so far as one length-prefixed frame and flushes.
     */
    private static void writeFrame(DataOutputStream out, ByteBuffer buffer) throws IOException
    {
        byte[] bytes = bytes(buffer);
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    @Test
    public void pushWhoseSourceFailsLeavesTheConnectionInStep() throws Exception
    {
        // This test needs its own server thread. After the push request the server sends requests
        // of its own and reads the client's answers, which the loop in connect does not do.
        final ServerSocket serverSocket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread server = new Thread()
        {
            public void run()
            {
                try (ServerSocket ss = serverSocket; Socket socket = ss.accept())
                {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    IntHolder sequenceNumber = new IntHolder();
                    IntHolder rpcId = new IntHolder();
                    // Reads the push request and keeps its sequence number for the push's final
                    // reply.
                    NetwiseProtocol.deserializeRequestHeader(ByteBuffer.wrap(readFrame(in)), sequenceNumber, rpcId, null, null, null);
                    int pushSequenceNumber = sequenceNumber.value;
                    // one GET_BLOCK5 callback, then the end of the callbacks
                    ByteBuffer buffer = ByteBuffer.allocate(4096);
                    // The server sends two requests of its own, with sequence numbers 1 and 2. It
                    // reads the client's answer frame to each without decoding it.
                    NetwiseProtocol.serializeRequestHeader(buffer, 1, 6, 0, 0, 0);
                    writeFrame(out, buffer);
                    readFrame(in);
                    buffer = ByteBuffer.allocate(4096);
                    NetwiseProtocol.serializeRequestHeader(buffer, 2, 17023, 0, 0, 0);
                    writeFrame(out, buffer);
                    readFrame(in);
                    // Only after both callbacks does the push get its reply, with the push's
                    // sequence number and a false body.
                    buffer = reply(pushSequenceNumber, 0);
                    NetwiseProtocol.serializeBoolean(buffer, false);
                    writeFrame(out, buffer);
                    // The next request must be the apply that follows the failed push. Its rpc id
                    // is recorded and answered with one piece.
                    NetwiseProtocol.deserializeRequestHeader(ByteBuffer.wrap(readFrame(in)), sequenceNumber, rpcId, null, null, null);
                    m_received.add(Integer.valueOf(rpcId.value));
                    byte[] answer = piece(sequenceNumber.value, "ok\0", false, true);
                    out.writeInt(answer.length);
                    out.write(answer);
                    out.flush();
                    in.read();
                }
                catch (Exception e)
                {
                    m_received.add(e);
                }
            }
        };
        server.setDaemon(true);
        server.start();
        NetwiseDocbaseRpcClient client = new NetwiseDocbaseRpcClient(
                new Socket(InetAddress.getLoopbackAddress(), serverSocket.getLocalPort()));
        // Every read of this source throws, so the push fails while data is being read.
        InputStream unreadable = new InputStream()
        {
            public int read() throws IOException
            {
                throw new IOException("disk read failed");
            }
        };
        try
        {
            try
            {
                // The push must raise DfException. The client still has to consume the callbacks
                // and the push reply, or the following apply would read them as its own.
                client.doPush(1, unreadable);
                fail("a push whose source failed succeeded");
            }
            catch (DfException expected)
            {
            }
            // The apply after the failed push gets its own reply, which shows the stream is still
            // in step.
            assertEquals("ok", client.applyForString("GET_ERRORS", null, null, false, false));
        }
        finally
        {
            client.close();
        }
        // Only the apply's rpc id is recorded, and the server thread caught no exception.
        assertEquals("[61]", m_received.toString());
    }

    @Test
    public void malformedRepliesRaiseTheProtocolError() throws Exception
    {
        // Four bad replies: a sequence number one too high, status 3, an integer 10 followed by
        // only two bytes, and a frame of 1 MiB.
        Answer[] answers = {
                (sequenceNumber, rpcId, request) -> bytes(reply(sequenceNumber + 1, 0)),
                (sequenceNumber, rpcId, request) -> bytes(reply(sequenceNumber, 3)),
                (sequenceNumber, rpcId, request) -> {
                    ByteBuffer buffer = reply(sequenceNumber, 0);
                    NetwiseProtocol.serializeInteger(buffer, 10);
                    buffer.put(new byte[] { 'a', 'b' });
                    return bytes(buffer);
                },
                (sequenceNumber, rpcId, request) -> new byte[1024 * 1024]
        };
        for (Answer answer : answers)
        {
            // Each answer gets its own client and server thread, and the client is closed whether
            // or not the error was raised.
            NetwiseDocbaseRpcClient client = connect(answer);
            try
            {
                // Each must end in ProtocolException. Any other exception propagates and fails the
                // test.
                client.applyForString("GET_ERRORS", null, null, false, false);
                fail("a malformed reply was read");
            }
            catch (ProtocolException expected)
            {
            }
            finally
            {
                client.close();
            }
        }
    }
}
