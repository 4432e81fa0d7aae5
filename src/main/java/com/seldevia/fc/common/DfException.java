package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.ExceptionCompatability;
import com.seldevia.fc.common.impl.MessageHelper;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.util.ResourceBundle;

/**
 * The checked exception of the library. The message is given as a message id (looked up in the
 * global resource bundle and formatted with its arguments) or as plain text; the legacy numeric
 * error codes are mapped to message ids.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public class DfException extends Exception implements IDfException
{
    public DfException()
    {
        this("", null, null);
    }

    public DfException(String message)
    {
        this(message, null, null);
    }

    public DfException(String messageId, Object[] args)
    {
        this(messageId, args, null);
    }

    public DfException(String message, Throwable cause)
    {
        this(message, null, cause);
    }

    public DfException(Throwable cause)
    {
        this(cause == null ? "" : cause.toString(), null, cause);
    }

    public DfException(String messageId, Object[] args, Throwable cause)
    {
        super(cause);
        m_messageHelper = new MessageHelper(messageId, args);
    }

    public DfException(int errorCode)
    {
        this(errorCode, new Object[0]);
    }

    public DfException(int errorCode, String message)
    {
        this(message);
        m_errorCode = errorCode;
    }

    public DfException(int errorCode, Throwable cause)
    {
        this(ExceptionCompatability.mapErrorCodeToMessageId(errorCode), null, cause);
        m_errorCode = errorCode;
    }

    public DfException(int errorCode, String arg1, String arg2, String arg3)
    {
        this(errorCode, new Object[] { arg1, arg2, arg3 });
    }

    private DfException(int errorCode, Object[] args)
    {
        this(ExceptionCompatability.mapErrorCodeToMessageId(errorCode), args, null);
        m_errorCode = errorCode;
    }

    /**
     * Rebuilds an exception from the text of another one (as given by its getMessage()).
     */
    public static DfException parseException(String streamedException)
    {
        return new DfException(streamedException);
    }

    /**
     * The exception for a date that does not match the date format in use.
     */
    public static DfException newIllegalDateFormatException(String date)
    {
        return new DfException("DFC_ILLEGAL_DATE_FORMAT", new Object[] { date });
    }

    public static void registerResourceBundle(ResourceBundle bundle)
    {
        MessageHelper.registerResourceBundle(bundle);
    }

    public String getMessage()
    {
        if (MessageHelper.shouldIncludeStackInMessage() && getCause() != null)
            return m_messageHelper.getMessageWithoutStack() + "\n" + m_messageHelper.getMessageWithStack(getCause());
        return m_messageHelper.getMessageWithoutStack();
    }

    public void setMessage(String message)
    {
        m_messageHelper.setMessage(message, null);
    }

    public void setMessage(String messageId, Object[] args)
    {
        m_messageHelper.setMessage(messageId, args);
    }

    public String getMessageId()
    {
        return m_messageHelper.getMessageId();
    }

    public Object[] getArguments()
    {
        return m_messageHelper.getArguments();
    }

    public int getErrorCode()
    {
        return m_errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        m_errorCode = errorCode;
    }

    public String getStackTraceAsString()
    {
        return MessageHelper.getStackTraceAsString(this);
    }

    public String toString()
    {
        if (MessageHelper.shouldIncludeDecorationInToString())
            return super.toString();
        return getMessage();
    }

    private final MessageHelper m_messageHelper;
    private int m_errorCode;
}
