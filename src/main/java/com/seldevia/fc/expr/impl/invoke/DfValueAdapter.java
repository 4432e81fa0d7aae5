package com.seldevia.fc.expr.impl.invoke;

import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

/**
 * Base of the values an expression works on. A subclass gives its own conversions; a conversion
 * it does not give is a type mismatch of the expression, reported with getTypeString.
 */
abstract class DfValueAdapter implements IDfValue
{
    protected DfValueAdapter(int dataType)
    {
        m_dataType = dataType;
    }

    public int getDataType()
    {
        return m_dataType;
    }

    /**
     * Each conversion fails unless a subclass overrides it; the error carries getTypeString() and
     * the target name, e.g. "Double".
     */
    public boolean asBoolean()
    {
        throw mismatch("Boolean");
    }

    public int asInteger()
    {
        throw mismatch("Integer");
    }

    public double asDouble()
    {
        throw mismatch("Double");
    }

    public String asString()
    {
        throw mismatch("String");
    }

    public IDfId asId()
    {
        throw mismatch("ID");
    }

    public IDfTime asTime()
    {
        throw mismatch("Time");
    }

    /**
     * Orders values of different data types by their data type; values of the same data type
     * compare as equal here, and a subclass orders them further.
     */
    public int compareTo(IDfValue value)
    {
        return Integer.compare(m_dataType, value.getDataType());
    }

    public boolean equals(Object obj)
    {
        // Two values of one data type are equal here unless a subclass orders them further in
        // compareTo.
        return obj instanceof IDfValue && compareTo((IDfValue)obj) == 0;
    }

    public String toString()
    {
        // This fails with a type mismatch when the subclass gives no asString.
        return asString();
    }

    protected abstract String getTypeString();

    private DfRuntimeException mismatch(String target)
    {
        return new DfRuntimeException("DFC_EXPR_TYPE_MISMATCH", new Object[] { getTypeString(), target });
    }

    private final int m_dataType;
}
