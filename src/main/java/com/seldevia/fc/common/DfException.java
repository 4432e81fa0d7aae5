/*
 * Carries a library error as a message id plus arguments held in a MessageHelper, with an optional
 * cause and a legacy numeric error code. Every constructor ends in the (messageId, args, cause)
 * one, which hands the cause to Exception and the id and arguments to the helper. The text never
 * reaches Exception's own message field, so getMessage and toString are overridden to read the
 * helper. Error-code constructors turn the code into a message id through ExceptionCompatability
 * and then store the code. The static factories pair fixed ids with arguments, while convert and
 * parseException build instances from other exceptions or from streamed text.
 */
package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.ExceptionCompatability;
import com.seldevia.fc.common.impl.GlobalResourceBundle;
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
        // The message id is empty, there are no arguments and no cause, and the error code stays
        // 0.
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
        // With a cause, the message is the cause's toString(); a null cause gives an empty message
        // rather than the text "null".
        this(cause == null ? "" : cause.toString(), null, cause);
    }

    public DfException(String messageId, Object[] args, Throwable cause)
    {
        super(cause);
        m_messageHelper = new MessageHelper(messageId, args);
    }

    public DfException(int errorCode)
    {
        // An empty argument array is passed, not null, because messageForErrorCode loops over it;
        // with no arguments it yields the mapped id alone.
        this(errorCode, new Object[0]);
    }

    public DfException(int errorCode, String message)
    {
        // The message is kept exactly as given, and the code is not mapped to a message id here.
        this(message);
        // The code is set after the chained call because this(...) must be the first statement;
        // this is also why m_errorCode is not final.
        m_errorCode = errorCode;
    }

    public DfException(int errorCode, Throwable cause)
    {
        // Null arguments bypass messageForErrorCode, so the mapped id is used even when the
        // bundles do not contain it.
        this(ExceptionCompatability.mapErrorCodeToMessageId(errorCode), null, cause);
        m_errorCode = errorCode;
    }

    public DfException(int errorCode, String arg1, String arg2, String arg3)
    {
        // The three strings become the message arguments; null or empty ones are left out of the
        // fallback text but are still passed to the helper.
        this(errorCode, new Object[] { arg1, arg2, arg3 });
    }

    private DfException(int errorCode, Object[] args)
    {
        this(messageForErrorCode(errorCode, args), args, null);
        m_errorCode = errorCode;
    }

    /**
     * The message id of the error code when the message bundles know it; otherwise the id
     * followed by the non-empty arguments, so that they are not lost.
     */
    private static String messageForErrorCode(int errorCode, Object[] args)
    {
        String messageId = ExceptionCompatability.mapErrorCodeToMessageId(errorCode);
        // A known id is returned bare, and its arguments are left to the helper.
        if (GlobalResourceBundle.getInstance().containsKey(messageId))
            return messageId;
        // In the fallback text, the first non-empty argument follows ": " and each later one
        // follows ", ", because the buffer is as long as the id only until something is appended;
        // for id X and arguments ("a", null, "c") the result is "X: a, c".
        StringBuffer message = new StringBuffer(messageId);
        for (Object arg : args)
        {
            if (arg != null && arg.toString().length() > 0)
                message.append(message.length() == messageId.length() ? ": " : ", ").append(arg);
        }
        return message.toString();
    }

    /**
     * Rebuilds an exception from the text of another one (as given by its getMessage()).
     */
    public static DfException parseException(String streamedException)
    {
        // The whole text becomes the message; no error code, arguments or cause are recovered from
        // it.
        return new DfException(streamedException);
    }

    // Factories of the library's common errors: each pairs a message id with its arguments.

    public static DfException newInvalidDefaultValue(String typeName, String attrName, String exprId)
    {
        return new DfException("DM_DATA_DICT_E_INVALID_DEFAULT_VALUE", new Object[] { typeName, attrName, exprId });
    }

    public static DfException newBadDataTypeException(int dataType)
    {
        return new DfException("DM_API_E_BADDATATYPE", new Object[] { Integer.valueOf(dataType) });
    }

    public static DfException newAspectMissingPropertyBag(String aspectName, IDfId objectId, String attrName)
    {
        return new DfException("DFC_ASPECT_MISSING_PROPERTY_BAG", new Object[] { aspectName, objectId, attrName });
    }

    public static DfException newCantExportDirtyObjectException(IDfId objectId)
    {
        return new DfException("DFC_OBJECT_CANT_EXPORT_DIRTY", new Object[] { objectId });
    }

    public static DfException newCannotChangeSharedParentException()
    {
        // Factories that take no arguments pass an empty array rather than null.
        return new DfException("DFC_LIGHTWEIGHT_CANNOT_CHANGE_SHARED_PARENT", new Object[0]);
    }

    public static DfException newCantWithOpenTranException(String operation)
    {
        return new DfException("DM_API_E_CANT_WITH_OPEN_TRAN", new Object[] { operation });
    }

    public static DfException newCantFetchInvalidId(String id)
    {
        return new DfException("DM_API_E_CANT_FETCH_INVALID_ID", new Object[] { id });
    }

    public static DfException newBadDocbaseScopeIdException(long docbaseId)
    {
        return new DfException("DFC_BAD_DOCBASE_SCOPE_ID", new Object[] { Long.valueOf(docbaseId) });
    }

    public static DfException noLightweightParentTypeException(String typeName)
    {
        return new DfException("DFC_LIGHTWEIGHT_NO_PARENT_TYPE", new Object[] { typeName });
    }

    public static DfException newTransactionActiveException()
    {
        return new DfException("DM_SESSION_E_TRANSACTION_ACTIVE", new Object[0]);
    }

    public static DfException newBadIdException(IDfId id)
    {
        return new DfException("DM_API_E_BADID", new Object[] { id });
    }

    public static DfException newMultipleObjectsQualify(String qualification, String docbaseName)
    {
        return new DfException("DM_API_E_MULTIPLE_OBJECTS_QUALIFY", new Object[] { qualification, docbaseName });
    }

    public static DfException newFlushDDCacheNoKeyException()
    {
        return new DfException("DM_API_E_FLUSH_DD_CACHE_NO_KEY", new Object[0]);
    }

    public static DfException newFlushDDCacheBadKeyException(String key)
    {
        return new DfException("DM_API_E_FLUSH_DD_CACHE_BAD_KEY", new Object[] { key });
    }

    public static DfException newFlushRegistryCacheNoKeyException()
    {
        return new DfException("DM_API_E_FLUSH_REGISTRY_CACHE_NO_KEY", new Object[0]);
    }

    public static DfException newBadFlushArgException(String argument)
    {
        return new DfException("DM_API_E_BAD_FLUSH_ARG", new Object[] { argument });
    }

    public static DfException newNoCacheNameException()
    {
        return new DfException("DM_API_E_NO_CACHE_NAME", new Object[0]);
    }

    public static DfException newWrongCacheNameException(String cacheName)
    {
        return new DfException("DM_API_E_WRONG_CACHE_NAME", new Object[] { cacheName });
    }

    public static DfException newInvalidTypeException(String typeName, IDfId objectId, String expectedType)
    {
        return new DfException("DM_API_E_INVALID_TYPE", new Object[] { typeName, objectId, expectedType });
    }

    public static DfException newCantApplyException(String method)
    {
        return new DfException("DM_API_E_CANT_APPLY", new Object[] { method });
    }

    public static DfException newBadDateException(String date, String pattern)
    {
        return new DfException("DM_API_E_BADDATE", new Object[] { date, pattern });
    }

    public static DfException newTransactionLostException()
    {
        return new DfException("DM_SESSION_E_TRANSACTION_LOST", new Object[0]);
    }

    public static DfException newQuerySessionClosedException()
    {
        return new DfException("DM_QUERY_E_SESSION_CLOSED", new Object[0]);
    }

    public static DfException newAlreadyMaterializedException(IDfId objectId)
    {
        return new DfException("DFC_LIGHTWEIGHT_ALREADY_MATERIALIZED", new Object[] { objectId });
    }

    public static DfException materializedLightObjectException(IDfId objectId)
    {
        return new DfException("DFC_LIGHTWEIGHT_OBJECT_MATERIALIZED", new Object[] { objectId });
    }

    public static DfException notShareableParentTypeException(String typeName)
    {
        return new DfException("DFC_LIGHTWEIGHT_NOT_SHAREABLE_PARENT_TYPE", new Object[] { typeName });
    }

    public static DfException newMaterializationOptionMismatchException(IDfId objectId)
    {
        return new DfException("DFC_LIGHTWEIGHT_MATERIALIZATION_OPTION_MISMATCH", new Object[] { objectId });
    }

    public static DfException newQueryFailException(String query, DfException cause)
    {
        // The failed query becomes the message argument, and the original DfException is kept as
        // the cause.
        return new DfException("DM_QUERY_E_QUERY_FAILED", new Object[] { query }, cause);
    }

    public static DfException newFailedPolicyUpdateException(Exception cause)
    {
        // cause must not be null, because its getMessage() is read for the argument before the
        // exception is built.
        return new DfException("DFC_SECURITY_POLICY_UPDATE_FAILED", new Object[] { cause.getMessage() }, cause);
    }

    /**
     * The exception itself when it already is a DfException, otherwise a DfException wrapping it.
     */
    public static DfException convert(Exception e)
    {
        // An existing DfException is returned as the same instance, keeping its error code and
        // message; anything else is wrapped, and its toString() becomes the message.
        if (e instanceof DfException)
            return (DfException)e;
        return new DfException(e);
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
        // The registration is static and is not tied to any exception instance.
        MessageHelper.registerResourceBundle(bundle);
    }

    public String getMessage()
    {
        // When MessageHelper asks for stacks and a cause exists, the plain message is followed by
        // a newline and the helper's stack text for the cause; without a cause the flag has no
        // effect.
        if (MessageHelper.shouldIncludeStackInMessage() && getCause() != null)
            return m_messageHelper.getMessageWithoutStack() + "\n" + m_messageHelper.getMessageWithStack(getCause());
        return m_messageHelper.getMessageWithoutStack();
    }

    public void setMessage(String message)
    {
        // The message is replaced through the helper with null arguments; the error code is left
        // unchanged.
        m_messageHelper.setMessage(message, null);
    }

    public String getMessageId()
    {
        return m_messageHelper.getMessageId();
    }

    public int getErrorCode()
    {
        // The value is 0 unless an error-code constructor or setErrorCode has set it.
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
        // With decoration on, Throwable.toString() gives the class name, ": " and
        // getLocalizedMessage(), which by default returns this getMessage(); otherwise only the
        // message is shown.
        if (MessageHelper.shouldIncludeDecorationInToString())
            return super.toString();
        return getMessage();
    }

    /**
     * The helper is created once in the chained constructor; setMessage changes its content, but
     * the reference never changes.
     */
    private final MessageHelper m_messageHelper;
    private int m_errorCode;
}
