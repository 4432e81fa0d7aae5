/*
 * Maps integer codes to names by array index and back: writing falls back to the decimal code when
 * a code has no name, and reading matches names case-insensitively, accepting numbers only for
 * data types.
 */
package com.seldevia.fc.client.search.impl.definition;

import com.seldevia.fc.client.search.DfQueryFormatException;
import com.seldevia.fc.client.search.DfSearchException;

/**
 * Names used in the XML form of query definitions and results, and their conversion from and to
 * the codes of the query definition classes.
 */
public final class XMLQueryConstants
{
    private static final String[] LOGICAL_OPS = { "AND", "OR" };

    private static final String[] DATA_TYPES = { "BOOLEAN", "INTEGER", "STRING", "ID", "TIME", "DOUBLE", "UNDEFINED" };

    /**
     * The index is the code: e.g. 0 is UNDEFINED, 3 is GREATER_THAN and 15 is NOT_NULL.
     */
    private static final String[] SEARCH_OPS = { "UNDEFINED", "EQUAL", "NOT_EQUAL", "GREATER_THAN", "LESS_THAN",
        "GREATER_EQUAL", "LESS_EQUAL", "BEGINS_WITH", "CONTAINS", "DOES_NOT_CONTAIN", "ENDS_WITH", "IN",
        "NOT_IN", "BETWEEN", "IS_NULL", "NOT_NULL" };

    private XMLQueryConstants()
    {
    }

    public static String convertLogicalOpToXML(int logicalOp)
    {
        return toXML(LOGICAL_OPS, logicalOp);
    }

    public static int convertXMLToLogicalOp(String xmlLogicalOp) throws DfSearchException
    {
        return fromXML(LOGICAL_OPS, xmlLogicalOp);
    }

    public static String convertDataTypeToXML(int dataType)
    {
        return toXML(DATA_TYPES, dataType);
    }

    public static int convertXMLToDataType(String xmlDataType) throws DfSearchException
    {
        try
        {
            return fromXML(DATA_TYPES, xmlDataType);
        }
        catch (DfQueryFormatException e)
        {
            // data types without a name here are written as their number
            return parseCode(xmlDataType, e);
        }
    }

    public static String convertSearchOpToXML(int searchOp)
    {
        return toXML(SEARCH_OPS, searchOp);
    }

    public static int convertXMLToSearchOp(String xmlSearchOp) throws DfSearchException
    {
        return fromXML(SEARCH_OPS, xmlSearchOp);
    }

    private static String toXML(String[] names, int code)
    {
        // Out-of-range codes are written as numbers: e.g. 3 in SEARCH_OPS gives "GREATER_THAN",
        // but -1 or 99 gives "-1" or "99".
        return code >= 0 && code < names.length ? names[code] : Integer.toString(code);
    }

    private static int fromXML(String[] names, String name) throws DfQueryFormatException
    {
        for (int i = 0; i < names.length; i++)
        {
            // Case is ignored, so "equal" reads as 1 in SEARCH_OPS; a null name matches nothing
            // and leads to the throw.
            if (names[i].equalsIgnoreCase(name))
                return i;
        }
        throw new DfQueryFormatException(new Object[] { name });
    }

    private static int parseCode(String name, DfQueryFormatException notFound) throws DfQueryFormatException
    {
        try
        {
            // For a data type, "7" is read as 7 even though no name exists for it; null or
            // non-numeric text rethrows the original not-found exception, so the caller sees the
            // unknown name.
            return Integer.parseInt(name);
        }
        catch (NumberFormatException nfe)
        {
            throw notFound;
        }
    }
}
