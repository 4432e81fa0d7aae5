package com.seldevia.fc.client.search;

import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Result entry that a source adapter fills.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfModifiableResultEntry extends IDfResultEntry
{
    public void setScore(double score);

    public void setSeqNumber(int seqNumber);

    public void setURL(String url);

    public void addAttribute(String attrName, int type, String value);

    public void setValue(String attrName, IDfValue value);

    public void addMatchingTerms(IDfList matchingTerms);
}
