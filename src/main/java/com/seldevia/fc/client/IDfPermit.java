package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * One permit to grant or revoke: an accessor, the kind of permit (basic, extended, application ...) and
 * its value.
 */
public interface IDfPermit
{
    public String getAccessorName();

    public void setAccessorName(String accessorName);

    public int getPermitType();

    public void setPermitType(int permitType);

    public String getPermitValueString();

    /**
     * The value is set as a string. Only this int reading declares DfException.
     */
    public int getPermitValueInt() throws DfException;

    public void setPermitValue(String permitValue);
}
