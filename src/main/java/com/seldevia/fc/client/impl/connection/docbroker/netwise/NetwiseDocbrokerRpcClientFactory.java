/*
 * Opens the socket behind a docbroker RPC client, based on one entry of a docbroker map: its host,
 * port, timeout and secure-connect mode. The mode decides whether a plain socket, a secure one, or
 * both in turn are tried. Host names are resolved by hand, preferring one IPv6 address over the
 * first IPv4 one and retrying on IPv4 if the IPv6 connect fails. Every connect runs inside a
 * privileged action, so any failure surfaces to the caller as a communication-failure DfException.
 * TLS settings are built lazily once and then shared through static fields.
 */
package com.seldevia.fc.client.impl.connection.docbroker.netwise;

import com.seldevia.fc.client.DfIOException;
import com.seldevia.fc.client.impl.connection.docbase.netwise.IBMX509TrustManager;
import com.seldevia.fc.client.impl.connection.docbroker.IDocbrokerRpcClient;
import com.seldevia.fc.client.impl.connection.docbroker.IDocbrokerRpcClientFactory;
import com.seldevia.fc.client.impl.docbroker.DocbrokerMap;
import com.seldevia.fc.client.impl.docbroker.DocbrokerMapHelper;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfUtil;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * This class implements NetWise DFC factory for DocbrokerRpcClient.
 */
public final class NetwiseDocbrokerRpcClientFactory implements IDocbrokerRpcClientFactory
{
    /**
     * Create and return a newly created DocbrokerRpcClient.
     * @param docbrokerMap Docbroker map.
     * @param docbrokerIndex Docbroker index.
     */
    public IDocbrokerRpcClient newDocbrokerRpcClient(DocbrokerMap docbrokerMap, int docbrokerIndex) throws DfException
    {
        try
        {
            return new NetwiseDocbrokerRpcClient(openSocket(docbrokerMap, docbrokerIndex));
        }
        catch (Exception ex)
        {
            // Any failure while resolving, connecting or building the client, checked or
            // unchecked, is reported as one communication-failure DfException wrapping the cause.
            throw DfIOException.newCommunicationFailureException(ex);
        }
    }

    /**
     * Create and return a newly created DocbrokerRpcClient.
     * @param host Host to connect to.
     * @param port Port to connect to.
     * @param timeoutInSeconds Timeout in seconds.
     */
    public IDocbrokerRpcClient newDocbrokerRpcClient(String host, int port, int timeoutInSeconds) throws DfException
    {
        // Builds a throwaway one-entry map so that ad hoc host/port calls take the same path,
        // including mode handling and address resolution, as map-based calls.
        DocbrokerMap tmpDocbrokerMap = DocbrokerMapHelper.createDocbrokerMap();
        DocbrokerMapHelper.addDocbrokerEntry(tmpDocbrokerMap, host, port, null, timeoutInSeconds);
        // Index 0 is the entry just added; its timeout is still in seconds because
        // createTimedSocket does the conversion to milliseconds.
        return newDocbrokerRpcClient(tmpDocbrokerMap, 0);
    }

