/*
 * Drives ComJavaHelper the way a reflective caller would: it looks a method up by name to get an
 * id, invokes it through that id with an argument array, and then checks the outcome through the
 * ordinary typed interfaces. Both tests share one fixture. It is built before the first test and
 * stopped after the last, and it supplies the session manager, user, password and docbase name.
 * Each test releases its session in a finally block, so a failed assertion does not leave the
 * session held.
 */
package com.seldevia.djcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.standin.StandInFixture;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The COM bridge's calls as the bridge makes them, by method id and argument array, against the
 * stand-in: a session from a session manager, a document created, named and saved; then the most
 * derived interface of that document.
 */
public class ComJavaHelperTest
{
    /**
     * Static because JUnit's class-level setup and teardown methods are static; both tests use
     * this one instance.
     */
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void startServer() throws Exception
    {
        s_fixture = new StandInFixture("standin_djcb", null, null);
    }

    @AfterClass
    public static void stopServer()
    {
        s_fixture.stop();
    }

    @Test
    public void documentSavedThroughInvokeMethod() throws Throwable
    {
        IDfSessionManager sessionManager = s_fixture.newSessionManager(StandInFixture.USER, StandInFixture.PASSWORD);
        // the session handle's class is not public: its methods are reached through its interfaces
        IDfSession session = (IDfSession) invoke(sessionManager, "getSession", s_fixture.getDocbase());
        try
        {
            Object document = invoke(session, "newObject", "dm_document");
            invoke(document, "setObjectName", "through com");
            invoke(document, "save");
            // Reloads the document by id through the session, so the name is checked as saved and
            // not only as set on the object in hand.
            IDfSysObject saved = (IDfSysObject) session.getObject(((IDfSysObject) document).getObjectId());
            assertEquals("through com", saved.getObjectName());

            String name = ComJavaHelper.getMostDerivedInterfaceName(document, "IDfSysObject");
            Class derived = null;
            // Compares simple names because the helper returns a name, not a class; if several
            // interfaces matched, the last one found would be kept.
            for (Class c : document.getClass().getInterfaces())
                if (c.getSimpleName().equals(name))
                    derived = c;
            // The name is the assertion message, so a failure shows which name found no interface
            // of the document's class, or found one outside the IDfSysObject hierarchy.
            assertTrue(name, derived != null && IDfSysObject.class.isAssignableFrom(derived));
        }
        finally
        {
            sessionManager.release(session);
        }
    }

    @Test
    public void callWithAnArgumentTooManyIsRefused() throws Throwable
    {
        IDfSessionManager sessionManager = s_fixture.newSessionManager(StandInFixture.USER, StandInFixture.PASSWORD);
        IDfSession session = sessionManager.getSession(s_fixture.getDocbase());
        try
        {
            Object document = session.newObject("dm_document");
            try
            {
                // Two arguments for a one-argument setter; the helper must throw
                // IllegalArgumentException rather than drop the extra one.
                invoke(document, "setObjectName", "one name", "another name");
                fail("a call with an argument too many was taken");
            }
            catch (IllegalArgumentException e)
            {
                // The name is still empty after the refused call, so not even the first argument
                // was applied.
                assertEquals("", ((IDfSysObject) document).getObjectName());
            }
        }
        finally
        {
            sessionManager.release(session);
        }
    }

    /**
     * Resolves the method id on the target's runtime object and then calls through that id, so
     * every call exercises lookup and invocation together; with no arguments the varargs array is
     * empty.
     */
    private static Object invoke(Object target, String method, Object... args) throws Throwable
    {
        return ComJavaHelper.invokeMethod(target, ComJavaHelper.getMethodId(target, method), args);
    }
}
