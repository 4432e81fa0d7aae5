/*
 * Names an attribute of the aliased object and the value compared with it, on top of the alias and
 * operator every transition condition has.
 */
package com.seldevia.fc.bpm;

import com.seldevia.fc.common.DfException;

/**
 * A transition condition on an attribute value of the object.
 */
public interface IDfAttributeValueCondition extends IDfTransitionCondition
{
    public String getAttributeName() throws DfException;

    public void setAttributeName(String attributeName) throws DfException;

    public int getRepeatingAttributeFlag() throws DfException;

    public void setRepeatingAttributeFlag(int repeatingAttributeFlag) throws DfException;

    public String getValue() throws DfException;

    public void setValue(String value) throws DfException;
}
