/*
 * Opens the socket for a docbase RPC client and wraps it in a NetwiseDocbaseRpcClient. If the
 * server entry already reports a protocol, openSocket opens exactly that kind of socket. Otherwise
 * the login's security mode, or a preferences default, chooses native only, secure only, or one
 * tried before the other. makeNativeConnection and makeSecureConnection try IPv6 first when it is
 * usable, fall back to IPv4 on a connect failure, and record on the entry the protocol that
 * connected. The enabled cipher suites and the trust managers are each built once and cached in
 * static fields.
 */
package com.seldevia.fc.client.impl.connection.docbase.netwise;

import com.seldevia.fc.client.DfIOException;
import com.seldevia.fc.client.impl.connection.docbase.DocbaseConnectionProtocol;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseRpcClient;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseRpcClientFactory;
import com.seldevia.fc.client.impl.connection.docbase.ServerEntry;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.impl.util.StringUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.SocketChannel;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class NetwiseDocbaseRpcClientFactory implements IDocbaseRpcClientFactory
{

    public NetwiseDocbaseRpcClientFactory()
    {
    }

    /**
     * The address check throws IllegalArgumentException outside the try, so it escapes unwrapped.
     * Every failure inside the try is turned into a communication-failure DfIOException, including
     * the IllegalArgumentException that openSocket throws for an unknown security mode.
     */
    public IDocbaseRpcClient newDocbaseRpcClient(ServerEntry serverChoice, IDfLoginInfo loginInfo)
        throws DfException
    {
        if(!(serverChoice.getAddress() instanceof InetSocketAddress))
            throw new IllegalArgumentException("address");
        try
        {
            // The login's security mode is consulted only when the entry has no stored protocol.
            return new NetwiseDocbaseRpcClient(openSocket(serverChoice, loginInfo.getSecurityMode()));
        }
        catch(Exception e)
        {
            throw DfIOException.newCommunicationFailureException(e);
        }
    }

    private Socket openSocket(ServerEntry serverChoice, String securityMode)
        throws Exception
    {
        Socket socket = null;
        DocbaseConnectionProtocol protocol = null;
        if((protocol = serverChoice.getProtocol()) != null)
            switch(protocol)
            {
            // A stored protocol bypasses the security mode entirely. The IPv4 cases use getAddress
            // and the IPv6 cases use getAddressIPV6.
            case IPV4_NATIVE: 
                socket = openNormalSocket((InetSocketAddress)serverChoice.getAddress());
                break;

            case IPV4_SSL: 
                socket = openSslSocket((InetSocketAddress)serverChoice.getAddress());
                break;

            case IPV6_NATIVE: 
                socket = openNormalSocket((InetSocketAddress)serverChoice.getAddressIPV6());
                break;

            case IPV6_SSL: 
                socket = openSslSocket((InetSocketAddress)serverChoice.getAddressIPV6());
                break;

            default:
                break;
            }
        else
        {
            // A null or empty mode from the login is replaced by the session secure-connect
            // default from preferences before the comparisons below.
            if(StringUtil.isEmptyOrNull(securityMode))
                securityMode = DfPreferences.getInstance().getSessionSecureConnectDefault();
            // This is computed once and passed down, so both attempts of a try-first mode agree on
            // whether IPv6 is tried.
            boolean canuseIPV6 = DfUtil.canUseIPV6();
            // Any mode that is not one of the four constants ends in IllegalArgumentException, and
            // that includes a preferences default matching none of them.
            if(IDfLoginInfo.SECURITY_MODE_NATIVE.equals(securityMode))
                socket = makeNativeConnection(serverChoice, canuseIPV6);
            else
            if(IDfLoginInfo.SECURITY_MODE_SECURE.equals(securityMode))
                socket = makeSecureConnection(serverChoice, canuseIPV6);
            else
            if(IDfLoginInfo.SECURITY_MODE_TRY_SECURE_FIRST.equals(securityMode))
                socket = trySecureFirst(serverChoice, canuseIPV6);
            else
            if(IDfLoginInfo.SECURITY_MODE_TRY_NATIVE_FIRST.equals(securityMode))
                socket = tryNativeFirst(serverChoice, canuseIPV6);
            else
                throw new IllegalArgumentException("Invalid security mode");
        }
        return socket;
    }

    /**
     * Connects a blocking SocketChannel and returns its socket, so callers receive a connected
     * java.net.Socket backed by a channel. The connect runs inside doPrivileged, which limits the
     * permission check to this code's own protection domain. Its IOException arrives wrapped in a
     * PrivilegedActionException.
     */
    private Socket openNormalSocket(final InetSocketAddress address)
        throws IOException
    {
        Socket socket;
        try
        {
            socket = AccessController.doPrivileged(new PrivilegedExceptionAction<Socket>() {

                public Socket run()
                    throws IOException
                {
                    SocketChannel socketChannel = SocketChannel.open();
                    // In blocking mode, connect returns only once the connection is established,
                    // so the socket handed back is already connected.
                    socketChannel.configureBlocking(true);
                    socketChannel.connect(address);
                    return socketChannel.socket();
                }
            })
            ;
        }
        catch(PrivilegedActionException e)
        {
            // run declares only IOException, so the cause can be cast to it.
            IOException ioEx = (IOException)e.getCause();
            // On Windows an unsupported address family through a channel is retried with a plain socket
            if(System.getProperty("os.name").contains("Windows") && ioEx.getMessage().contains(DFC_IPV6_WINDOWS_ERROR_MESSAGE))
                return createNormalSocketOnWindowsIPV6Error(address);
            throw ioEx;
        }
        return socket;
    }

    /**
     * Performs the same privileged connect through the default SocketFactory, which yields a plain
     * socket with no channel. A failure here is unwrapped and rethrown, with no further retry.
     */
    private Socket createNormalSocketOnWindowsIPV6Error(final InetSocketAddress address)
        throws IOException
    {
        Socket socket;
        try
        {
            socket = AccessController.doPrivileged(new PrivilegedExceptionAction<Socket>() {

                public Socket run()
                    throws IOException
                {
                    Socket socket = SocketFactory.getDefault().createSocket();
                    socket.connect(address);
                    return socket;
                }
            })
            ;
        }
        catch(PrivilegedActionException e)
        {
            throw (IOException)e.getCause();
        }
        return socket;
    }

    /**
     * Connects an SSL socket to the port one above the given one on the same host. For example, a
     * base address with port 1489 is dialled at 1490. Under JSSE the handshake is not started
     * here; it begins on the socket's first I/O.
     */
    private Socket openSslSocket(final InetSocketAddress baseAddress)
        throws Exception
    {
        Socket socket;
        try
        {
            socket = AccessController.doPrivileged(new PrivilegedExceptionAction<Socket>() {

                public Socket run()
                    throws Exception
                {
                    // The secure port is the one following the native port
                    InetSocketAddress sslAddress = new InetSocketAddress(baseAddress.getAddress(), baseAddress.getPort() + 1);
                    // The socket is created unconnected so its cipher suites can be set before
                    // connect.
                    SSLSocket socket = getSSLSocket();
                    socket.setEnabledCipherSuites(getCipherSuitesToEnable());
                    socket.connect(sslAddress);
                    return socket;
                }
            })
            ;
        }
        catch(PrivilegedActionException e)
        {
            throw (IOException)e.getCause();
        }
        return socket;
    }

    /**
     * When the java.vendor property contains the fixed vendor string, this builds an SSL context
     * from the cached trust managers. The null arguments mean default key managers and default
     * randomness. Every other JVM uses the platform's default SSLSocketFactory.
     */
    private SSLSocket getSSLSocket()
        throws Exception
    {
        SSLSocket socket = null;
        String javaVendor = System.getProperty("java.vendor");
        if(javaVendor.contains("IBM"))
        {
            SSLContext ctx = SSLContext.getInstance("SSL");
            ctx.init(null, getTrustManager(), null);
            socket = (SSLSocket)ctx.getSocketFactory().createSocket();
        } else
        {
            socket = (SSLSocket)SSLSocketFactory.getDefault().createSocket();
        }
        return socket;
    }

    /**
     * Lazily creates a one-element array holding an IBMX509TrustManager and keeps it in a static
     * field. Later calls return that same array.
     */
    private synchronized TrustManager[] getTrustManager()
        throws Exception
    {
        if(s_trustManager == null)
        {
            s_trustManager = (new TrustManager[] {
                new IBMX509TrustManager()
            });
        }
        return s_trustManager;
    }

    /**
     * Builds the list once: the default factory's default cipher suites with one named suite
     * appended at the end. The result is cached as an array in a static field and reused for every
     * later SSL socket.
     */
    private synchronized String[] getCipherSuitesToEnable()
    {
        if(s_cipherSuitesToEnable == null)
        {
            SSLSocketFactory socketFactory = (SSLSocketFactory)SSLSocketFactory.getDefault();
            List<String> cipherSuites = new ArrayList<String>(Arrays.asList(socketFactory.getDefaultCipherSuites()));
            cipherSuites.add("SSL_DH_anon_WITH_3DES_EDE_CBC_SHA");
            s_cipherSuitesToEnable = cipherSuites.toArray(new String[0]);
        }
        return s_cipherSuitesToEnable;
    }

    private Socket trySecureFirst(ServerEntry serverChoice, boolean canuseIPV6)
        throws Exception
    {
        Socket socket = trySecureFirstInternal(serverChoice, canuseIPV6);
        return socket;
    }

    /**
     * Only a ConnectException falls back to native; handshake or other I/O errors propagate. A
     * ConnectException that reaches here comes from the last address makeSecureConnection tried,
     * because it catches its own IPv6 failure.
     */
    private Socket trySecureFirstInternal(ServerEntry serverChoice, boolean canuseIPV6)
        throws Exception
    {
        try
        {
            return makeSecureConnection(serverChoice, canuseIPV6);
        }
        catch(ConnectException ex)
        {
            return makeNativeConnection(serverChoice, canuseIPV6);
        }
    }

    private Socket tryNativeFirst(ServerEntry serverChoice, boolean canuseIPV6)
        throws Exception
    {
        Socket socket = tryNativeFirstInternal(serverChoice, canuseIPV6);
        return socket;
    }

    /**
     * This mirrors trySecureFirstInternal with the order reversed: native is tried first, and
     * secure follows only after a ConnectException.
     */
    private Socket tryNativeFirstInternal(ServerEntry serverChoice, boolean canuseIPV6)
        throws Exception
    {
        try
        {
            return makeNativeConnection(serverChoice, canuseIPV6);
        }
        catch(ConnectException ex)
        {
            return makeSecureConnection(serverChoice, canuseIPV6);
        }
    }

    /**
     * IPv6 is tried only when it is usable and the entry's IPv6 address is not a String, and XOR
     * with true negates the instanceof test. Only a ConnectException triggers the IPv4 retry. For
     * example, if IPv6 is refused and IPv4 then connects, IPV4_NATIVE is recorded.
     */
    private Socket makeNativeConnection(ServerEntry serverChoice, boolean canuseIPV6)
        throws Exception
    {
        Socket socket;
        if(canuseIPV6 && ((serverChoice.getAddressIPV6() instanceof String) ^ true))
        {
            try
            {
                socket = openNormalSocket((InetSocketAddress)serverChoice.getAddressIPV6());
                DfLogger.debug(this, (new StringBuilder("1:IPV6: ")).append(canuseIPV6).append(" address: ").append(serverChoice.getAddressIPV6()).toString(), null, null);
                // The protocol is recorded only after a successful connect, so a failed attempt
                // never overwrites the entry's protocol.
                serverChoice.setconnectionProtocol(DocbaseConnectionProtocol.IPV6_NATIVE);
            }
            catch(ConnectException e)
            {
                socket = openNormalSocket((InetSocketAddress)serverChoice.getAddress());
                DfLogger.debug(this, (new StringBuilder("2:IPV6: ")).append(canuseIPV6).append(" address: ").append(serverChoice.getAddress()).toString(), null, null);
                serverChoice.setconnectionProtocol(DocbaseConnectionProtocol.IPV4_NATIVE);
            }
        } else
        {
            socket = openNormalSocket((InetSocketAddress)serverChoice.getAddress());
            DfLogger.debug(this, (new StringBuilder("3:IPV6: ")).append(canuseIPV6).append(" address: ").append(serverChoice.getAddress()).toString(), null, null);
            serverChoice.setconnectionProtocol(DocbaseConnectionProtocol.IPV4_NATIVE);
        }
        return socket;
    }

    /**
     * Follows the same IPv6-then-IPv4 logic as makeNativeConnection but opens SSL sockets, so each
     * attempt goes to the port one above the entry's port. It records IPV6_SSL or IPV4_SSL.
     */
    private Socket makeSecureConnection(ServerEntry serverChoice, boolean canuseIPV6)
        throws Exception
    {
        Socket socket;
        if(canuseIPV6 && ((serverChoice.getAddressIPV6() instanceof String) ^ true))
        {
            try
            {
                socket = openSslSocket((InetSocketAddress)serverChoice.getAddressIPV6());
                DfLogger.debug(this, (new StringBuilder("4:IPV6: ")).append(canuseIPV6).append(" address: ").append(serverChoice.getAddressIPV6()).toString(), null, null);
                serverChoice.setconnectionProtocol(DocbaseConnectionProtocol.IPV6_SSL);
            }
            catch(ConnectException e)
            {
                socket = openSslSocket((InetSocketAddress)serverChoice.getAddress());
                DfLogger.debug(this, (new StringBuilder("5:IPV6: ")).append(canuseIPV6).append(" address: ").append(serverChoice.getAddress()).toString(), null, null);
                serverChoice.setconnectionProtocol(DocbaseConnectionProtocol.IPV4_SSL);
            }
        } else
        {
            socket = openSslSocket((InetSocketAddress)serverChoice.getAddress());
            DfLogger.debug(this, (new StringBuilder("6:IPV6: ")).append(canuseIPV6).append(" address: ").append(serverChoice.getAddress()).toString(), null, null);
            serverChoice.setconnectionProtocol(DocbaseConnectionProtocol.IPV4_SSL);
        }
        return socket;
    }

    /**
     * This cache is filled by getCipherSuitesToEnable and shared by every factory instance. It
     * stays null until the first SSL socket is opened.
     */
    private static String s_cipherSuitesToEnable[] = null;
    /**
     * This cache is filled only on the vendor-specific path of getSSLSocket.
     */
    private static TrustManager s_trustManager[] = null;
    /**
     * openNormalSocket looks for this text as a substring of the IOException message, and on
     * Windows a match leads to the plain-socket retry.
     */
    private static final String DFC_IPV6_WINDOWS_ERROR_MESSAGE = "Address family not supported by protocol".intern();

}
