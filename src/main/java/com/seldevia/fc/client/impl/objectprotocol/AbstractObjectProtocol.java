/*
 * Shared base for the object protocol versions. Subclasses provide deserializeType, and this class
 * supplies type lookups through the type manager and connection, token reading through Tokenizer
 * and writing into a StringBuilder with one value per line. Reading a repeating value replaces the
 * attribute's existing values. Time values go through one strict date format per thread.
 */
package com.seldevia.fc.client.impl.objectprotocol;

import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.DataConverter;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * Token reading and writing shared by the object protocol versions.
 *
 * Values are written one to a line. A repeating attribute first gives its value count. Strings are
 * written as "A length text" with the length in UTF-8 bytes, so they may hold spaces and newlines;
 * booleans as T or F; times as "nulldate", "invaliddate" or a date in the protocol's date format.
 */
public abstract class AbstractObjectProtocol implements IObjectProtocol
{
    protected static final Locale s_englishLocale = Locale.ENGLISH;

    /**
     * Token of each data type, indexed by the data type code.
     */
    protected static final String[] s_dataTypeNames = { "BOOL", "INT", "STRING", "ID", "TIME", "DOUBLE", "UNDEFINED" };

    /**
     * A four-digit year, month and day, a literal T, then the 24-hour time to the second, with no
     * zone.
     */
    private static final String LOCAL_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * One format per thread, because SimpleDateFormat keeps mutable parse state and is not safe to
     * share.
     */
    private static final ThreadLocal<SimpleDateFormat> s_localDateFormat = new ThreadLocal<SimpleDateFormat>();

    protected IDocbaseConnection m_connection;

    protected LiteTypeManager m_typeManager;

    /**
     * An extended attribute in a serialized object that does not agree with the attribute of that
     * name in the type expected for the object.
     */
    public static class AttributeMismatchException extends DfException
    {
        private static final long serialVersionUID = 1L;

        public AttributeMismatchException(String attrName)
        {
            super("Attribute " + attrName + " does not match its definition in the type");
        }
    }

    /**
     * A null superType means that no super type is known; the one-argument form below passes null.
     */
    public abstract ILiteType deserializeType(Tokenizer tokenizer, ILiteType superType) throws DfException;

    public ILiteType deserializeType(Tokenizer tokenizer) throws DfException
    {
        return deserializeType(tokenizer, null);
    }

    public ILiteType getType(String typeName) throws DfException
    {
        return m_typeManager.getType(typeName, m_connection);
    }

    /**
     * Component types come super type first; each is read as the sub type of the one before it.
     */
    protected ILiteType[] deserializePersistentTypes(Tokenizer tokenizer, int typeNumber) throws DfException
    {
        // For example, with three types, the first is read with no super type, the second with the
        // first as its super type and the third with the second.
        ILiteType[] types = new ILiteType[typeNumber];
        ILiteType superType = null;
        for (int i = 0; i < typeNumber; i++)
        {
            types[i] = deserializeType(tokenizer, superType);
            superType = types[i];
        }
        return types;
    }

    protected void verifySuperNameMatchesExpectations(String superTypeName, ILiteType superType) throws DfException
    {
        // Passes when no super type is known, when the name read is NULL, or when the names are
        // equal.
        if (superType != null && !superTypeName.equals("NULL") && !superTypeName.equals(superType.getName()))
            throw ObjectProtocolException.newTypeMismatchException(superTypeName, superType.getName());
    }

    /**
     * The type for an object of that type name carrying the given aspect types, as last seen.
     */
    protected ILiteType getLastKnownExtendedType(String typeName, List<String> aspectTypeNames) throws DfException
    {
        // The type manager's known extended type is used first; only when it has none is the type
        // fetched through the connection.
        ILiteType type = m_typeManager.getExtendedType(typeName, aspectTypeNames);
        if (type == null)
            type = m_typeManager.getType(typeName, aspectTypeNames, m_connection);
        return type;
    }

    /**
     * The data's own attribute of that name; an attribute the data lacks is added to it.
     */
    protected Attribute resolveAttribute(ITypedData data, Attribute attr) throws AttributeMismatchException
    {
        // When the data lacks the attribute, it is added and then looked up again, so the caller
        // gets the data's own attribute with its index. An existing attribute must agree in its
        // repeating flag and data type.
        Attribute existing = data.getType().getAttrIfPresent(attr.getName());
        if (existing == null)
        {
            data.addAttr(attr);
            return data.getType().getAttr(attr.getName());
        }
        if (existing.isRepeating() != attr.isRepeating() || existing.getDataType() != attr.getDataType())
            throw new AttributeMismatchException(attr.getName());
        return existing;
    }

    protected int deserializeInteger(Tokenizer tokenizer, String what) throws DfException
    {
        String token;
        try
        {
            // A missing token and a non-numeric token are both reported as a bad token, named by
            // what.
            token = tokenizer.nextToken();
            return Integer.parseInt(token);
        }
        catch (NumberFormatException e)
        {
            throw ObjectProtocolException.newBadTokenException(what, tokenizer);
        }
        catch (NoSuchElementException e)
        {
            throw ObjectProtocolException.newBadTokenException(what, tokenizer);
        }
    }

