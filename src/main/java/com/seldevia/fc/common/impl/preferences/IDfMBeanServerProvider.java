package com.seldevia.fc.common.impl.preferences;

import com.seldevia.fc.common.DfException;

import javax.management.MBeanServer;

/**
 * Gives the MBean server the client's MBeans are registered with. The class named by the
 * preference dfc.jmx.mbean_server_provider implements it.
 */
public interface IDfMBeanServerProvider
{
    /**
     * Called whenever the server is needed. The default provider returns the same server on every
     * call.
     */
    public MBeanServer getMBeanServer() throws DfException;
}
