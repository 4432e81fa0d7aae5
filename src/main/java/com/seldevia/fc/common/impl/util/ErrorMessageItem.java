package com.seldevia.fc.common.impl.util;

import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One message of an exception: the exception itself and each DfException it was caused by give
 * one item, with their code, severity and text.
 */
public final class ErrorMessageItem
{
    public static final int SEVERITY_INFORMATION = 0;
    public static final int SEVERITY_WARNING = 1;
    public static final int SEVERITY_ERROR = 2;
    public static final int SEVERITY_FATAL = 3;

    private ErrorMessageItem(int count, int code, int severity, String message)
    {
        m_count = count;
        m_code = code;
        m_severity = severity;
        m_message = message;
    }

    /**
     * The items of the exception and of the DfExceptions in its chain of causes, outermost first.
     */
    public static Iterator<ErrorMessageItem> makeIterator(DfException dfe) throws DfException
    {
        List<ErrorMessageItem> items = new ArrayList<ErrorMessageItem>();
        Throwable t = dfe;
        // The walk stops at the first cause that is not a DfException, so that cause and
        // everything beyond it give no item. A null dfe gives an empty iterator.
        while (t instanceof DfException)
        {
            DfException e = (DfException)t;
            // The count is 1 for the outermost exception, 2 for its cause, and so on.
            items.add(new ErrorMessageItem(items.size() + 1, e.getErrorCode(), severityOf(e.getMessageId()), e.getMessage()));
            t = t.getCause();
        }
        return items.iterator();
    }

    /**
     * The severity written into a message id: _I_, _W_, _E_ or _F_; error when none is given.
     */
    private static int severityOf(String messageId)
    {
        if (messageId == null)
            return SEVERITY_ERROR;
        // The markers are checked in this order, so an id holding both "_I_" and "_F_" counts as
        // information. An "_E_" id is an error, the same as an id with no marker.
        if (messageId.indexOf("_I_") >= 0)
            return SEVERITY_INFORMATION;
        if (messageId.indexOf("_W_") >= 0)
            return SEVERITY_WARNING;
        if (messageId.indexOf("_F_") >= 0)
            return SEVERITY_FATAL;
        return SEVERITY_ERROR;
    }

    /**
     * The place of this item in the chain, from 1.
     */
    public int getCount()
    {
        return m_count;
    }

    public int getCode()
    {
        return m_code;
    }

    public int getSeverity()
    {
        return m_severity;
    }

    public String getMessage()
    {
        return m_message;
    }

    private final int m_count;
    private final int m_code;
    private final int m_severity;
    private final String m_message;
}
