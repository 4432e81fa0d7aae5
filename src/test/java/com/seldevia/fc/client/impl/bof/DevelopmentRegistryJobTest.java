/*
 * Checks that the client reads a development registry file named in the preferences and uses its
 * entries. A service line makes newService build the listed class with the session manager it is
 * given. A type line makes session.newObject return the listed class for that type. A name absent
 * from the file fails with DfServiceException, and a service line without a class fails with
 * DfCriticalException. setRegistryFile changes the shared preferences instance, so stopServer
 * resets the path before stopping the fixture.
 */
package com.seldevia.fc.client.impl.bof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.DfService;
import com.seldevia.fc.client.DfServiceException;
import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfCriticalException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.standin.StandInFixture;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A service and a type-based object listed in a development registry file, the file named by the
 * preferences: the client makes them as it makes intrinsic ones; an unknown service and a bad
 * line of the file are refused.
 */
public class DevelopmentRegistryJobTest
{
    private static StandInFixture s_fixture;

    /** The class the registry file lists for dm_job_request objects. */
    public interface IJobRequestMarker
    {
    }

    /**
     * Extends DfSysObject and carries the marker, so an object built from the registry's type line
     * can be told apart with instanceof.
     */
    public static class JobRequestObject extends DfSysObject implements IJobRequestMarker
    {
    }

    /** The service the registry file lists. */
    public static class DevelopmentService extends DfService
    {
        /**
         * Holds whatever manager the client passes in. The test checks that it is the very manager
         * given to newService.
         */
        private IDfSessionManager m_sessionManager;

        public void setSessionManager(IDfSessionManager sessionManager)
        {
            m_sessionManager = sessionManager;
        }

        public IDfSessionManager getSessionManager()
        {
            return m_sessionManager;
        }

        public String getVersion()
        {
            return "1.0";
        }

        public String getVendorString()
        {
            return "test";
        }

        /**
         * Compatible only with exactly 1.0, the version getVersion reports.
         */
        public boolean isCompatible(String version)
        {
            return "1.0".equals(version);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception
    {
        s_fixture = new StandInFixture("standin_devregistry", null, null);
    }

    @AfterClass
    public static void stopServer()
    {
        // Resets the preference to an empty path, because the setting lives in the shared
        // preferences instance and would outlast this class.
        setRegistryFile("");
        s_fixture.stop();
    }

    @Test
    public void listedServiceAndTypeAreUsedUnknownAndBadRefused() throws Exception
    {
        // Each line reads name=kind,class: one service entry and one type entry.
        setRegistryFile(s_fixture.writeFile("dbor.properties",
            "test.DevelopmentService=service," + DevelopmentService.class.getName() + "\n"
            + "dm_job_request=type," + JobRequestObject.class.getName() + "\n").getPath());
        IDfClient client = s_fixture.getClientX().getLocalClient();
        IDfSessionManager sessionManager = s_fixture.newSessionManager(StandInFixture.USER, StandInFixture.PASSWORD);

        DevelopmentService service = (DevelopmentService) client.newService("test.DevelopmentService", sessionManager);
        assertSame(sessionManager, service.getSessionManager());

        // The session comes from the same manager as the service and is released through that
        // manager in finally.
        IDfSession session = sessionManager.getSession(s_fixture.getDocbase());
        try
        {
            assertTrue(session.newObject("dm_job_request") instanceof IJobRequestMarker);
        }
        finally
        {
            sessionManager.release(session);
        }

        try
        {
            // This name is not in the file, so the client reports the module as not found.
            client.newService("test.Unknown", sessionManager);
            fail();
        }
        catch (DfServiceException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("DM_VEL_MODULE_NOT_FOUND"));
        }

        // A service line without a class name. The preference now names this file, and asking for
        // its entry reports a syntax error.
        setRegistryFile(s_fixture.writeFile("bad.properties", "test.Bad=service\n").getPath());
        try
        {
            client.newService("test.Bad", sessionManager);
            fail();
        }
        catch (DfCriticalException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("syntax error"));
        }
    }

    /**
     * Loads the single property into the shared preferences and checks that it reads back, so a
     * preference that was not taken fails at once.
     */
    private static void setRegistryFile(String path)
    {
        Properties p = new Properties();
        p.setProperty(DfPreferences.DFC_BOF_DEVELOPMENT_REGISTRY_FILE, path);
        DfPreferences.getInstance().loadProperties(p, false);
        assertEquals(path, DfPreferences.getInstance().getDevelopmentRegistryFile());
    }
}
