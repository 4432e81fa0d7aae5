package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * One result of a search: the attributes of an object found in a source, with its score.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfResultEntry
{
    /**
     * @return the key telling duplicate results apart.
     */
    public String getKey();

    /**
     * @return the name of the source the result comes from.
     */
    public String getSource();

    /**
     * @return the score of the result, between 0 and 1.
     */
    public double getScore();

    public int getSeqNumber();

    public boolean isRepositoryObject();

    public IDfEnumeration getMatchingTerms();

    public boolean hasAttr(String attrName);

    public IDfAttr getAttr(String attrName);

    public int getAttrCount();

    public int getValueCount(String attrName);

    public IDfValue getValue(String attrName);

    public String getString(String attrName);

    public int getInt(String attrName);

    public double getDouble(String attrName);

    public IDfTime getTime(String attrName);

    public String getRepeatingString(String attrName, int valueIndex);
}
