/*
 * Runs an in-memory imitation of a repository server and its docbroker for the client library:
 * start binds both listening sockets and gives each a daemon acceptor thread, which hands every
 * accepted connection to its own daemon thread running serve. Serve reads length-prefixed
 * messages, writes the response header, and routes each call by its RPC id: docbroker connections
 * get the two maps, content transfer ids go to StandInContent, and everything else goes to a
 * per-connection Session. A Session turns apply calls into method names through METHODS, runs them
 * against the shared StandInRepository and StandInWorkflow, and keeps failed calls as queued
 * errors that the reply flags out of band until GET_ERRORS collects them. Every session registers
 * itself in a shared list, guarded by that list's lock, so LIST_SESSIONS can report it; the
 * session leaves the list when its connection ends.
 */
package com.seldevia.standin;

import com.seldevia.fc.client.impl.connection.netwise.NetwiseProtocol;
import com.seldevia.fc.client.impl.connection.netwise.ProtocolException;
import com.seldevia.fc.impl.util.holders.IntHolder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stands in for the content server and its docbroker, the host programs the client library talks
 * to. One program listens on two localhost ports: the docbroker's port, named by the client's own
 * preferences (dfc.docbroker.host and dfc.docbroker.port in dfc.properties), which answers the
 * docbase map and the server map; and the server's port (a free one unless configured), which the
 * server map announces. Both speak the netwise protocol of the client's netwise classes, whose
 * NetwiseProtocol encodes the values here too. The server answers the calls a session makes to
 * start (new session, server information, authentication), to fetch types, to create, save and
 * fetch objects and their content objects (whose content is kept in them, as a turbo store keeps
 * it; binary and large content goes to the file store of StandInContent, pushed and pulled in
 * blocks), to run DQL (StandInRepository), to check out, check in, branch and prune versions, to
 * compute permits from ACL entries, to run the workflow engine (StandInWorkflow) and XQueries
 * (StandInXQuery), and the admin calls PING and LIST_SESSIONS; arguments too large for one
 * message come in chunks (SET_PUSH_OBJECT_STATUS). Users and passwords come from the stand-in's
 * configuration; a wrong password is refused; the repository's owner is its administrator.
 *
 * Start: java com.seldevia.standin.StandInServer [dfc.properties [standin.properties]]
 * (-Dstandin.trace=1 logs each call the server answers).
 */
public final class StandInServer
{
    private static final int MAXIMUM_MESSAGE_SIZE = 256 * 1024;
    private static final int CACHE_VSTAMP = 1;
    /** The most content the turbo store keeps in a content object; more goes to the file store. */
    private static final int TURBO_STORE_LIMIT = 192 * 1024;
    private static final String SERVER_VERSION = "7.0.0.0 Linux.Stand-in";

    private static final int RPC_NEW_SESSION_BY_ADDR = 51;
    private static final int RPC_CLOSE_SESSION = 52;
    private static final int RPC_FETCH_TYPE = 53;
    private static final int RPC_APPLY = 54;
    private static final int RPC_MULTI_NEXT = 56;
    private static final int RPC_CLOSE_COLLECTION = 57;
    private static final int RPC_APPLY_FOR_LONG = 58;
    private static final int RPC_APPLY_FOR_BOOL = 59;
    private static final int RPC_APPLY_FOR_ID = 60;
    private static final int RPC_APPLY_FOR_STRING = 61;
    private static final int RPC_APPLY_FOR_OBJECT = 62;
    private static final int RPC_APPLY_FOR_TIME = 63;
    private static final int RPC_APPLY_FOR_DOUBLE = 64;

    private static final int OOB_MASK_ERRORS_EXIST = 0x00000002;

    /**
     * The server methods the stand-in answers; the method map gives each its position plus one.
     * GET_ERRORS also answers to 558, the number a client uses before it has the map.
     */
    private static final List<String> METHODS = Arrays.asList(
            "AUTHENTICATE_USER", "GET_SESSION_CONFIG", "GET_SERVER_CONFIG", "GET_DOCBASE_CONFIG", "GET_ERRORS",
            "SET_LOCALE", "SET_SESSION_PARAMETERS", "RESET_SESSION", "TIME", "NEXT_ID", "EXEC", "FETCH",
            "SysObjFullFetch", "FETCH_CONTENT", "FETCH_STORAGE", "SAVE", "SysObjSave", "SAVE_CONT_ATTRS",
            "EXPUNGE", "SysObjExpunge", "IsCurrent", "SysObjGetPermit", "SysObjGetXPermit", "FlushSessionCache",
            "SysObjFlushCache", "BEGIN_TRANS", "END_TRANS", "FolderSave", "CabinetSave", "FolderExpunge", "CabinetExpunge",
            "SysObjCheckout", "SysObjUnlock", "SysObjCheckin", "RelationCopy", "SysObjRevert",
            "MAKE_PUSHER", "START_PUSH", "END_PUSH", "END_PUSH_V2", "KILL_PUSHER", "MAKE_PULLER", "START_PULL",
            "END_PULL", "KILL_PULLER", "GET_PATH", "SAVE_FORMAT", "RelationSave", "RelationExpunge", "UserSave",
            "GroupSave", "ACLSave", "ReferenceSave", "WflowSave", "RelationTypeSave", "RelationTypeExpunge",
            "ContainmentSave", "ContainmentExpunge", "ContainmentCopy", "LOCK_OBJECT", "AclObjGetPermit", "AclObjGetXPermit", "SysObjBranch",
            "SysObjPrune", "PING", "LIST_SESSIONS", "SET_PUSH_OBJECT_STATUS", "ProcStateOp", "WflowStateOp",
            "WflowSetPerformers", "WflowAddPackage", "WITEMAcquire", "WITEMComplete", "WITEMRepeat", "WITEMReassign",
            "EXEC_XQUERY", "CLOSE_XQUERY");
    private static final int GET_ERRORS_DEFAULT_NUMBER = 558;

    private final String m_docbaseName;
    private final int m_docbaseId;
    private final String m_host;
    private final int m_requestedDocbrokerPort;
    private final int m_requestedServerPort;
    private final Map<String, String> m_users = new HashMap<String, String>();
    private final StandInRepository m_repository;
    private StandInContent m_content;
    private ServerSocket m_docbrokerSocket;
    private ServerSocket m_serverSocket;
    private int m_nextSession = 1;
    private final List<Session> m_sessions = new ArrayList<Session>();
    private final StandInWorkflow m_workflow;

    /**
     * Configuration keys: docbase.name, docbase.id, docbase.owner (the administrator; dmadmin by
     * default), docbroker.host, docbroker.port, server.port (0 for a free port) and
     * user.NAME=PASSWORD for each user.
     */
    public StandInServer(Properties config)
    {
        m_docbaseName = config.getProperty("docbase.name", "standin");
        m_docbaseId = Integer.parseInt(config.getProperty("docbase.id", "1").trim());
        m_host = config.getProperty("docbroker.host", "localhost").trim();
        m_requestedDocbrokerPort = Integer.parseInt(config.getProperty("docbroker.port", "0").trim());
        m_requestedServerPort = Integer.parseInt(config.getProperty("server.port", "0").trim());
        for (String key : config.stringPropertyNames())
        {
            if (key.startsWith("user."))
                m_users.put(key.substring(5), config.getProperty(key));
        }
        m_repository = new StandInRepository(m_docbaseId);
        String owner = config.getProperty("docbase.owner",
                m_users.isEmpty() || m_users.containsKey("dmadmin") ? "dmadmin" : m_users.keySet().iterator().next()).trim();
        m_repository.configure(m_docbaseName, SERVER_VERSION, m_host, owner);
        for (String user : m_users.keySet())
            m_repository.addUser(user, owner);
        m_workflow = new StandInWorkflow(m_repository);
    }

