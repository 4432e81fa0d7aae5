package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A method called by name on an object could not be called, or threw; the failure is the cause.
 */
public class InvocationException extends DfException
{
    /**
     * Private: instances are made only through the static factory below.
     */
    private InvocationException(String errorString, Object messageArgs[], Throwable cause)
    {
        super(errorString, messageArgs, cause);
    }

    public static InvocationException newDynamicInvokationFailureException(String className, String methodName, Object parameterValues[], Throwable cause)
    {
        // Joined with ", ": {"a", 1} gives "a, 1". A null array gives "" and a null element gives
        // "null".
        StringBuilder parameters = new StringBuilder();
        if (parameterValues != null)
        {
            for (int i = 0; i < parameterValues.length; i++)
            {
                if (i > 0)
                    parameters.append(", ");
                parameters.append(parameterValues[i]);
            }
        }
        // The class, the method and the joined parameters fill the message arguments in that
        // order.
        return new InvocationException("DM_API_E_DYNAMIC_INVOCATION_FAILED", new Object[] {
            className, methodName, parameters.toString()
        }, cause);
    }
}
