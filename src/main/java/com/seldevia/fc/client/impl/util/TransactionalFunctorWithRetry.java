package com.seldevia.fc.client.impl.util;

import com.seldevia.fc.client.DfDeadlockException;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.impl.util.Functor;

/**
 * Evaluates a functor in a transaction of its own, retried when the server picks it as a deadlock
 * victim, up to the session's maximum of deadlock retries. Inside a transaction of the caller it
 * is evaluated once, as part of that transaction: the caller's transaction cannot be retried here.
 */
public class TransactionalFunctorWithRetry implements Functor
{
    private final ISession m_session;
    private final Functor m_functor;
    private final boolean m_newObject;

    public TransactionalFunctorWithRetry(ISession session, Functor functor, boolean newObject)
    {
        m_session = session;
        m_functor = functor;
        m_newObject = newObject;
    }

    public Object evaluate() throws DfException
    {
        // Inside the caller's transaction there is no begin, commit or retry, and a deadlock goes
        // straight to the caller.
        if (m_session.isTransactionActive())
            return m_functor.evaluate();

        int deadlockCount = 0;
        while (true)
        {
            m_session.beginTrans();
            try
            {
                Object result = m_functor.evaluate();
                m_session.commitTrans();
                return result;
            }
            catch (DfDeadlockException e)
            {
                // Aborts before checking the limit, so the transaction is ended even when the
                // deadlock is rethrown.
                m_session.abortTransForDeadlockRetry();
                deadlockCount++;
                // With a maximum of 2, the functor runs at most three times: the first try plus
                // two retries. With 0 it runs once. The functor must therefore tolerate being
                // evaluated again.
                if (deadlockCount > DfPreferences.getInstance().getSessionMaxDeadlockRetries())
                    throw e;
                // m_newObject is used only in this log message.
                DfLogger.debug(this, "Retrying after deadlock {0} (new object: {1})",
                               new Object[] { deadlockCount, m_newObject }, null);
            }
            catch (DfException e)
            {
                // Any other failure aborts and is rethrown without retry.
                m_session.abortTransWithoutException();
                throw e;
            }
            catch (RuntimeException e)
            {
                m_session.abortTransWithoutException();
                throw e;
            }
        }
    }
}
