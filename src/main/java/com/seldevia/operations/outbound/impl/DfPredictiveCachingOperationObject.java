package com.seldevia.operations.outbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.IOperation;
import java.util.ArrayList;
import java.util.List;

/**
 * The operation object of a repository object whose content is to be cached ahead of its use,
 * with the errors met sending its messages.
 */
public class DfPredictiveCachingOperationObject extends DfOutboundOperationObject
{
    /**
     * Starts empty. Errors keep the order they were added, and duplicates are kept.
     */
    private List<String> m_messageErrors = new ArrayList<String>();

    public DfPredictiveCachingOperationObject(IOperation oOper) throws DfException
    {
        super(oOper);
    }

    public List<String> getMessageErrors()
    {
        // Returns the list itself, so callers see later additions.
        return m_messageErrors;
    }

    public void addMessageError(String error)
    {
        m_messageErrors.add(error);
    }
}
