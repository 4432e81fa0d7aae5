/*
 * Decides between two duplicate results by comparing their modification dates first. Only when
 * those give no answer does it compare their collection dates. A date counts as no answer when it
 * is absent on either side, not of data type 4, or null. A full tie means the current result is
 * not more recent.
 */
package com.seldevia.fc.client.search.impl.result;

import com.seldevia.fc.client.search.IDfSearchSourceMap;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfTime;

/**
 * Tells which of two duplicate results is the more recent one.
 */
final class ResultComparer
{
    private static final String ATTR_MODIFY_DATE = "r_modify_date";
    private static final String ATTR_COLLECT_DATE = "r_collect_date";

    private ResultComparer()
    {
    }

    /**
     * @return true when the current result was modified, or else collected, after the old one.
     */
    static boolean isResultMoreRecent(IDfSearchSourceMap sourceMap, DfResultEntry currentResult, DfResultEntry oldResult)
        throws DfException
    {
        int compared = compareDates(currentResult, oldResult, ATTR_MODIFY_DATE);
        // Equal modification dates fall through to the collection dates, just like missing ones,
        // because compareDates returns 0 in both cases.
        if (compared == 0)
            compared = compareDates(currentResult, oldResult, ATTR_COLLECT_DATE);
        return compared > 0;
    }

    private static int compareDates(DfResultEntry currentResult, DfResultEntry oldResult, String attrName)
    {
        if (!currentResult.hasAttr(attrName) || !oldResult.hasAttr(attrName)
            || currentResult.getAttrDataType(attrName) != 4 || oldResult.getAttrDataType(attrName) != 4)
            return 0;
        IDfTime current = currentResult.getTime(attrName);
        IDfTime old = oldResult.getTime(attrName);
        if (current == null || old == null || current.getDate() == null || old.getDate() == null)
            return 0;
        // A positive result means the current result's date is later.
        return current.getDate().compareTo(old.getDate());
    }
}