    public synchronized void start() throws IOException
    {
        if (m_content == null)
        {
            m_content = new StandInContent();
            m_repository.setContentStore(m_content);
        }
        InetAddress address = InetAddress.getByName(m_host);
        m_docbrokerSocket = new ServerSocket();
        m_docbrokerSocket.setReuseAddress(true);
        m_docbrokerSocket.bind(new InetSocketAddress(address, m_requestedDocbrokerPort));
        m_serverSocket = new ServerSocket();
        m_serverSocket.setReuseAddress(true);
        m_serverSocket.bind(new InetSocketAddress(address, m_requestedServerPort));
        startAcceptor(m_docbrokerSocket, true);
        startAcceptor(m_serverSocket, false);
    }

    public int getDocbrokerPort()
    {
        return m_docbrokerSocket.getLocalPort();
    }

    public int getServerPort()
    {
        return m_serverSocket.getLocalPort();
    }

    public String getDocbaseName()
    {
        return m_docbaseName;
    }

    public synchronized void stop()
    {
        closeQuietly(m_docbrokerSocket);
        closeQuietly(m_serverSocket);
    }

    private static void closeQuietly(java.io.Closeable closeable)
    {
        try
        {
            if (closeable != null)
                closeable.close();
        }
        catch (IOException e)
        {
            // already closed
        }
    }

