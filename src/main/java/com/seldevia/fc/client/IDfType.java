/*
 * Describes one object type: its name, its supertype both by name and as an IDfType, and its
 * attributes by index or by name. Attribute data types come back as an int, the same type as the
 * DF_ constants declared first.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;

/**
 * An object type of the repository; the DF_ codes are the attribute data types.
 */
public interface IDfType extends IDfPersistentObject
{
    /**
     * The codes run from 0 to 5 in declaration order. As static final int constants they are
     * inlined into callers at compile time, so changing a value means rebuilding those callers.
     */
    public static final int DF_BOOLEAN = 0;
    public static final int DF_INTEGER = 1;
    public static final int DF_STRING = 2;
    public static final int DF_ID = 3;
    public static final int DF_TIME = 4;
    public static final int DF_DOUBLE = 5;

    public String getName() throws DfException;

    public int getTypeAttrCount() throws DfException;

    public IDfAttr getTypeAttr(int attributeIndex) throws DfException;

    public boolean isTypeAttrRepeating(String attrName) throws DfException;

    public String getSuperName() throws DfException;

    public IDfType getSuperType() throws DfException;

    public boolean isSubTypeOf(String typeName) throws DfException;

    /**
     * Attributes are reached by int index through getTypeAttr and getTypeAttrNameAt, with
     * getTypeAttrCount giving the count, and by name through the other attribute methods.
     */
    public String getTypeAttrNameAt(int attributeIndex) throws DfException;

    public int getTypeAttrDataType(String attributeName) throws DfException;

    public int getTypeAttrLength(String attributeName) throws DfException;
}
