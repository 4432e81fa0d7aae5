package com.seldevia.fc.common.impl.preferences;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.common.DfPreferences;

import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.junit.Test;

/**
 * The MBean server provider the preferences name, with a JMX connector port set: it gives the
 * platform MBean server and starts the JDK's connector on that port, which admits the read-only
 * user with its password and refuses a wrong password.
 */
public class DefaultMBeanServerProviderTest
{
    @Test
    public void connectorAdmitsConfiguredUserOnly() throws Exception
    {
        int port;
        // Binding port 0 finds a free port. The socket is closed again so the connector can bind
        // that port.
        ServerSocket socket = new ServerSocket(0);
        try
        {
            port = socket.getLocalPort();
        }
        finally
        {
            socket.close();
        }
        Properties preferences = new Properties();
        preferences.setProperty(DfPreferences.DFC_JMX_CONNECTOR_PORT, Integer.toString(port));
        preferences.setProperty(DfPreferences.DFC_JMX_CONNECTOR_READONLY_USER, "monitor");
        preferences.setProperty(DfPreferences.DFC_JMX_CONNECTOR_READONLY_PASSWORD, "look");
        // these preferences are read at start-up only: loaded as a dfc.properties is
        DfPreferences.getInstance().loadProperties(preferences, true);

        // The provider named in the preferences is built through its no-argument constructor.
        IDfMBeanServerProvider provider = (IDfMBeanServerProvider)Class.forName(
            DfPreferences.getInstance().getMBeanServerProvider()).getDeclaredConstructor().newInstance();
        // It has to be the platform MBean server itself, not a new one.
        assertSame(ManagementFactory.getPlatformMBeanServer(), provider.getMBeanServer());

        // The URL of the JDK's RMI connector, registered as jmxrmi on the chosen port.
        JMXServiceURL url = new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + port + "/jmxrmi");
        Map<String, Object> environment = new HashMap<String, Object>();
        // Credentials are a user name and password pair in a String array.
        environment.put(JMXConnector.CREDENTIALS, new String[] { "monitor", "look" });
        JMXConnector connector = JMXConnectorFactory.connect(url, environment);
        try
        {
            // The read-only user can still read the number of MBeans.
            assertTrue(connector.getMBeanServerConnection().getMBeanCount() > 0);
        }
        finally
        {
            connector.close();
        }

        // The same user with a wrong password has to get a SecurityException. The close runs only
        // if the connect were to succeed.
        environment.put(JMXConnector.CREDENTIALS, new String[] { "monitor", "wrong" });
        try
        {
            JMXConnectorFactory.connect(url, environment).close();
            fail("a wrong password admitted");
        }
        catch (SecurityException expected)
        {
        }
    }
}