    protected int deserializeDataType(Tokenizer tokenizer) throws DfException
    {
        String token = tokenizer.nextToken();
        // A name matches by its position in s_dataTypeNames, so STRING gives 2.
        for (int i = 0; i < s_dataTypeNames.length; i++)
        {
            if (s_dataTypeNames[i].equals(token))
                return i;
        }
        // The numeric form is returned as it stands, with no range check.
        try
        {
            // the version 2 static attributes give the type as its code
            return Integer.parseInt(token);
        }
        catch (NumberFormatException e)
        {
            throw ObjectProtocolException.newBadTokenException("attribute data type", tokenizer);
        }
    }

    protected boolean deserializeRepeatingIndicator(Tokenizer tokenizer) throws DfException
    {
        String token = tokenizer.nextToken();
        // Only R and S are accepted, for repeating and single.
        if (token.equals("R"))
            return true;
        if (token.equals("S"))
            return false;
        throw ObjectProtocolException.newBadTokenException("repeating indicator", tokenizer);
    }

    protected SimpleDateFormat getDateFormat()
    {
        SimpleDateFormat dateFormat = s_localDateFormat.get();
        if (dateFormat == null)
        {
            dateFormat = new SimpleDateFormat(LOCAL_DATE_PATTERN, s_englishLocale);
            // Strict parsing makes an out-of-range field such as month 13 fail instead of rolling
            // over.
            dateFormat.setLenient(false);
            s_localDateFormat.set(dateFormat);
        }
        return dateFormat;
    }

    protected void serializeTimeValue(StringBuilder sb, String value)
    {
        // An empty value is written as nulldate, the two special words pass through, and anything
        // else is converted to a date and formatted.
        if (value.length() == 0)
            sb.append("nulldate");
        else if (value.equals("nulldate") || value.equals("invaliddate"))
            sb.append(value);
        else
            sb.append(getDateFormat().format(DataConverter.convertToDate(value)));
        sb.append('\n');
    }

    protected void serializeValue(StringBuilder sb, Attribute attr, ITypedData data)
    {
        int index = attr.getIndex();
        if (attr.isRepeating())
        {
            int count = data.getValueCount(index);
            // The count goes on its own line before the values, so the reader knows how many to
            // read.
            sb.append(count).append('\n');
            for (int i = 0; i < count; i++)
                serializeSingleValue(sb, attr.getDataType(), data.getRepeating(index, i));
        }
        else
        {
            serializeSingleValue(sb, attr.getDataType(), data.get(index));
        }
    }

    private void serializeSingleValue(StringBuilder sb, int dataType, String value)
    {
        // A null value is written the same way as an empty one.
        if (value == null)
            value = "";
        switch (dataType)
        {
            case IDfAttr.DM_STRING:
                // The length counts UTF-8 bytes, not characters; for example é is written as A 2
                // é.
                sb.append("A ").append(value.getBytes(StandardCharsets.UTF_8).length).append(' ').append(value).append('\n');
                break;
            case IDfAttr.DM_TIME:
                serializeTimeValue(sb, value);
                break;
            case IDfAttr.DM_BOOLEAN:
                // Converted to a boolean and back, which gives the T or F form.
                sb.append(DataConverter.convertToString(DataConverter.convertToBoolean(value))).append('\n');
                break;
            case IDfAttr.DM_ID:
                // An empty id is written as sixteen zero characters.
                sb.append(value.length() == 0 ? "0000000000000000" : value).append('\n');
                break;
            default:
                // Integers, doubles and any other code write 0 for an empty value.
                sb.append(value.length() == 0 ? "0" : value).append('\n');
                break;
        }
    }

    protected void deserializeValue(Tokenizer tokenizer, Attribute attr, ITypedData data) throws DfException
    {
        int index = attr.getIndex();
        if (attr.isRepeating())
        {
            int count = deserializeInteger(tokenizer, "value count");
            // Old values are removed first, so the list is replaced rather than extended; a count
            // of 0 leaves it empty.
            data.removeAll(index);
            for (int i = 0; i < count; i++)
                data.append(index, deserializeSingleValue(tokenizer, attr.getDataType()));
        }
        else
        {
            data.set(index, deserializeSingleValue(tokenizer, attr.getDataType()));
        }
    }

    private String deserializeSingleValue(Tokenizer tokenizer, int dataType) throws DfException
    {
        if (dataType == IDfAttr.DM_STRING)
        {
            // A string must start with the A marker, followed by its length.
            if (!tokenizer.nextToken().equals("A"))
                throw ObjectProtocolException.newBadTokenException("string value", tokenizer);
            int length = deserializeInteger(tokenizer, "string length");
            // exactly one blank separates the length from the text
            tokenizer.skipChar();
            return tokenizer.nextToken(length);
        }
        String token = tokenizer.nextToken();
        // Times other than the two special words must match the date format and are converted to
        // the internal string form; a token that does not match is reported as a bad time value.
        if (dataType == IDfAttr.DM_TIME && !token.equals("nulldate") && !token.equals("invaliddate"))
        {
            try
            {
                return DataConverter.convertToString(getDateFormat().parse(token));
            }
            catch (ParseException e)
            {
                throw ObjectProtocolException.newBadTokenException("time value", tokenizer);
            }
        }
        // Tokens of other types are returned as they are, without checking.
        return token;
    }
}