    private void startAcceptor(final ServerSocket serverSocket, final boolean docbroker)
    {
        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                while (!serverSocket.isClosed())
                {
                    try
                    {
                        final Socket socket = serverSocket.accept();
                        Thread connection = new Thread(new Runnable()
                        {
                            public void run()
                            {
                                serve(socket, docbroker);
                            }
                        }, "stand-in " + (docbroker ? "docbroker" : "session"));
                        connection.setDaemon(true);
                        connection.start();
                    }
                    catch (IOException e)
                    {
                        if (!serverSocket.isClosed())
                            log("accept failed: " + e);
                    }
                }
            }
        }, "stand-in " + (docbroker ? "docbroker" : "server") + " listener");
        thread.setDaemon(true);
        thread.start();
    }

    private static void log(String message)
    {
        System.err.println("[stand-in] " + message);
    }

    /**
     * Reads requests from the socket and writes one response to each, until the client closes it.
     * A message is its length in four bytes followed by that many bytes.
     */
    private void serve(Socket socket, boolean docbroker)
    {
        Session session = docbroker ? null : new Session(socket);
        try
        {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // a reply goes out whole, at once: its length and its bytes in one segment
            socket.setTcpNoDelay(true);
            DataOutputStream out = new DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream(),
                                                                                         MAXIMUM_MESSAGE_SIZE + 4));
            ByteBuffer request = ByteBuffer.allocate(MAXIMUM_MESSAGE_SIZE);
            ByteBuffer reply = ByteBuffer.allocate(MAXIMUM_MESSAGE_SIZE);
            while (true)
            {
                if (!receive(in, request))
                    break;
                IntHolder sequenceNumber = new IntHolder();
                IntHolder rpcId = new IntHolder();
                NetwiseProtocol.deserializeRequestHeader(request, sequenceNumber, rpcId, null, null, null);
                reply.clear();
                NetwiseProtocol.serializeResponseHeader(reply, sequenceNumber.value, 0);
                if (docbroker)
                    answerDocbroker(rpcId.value, request, reply);
                else if (rpcId.value == StandInContent.RPC_DO_PUSH)
                    m_content.doPush(request, reply, in, out);
                else if (rpcId.value == StandInContent.RPC_GET_BLOCK5)
                    m_content.getBlock(request, reply);
                else
                    session.answer(rpcId.value, request, reply);
                send(out, reply);
                if (!docbroker && rpcId.value == RPC_CLOSE_SESSION)
                    break;
            }
        }
        catch (EOFException e)
        {
            // the client went away
        }
        catch (Exception e)
        {
            if (!socket.isClosed())
                log("connection ended: " + e);
        }
        finally
        {
            closeQuietly(socket);
            synchronized (m_sessions)
            {
                m_sessions.remove(session);
            }
        }
    }

    private static boolean receive(DataInputStream in, ByteBuffer buffer) throws IOException
    {
        int length;
        try
        {
            length = in.readInt();
        }
        catch (EOFException e)
        {
            return false;
        }
        if (length < 0 || length > buffer.capacity())
            throw new IOException("Message of " + length + " bytes");
        buffer.clear();
        in.readFully(buffer.array(), 0, length);
        buffer.limit(length);
        return true;
    }

    private static void send(DataOutputStream out, ByteBuffer buffer) throws IOException
    {
        buffer.flip();
        out.writeInt(buffer.remaining());
        out.write(buffer.array(), 0, buffer.remaining());
        out.flush();
    }

    // ---------------------------------------------------------------- docbroker

    /**
     * 1 asks for the docbase map, 2 for the server map of a docbase. A map is its attribute count,
     * then per attribute its name, data type, repeating flag, value count and values as strings.
     */
    private void answerDocbroker(int rpcId, ByteBuffer request, ByteBuffer reply) throws IOException, ProtocolException
    {
        Map<String, Object[]> map = new LinkedHashMap<String, Object[]>();
        if (rpcId == 1)
        {
            map.put("r_docbase_name", new Object[] { StandInType.DM_STRING, m_docbaseName });
            map.put("r_docbase_id", new Object[] { StandInType.DM_STRING, Integer.toString(m_docbaseId) });
            map.put("r_docbase_description", new Object[] { StandInType.DM_STRING, "Stand-in repository" });
            map.put("r_server_version", new Object[] { StandInType.DM_STRING, SERVER_VERSION });
        }
        else if (rpcId == 2)
        {
            String docbaseName = NetwiseProtocol.deserializeString(request);
            boolean known = docbaseName.equalsIgnoreCase(m_docbaseName);
            map.put("r_docbase_id", new Object[] { StandInType.DM_INTEGER, Integer.toString(m_docbaseId) });
            if (known)
            {
                String address = "INET_ADDR: 02 " + Integer.toHexString(getServerPort()) + " " + m_host;
                map.put("r_server_name", new Object[] { StandInType.DM_STRING, m_docbaseName });
                map.put("r_host_name", new Object[] { StandInType.DM_STRING, m_host });
                map.put("i_server_connection_address", new Object[] { StandInType.DM_STRING, address });
                map.put("r_server_version", new Object[] { StandInType.DM_STRING, SERVER_VERSION });
                map.put("r_last_status", new Object[] { StandInType.DM_STRING, "Open" });
                map.put("r_client_proximity", new Object[] { StandInType.DM_INTEGER, "1" });
            }
            else
            {
                for (String name : new String[] { "r_server_name", "r_host_name", "i_server_connection_address",
                                                  "r_server_version", "r_last_status" })
                    map.put(name, new Object[] { StandInType.DM_STRING });
                map.put("r_client_proximity", new Object[] { StandInType.DM_INTEGER });
            }
        }
        else
        {
            throw new IOException("Unknown docbroker request " + rpcId);
        }
        NetwiseProtocol.serializeInteger(reply, map.size());
        for (Map.Entry<String, Object[]> entry : map.entrySet())
        {
            Object[] value = entry.getValue();
            boolean repeating = !entry.getKey().equals("r_docbase_id") || rpcId == 1;
            NetwiseProtocol.serializeString(reply, entry.getKey());
            NetwiseProtocol.serializeInteger(reply, (Integer) value[0]);
            NetwiseProtocol.serializeBoolean(reply, repeating);
            NetwiseProtocol.serializeInteger(reply, value.length - 1);
            for (int i = 1; i < value.length; i++)
                NetwiseProtocol.serializeString(reply, (String) value[i]);
        }
    }

    // ---------------------------------------------------------------- sessions

    private synchronized String newSessionId()
    {
        return String.format("01%06x%08x", m_docbaseId, m_nextSession++);
    }

    /**
     * An object returned as a whole: its type record, then the object. The attributes are
     * strings unless their name is marked: # an integer, @ an id; * before that marks a repeating
     * one.
     */
    private static String typedObject(int version, String typeName, Map<String, List<String>> values)
    {
        StandInType type = new StandInType(typeName, null, 0);
        for (Map.Entry<String, List<String>> entry : values.entrySet())
        {
            String name = entry.getKey();
            int dataType = StandInType.DM_STRING;
            boolean repeating = name.startsWith("*");
            if (repeating)
                name = name.substring(1);
            if (name.startsWith("#"))
            {
                dataType = StandInType.DM_INTEGER;
                name = name.substring(1);
            }
            else if (name.startsWith("@"))
            {
                dataType = StandInType.DM_ID;
                name = name.substring(1);
            }
            type.m_ownAttrs.add(new StandInType.Attr(name, dataType, repeating, 0));
        }
        Map<String, List<String>> plain = new LinkedHashMap<String, List<String>>();
        int i = 0;
        for (List<String> list : values.values())
            plain.put(type.m_ownAttrs.get(i++).m_name.toLowerCase(), list);
        StringBuilder sb = new StringBuilder().append(version).append('\n');
        StandInText.appendType(sb, type, false, CACHE_VSTAMP);
        StandInText.appendObject(sb, type, plain, version, CACHE_VSTAMP);
        return sb.toString();
    }

    private static List<String> values(String... values)
    {
        return new ArrayList<String>(Arrays.asList(values));
    }

    /**
     * A server-side collection: its rows, the type they are written in, and how far it was read.
     */
    private static final class Collection
    {
        final StandInType m_type;
        final List<Map<String, List<String>>> m_rows;
        int m_position;

        Collection(StandInType type, List<Map<String, List<String>>> rows)
        {
            m_type = type;
            m_rows = rows;
        }
    }

    /**
     * A call that failed; its message is queued for the client's GET_ERRORS.
     */
    static final class CallFailed extends Exception
    {
        private static final long serialVersionUID = 1L;
        final String m_messageId;

        CallFailed(String messageId, String message)
        {
            super(message);
            m_messageId = messageId;
        }
    }

    /**
     * The state of one client connection: its session, user, queued errors and open collections.
     */
    private final class Session
    {
        private String m_sessionId = StandInText.NULL_ID;
        private String m_user;
        private final String m_clientHost;
        private final String m_start = StandInText.now();
        private String m_lastUsed = m_start;
        /** Set while the client sends a call's arguments in chunks (SET_PUSH_OBJECT_STATUS). */
        private boolean m_pushing;
        private final java.io.ByteArrayOutputStream m_chunks = new java.io.ByteArrayOutputStream();

        Session(Socket socket)
        {
            m_clientHost = socket.getInetAddress().getHostName();
            synchronized (m_sessions)
            {
                m_sessions.add(this);
            }
        }
        private final List<String[]> m_errors = new ArrayList<String[]>();
        private final Map<Integer, Collection> m_collections = new HashMap<Integer, Collection>();
        private int m_nextHandle = 1;

        void answer(int rpcId, ByteBuffer request, ByteBuffer reply)
                throws IOException, ProtocolException
        {
            switch (rpcId)
            {
                case RPC_NEW_SESSION_BY_ADDR:
                    newSession(request, reply);
                    return;
                case RPC_CLOSE_SESSION:
                    NetwiseProtocol.serializeString(reply, "");
                    return;
                case RPC_FETCH_TYPE:
                    fetchType(request, reply);
                    return;
                case RPC_MULTI_NEXT:
                    multiNext(request, reply);
                    return;
                case RPC_CLOSE_COLLECTION:
                    NetwiseProtocol.deserializeString(request);
                    m_collections.remove(NetwiseProtocol.deserializeInteger(request));
                    NetwiseProtocol.serializeString(reply, "");
                    NetwiseProtocol.serializeInteger(reply, 0);
                    return;
                default:
                    break;
            }
            if (rpcId != RPC_APPLY && (rpcId < RPC_APPLY_FOR_LONG || rpcId > RPC_APPLY_FOR_DOUBLE))
                throw new IOException("Unknown request " + rpcId);
            NetwiseProtocol.deserializeString(request);                     // session id
            int methodNumber = NetwiseProtocol.deserializeInteger(request);
            String objectId = NetwiseProtocol.deserializeString(request);
            byte[] arguments = NetwiseProtocol.deserializeByteArray(request, false);
            String method = (methodNumber == GET_ERRORS_DEFAULT_NUMBER) ? "GET_ERRORS"
                    : (methodNumber > 0 && methodNumber <= METHODS.size()) ? METHODS.get(methodNumber - 1)
                    : (methodNumber == 0) ? null : "#" + methodNumber;
            Object result;
            if (System.getProperty("standin.trace") != null)
                log("call " + method + " " + new String(arguments, StandardCharsets.UTF_8).replace('\n', ' '));
            m_lastUsed = StandInText.now();
            if (m_pushing && !"SET_PUSH_OBJECT_STATUS".equals(method))
            {
                // one chunk of a call's arguments: kept until the call itself comes
                m_chunks.write(arguments, 0, arguments.length);
                writeApplyReply(rpcId, Integer.valueOf(arguments.length), reply);
                return;
            }
            if (new String(arguments, StandardCharsets.UTF_8).equals("_USE_SESSION_CHUNKED_OBJ_STRING_"))
            {
                arguments = m_chunks.toByteArray();
                m_chunks.reset();
            }
            try
            {
                StandInText.ParsedObject parsed = StandInText.parseObject(arguments, m_repository);
                result = call(method, objectId, parsed, rpcId);
            }
            catch (CallFailed e)
            {
                m_errors.add(new String[] { "3", e.m_messageId, "[" + e.m_messageId + "]error:  \"" + e.getMessage() + "\"" });
                result = null;
            }
            catch (RuntimeException e)
            {
                log("call " + method + " failed: " + e);
                m_errors.add(new String[] { "3", "DM_STANDIN_E_FAILED", "[DM_STANDIN_E_FAILED]error:  \"" + method + ": " + e + "\"" });
                result = null;
            }
            writeApplyReply(rpcId, result, reply);
        }

        private void writeApplyReply(int rpcId, Object result, ByteBuffer reply)
        {
            boolean valid = result != null;
            int outOfBandData = m_errors.isEmpty() ? 0 : OOB_MASK_ERRORS_EXIST;
            switch (rpcId)
            {
                case RPC_APPLY:
                {
                    Collection collection = (Collection) result;
                    int collectionId = -1;
                    String type = "";
                    if (collection != null)
                    {
                        collectionId = m_nextHandle++;
                        m_collections.put(collectionId, collection);
                        StringBuilder sb = new StringBuilder("2\n");
                        StandInText.appendType(sb, collection.m_type, false, CACHE_VSTAMP);
                        type = sb.toString();
                    }
                    NetwiseProtocol.serializeString(reply, type);
                    NetwiseProtocol.serializeInteger(reply, collectionId);
                    NetwiseProtocol.serializeBoolean(reply, false);
                    NetwiseProtocol.serializeBoolean(reply, collection != null);
                    NetwiseProtocol.serializeInteger(reply, outOfBandData);
                    return;
                }
                case RPC_APPLY_FOR_LONG:
                    NetwiseProtocol.serializeInteger(reply, valid ? ((Number) result).intValue() : 0);
                    break;
                case RPC_APPLY_FOR_BOOL:
                    NetwiseProtocol.serializeBoolean(reply, valid && (Boolean) result);
                    break;
                case RPC_APPLY_FOR_ID:
                    NetwiseProtocol.serializeString(reply, valid ? (String) result : StandInText.NULL_ID);
                    break;
                case RPC_APPLY_FOR_STRING:
                {
                    byte[] bytes = valid ? result.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
                    NetwiseProtocol.serializeByteArray(reply, bytes, bytes.length);
                    break;
                }
                case RPC_APPLY_FOR_OBJECT:
                {
                    byte[] bytes = valid ? result.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
                    NetwiseProtocol.serializeByteArray(reply, bytes, bytes.length);
                    NetwiseProtocol.serializeBoolean(reply, valid);
                    NetwiseProtocol.serializeBoolean(reply, false);
                    NetwiseProtocol.serializeInteger(reply, outOfBandData);
                    return;
                }
                case RPC_APPLY_FOR_TIME:
                    NetwiseProtocol.serializeLong(reply, valid ? ((Number) result).longValue() : 0);
                    break;
                default:
                    NetwiseProtocol.serializeDouble(reply, valid ? ((Number) result).doubleValue() : 0);
                    break;
            }
            NetwiseProtocol.serializeBoolean(reply, valid);
            NetwiseProtocol.serializeInteger(reply, outOfBandData);
        }

        private void newSession(ByteBuffer request, ByteBuffer reply) throws IOException, ProtocolException
        {
            int docbaseId = NetwiseProtocol.deserializeInteger(request);
            String errors = "";
            if (docbaseId != m_docbaseId)
                errors = "[DM_SESSION_E_NO_DOCBASE]error:  \"There is no docbase with id " + docbaseId + " here\"";
            else
                m_sessionId = newSessionId();
            // server options: [6] session record hint, [7] object protocol version, [9] flags
            int[] options = new int[10];
            options[6] = 1;
            options[7] = 2;
            NetwiseProtocol.serializeString(reply, errors);
            NetwiseProtocol.serializeIntegerArray(reply, options);
            NetwiseProtocol.serializeString(reply, errors.length() == 0 ? m_sessionId : StandInText.NULL_ID);
        }

        private void fetchType(ByteBuffer request, ByteBuffer reply) throws IOException, ProtocolException
        {
            NetwiseProtocol.deserializeString(request);
            StandInType type = m_repository.getType(NetwiseProtocol.deserializeString(request));
            StringBuilder sb = new StringBuilder("2\n");
            int count = 0;
            if (type != null)
            {
                for (StandInType component : type.hierarchy())
                {
                    StandInText.appendType(sb, component, true, CACHE_VSTAMP);
                    count++;
                }
            }
            NetwiseProtocol.serializeString(reply, count == 0 ? "" : sb.toString());
            NetwiseProtocol.serializeInteger(reply, count);
            NetwiseProtocol.serializeInteger(reply, 0);
        }

        private void multiNext(ByteBuffer request, ByteBuffer reply) throws IOException, ProtocolException
        {
            NetwiseProtocol.deserializeString(request);
            Collection collection = m_collections.get(NetwiseProtocol.deserializeInteger(request));
            int maximum = Math.max(1, NetwiseProtocol.deserializeInteger(request));
            StringBuilder sb = new StringBuilder("2\n");
            int count = 0;
            if (collection != null)
            {
                while (collection.m_position < collection.m_rows.size() && count < maximum && sb.length() < MAXIMUM_MESSAGE_SIZE / 2)
                {
                    StandInText.appendObject(sb, collection.m_type, collection.m_rows.get(collection.m_position++),
                                             2, CACHE_VSTAMP);
                    count++;
                }
            }
            byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
            boolean more = collection != null && collection.m_position < collection.m_rows.size();
            if (collection != null && !more)
                m_collections.values().remove(collection);
            NetwiseProtocol.serializeByteArray(reply, bytes, bytes.length);
            NetwiseProtocol.serializeInteger(reply, count);
            NetwiseProtocol.serializeBoolean(reply, more);
            NetwiseProtocol.serializeBoolean(reply, collection != null);
            NetwiseProtocol.serializeInteger(reply, 0);
        }

        private Collection errorsCollection()
        {
            StandInType type = new StandInType("dmi_query_result", null, 0).attrs("SEVERITY:INT", "CODE:STRING", "MESSAGE:STRING:S:0");
            List<Map<String, List<String>>> rows = new ArrayList<Map<String, List<String>>>();
            for (String[] error : m_errors)
            {
                Map<String, List<String>> row = new LinkedHashMap<String, List<String>>();
                row.put("severity", values(error[0]));
                row.put("code", values(error[1]));
                row.put("message", values(error[2]));
                rows.add(row);
            }
            m_errors.clear();
            return new Collection(type, rows);
        }

        private void requireLogin(String method) throws CallFailed
        {
            if (m_user == null)
                throw new CallFailed("DM_SESSION_E_NOT_AUTHENTICATED", "Log in before calling " + method);
        }

        /**
         * Runs one server method; method null is the session's first call, which returns the
         * server information with the method map (in the bootstrap object protocol, version 1).
         */
        private Object call(String method, String objectId, StandInText.ParsedObject arguments, int rpcId)
                throws CallFailed
        {
            if (method == null)
            {
                Map<String, List<String>> info = new LinkedHashMap<String, List<String>>();
                List<String> numbers = new ArrayList<String>();
                for (int i = 1; i <= METHODS.size(); i++)
                    numbers.add(Integer.toString(i));
                info.put("*method_name", new ArrayList<String>(METHODS));
                info.put("*#method_number", numbers);
                info.put("#type_cache_vstamp", values(Integer.toString(CACHE_VSTAMP)));
                info.put("r_docbase_name", values(m_docbaseName));
                info.put("r_server_version", values(SERVER_VERSION));
                return typedObject(1, "dm_server_info", info);
            }
            if (method.equals("GET_ERRORS"))
                return errorsCollection();
            if (method.equals("AUTHENTICATE_USER"))
                return authenticate(arguments);
            requireLogin(method);
            if (method.equals("GET_SESSION_CONFIG"))
            {
                Map<String, List<String>> config = new LinkedHashMap<String, List<String>>();
                config.put("@session_id", values(m_sessionId));
                config.put("user_name", values(m_user));
                config.put("r_docbase_name", values(m_docbaseName));
                config.put("#r_docbase_id", values(Integer.toString(m_docbaseId)));
                config.put("r_server_version", values(SERVER_VERSION));
                config.put("r_host_name", values(m_host));
                config.put("alias_set", values(""));
                config.put("session_locale", values("en"));
                return typedObject(2, "dm_session_config", config);
            }
            if (method.equals("TIME"))
                return Long.valueOf(System.currentTimeMillis() / 1000);
            if (method.equals("NEXT_ID"))
                return m_repository.nextId(Integer.parseInt(arguments.get("TAG").trim()));
            if (method.equals("EXEC"))
            {
                try
                {
                    StandInRepository.Result result = m_repository.query(arguments.get("QUERY"), m_user);
                    return new Collection(result.m_type, result.m_rows);
                }
                catch (StandInRepository.QueryException e)
                {
                    throw new CallFailed(e.m_messageId, e.getMessage());
                }
            }
            if (method.equals("GET_SERVER_CONFIG"))
                return fetch(m_repository.findFirst("dm_server_config"));
            if (method.equals("GET_DOCBASE_CONFIG"))
                return fetch(m_repository.findFirst("dm_docbase_config"));
            if (method.equals("FETCH") || method.equals("SysObjFullFetch") || method.equals("FETCH_CONTENT")
                    || method.equals("FETCH_STORAGE") || method.equals("SysObjRevert"))
                return fetch(objectId);
            if (method.equals("SAVE") || method.equals("SysObjSave") || method.equals("SAVE_CONT_ATTRS")
                    || method.equals("FolderSave") || method.equals("CabinetSave"))
                return save(objectId, arguments);
            if (method.equals("EXPUNGE") || method.equals("SysObjExpunge") || method.equals("FolderExpunge")
                    || method.equals("CabinetExpunge"))
            {
                if (!m_repository.destroyObject(objectId))
                    throw new CallFailed("DM_API_E_EXIST", "Document/object specified by " + objectId + " does not exist.");
                return Boolean.TRUE;
            }
            if (method.equals("IsCurrent"))
            {
                Map<String, List<String>> values = m_repository.getObject(objectId);
                return Boolean.valueOf(values != null
                        && StandInRepository.first(values, "i_vstamp").equals(arguments.get("i_vstamp").trim()));
            }
            if (method.equals("SysObjCheckout") || method.equals("SysObjUnlock"))
                return lock(objectId, method.equals("SysObjCheckout"));
            if (method.equals("SysObjCheckin"))
                return checkin(objectId, arguments);
            if (method.equals("SysObjGetPermit") || method.equals("SysObjGetXPermit"))
                return sysObjPermit(objectId, arguments.get("_ACC_NAME_"), method.equals("SysObjGetXPermit"));
            if (method.equals("AclObjGetPermit") || method.equals("AclObjGetXPermit"))
            {
                String user = arguments.get("_ACC_NAME_").length() == 0 ? m_user : arguments.get("_ACC_NAME_");
                if (!"dm_acl".equals(m_repository.getTypeNameOf(objectId)))
                    throw new CallFailed("DM_API_E_EXIST", "ACL specified by " + objectId + " does not exist.");
                return Integer.valueOf(m_repository.permit(objectId, "", user, method.equals("AclObjGetXPermit")));
            }
            if (method.equals("ContainmentSave") || method.equals("ContainmentExpunge") || method.equals("ContainmentCopy"))
                return containment(method, objectId, arguments);
            if (method.equals("ReferenceSave") && m_repository.getObject(objectId) == null)
                return newReference(objectId, arguments);
            if (method.equals("SAVE_FORMAT") || method.equals("RelationSave") || method.equals("RelationTypeSave")
                    || method.equals("UserSave")
                    || method.equals("GroupSave") || method.equals("ACLSave") || method.equals("ReferenceSave")
                    || method.equals("WflowSave"))
                return save(objectId, arguments);
            if (method.equals("RelationExpunge") || method.equals("RelationTypeExpunge"))
            {
                if (!m_repository.destroyObject(objectId))
                    throw new CallFailed("DM_API_E_EXIST", "Document/object specified by " + objectId + " does not exist.");
                return Boolean.TRUE;
            }
            if (method.equals("LOCK_OBJECT"))
            {
                // the object is taken for the session's transaction; with VALIDATE_STAMP only as the
                // client last saw it
                Map<String, List<String>> values = m_repository.getObject(objectId);
                if (values == null)
                    throw new CallFailed("DM_API_E_EXIST", "Document/object specified by " + objectId + " does not exist.");
                if (StandInText.isTrue(arguments.get("VALIDATE_STAMP"))
                        && !StandInRepository.first(values, "i_vstamp").equals(arguments.get("i_vstamp").trim()))
                    throw new CallFailed("DM_OBJ_MGR_E_VERSION_MISMATCH", "The object " + objectId + " was changed by someone else.");
                return Boolean.TRUE;
            }
            if (method.equals("SysObjBranch"))
                return branch(objectId, arguments);
            if (method.equals("SysObjPrune"))
                return Boolean.valueOf(prune(objectId, StandInText.isTrue(arguments.get("_KEEP_LABELS_"))));
            if (method.equals("SET_PUSH_OBJECT_STATUS"))
            {
                m_pushing = StandInText.isTrue(arguments.get("_PUSH_STATUS_"));
                if (m_pushing)
                    m_chunks.reset();
                return emptyCollection();
            }
            if (method.equals("PING"))
                return resultCollection("result:BOOL", "T");
            if (method.equals("LIST_SESSIONS"))
                return listSessions();
            if (method.startsWith("Proc") || method.startsWith("Wflow") || method.startsWith("WITEM"))
                return m_workflow.call(method, objectId, arguments, m_user);
            if (method.equals("EXEC_XQUERY"))
            {
                byte[] result = StandInXQuery.run(arguments.get("QUERY"));
                try
                {
                    return Integer.valueOf(m_content.makePuller(m_content.store(result)));
                }
                catch (IOException e)
                {
                    throw new CallFailed("DM_XQUERY_E_RESULT", "The result of the XQuery could not be kept: " + e);
                }
            }
            if (method.equals("CLOSE_XQUERY"))
                return Boolean.valueOf(m_content.killPuller(Integer.parseInt(arguments.get("HANDLE").trim())));
            if (method.endsWith("_PUSHER") || method.endsWith("_PUSH") || method.endsWith("_PUSH_V2")
                    || method.endsWith("_PULLER") || method.endsWith("_PULL") || method.equals("GET_PATH"))
                return transfer(method, objectId, arguments);
            // SET_LOCALE, SET_SESSION_PARAMETERS, RESET_SESSION, FlushSessionCache,
            // SysObjFlushCache, BEGIN_TRANS, END_TRANS, RelationCopy (it keeps no relations): nothing
            // for the stand-in to keep
            if (METHODS.contains(method))
            {
                switch (rpcId)
                {
                    case RPC_APPLY:
                        return emptyCollection();
                    case RPC_APPLY_FOR_BOOL:
                        return Boolean.TRUE;
                    case RPC_APPLY_FOR_LONG:
                        return Integer.valueOf(1);
                    default:
                        break;
                }
            }
            throw new CallFailed("DM_STANDIN_E_UNSUPPORTED", "The stand-in server does not answer " + method);
        }

        /**
         * The content push and pull calls, answered by the file store (StandInContent).
         */
        private Object transfer(String method, String objectId, StandInText.ParsedObject arguments) throws CallFailed
        {
            int handle = arguments.has("HANDLE") ? Integer.parseInt(arguments.get("HANDLE").trim()) : 0;
            if (method.equals("MAKE_PUSHER"))
                return Integer.valueOf(m_content.makePusher());
            if (method.equals("START_PUSH"))
                return Boolean.valueOf(m_content.startPush(handle));
            if (method.equals("END_PUSH"))
                return Integer.valueOf(m_content.endPush(handle));
            if (method.equals("END_PUSH_V2"))
            {
                Map<String, List<String>> result = new LinkedHashMap<String, List<String>>();
                result.put("#DATA_TICKET", values(Integer.toString(m_content.endPush(handle))));
                result.put("CONTENT_HASH", values(""));
                result.put("CONTENT_ADDRESS", values(""));
                return typedObject(2, "dm_push_result", result);
            }
            if (method.equals("KILL_PUSHER"))
                return Boolean.valueOf(m_content.killPusher(handle));
            if (method.equals("MAKE_PULLER"))
                return Integer.valueOf(m_content.makePuller(arguments.has("TICKET")
                        ? Integer.parseInt(arguments.get("TICKET").trim()) : 0));
            if (method.equals("START_PULL"))
                return Boolean.valueOf(m_content.startPull(handle, Integer.parseInt(arguments.get("TICKET").trim())));
            if (method.equals("KILL_PULLER"))
                return Boolean.valueOf(m_content.killPuller(handle));
            if (method.equals("GET_PATH"))
            {
                if (!"dmr_content".equals(m_repository.getTypeNameOf(objectId)))
                    throw new CallFailed("DM_API_E_BADID", "The object " + objectId + " is not a content object.");
                Map<String, List<String>> content = m_repository.getObject(objectId);
                String ticket = content == null ? "0" : StandInRepository.first(content, "data_ticket").trim();
                StandInType type = new StandInType("dmi_query_result", null, 0).attrs("result:STRING");
                List<Map<String, List<String>>> rows = new ArrayList<Map<String, List<String>>>();
                Map<String, List<String>> row = new LinkedHashMap<String, List<String>>();
                row.put("result", values(m_content.getPath(Integer.parseInt(ticket.length() == 0 ? "0" : ticket))));
                rows.add(row);
                return new Collection(type, rows);
            }
            return Boolean.TRUE;                                            // END_PULL
        }

        /**
         * A collection of one row of the given attributes ("name:TYPE") and values.
         */
        private Collection resultCollection(String attrs, String... rowValues)
        {
            StandInType type = new StandInType("dmi_query_result", null, 0).attrs(attrs.split(","));
            List<Map<String, List<String>>> rows = new ArrayList<Map<String, List<String>>>();
            Map<String, List<String>> row = new LinkedHashMap<String, List<String>>();
            for (int i = 0; i < rowValues.length; i++)
                row.put(type.m_ownAttrs.get(i).m_name, values(rowValues[i]));
            rows.add(row);
            return new Collection(type, rows);
        }

        /**
         * The server's sessions: a row each, with its id, user, client host, start and last call.
         */
        private Collection listSessions()
        {
            StandInType type = new StandInType("dmi_query_result", null, 0).attrs("session:ID", "user_name:STRING",
                    "client_host:STRING", "start:TIME", "last_used:TIME", "session_status:STRING");
            List<Map<String, List<String>>> rows = new ArrayList<Map<String, List<String>>>();
            synchronized (m_sessions)
            {
                for (Session session : m_sessions)
                {
                    if (session.m_user == null)
                        continue;
                    Map<String, List<String>> row = new LinkedHashMap<String, List<String>>();
                    row.put("session", values(session.m_sessionId));
                    row.put("user_name", values(session.m_user));
                    row.put("client_host", values(session.m_clientHost));
                    row.put("start", values(session.m_start));
                    row.put("last_used", values(session.m_lastUsed));
                    row.put("session_status", values("Active"));
                    rows.add(row);
                }
            }
            return new Collection(type, rows);
        }

        /**
         * The containments of virtual documents: a row saved (ContainmentSave) or destroyed
         * (ContainmentExpunge), or a parent's rows copied to its new version but those named in
         * _REMOVE_PART_ (ContainmentCopy); a parent with rows is a virtual document.
         */
        private Object containment(String method, String objectId, StandInText.ParsedObject arguments) throws CallFailed
        {
            if (method.equals("ContainmentCopy"))
            {
                List<String> removed = arguments.m_values.get("_remove_part_");
                String newParent = arguments.get("_NEW_PARENT_");
                for (String id : m_repository.idsWhere("dmr_containment", "parent_id", objectId))
                {
                    if (removed != null && removed.contains(id))
                        continue;
                    Map<String, List<String>> copy = new LinkedHashMap<String, List<String>>(m_repository.getObject(id));
                    copy.put("parent_id", values(newParent));
                    m_repository.saveObject(m_repository.nextId(5), m_repository.getType("dmr_containment"), copy, m_user);
                }
                m_repository.markVirtual(newParent);
                return Boolean.TRUE;
            }
            if (method.equals("ContainmentExpunge"))
            {
                Map<String, List<String>> row = m_repository.getObject(objectId);
                if (row == null || !m_repository.destroyObject(objectId))
                    throw new CallFailed("DM_API_E_EXIST", "Document/object specified by " + objectId + " does not exist.");
                m_repository.markVirtual(StandInRepository.first(row, "parent_id"));
                return Boolean.TRUE;
            }
            Object result = save(objectId, arguments);
            m_repository.markVirtual(StandInRepository.first(m_repository.getObject(objectId), "parent_id"));
            return result;
        }

        /**
         * Saves a new reference (ReferenceSave) with its mirror: a copy of the object it refers to
         * (reference_by_id), marked as a reference, linked to the reference's local folder.
         */
        private Object newReference(String objectId, StandInText.ParsedObject arguments) throws CallFailed
        {
            Map<String, List<String>> values = merge(objectId, arguments);
            String masterId = StandInRepository.first(values, "reference_by_id");
            Map<String, List<String>> master = m_repository.getObject(masterId);
            if (master == null)
                throw new CallFailed("DM_API_E_EXIST", "Document/object specified by " + masterId + " does not exist.");
            StandInType masterType = m_repository.getType(m_repository.getTypeNameOf(masterId));
            String mirrorId = m_repository.nextId(masterType.m_tag);
            Map<String, List<String>> mirror = new LinkedHashMap<String, List<String>>(master);
            String folder = StandInRepository.first(values, "local_folder_link");
            mirror.put("i_folder_id", StandInRepository.isNullId(folder) ? new ArrayList<String>() : values(folder));
            mirror.put("i_is_reference", values("T"));
            mirror.put("i_chronicle_id", values(""));
            mirror.put("r_creation_date", values(""));
            m_repository.saveObject(mirrorId, masterType, mirror, m_user);
            values.put("r_mirror_object_id", values(mirrorId));
            values.put("reference_db_name", values(m_docbaseName));
            m_repository.saveObject(objectId, m_repository.getType("dm_reference"), values, m_user);
            return Integer.valueOf(1);
        }

        /**
         * The permit the object's ACL (acl_name in the domain acl_domain) gives the user; an
         * object with no ACL restricts no one.
         */
        private Object sysObjPermit(String objectId, String user, boolean extended) throws CallFailed
        {
            Map<String, List<String>> values = m_repository.getObject(objectId);
            if (values == null)
                throw new CallFailed("DM_API_E_EXIST", "Document/object specified by " + objectId + " does not exist.");
            String aclId = m_repository.findAcl(StandInRepository.first(values, "acl_name"),
                                                StandInRepository.first(values, "acl_domain"));
            if (aclId == null)
                return Integer.valueOf(7);
            return Integer.valueOf(m_repository.permit(aclId, StandInRepository.first(values, "owner_name"),
                                                       user.length() == 0 ? m_user : user, extended));
        }

        /**
         * A branch of the version tree from the object (SysObjBranch): a new version of the same
         * chronicle labelled with the next branch number (1.0 gives 1.0.1.0, its second branch
         * 1.0.2.0) or the version label given, plus the symbolic labels given; it shares the
         * object's content.
         */
        private Object branch(String objectId, StandInText.ParsedObject arguments) throws CallFailed
        {
            Map<String, List<String>> source = m_repository.getObject(objectId);
            if (source == null)
                throw new CallFailed("DM_API_E_EXIST", "Document/object specified by " + objectId + " does not exist.");
            StandInType type = m_repository.getType(m_repository.getTypeNameOf(objectId));
            source = new LinkedHashMap<String, List<String>>(source);
            int branches = Integer.parseInt("0" + StandInRepository.first(source, "i_branch_cnt").trim()) + 1;
            String version = StandInRepository.first(source, "r_version_label") + "." + branches + ".0";
            List<String> labels = new ArrayList<String>();
            for (String label : arguments.get("_VERSION_LABEL_").split(","))
            {
                label = label.trim();
                if (label.length() > 0 && Character.isDigit(label.charAt(0)))
                    version = label;
                else if (label.length() > 0 && !labels.contains(label))
                    labels.add(label);
            }
            labels.add(0, version);
            Map<String, List<String>> values = new LinkedHashMap<String, List<String>>(source);
            String newId = m_repository.nextId(type.m_tag);
            values.put("r_version_label", labels);
            values.put("i_antecedent_id", values(objectId));
            values.put("i_branch_cnt", values("0"));
            values.put("r_creation_date", values(""));
            values.put("i_latest_flag", values("T"));
            for (String name : new String[] { "r_lock_owner", "r_lock_date", "r_lock_machine" })
                values.put(name, values(""));
            source.put("i_branch_cnt", values(Integer.toString(branches)));
            source.put("i_direct_dsc", values("T"));
            m_repository.saveObject(newId, type, values, m_user);
            m_repository.saveObject(objectId, type, source, m_user);
            m_repository.moveLabels(newId, labels.subList(1, labels.size()));
            m_repository.shareContent(objectId, newId);
            return fetch(newId);
        }

        /**
         * Removes versions (SysObjPrune): the object's descendants in its version tree, keeping
         * those with a symbolic label when asked to, and the object itself unless labels are
         * kept; content no version holds any more goes with them.
         */
        private boolean prune(String objectId, boolean keepLabels) throws CallFailed
        {
            Map<String, List<String>> root = m_repository.getObject(objectId);
            if (root == null)
                throw new CallFailed("DM_API_E_EXIST", "Document/object specified by " + objectId + " does not exist.");
            for (String id : m_repository.descendants(objectId))
            {
                boolean labelled = false;
                for (String label : m_repository.getObject(id).get("r_version_label"))
                    labelled |= label.length() > 0 && !Character.isDigit(label.charAt(0));
                if (id.equals(objectId) ? !keepLabels : !(keepLabels && labelled))
                    m_repository.destroyVersion(id);
            }
            return true;
        }

        private Collection emptyCollection()
        {
            return new Collection(new StandInType("dmi_query_result", null, 0).attrs("result:INT"),
                                  new ArrayList<Map<String, List<String>>>());
        }

        /**
         * Checks the user's password (the client sends it obfuscated) against the configured users.
         */
        private Object authenticate(StandInText.ParsedObject arguments) throws CallFailed
        {
            String user = arguments.get("LOGON_NAME");
            String password = deobfuscate(arguments.get("USER_PASSWORD"));
            String expected = m_users.get(user);
            if (expected == null || !expected.equals(password))
            {
                m_user = null;
                throw new CallFailed("DM_SESSION_E_AUTH_FAIL",
                                     "Authentication failed for user " + user + " with docbase " + m_docbaseName + ".");
            }
            m_user = user;
            Map<String, List<String>> info = new LinkedHashMap<String, List<String>>();
            info.put("LOGON_NAME", values(user));
            info.put("OS_LOGON_NAME", values(arguments.get("OS_LOGON_NAME")));
            info.put("OS_LOGON_DOMAIN", values(arguments.get("OS_LOGON_DOMAIN")));
            info.put("*USER_EXTRA_CREDENTIAL", values(""));
            info.put("#AUTHENTICATION_LEVEL", values("1"));
            return typedObject(2, "dm_connection_info", info);
        }

        private Object fetch(String objectId) throws CallFailed
        {
            Map<String, List<String>> values = m_repository.getObject(objectId);
            if (values == null)
                throw new CallFailed("DM_API_E_EXIST", "Document/object specified by " + objectId + " does not exist.");
            StandInType type = m_repository.getType(m_repository.getTypeNameOf(objectId));
            StringBuilder sb = new StringBuilder("2\n");
            sb.append(type.m_name).append(' ').append(objectId).append(" 0\n");
            StandInText.appendObject(sb, type, values, 2, CACHE_VSTAMP);
            return sb.toString();
        }

        /**
         * Saves the changes the client sends: the modified single values by name, and for each
         * repeating attribute named in ##_ATTR its changed entries, their positions in #_name and
         * its full value count in ##_ATTR_LENGTH.
         */
        private Object save(String objectId, StandInText.ParsedObject arguments) throws CallFailed
        {
            Map<String, List<String>> values = merge(objectId, arguments);
            byte[] inline = StandInRepository.first(values, "i_contents").getBytes(StandardCharsets.UTF_8);
            if (inline.length > TURBO_STORE_LIMIT)
            {
                // too large to come back in one message: the server keeps it in the file store
                try
                {
                    values.put("data_ticket", values(Integer.toString(m_content.store(inline))));
                }
                catch (IOException e)
                {
                    throw new CallFailed("DM_STORAGE_E_WRITE", "The content of " + objectId + " could not be stored: " + e);
                }
                values.put("storage_id", values(m_repository.findFirst("dm_filestore")));
                values.put("i_contents", values(""));
            }
            m_repository.saveObject(objectId, m_repository.getType(StandInRepository.first(values, "r_object_type")),
                                    values, m_user);
            return Integer.valueOf(1);
        }

        /**
         * The object's values with the changes the client sends applied.
         */
        private Map<String, List<String>> merge(String objectId, StandInText.ParsedObject arguments) throws CallFailed
        {
            String typeName = m_repository.getTypeNameOf(objectId);
            if (typeName == null)
                typeName = arguments.has("r_object_type") ? arguments.get("r_object_type")
                                                          : m_repository.getTypeNameForTag(Integer.parseInt(objectId.substring(0, 2), 16),
                                                                                   arguments.m_values.keySet());
            StandInType type = m_repository.getType(typeName);
            if (type == null)
                throw new CallFailed("DM_OBJ_MGR_E_UNKNOWN_TYPE", "No type for the new object " + objectId);
            Map<String, List<String>> existing = m_repository.getObject(objectId);
            Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();
            if (existing != null)
                values.putAll(existing);
            List<String> repeating = arguments.m_values.get("##_attr");
            List<String> lengths = arguments.m_values.get("##_attr_length");
            for (Map.Entry<String, List<String>> entry : arguments.m_values.entrySet())
            {
                String name = entry.getKey();
                if (name.startsWith("#") || type.findAttr(name) == null)
                    continue;
                int r = (repeating == null) ? -1 : repeating.indexOf(type.findAttr(name).m_name);
                if (r < 0)
                {
                    values.put(name, new ArrayList<String>(entry.getValue()));
                    continue;
                }
                List<String> list = values.containsKey(name) ? new ArrayList<String>(values.get(name)) : new ArrayList<String>();
                int length = Integer.parseInt(lengths.get(r));
                while (list.size() < length)
                    list.add("");
                while (list.size() > length)
                    list.remove(list.size() - 1);
                List<String> indexes = arguments.m_values.get("#_" + name);
                for (int i = 0; i < entry.getValue().size() && indexes != null && i < indexes.size(); i++)
                {
                    int index = Integer.parseInt(indexes.get(i));
                    if (index < list.size())
                        list.set(index, entry.getValue().get(i));
                }
                values.put(name, list);
            }
            values.put("r_object_type", values(type.m_name));
            return values;
        }

        /**
         * Locks the object for the user (SysObjCheckout), or releases the lock (SysObjUnlock).
         */
        private Object lock(String objectId, boolean lock) throws CallFailed
        {
            Map<String, List<String>> values = m_repository.getObject(objectId);
            if (values == null)
                throw new CallFailed("DM_API_E_EXIST", "Document/object specified by " + objectId + " does not exist.");
            String owner = StandInRepository.first(values, "r_lock_owner");
            if (lock && owner.length() > 0)
                throw new CallFailed("DM_SYSOBJECT_E_LOCKED", "The object " + objectId + " is locked by " + owner + ".");
            values = new LinkedHashMap<String, List<String>>(values);
            values.put("r_lock_owner", values(lock ? m_user : ""));
            values.put("r_lock_date", values(lock ? StandInText.now() : ""));
            values.put("r_lock_machine", values(lock ? m_host : ""));
            m_repository.saveObject(objectId, m_repository.getType(m_repository.getTypeNameOf(objectId)), values, m_user);
            return lock ? fetch(objectId) : Boolean.TRUE;
        }

        /**
         * Saves the checked out object as its new version (SysObjCheckin): a new object of the same
         * chronicle, labelled with the labels the client adds (_ADD_LABEL_), its version label
         * being the one given or the next minor one; the old version loses its lock and the
         * symbolic labels given to the new one (CURRENT when none is given). Unless its content
         * changed, the new version shares the old one's content.
         */
        private Object checkin(String objectId, StandInText.ParsedObject arguments) throws CallFailed
        {
            Map<String, List<String>> old = m_repository.getObject(objectId);
            if (old == null || !m_user.equals(StandInRepository.first(old, "r_lock_owner")))
                throw new CallFailed("DM_SYSOBJECT_E_NOT_CHECKED_OUT", "The object " + objectId + " is not checked out.");
            old = new LinkedHashMap<String, List<String>>(old);
            Map<String, List<String>> values = merge(objectId, arguments);
            StandInType type = m_repository.getType(m_repository.getTypeNameOf(objectId));
            String oldVersion = StandInRepository.first(old, "r_version_label");
            String version = null;
            List<String> labels = new ArrayList<String>();
            List<String> added = arguments.m_values.get("_add_label_");
            for (String label : added == null ? new ArrayList<String>() : added)
            {
                if (label.length() > 0 && Character.isDigit(label.charAt(0)))
                {
                    if (version == null && !label.equals(oldVersion))
                        version = label;
                }
                else if (!labels.contains(label))
                    labels.add(label);
            }
            // with no symbolic label given, CURRENT moves to the new version
            if (labels.isEmpty())
                labels.add("CURRENT");
            if (version == null)
            {
                int dot = oldVersion.lastIndexOf('.');
                version = oldVersion.substring(0, dot + 1) + (Integer.parseInt(oldVersion.substring(dot + 1)) + 1);
            }
            labels.add(0, version);
            String newId = m_repository.nextId(type.m_tag);
            boolean keepLock = StandInText.isTrue(arguments.get("_KEEP_LOCK_"));
            values.put("r_version_label", labels);
            values.put("i_antecedent_id", values(objectId));
            values.put("r_creation_date", values(""));
            for (String name : new String[] { "r_lock_owner", "r_lock_date", "r_lock_machine" })
            {
                if (!keepLock)
                    values.put(name, values(""));
                old.put(name, values(""));
            }
            List<String> oldLabels = new ArrayList<String>(old.get("r_version_label"));
            oldLabels.removeAll(labels.subList(1, labels.size()));
            old.put("r_version_label", oldLabels);
            old.put("i_latest_flag", values("F"));
            m_repository.saveObject(newId, type, values, m_user);
            m_repository.saveObject(objectId, type, old, m_user);
            m_repository.moveLabels(newId, labels.subList(1, labels.size()));
            if (!StandInText.isTrue(arguments.get("_CONTENTS_CHANGED_")))
                m_repository.shareContent(objectId, newId);
            return fetch(newId);
        }
    }

    /**
     * Reverses the client's password obfuscation: hex digits, each byte XORed with 0xB6, in
     * reverse order.
     */
    static String deobfuscate(String value)
    {
        int length = value.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++)
            bytes[length - 1 - i] = (byte) (Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16) ^ 0xB6);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static Properties load(String path) throws IOException
    {
        Properties properties = new Properties();
        InputStream in = new FileInputStream(path);
        try
        {
            properties.load(in);
        }
        finally
        {
            in.close();
        }
        return properties;
    }

    /**
     * Arguments: the client's dfc.properties (the docbroker's host and port are read from it) and
     * the stand-in's own configuration (docbase, users), by default the example's files.
     */
    public static void main(String[] args) throws IOException
    {
        String preferencesPath = args.length > 0 ? args[0] : "src/example/resources/dfc.properties";
        String configPath = args.length > 1 ? args[1] : "src/example/resources/standin.properties";
        Properties config = load(configPath);
        Properties preferences = load(preferencesPath);
        String host = preferences.getProperty("dfc.docbroker.host[0]", preferences.getProperty("dfc.docbroker.host"));
        String port = preferences.getProperty("dfc.docbroker.port[0]", preferences.getProperty("dfc.docbroker.port"));
        if (host == null || port == null)
            throw new IOException(preferencesPath + " names no dfc.docbroker.host and dfc.docbroker.port");
        config.setProperty("docbroker.host", host);
        config.setProperty("docbroker.port", port);
        StandInServer server = new StandInServer(config);
        server.start();
        log("docbroker on " + host + ":" + server.getDocbrokerPort() + ", docbase " + server.getDocbaseName()
            + " on port " + server.getServerPort());
        while (true)
        {
            try
            {
                Thread.sleep(Long.MAX_VALUE);
            }
            catch (InterruptedException e)
            {
                server.stop();
                return;
            }
        }
    }
}