    // Connect modes: 2 plain only, 3 secure only, 0 secure first then plain,
    // 1 plain first then secure. The mode that worked is stored back in the map.
    private Socket openSocket(final DocbrokerMap docbrokerMap, int docbrokerIndex) throws Exception
    {
        String host = docbrokerMap.getHostName(docbrokerIndex);
        int port = docbrokerMap.getPortNumber(docbrokerIndex);
        int timeout = docbrokerMap.getTimeOut(docbrokerIndex);
        // This value is read once per call, so a mode written back by a fallback below only takes
        // effect on the next connect to this entry.
        int secureConnectionProtocolMode = docbrokerMap.getSecureConnectMode(docbrokerIndex);
        if (secureConnectionProtocolMode == 2)
        {
            return openSocket(host, port, false, timeout);
        }
        else if (secureConnectionProtocolMode == 3)
        {
            return openSocket(host, port, true, timeout);
        }
        else if (secureConnectionProtocolMode == 0)
        {
            Socket socket = null;
            try
            {
                // When the secure attempt succeeds, the entry is pinned to mode 3. Later calls
                // then skip straight to secure and never try plain.
                socket = openSocket(host, port, true, timeout);
                if (docbrokerMap != null)
                    docbrokerMap.setSecureConnectMode(docbrokerIndex, 3);

            }
            catch (Exception ex)
            {
                // If this plain retry also throws, its exception propagates and the entry keeps
                // mode 0, so the next call again tries secure first.
                socket = openSocket(host, port, false, timeout);
                if (docbrokerMap != null)
                    docbrokerMap.setSecureConnectMode(docbrokerIndex, 2);
            }

            return socket;
        }
        else if (secureConnectionProtocolMode == 1)
        {
            Socket socket = null;
            try
            {
                // Mirror of mode 0: plain first. Success pins the entry to mode 2, and a failure
                // falls through to the secure attempt.
                socket = openSocket(host, port, false, timeout);
                if (docbrokerMap != null)
                    docbrokerMap.setSecureConnectMode(docbrokerIndex, 2);
            }
            catch (Exception ex)
            {
                socket = openSocket(host, port, true, timeout);
                if (docbrokerMap != null)
                    docbrokerMap.setSecureConnectMode(docbrokerIndex, 3);
            }

            return socket;
        }

        // Any mode other than 0 to 3 opens nothing and yields null.
        return null;
    }

    private Socket openSocket(final String host, final int port,
                              final boolean useEncryption, final int timeout) throws Exception
    {
        try
        {
            // The resolve and connect both run under doPrivileged. A checked exception thrown
            // inside arrives wrapped in a PrivilegedActionException, which is unwrapped below.
            return AccessController.doPrivileged(new PrivilegedExceptionAction<Socket>()
            {
                public Socket run() throws Exception
                {
                    ResolvedIPAddress addrs = null;
                    InetAddress addressToUse;
                    if (!isHostName(host))
                        addressToUse = InetAddress.getByName(host);
                    else {
                        addrs = resolveHostNameCorrectly(host);
                        // The chosen IPv6 address wins whenever one was kept. IPv4 is used only
                        // when resolution kept no usable IPv6 address.
                        addressToUse = addrs.getIPv6Address();
                        if (addressToUse == null)
                            addressToUse = addrs.getIPv4Address();
                    }

                    try
                    {
                        return createTimedSocket(addressToUse, port, useEncryption, timeout);
                    }
                    catch(Exception ioEx)
                    {
                        // The retry happens only for a resolved host name whose first attempt was
                        // not already on its IPv4 address. A literal address, where addrs stays
                        // null, rethrows at once.
                        if (addrs != null && !addressToUse.equals(addrs.getIPv4Address()))
                            return createTimedSocket(addrs.getIPv4Address(), port, useEncryption, timeout);
                        else
                            throw ioEx;
                    }
                }
            });
        }
        catch (PrivilegedActionException pex)
        {
            // Rethrows the real cause, so callers see the socket or SSL exception itself rather
            // than the privileged-action wrapper.
            throw (Exception)pex.getCause();
        }
    }

    private Socket createTimedSocket(final InetAddress host, final int port, final boolean useEncryption, final int timeout) throws Exception
    {
        final Timer socketConnectTimer = new Timer();
        try {
            // The timeout is in seconds; 5 becomes 5000 ms. Zero or a negative value becomes 0,
            // which Socket.connect treats as no timeout.
            final int connectTimeoutMillis = timeout > 0 ? timeout * 1000 : 0;
            final Socket m_newSocket = useEncryption ? openSSLSocket(host, port, connectTimeoutMillis) : openNormalSocket(host, port, connectTimeoutMillis);
            if(timeout > 0) {
                final Thread socketThread = Thread.currentThread();
                // Scheduled after the connect call has returned. When it fires and the socket is
                // null or unconnected, it interrupts the thread that called this method.
                socketConnectTimer.schedule(new TimerTask() {
                    public void run() {
                        if(m_newSocket == null || !m_newSocket.isConnected()) {
                            socketThread.interrupt();
                            return;
                        }
                    }
                }, timeout * 1000);
            }
            return m_newSocket;
        }
        finally {
            // Cancelling the timer stops any pending interrupt task and its thread.
            // Thread.interrupted() then clears any interrupt flag set on the current thread, so
            // that flag does not reach the caller.
            socketConnectTimer.cancel();
            Thread.interrupted();
        }
    }

