/*
 * Supplies one MBean server for the whole process and, when asked, a remote JMX connector for it.
 * Both live in static fields guarded by the class lock, so the first call to getMBeanServer picks
 * the server and every later call returns that same server. The connector is started on the first
 * call that finds dfc.jmx.connector.port set, and is not started again once it has started.
 */
package com.seldevia.fc.common.impl.preferences;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

/**
 * The default MBean server provider: the platform MBean server, or the one of the domain that
 * dfc.jmx.mbeanserver.domain names. When dfc.jmx.connector.port is set, the JDK's RMI connector
 * is started on that port, once for the process, admitting the read-only and the read-write user
 * of the dfc.jmx.connector preferences.
 */
public class DefaultMBeanServerProvider implements IDfMBeanServerProvider
{
    private static MBeanServer s_mbeanServer;
    private static JMXConnectorServer s_connectorServer;

    public MBeanServer getMBeanServer() throws DfException
    {
        // The class lock, not the instance, guards the static fields, so several provider
        // instances still share one server and one connector.
        synchronized (DefaultMBeanServerProvider.class)
        {
            DfPreferences preferences = DfPreferences.getInstance();
            if (s_mbeanServer == null)
                s_mbeanServer = findMBeanServer(preferences.getMBeanServerDomainName());
            // isDefaulted is true while the port was neither loaded nor set. If
            // startConnectorServer throws, the field stays null and the next call tries again.
            if (s_connectorServer == null && !preferences.isDefaulted(DfPreferences.DFC_JMX_CONNECTOR_PORT))
                s_connectorServer = startConnectorServer(s_mbeanServer, preferences);
            return s_mbeanServer;
        }
    }

    private static MBeanServer findMBeanServer(String domain)
    {
        // With no domain configured, the JVM's platform server is used.
        if (domain == null || domain.length() == 0)
            return ManagementFactory.getPlatformMBeanServer();
        // findMBeanServer(null) returns every server the factory holds in this JVM, and the first
        // whose default domain matches is reused. Otherwise a new server is created for the
        // domain, and later lookups find it because the factory keeps it.
        ArrayList<MBeanServer> servers = MBeanServerFactory.findMBeanServer(null);
        for (MBeanServer server : servers)
        {
            if (domain.equals(server.getDefaultDomain()))
                return server;
        }
        return MBeanServerFactory.createMBeanServer(domain);
    }

    private static JMXConnectorServer startConnectorServer(MBeanServer mbeanServer, DfPreferences preferences)
        throws DfException
    {
        int port = preferences.getJMXConnectorServerPort();
        try
        {
            // The registry is created in this JVM on the configured port, and the connector's JNDI
            // name "jmxrmi" is bound in it.
            LocateRegistry.createRegistry(port);
            JMXServiceURL url = new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + port + "/jmxrmi");
            Map<String, Object> environment = new HashMap<String, Object>();
            environment.put(JMXConnectorServer.AUTHENTICATOR,
                            new DfJMXAuthenticator(preferences.getJMXReadOnlyUser(), preferences.getJMXReadOnlyPassword(),
                                                   preferences.getJMXReadWriteUser(), preferences.getJMXReadWritePassword()));
            JMXConnectorServer connectorServer = JMXConnectorServerFactory.newJMXConnectorServer(url, environment,
                                                                                                 mbeanServer);
            connectorServer.start();
            return connectorServer;
        }
        catch (IOException e)
        {
            // Any IOException, from creating the registry, parsing the URL or starting the
            // connector, is reported with the port number.
            throw new DfException("DFC_JMX_CONNECTOR_NOT_STARTED", new Object[] { Integer.valueOf(port) }, e);
        }
    }
}
