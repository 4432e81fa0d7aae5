/*
 * Adds the setters a source adapter uses to build a result entry: score, sequence numbers, URL,
 * status, matching terms and attribute values, whether single, repeating or dates. The getters of
 * IDfResultEntry read back what is set here.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.util.List;

/**
 * Result entry that a source adapter fills.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfModifiableResultEntry extends IDfResultEntry
{
    /**
     * IDfResultEntry documents scores between 0 and 1.
     */
    public void setScore(double score);

    public void setSeqNumber(int seqNumber);

    public void setURL(String url);

    public void addAttribute(String attrName, int type, String value);

    public void setValue(String attrName, IDfValue value);

    public void addMatchingTerms(IDfList matchingTerms);

    public void setGlobalSeqNumber(int globalSeqNumber);

    public void setStatus(int status);

    public void setMatchingTerms(List matchingTerms);

    /**
     * Declared to throw IllegalArgumentException, as are the repeating-attribute adders and
     * appendRepeatingValue below.
     */
    public void addDateAttribute(String attrName, String value, String dateFormat) throws IllegalArgumentException;

    /**
     * values holds the values of one repeating attribute, read back through the getRepeating
     * methods of IDfResultEntry by index.
     */
    public void addRepeatingAttribute(String attrName, int type, List values) throws IllegalArgumentException;

    public void addRepeatingDateAttribute(String attrName, int type, List values, String dateFormat)
        throws IllegalArgumentException;

    public void appendRepeatingValue(String attrName, IDfValue value) throws IllegalArgumentException;

    public void setContentDescriptor(String contentDescriptor) throws DfException;
}
