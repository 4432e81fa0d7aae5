package com.seldevia.fc.expr;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.List;

/**
 * An error while migrating Docbasic expressions to Java. An abort after too many errors carries
 * the list of the errors met so far.
 */
public class DfJavaExprInstallException extends DfException
{
    public DfJavaExprInstallException(String messageId, Object[] args)
    {
        super(messageId, args);
    }

    public DfJavaExprInstallException(String messageId, Object[] args, Throwable cause)
    {
        super(messageId, args, cause);
    }

    public DfJavaExprInstallException(DfExprCodeGenException cause)
    {
        // The message of the code-generation error becomes the argument of this message, and the
        // error itself stays the cause.
        super("DFC_VALEXPR_MGRT_CODEGEN_ERROR", new Object[] { cause.getMessage() }, cause);
    }

    public DfJavaExprInstallException(IDfId exprId, DfExprCodeGenException cause)
    {
        // exprId must not be null. Its text comes first in the arguments, then the message of the
        // cause.
        super("DFC_VALEXPR_MGRT_EXPR_CODEGEN_ERROR", new Object[] { exprId.toString(), cause.getMessage() }, cause);
    }

    public void setExceptionList(List<? extends DfJavaExprInstallException> exceptions)
    {
        // The list is copied, so later changes to the caller's list do not show here. A null list
        // throws NullPointerException.
        m_exceptionList = new ArrayList<DfJavaExprInstallException>(exceptions);
    }

    private List<DfJavaExprInstallException> m_exceptionList;
}
