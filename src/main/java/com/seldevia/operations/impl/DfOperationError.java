package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfException;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationError;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.common.DfResources;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * An error an operation met on one of its nodes.
 */
public class DfOperationError implements IDfOperationError
{
    /**
     * Base name of a properties bundle found on the class path with the default locale. Keys are
     * error codes in decimal, so code 1003 reads key "1003".
     */
    private static final String ERRORS_BUNDLE_NAME = "com.seldevia.operations.impl.operation_errors";

    private IDfOperation m_operation;
    private IDfOperationNode m_node;
    private int m_errorCode;
    private String m_message;
    private IDfException m_exception;

    public DfOperationError(IDfOperation operation, IDfOperationNode node, int errorCode, String message,
            IDfException exception)
    {
        m_operation = operation;
        m_node = node;
        m_errorCode = errorCode;
        m_message = message;
        m_exception = exception;
    }

    public IDfOperation getOperation()
    {
        return m_operation;
    }

    public IDfOperationNode getNode()
    {
        return m_node;
    }

    public int getErrorCode()
    {
        return m_errorCode;
    }

    /**
     * The message given, else the message of the exception, else the text of the error code.
     */
    public String getMessage()
    {
        // An empty message counts as none, so a given "" falls through to the exception's message
        // and then to the code text.
        String message = m_message;
        if ((message == null || message.length() == 0) && m_exception != null)
            message = m_exception.getMessage();
        if (message == null || message.length() == 0)
            message = getStringForErrorCode(m_errorCode);
        return message;
    }

    public IDfException getException()
    {
        return m_exception;
    }

    public String toString()
    {
        return getMessage();
    }

    /**
     * The text for an operation error code, read from the operation_errors resource beside this
     * class; "Operation error N" when it has none.
     */
    public static String getStringForErrorCode(int errorCode)
    {
        try
        {
            // MissingResourceException comes both when the bundle is absent and when it has no key
            // for the code; either way the fallback text is used.
            return ResourceBundle.getBundle(ERRORS_BUNDLE_NAME).getString(Integer.toString(errorCode));
        }
        catch (MissingResourceException e)
        {
            return "Operation error " + errorCode;
        }
    }

    /**
     * Fills the standard tokens of an error text: the operation name and the node's name.
     */
    public static String doStandardErrorStringSubstitutions(String errorString, IDfOperation operation,
            IDfOperationNode node) throws DfException
    {
        String result = errorString;
        if (operation != null)
            result = DfResources.doStringSubstitution(result, "%OPERATION%", operation.getName());
        // A node without an id leaves %OBJECT_ID% in the text unchanged. The operation name is put
        // in first.
        if (node != null && node.getId() != null)
            result = DfResources.doStringSubstitution(result, "%OBJECT_ID%", node.getId().toString());
        return result;
    }
}
