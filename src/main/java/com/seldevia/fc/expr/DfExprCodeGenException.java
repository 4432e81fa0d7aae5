package com.seldevia.fc.expr;

import com.seldevia.fc.common.DfException;

/**
 * An expression could not be parsed or its code could not be generated.
 */
public class DfExprCodeGenException extends DfException
{
    public DfExprCodeGenException(String messageId, Object[] args)
    {
        super(messageId, args);
    }

    /**
     * Keeps the failure behind this one, such as a Javassist compile error.
     */
    public DfExprCodeGenException(String messageId, Object[] args, Throwable cause)
    {
        super(messageId, args, cause);
    }
}
