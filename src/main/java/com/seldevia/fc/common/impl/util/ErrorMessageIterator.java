/*
 * Presents the error messages carried by a DfException as a sequence of typed-data rows, so
 * callers can read them through the generic typed-data iterator interface. The constructor takes
 * an iterator of message items from the exception; hasNext delegates to it, and each next call
 * converts exactly one item into a fresh row whose layout is the shared static TYPE.
 */
package com.seldevia.fc.common.impl.util;

import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.impl.typeddata.LiteType;
import com.seldevia.fc.client.impl.typeddata.TypedData;
import com.seldevia.fc.common.DfException;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ErrorMessageIterator implements ITypedDataIterator
{
    private final Iterator<ErrorMessageItem> m_errorMessageItemIterator;

    private static final String LOGGED_FLAG = "LOGGED_FLAG";
    private static final String COUNT = "COUNT";
    private static final String CODE = "CODE";
    private static final String STAMP = "STAMP";
    private static final String SEVERITY = "SEVERITY";
    private static final String MESSAGE = "MESSAGE";
    private static final ILiteType TYPE;

    public ErrorMessageIterator(DfException dfe) throws DfException
    {
        m_errorMessageItemIterator = ErrorMessageItem.makeIterator(dfe);
    }

    private ITypedData getData() throws DfException
    {
        // Advancing the wrapped iterator here means each row consumes one item, and calling next
        // past the end relies on that iterator to throw NoSuchElementException.
        ErrorMessageItem item = m_errorMessageItemIterator.next();
        ITypedData td = new TypedData(TYPE);
        // The logged flag always starts false and the stamp is always empty, since the items
        // supply only count, code, severity and message.
        td.setBoolean(LOGGED_FLAG, false);
        td.setInt(COUNT, item.getCount());
        td.setInt(CODE, item.getCode());
        td.setString(STAMP, "");
        td.setInt(SEVERITY, item.getSeverity());
        td.setString(MESSAGE, item.getMessage());
        return td;
    }

    public boolean hasNext() throws DfException
    {
        return m_errorMessageItemIterator.hasNext();
    }

    public ITypedData next() throws DfException, NoSuchElementException
    {
        return getData();
    }

    public void close()
    {
        // nothing to release
    }

    public ILiteType getType()
    {
        return TYPE;
    }

    static
    {
        TYPE = new LiteType();
        // Indices 0 to 5 follow the order the row is filled in; the fourth argument follows the
        // setter used, 0 for the boolean, 1 for int fields and 2 for strings.
        TYPE.addAttr(new Attribute(0, LOGGED_FLAG, false, 0, 0));
        TYPE.addAttr(new Attribute(1, COUNT, false, 1, 0));
        TYPE.addAttr(new Attribute(2, CODE, false, 1, 0));
        TYPE.addAttr(new Attribute(3, STAMP, false, 2, 0));
        TYPE.addAttr(new Attribute(4, SEVERITY, false, 1, 0));
        TYPE.addAttr(new Attribute(5, MESSAGE, false, 2, 0));
    }
}