    private Socket openNormalSocket(InetAddress host, int port, int connectTimeoutMillis) throws IOException
    {
        SocketFactory sterfac = SocketFactory.getDefault();
        Socket normalsocket = sterfac.createSocket();
        normalsocket.connect(new InetSocketAddress(host, port), connectTimeoutMillis);
        return normalsocket;
    }

    private ResolvedIPAddress resolveHostNameCorrectly(String hostName) throws IOException
    {
        InetAddress addrsV4 = null;
        InetAddress addrsV6 = null;
        IPV6AddressType lastIPV6AddressType = null;
        ResolvedIPAddress addrToReturn;
        try
        {
            // Gets every address for the name, not just the first, so the loop can choose by
            // family and by IPv6 scope.
            InetAddress[] addrsInArray = InetAddress.getAllByName(hostName);

            // The selection loop runs while holding the per-factory lock, so concurrent
            // resolutions through one factory run one at a time.
            synchronized (m_syncObject)
            {
                for (InetAddress addr : addrsInArray)
                {
                    if (addr instanceof Inet6Address && DfUtil.canUseIPV6())
                    {
                        DfLogger.debug(this, "IPV6 Address is: " + addr.getHostAddress(), null, null);
                        IPV6AddressType thisAddressType = getIPV6AddressType((Inet6Address) addr);
                        // The first usable IPv6 address is kept outright. After that, a later one
                        // replaces it only when its type has a higher ordinal; e.g. link-local
                        // followed by global keeps the global one.
                        if ((lastIPV6AddressType == null) && (thisAddressType != IPV6AddressType.DONT_USE))
                        {
                            addrsV6 = addr;
                            lastIPV6AddressType = thisAddressType;
                        }
                        else
                        {
                            switch (thisAddressType)
                            {
                                case LINK_LOCAL:
                                    if (lastIPV6AddressType.ordinal() < IPV6AddressType.LINK_LOCAL.ordinal())
                                    {
                                        lastIPV6AddressType = IPV6AddressType.LINK_LOCAL;
                                        addrsV6 = addr;
                                    }
                                    break;
                                case SITE_LOCAL:
                                    if (lastIPV6AddressType.ordinal() < IPV6AddressType.SITE_LOCAL.ordinal())
                                    {
                                        lastIPV6AddressType = IPV6AddressType.SITE_LOCAL;
                                        addrsV6 = addr;
                                    }
                                    break;
                                case GLOBAL:
                                    if (lastIPV6AddressType.ordinal() < IPV6AddressType.GLOBAL.ordinal())
                                    {
                                        lastIPV6AddressType = IPV6AddressType.GLOBAL;
                                        addrsV6 = addr;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    else if (addr instanceof Inet4Address)
                    {
                        // Only the first IPv4 address returned by the resolver is kept; later ones
                        // are just logged.
                        if (addrsV4 == null)
                        {
                            addrsV4 = addr;
                        }

                        DfLogger.debug(this, "IPV4 Address is: " + addr.getHostAddress(), null, null);
                    }
                }

                addrToReturn = new ResolvedIPAddress(addrsV6, addrsV4);
            }
        }
        catch (Exception ex)
        {
            // Resolution errors, including an unknown host, are rethrown as a plain IOException
            // carrying only the message text.
            throw new IOException(ex.getMessage());
        }

        return addrToReturn;
    }

    private IPV6AddressType getIPV6AddressType(Inet6Address addr)
    {
        // Site-local is tested before link-local, and both before the global test, so an address
        // is never ranked global when either local check matches.
        if (addr.isSiteLocalAddress())
            return IPV6AddressType.SITE_LOCAL;
        else if (addr.isLinkLocalAddress())
            return IPV6AddressType.LINK_LOCAL;
        else if (isUnicastGlobal(addr))
            return IPV6AddressType.GLOBAL;
        else
            return IPV6AddressType.DONT_USE;
    }

    /**
     * Returns true when the string must be resolved, and false when it can go straight to
     * InetAddress.getByName as a numeric literal.
     */
    private boolean isHostName(String host)
    {
        if (host.contains(":"))
            return false;

        String[] hostParts = host.split("[\\p{Punct}.]");
        try {
            for (String part : hostParts) {
                int value;
                if ((value = Integer.parseInt(part)) > 255 || value < 1)
                    return true;
            }
        } catch (NumberFormatException ex) {
            return true;
        }
        return false;
    }


    /**
     * Tests the 0x2 bit of the first character of the textual address. For example, '2' (0x32) has
     * it set, so an address written as "2..." is ranked global.
     */
    private boolean isUnicastGlobal(Inet6Address addr) {
        return ((addr.getHostAddress().charAt(0) & 2) == 2);
    }


    /**
     * The declaration order matters: the resolver compares ordinals, so a later constant is
     * preferred over an earlier one.
     */
    private static enum IPV6AddressType
    {
        DONT_USE, LINK_LOCAL, SITE_LOCAL, GLOBAL
    }

    /**
     * Holds at most one chosen address per family; either field may be null when the name had no
     * usable address of that kind.
     */
    private class ResolvedIPAddress
    {
        private InetAddress m_IPv4Address;
        private InetAddress m_IPv6Address;

        ResolvedIPAddress (InetAddress v6Addr, InetAddress v4Addr)
        {
            m_IPv6Address = v6Addr;
            m_IPv4Address = v4Addr;
        }

        void setIPv4Address (InetAddress v4Addr)
        {
            m_IPv4Address = v4Addr;
        }

        void setIPv6Address (InetAddress v6Addr)
        {
            m_IPv6Address = v6Addr;
        }

        InetAddress getIPv4Address() { return m_IPv4Address; }

        InetAddress getIPv6Address() { return m_IPv6Address; }
    }
    /**
     * Per-instance lock used only around the address-selection loop in resolveHostNameCorrectly.
     */
    private final Object m_syncObject = new Object();

    private Socket openSSLSocket(InetAddress host, int port, int connectTimeoutMillis) throws Exception
    {
        // Cipher suites are set on the unconnected socket so that they apply when connect performs
        // the handshake.
        SSLSocket sslSocket = getSSLSocket();
        sslSocket.setEnabledCipherSuites(getCipherSuitesToEnable());
        // The secure listener is on the port following the given one
        sslSocket.connect(new InetSocketAddress(host, port + 1), connectTimeoutMillis);

        return sslSocket;
    }

    private SSLSocket getSSLSocket() throws Exception
    {
        SSLSocket sslSocket = null;
        String javaVendor = System.getProperty("java.vendor");

        // Vendor-specific branch: when java.vendor contains the checked string, the socket comes
        // from an "SSL" context that uses the shared trust manager. Otherwise the JVM default SSL
        // socket factory is used.
        if (javaVendor.contains("IBM"))
        {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, getTrustManager(), null);
            SSLSocketFactory sf = sslContext.getSocketFactory();
            sslSocket = (SSLSocket) sf.createSocket();
        }
        else
        {
            sslSocket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
        }
        return sslSocket;
    }

    /**
     * Builds the one-element trust manager array once and returns the same array on every later
     * call.
     */
    private synchronized TrustManager[] getTrustManager() throws Exception
    {
        if (s_trustManager == null)
        {
            s_trustManager = new TrustManager[] { new IBMX509TrustManager() };
        }
        return s_trustManager;
    }

    /**
     * Computed once and cached in a static field. Each later SSL socket gets the same array: the
     * default factory's default suites plus one extra suite added by name.
     */
    private synchronized String[] getCipherSuitesToEnable()
    {
        if (s_cipherSuitesToEnable == null)
        {
            SSLSocketFactory sf = (SSLSocketFactory) SSLSocketFactory.getDefault();
            List<String> cipherCil = new ArrayList<String>(Arrays.asList(sf.getDefaultCipherSuites()));
            cipherCil.add("SSL_DH_anon_WITH_3DES_EDE_CBC_SHA");
            s_cipherSuitesToEnable = cipherCil.toArray(new String[]{});
        }
        return s_cipherSuitesToEnable;
    }

    private static String[] s_cipherSuitesToEnable = null;

    private static TrustManager[] s_trustManager = null;
}
