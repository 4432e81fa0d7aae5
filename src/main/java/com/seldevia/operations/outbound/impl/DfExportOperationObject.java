package com.seldevia.operations.outbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.IOperation;

/**
 * The operation object of a repository object exported to a local file.
 */
public class DfExportOperationObject extends DfOutboundOperationObject
{
    public DfExportOperationObject(IOperation oOper) throws DfException
    {
        super(oOper);
    }

    /**
     * Asks for the content requests; with a logical page range, for the page the range starts
     * at.
     */
    public void setAcsRequests(boolean pageAware, String format, int pageNumber, String pageModifier)
            throws DfException
    {
        // The logical range wins only when the caller is page aware. For example, page aware with
        // a range starting at page 3 and pageNumber 0 asks for page 3. When not page aware,
        // pageNumber is used even if a range is set.
        int page = pageAware && getOperation().getOperationCache().isLogicalPageRangeSet(this)
                ? getOperation().getOperationCache().getLogicalStartPage(this) : pageNumber;
        setAcsRequests(format, page, pageModifier);
    }
}
