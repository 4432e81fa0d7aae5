/*
 * Declares a read-only date and time: formatting by pattern, ordering, conversion to
 * java.util.Date, validity and null-date checks, and its parts one by one. DfValue compares
 * DF_TIME values through compareTo.
 */
package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.util.Date;

/**
 * A date and time value as the Repository stores it.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfTime
{
    public String asString(String pattern);

    public int compareTo(IDfTime time);

    public Date getDate();

    public boolean isValid();

    public boolean isNullDate();

    public String getPattern();

    public int getDay();

    public int getHour();

    public int getMinutes();

    public int getMonth();

    public int getSeconds();

    public int getYear();
}
