/*
 * Searches the docbase named first in the sources. execute gets a session from the query's session
 * manager, runs the query generated for that docbase, and turns each row into a result through
 * newResult. Each result goes to the query with addResult until the rows run out, the limit is hit
 * or a stop is requested. A session that cannot be got ends in an ERROR event, and a failure while
 * querying becomes an error event through StatusMessagesManager; both failures mark the adapter
 * failed. Once the session is got, the rows and the session are given back in the finally block
 * whatever happens.
 */
package com.seldevia.fc.client.search.impl.execution.adapter.docbase;

import com.seldevia.fc.client.DfAuthenticationException;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.IDfQueryEvent;
import com.seldevia.fc.client.search.impl.definition.metadata.DfSearchSource;
import com.seldevia.fc.client.search.impl.execution.adapter.SourceAdapter;
import com.seldevia.fc.client.search.impl.execution.data.DfQueryEvent;
import com.seldevia.fc.client.search.impl.execution.data.ServerQuery;
import com.seldevia.fc.client.search.impl.generation.docbase.IQueryStructureExecutor;
import com.seldevia.fc.client.search.impl.result.DfResultEntry;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfValue;

/**
 * Searches one docbase: the query generated for it is run in a session of the session manager of
 * the query, and each row read becomes a result of the docbase, up to the maximum number of
 * results of a source.
 */
public class DocbaseAdapter extends SourceAdapter
{
    public DocbaseAdapter()
    {
    }

    public boolean isDocbase()
    {
        return true;
    }

    public void execute()
    {
        if (DfLogger.isDebugEnabled(this))
            DfLogger.debug(this, "execute action = " + getDebugInfo(), null, null);
        ServerQuery query = getServerQuery();
        // Only the first name is read, so init must have been given at least one source or get(0)
        // throws.
        String docbase = (String) getSources().get(0);
        IDfSessionManager sessionMgr = query.getAccount();
        IDfSession session;
        try
        {
            session = sessionMgr.getSession(docbase);
        }
        catch (DfException e)
        {
            // The whole cause chain is checked, so a wrapped login refusal still reports
            // LOGINFAILED; any other failure to get a session reports UNREACHABLE.
            int code = isLoginFailure(e) ? IDfQueryEvent.LOGINFAILED : IDfQueryEvent.UNREACHABLE;
            status(new DfQueryEvent(IDfQueryEvent.ERROR, code, docbase, e.getMessage(), e));
            setFailed();
            return;
        }
        // Stays null when the executor fails before returning rows, so the finally block then
        // closes nothing.
        IDfCollection rows = null;
        try
        {
            IQueryStructureExecutor executor = query.getQuery().getDocbaseQueryDescription(docbase, sessionMgr);
            rows = executor.execute(session);
            DfSearchSource source = (DfSearchSource) query.getQuery().getMetadataMgr().getSourceMap().getSource(docbase);
            int maxResults = query.getMaxResultsPerSource();
            int count = 0;
            while (!isStopRequested() && rows.next())
            {
                // A limit of zero or less means no limit. With a limit of 3 and 4 rows, the fourth
                // row is fetched when count is 3, so TRUNCATED is raised; with exactly 3 rows the
                // loop just ends and no TRUNCATED is raised.
                if (maxResults > 0 && count == maxResults)
                {
                    status(new DfQueryEvent(IDfQueryEvent.TRUNCATED, IDfQueryEvent.DEFAULT, docbase, null, null));
                    break;
                }
                DfResultEntry result = newResult(source, rows);
                result.setSeqNumber(count++);
                // addResult refuses once a stop is requested, which also ends the read.
                if (!addResult(result))
                    break;
            }
            // Raised however the loop ended: the rows ran out, the limit was hit or a stop was
            // requested.
            status(new DfQueryEvent(IDfQueryEvent.DONE, IDfQueryEvent.DEFAULT, docbase, null, null));
        }
        catch (DfException e)
        {
            // The error code comes from words in the message and message id; a message holding
            // SYNTAX gives QUERY_SYNTAX_NOT_VALID. The DONE event above is not raised on this
            // path.
            StatusMessagesManager.getInstance().throwStatus(this, docbase, e.getMessage(), e);
            setFailed();
        }
        finally
        {
            if (rows != null)
            {
                try
                {
                    rows.close();
                }
                catch (DfException e)
                {
                    // A failure to close is only logged, so it does not replace the event already
                    // reported.
                    DfLogger.debug(this, "Error while closing the results of " + docbase, null, e);
                }
            }
            sessionMgr.release(session);
        }
    }

    /**
     * @return true when the session was refused for its login, however the failure was wrapped.
     */
    private static boolean isLoginFailure(Throwable failure)
    {
        for (Throwable cause = failure; cause != null; cause = cause.getCause())
        {
            if (cause instanceof DfAuthenticationException || (cause instanceof DfException
                && String.valueOf(((DfException) cause).getMessageId()).indexOf("_AUTH_FAIL") != -1))
                return true;
        }
        return false;
    }

    /**
     * @return a result of the source holding the attributes of the row.
     */
    private static DfResultEntry newResult(DfSearchSource source, IDfCollection row) throws DfException
    {
        DfResultEntry result = new DfResultEntry(source);
        for (int i = 0; i < row.getAttrCount(); i++)
        {
            IDfAttr attr = row.getAttr(i);
            String name = attr.getName();
            // A repeating attribute is declared once and then gets each of its values in index
            // order; a single one is added with its one value.
            if (attr.isRepeating())
            {
                result.addAttribute(name, true, attr.getDataType(), attr.getLength());
                for (int j = 0; j < row.getValueCount(name); j++)
                    result.appendRepeatingValue(name, getRepeatingValue(row, attr, j));
            }
            else
            {
                result.addAttribute(name, attr.getDataType(), row.getValue(name), attr.getLength());
            }
        }
        return result;
    }

    private static IDfValue getRepeatingValue(IDfCollection row, IDfAttr attr, int index) throws DfException
    {
        // Time values are read as times; every other type is read as text and typed with the
        // attribute's data type.
        if (attr.getDataType() == IDfValue.DF_TIME)
            return new DfValue(row.getRepeatingTime(attr.getName(), index));
        return new DfValue(row.getRepeatingString(attr.getName(), index), attr.getDataType());
    }

    /**
     * The rows of a running query are no longer read once a stop is requested: execute checks it
     * before each row.
     */
    public void requestStop()
    {
        if (DfLogger.isDebugEnabled(this))
            DfLogger.debug(this, "stop action = " + getDebugInfo(), null, null);
    }

    /**
     * The session and the rows are released by execute itself.
     */
    public void cleanUp()
    {
        if (DfLogger.isDebugEnabled(this))
            DfLogger.debug(this, "clean action = " + getDebugInfo(), null, null);
    }

    public boolean handleLifeCycleEvent()
    {
        return true;
    }
}
