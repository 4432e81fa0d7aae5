/*
 * Holds one data record whose attributes are described by a shared type object, and turns typed,
 * name-based reads and writes into index-based string operations that subclasses implement. Each
 * name-based call resolves the name through getType() to an attribute's index and data type. The
 * value is then converted to a string with DataConverter; text entering through the string entry
 * points is also checked by validateAndConvertIfNecessary before reaching the abstract set,
 * setRepeating, append, insert, find or remove. The type instance is marked read-only so that
 * clones can share it, and addAttr wraps it in an ExtendedLiteType instead of changing it. The
 * class also copies values between records by attribute name, compares and hashes records by their
 * values, and writes its own fields in a fixed order for externalization.
 */
package com.seldevia.fc.client.impl.typeddata;

import com.seldevia.fc.client.IDfAttr;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.tracing.ITraceString;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;
import java.util.Set;

/**
 * Base implementation for typed data which delegates type-specific operations to a {@link ILiteType} instance.
 */
public abstract class AbstractTypedData
    implements Externalizable, Cloneable, ITypedData, ITraceString
{
    //~ Fields ---------------------------------------------------------------------------------------------------------

    /**
     * Object ID
     */
    private IDfId m_id;

    /**
     * Type specification
     */
    private ILiteType m_type;

    /**
     * Time at which the data was fetched
     */
    private long m_fetchTimestamp;

    /**
     * Is data read-only?
     */
    private boolean m_readOnly;

    /**
     * Is auto-fill enabled?
     */
    private boolean m_autoFill;

    /**
     * Serialization signature
     */
    private static final long serialVersionUID = -3504528089725927331L;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates a new instance with specified type; a null type yields an empty type.
     */
    protected AbstractTypedData(ILiteType type, IDfId id)
    {
        // A null id is replaced by DfId.DF_NULLID so that getObjectId, equals, hashCode and
        // writeExternal can call methods on m_id without a null check.
        m_id = (null != id) ? id : DfId.DF_NULLID;
        m_readOnly = false;
        // New instances start writable and with auto-fill on; the fetch timestamp keeps the Java
        // default of 0 until setFetchTimestamp is called.
        m_autoFill = true;

        // A supplied type is locked read-only because it may be shared with other records; a later
        // addAttr then extends it through getExtendedType instead of modifying it in place.
        if (type != null)
        {
            m_type = type;
            m_type.setReadOnly(true);
        }
        else
        {
            // Without a type, the record gets its own fresh LiteType, which is not marked
            // read-only, so addAttr can add attributes to it directly.
            m_type = new LiteType();
        }

    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * Thin, core-intended accessor
     */
    public abstract int getValueCount(int attrIndex);

    /**
     * Thin, core-intended accessor
     */
    public abstract String get(int attrIndex);

    /**
     * Thin, core-intended accessor
     */
    public abstract String getRepeating(int attrIndex, int valueIndex);

    /**
     *
     * @param attrIndex
     * @return True if no kind of initialization has occurred
     */
    public abstract boolean isMissing(int attrIndex);

    /**
     * Returns true if the attribute value has been validated
     */
    public abstract boolean isValidated(int attrIndex);

    /**
     * Thin, core-intended accessor
     */
    public abstract boolean isModified(int attrIndex);

    /**
     * Per-index form of the query; the name-based isModifiedButNotValidated overload resolves the
     * name and delegates here.
     */
    public abstract boolean isModifiedButNotValidated(int attrIndex);

    /**
     * Per-index form that the name-based getModifiedIndexes overload delegates to after resolving
     * the attribute name.
     */
    public abstract List<Integer> getModifiedIndexes(int attrIndex);

    /**
     * Searches the string values of one attribute; the private remove(int, String) treats a
     * negative result as not found and removes only when the result is 0 or more.
     */
    public abstract int find(int attrIndex, String value);

    /**
     * Thin, core-intended mutator
     */
    public abstract void set(int attrIndex, String value);

    /**
     * Thin, core-intended mutator
     */
    public abstract void setRepeating(int attrIndex, int valueIndex, String value);

    /**
     * Thin, core-intended mutator
     */
    public abstract void append(int attrIndex, String value);

    /**
     * Thin, core-intended mutator
     */
    public abstract void insert(int attrIndex, int valueIndex, String value);

    /**
     * Thin, core-intended mutator
     */
    public abstract void remove(int attrIndex, int valueIndex);

    /**
     * Thin, core-intended mutator
     */
    public abstract void removeAll(int attrIndex);

    /**
     * Thin, core-intended mutator
     */
    public abstract void setModified(int attrIndex, boolean modified);

    /**
     * Thin, core-intended mutator
     */
    public abstract void setValidated(int attrIndex, boolean validated);

    /**
     * @inheritDoc
     */
    public final IDfId getObjectId()
    {
        return m_id;
    }

    /**
     * @inheritDoc
     */
    public final void setObjectId(IDfId id)
    {
        // Applies the same null-to-DF_NULLID rule as the constructor, so m_id is never null after
        // this call.
        m_id = (null != id) ? id : DfId.DF_NULLID;
    }

    /**
     * @inheritDoc
     */
    public final boolean isReadOnly()
    {
        return m_readOnly;
    }

    /**
     * @inheritDoc
     */
    public final void setReadOnly(boolean readOnly)
    {
        // This flag is what verifyWritability checks, so clearing it re-enables addAttr and the
        // bulk setModified/setValidated calls.
        m_readOnly = readOnly;
    }

    /**
     * @inheritDoc
     */
    public final long getFetchTimestamp()
    {
        return m_fetchTimestamp;
    }

    /**
     * @inheritDoc
     */
    public final void setFetchTimestamp(long fetchTimestamp)
    {
        m_fetchTimestamp = fetchTimestamp;
    }

    /**
     * @inheritDoc
     */
    public final boolean isAutoFill()
    {
        return m_autoFill;
    }

    /**
     * @inheritDoc
     */
    public final void setAutoFill(boolean autoFill)
    {
        m_autoFill = autoFill;
    }

    /**
     * Shallow copy; the shared type instance is made read-only first.
     * @inheritDoc
     */
    public synchronized Object clone()
    {
        try
        {
            // Locks the type before the shallow copy so that the original and the clone share one
            // read-only type; an addAttr on either then wraps it instead of changing the other's
            // attributes.
            getType().setReadOnly(true);
            // Object.clone copies fields only, so m_id and m_type are shared between the two
            // records; any per-value storage is copied only as far as the subclass arranges.
            return (ITypedData) super.clone();
        }
        catch (CloneNotSupportedException cnse)
        {
            throw new RuntimeException("This should never happen since clone is implemented");
        }

    }

    // public API: getters
    /**
     * @inheritDoc
     */
    public final int getValueCount(String attributeName)
    {
        // Name lookup goes through the type, so the index is the type's position for that name.
        return getValueCount(getAttrIndex(attributeName));
    }

    /**
     * Kept private so that callers read single values only through the typed getters, each of
     * which converts the raw string with DataConverter.
     */
    private String get(String attributeName)
    {
        return get(getAttrIndex(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final boolean getBoolean(String attributeName)
    {
        // The raw string is converted on every read; nothing is cached, so a later set is seen by
        // the next get.
        return DataConverter.convertToBoolean(get(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final double getDouble(String attributeName)
    {
        return DataConverter.convertToDouble(get(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final IDfId getId(String attributeName)
    {
        return DataConverter.convertToId(get(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final int getInt(String attributeName)
    {
        return DataConverter.convertToInt(get(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final long getLong(String attributeName)
    {
        return DataConverter.convertToLong(get(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final String getString(String attributeName)
    {
        return DataConverter.convertToString(get(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final IDfTime getTime(String attributeName)
    {
        return DataConverter.convertToTime(get(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final Object getObject(String attributeName)
    {
        // Picks the getter from the attribute's declared data type, so an integer attribute yields
        // an Integer and a time attribute an IDfTime.
        switch (getType().getAttr(attributeName).getDataType())
        {
            case IDfAttr.DM_BOOLEAN:
                return getBoolean(attributeName);
            case IDfAttr.DM_INTEGER:
                return getInt(attributeName);
            case IDfAttr.DM_DOUBLE:
                return getDouble(attributeName);
            case IDfAttr.DM_TIME:
                return getTime(attributeName);
            case IDfAttr.DM_ID:
                return getId(attributeName);
            case IDfAttr.DM_STRING:
                return getString(attributeName);
            // Any data type not listed, as well as DM_STRING, is returned as a String.
            default:
                return getString(attributeName);
        }
    }

    /**
     * Private counterpart of get(String) for one position of a repeating attribute; the typed
     * getRepeatingX methods wrap it.
     */
    private String getRepeating(String attributeName, int valueIndex)
    {
        return getRepeating(getAttrIndex(attributeName), valueIndex);
    }

    /**
     * @inheritDoc
     */
    public final boolean getRepeatingBoolean(String attributeName, int valueIndex)
    {
        // valueIndex is passed through unchanged to the subclass, which decides how out-of-range
        // positions behave.
        return DataConverter.convertToBoolean(getRepeating(attributeName, valueIndex));
    }

    /**
     * @inheritDoc
     */
    public final double getRepeatingDouble(String attributeName, int valueIndex)
    {
        return DataConverter.convertToDouble(getRepeating(attributeName, valueIndex));
    }

    /**
     * @inheritDoc
     */
    public final IDfId getRepeatingId(String attributeName, int valueIndex)
    {
        return DataConverter.convertToId(getRepeating(attributeName, valueIndex));
    }

    /**
     * @inheritDoc
     */
    public final int getRepeatingInt(String attributeName, int valueIndex)
    {
        return DataConverter.convertToInt(getRepeating(attributeName, valueIndex));
    }

    /**
     * @inheritDoc
     */
    public final long getRepeatingLong(String attributeName, int valueIndex)
    {
        return DataConverter.convertToLong(getRepeating(attributeName, valueIndex));
    }

    /**
     * @inheritDoc
     */
    public final String getRepeatingString(String attributeName, int valueIndex)
    {
        return DataConverter.convertToString(getRepeating(attributeName, valueIndex));
    }

    /**
     * @inheritDoc
     */
    public final IDfTime getRepeatingTime(String attributeName, int valueIndex)
    {
        return DataConverter.convertToTime(getRepeating(attributeName, valueIndex));
    }

    // public API: setters
    /**
     * @inheritDoc
     */
    public void setBoolean(String attributeName, boolean attributeValue)
    {
        // Setters look up the attribute once to learn both its index and its data type.
        final Attribute at = getType().getAttr(attributeName);
        // When the declared type matches, the converted text is stored directly; otherwise it
        // takes the setString path, where validateAndConvertIfNecessary re-interprets the text for
        // the declared type, for example a boolean written into a string attribute has its length
        // checked.
        if (at.getDataType() == IDfAttr.DM_BOOLEAN)
            set(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            setString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void setDouble(String attributeName, double attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_DOUBLE)
            set(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            setString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void setId(String attributeName, IDfId attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_ID)
            set(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            setString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void setInt(String attributeName, int attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_INTEGER)
            set(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            setString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * Long values are stored in double attributes.
     * @inheritDoc
     */
    public void setLong(String attributeName, long attributeValue)
    {
        // Matching is against DM_DOUBLE, as there is no separate long data type here; a long
        // written to an integer attribute goes through setString and is parsed as an int there.
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_DOUBLE)
            set(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            setString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void setTime(String attributeName, IDfTime attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_TIME)
            set(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            setString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void setString(String attributeName, String attributeValue)
    {
        // All string writes pass through validateAndConvertIfNecessary, so the text stored depends
        // on the attribute's declared data type.
        final Attribute at = getType().getAttr(attributeName);
        set(at.getIndex(), validateAndConvertIfNecessary(at, attributeValue));
    }

    /**
     * Normalizes or checks a text value for the attribute's data type before it is stored,
     * searched for or removed; the same routine serves set, setRepeating, append, insert, find and
     * remove so that a search value is normalized exactly as a stored one.
     */
    private String validateAndConvertIfNecessary(Attribute at, String attributeValue)
    {
        if (attributeValue != null && attributeValue.startsWith("%"))
        {
            // values starting with '%' are passed through unchanged
            return attributeValue;
        }

        // For the DM_BOOLEAN and DM_ID branches the text is round-tripped through the typed value,
        // so the stored form is whatever DataConverter.convertToString produces for that value.
        switch (at.getDataType())
        {
            case IDfAttr.DM_BOOLEAN:
                final boolean booleanValue = DataConverter.convertToBoolean(attributeValue);
                return DataConverter.convertToString(booleanValue);
            case IDfAttr.DM_DOUBLE:

                // empty value defaults to 0
                if (StringUtil.isEmptyOrNull(attributeValue)) return "0";

                final double doubleValue = DataConverter.convertToDouble(attributeValue);
                // The caller's text is returned as given, not a reformatted number, so "1.50" is
                // stored as "1.50".
                return attributeValue;
            case IDfAttr.DM_ID:
                final IDfId idValue = DataConverter.convertToId(attributeValue);
                // An id is stored in the text form DataConverter produces for the converted IDfId.
                return DataConverter.convertToString(idValue);
            case IDfAttr.DM_INTEGER:

                // empty value defaults to 0
                if (StringUtil.isEmptyOrNull(attributeValue)) return "0";

                final int intValue = DataConverter.convertToInt(attributeValue);
                return attributeValue;
            case IDfAttr.DM_TIME:
                // The converted time is always computed, but it is used only when the input is
                // null or one of the keywords tested below.
                final IDfTime timestampValue = DataConverter.convertToTime(attributeValue);
                final String repo = DataConverter.convertToString(timestampValue);
                // Explicit time text is stored verbatim; null, the empty string and the
                // case-insensitive keywords now, today, tomorrow and yesterday are replaced by the
                // text of the converted time, so "Today" is stored as a concrete time rather than
                // as the word.
                if ((null != attributeValue) && !attributeValue.equalsIgnoreCase("now")
                        && !attributeValue.equalsIgnoreCase("today") && !attributeValue.equalsIgnoreCase("tomorrow")
                        && !attributeValue.equalsIgnoreCase("yesterday") && !attributeValue.equalsIgnoreCase(""))
                    return attributeValue;
                else
                    return repo;
            case IDfAttr.DM_STRING:
                // String values are first passed through DataConverter.convertToString, and the
                // length check runs on that result.
                attributeValue = DataConverter.convertToString(attributeValue);
                // The length check uses the attribute's own settings, so it applies to every
                // string entry point, including typed setters whose declared type differs.
                at.validateValueLength(attributeValue);
                return attributeValue;
            default:
                return attributeValue;
        }
    }

    /**
     * @inheritDoc
     */
    public final void setObject(String attributeName, Object attributeValue)
    {
        // Dispatches on the runtime class; types not tested here, such as Long or Float, fall
        // through to setString with their toString text, so 5L is written as "5" and then handled
        // by the attribute's declared type.
        if (attributeValue instanceof Boolean)
            setBoolean(attributeName, ((Boolean) attributeValue).booleanValue());
        else if (attributeValue instanceof Double)
            setDouble(attributeName, ((Double) attributeValue).doubleValue());
        else if (attributeValue instanceof IDfId)
            setId(attributeName, (IDfId) attributeValue);
        else if (attributeValue instanceof Integer)
            setInt(attributeName, ((Integer) attributeValue).intValue());
        else if (attributeValue instanceof IDfTime)
            setTime(attributeName, (IDfTime) attributeValue);
        else
            setString(attributeName, attributeValue.toString());
    }

    /**
     * @inheritDoc
     */
    public void setRepeatingBoolean(String attributeName, int valueIndex, boolean attributeValue)
    {
        // Same dispatch rule as setBoolean, but the value lands at valueIndex of a repeating
        // attribute.
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_BOOLEAN)
        {
            setRepeating(at.getIndex(), valueIndex, DataConverter.convertToString(attributeValue));
        }
        else
            setRepeatingString(attributeName, valueIndex, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void setRepeatingDouble(String attributeName, int valueIndex, double attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_DOUBLE)
            setRepeating(at.getIndex(), valueIndex, DataConverter.convertToString(attributeValue));
        else
            setRepeatingString(attributeName, valueIndex, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void setRepeatingId(String attributeName, int valueIndex, IDfId attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_ID)
            setRepeating(at.getIndex(), valueIndex, DataConverter.convertToString(attributeValue));
        else
            setRepeatingString(attributeName, valueIndex, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void setRepeatingInt(String attributeName, int valueIndex, int attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_INTEGER)
            setRepeating(at.getIndex(), valueIndex, DataConverter.convertToString(attributeValue));
        else
            setRepeatingString(attributeName, valueIndex, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void setRepeatingLong(String attributeName, int valueIndex, long attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        // As with setLong, a long matches only a DM_DOUBLE attribute; any other type goes through
        // setRepeatingString.
        if (at.getDataType() == IDfAttr.DM_DOUBLE)
            setRepeating(at.getIndex(), valueIndex, DataConverter.convertToString(attributeValue));
        else
            setRepeatingString(attributeName, valueIndex, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void setRepeatingTime(String attributeName, int valueIndex, IDfTime attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_TIME)
            setRepeating(at.getIndex(), valueIndex, DataConverter.convertToString(attributeValue));
        else
            setRepeatingString(attributeName, valueIndex, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void setRepeatingString(String attributeName, int valueIndex, String attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        // The repeating path uses the same normalization as setString, so single and repeating
        // values of one attribute are stored in the same form.
        setRepeating(at.getIndex(), valueIndex, validateAndConvertIfNecessary(at, attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void appendBoolean(String attributeName, boolean attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        // Appends follow the same rule as sets: direct when the type matches, otherwise through
        // appendString and its normalization.
        if (at.getDataType() == IDfAttr.DM_BOOLEAN)
            append(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            appendString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void appendDouble(String attributeName, double attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_DOUBLE)
            append(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            appendString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void appendId(String attributeName, IDfId attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_ID)
            append(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            appendString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void appendInt(String attributeName, int attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_INTEGER)
            append(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            appendString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void appendLong(String attributeName, long attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_DOUBLE)
            append(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            appendString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void appendTime(String attributeName, IDfTime attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_TIME)
            append(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            appendString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void appendString(String attributeName, String attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        // The normalized text is appended at the end of the attribute's value list.
        append(at.getIndex(), validateAndConvertIfNecessary(at, attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void insertBoolean(String attributeName, int valueIndex, boolean attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_BOOLEAN)
            insert(at.getIndex(), valueIndex, DataConverter.convertToString(attributeValue));
        else
            insertString(attributeName, valueIndex, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void insertDouble(String attributeName, int valueIndex, double attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_DOUBLE)
            insert(at.getIndex(), valueIndex, DataConverter.convertToString(attributeValue));
        else
            insertString(attributeName, valueIndex, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void insertId(String attributeName, int valueIndex, IDfId attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_ID)
            insert(at.getIndex(), valueIndex, DataConverter.convertToString(attributeValue));
        else
            insertString(attributeName, valueIndex, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void insertInt(String attributeName, int valueIndex, int attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_INTEGER)
            insert(at.getIndex(), valueIndex, DataConverter.convertToString(attributeValue));
        else
            insertString(attributeName, valueIndex, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void insertLong(String attributeName, int valueIndex, long attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_DOUBLE)
            insert(at.getIndex(), valueIndex, DataConverter.convertToString(attributeValue));
        else
            insertString(attributeName, valueIndex, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void insertTime(String attributeName, int valueIndex, IDfTime attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_TIME)
            insert(at.getIndex(), valueIndex, DataConverter.convertToString(attributeValue));
        else
            insertString(attributeName, valueIndex, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public void insertString(String attributeName, int valueIndex, String attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        // valueIndex is handed to the subclass's insert, which decides where the value goes and
        // how later values shift.
        insert(at.getIndex(), valueIndex, validateAndConvertIfNecessary(at, attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final int findBoolean(String attributeName, boolean attributeValue)
    {
        // Searches convert the probe value the same way writes do, so a value written by
        // setBoolean is found by findBoolean with the same boolean.
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_BOOLEAN)
            return find(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            return findString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final int findDouble(String attributeName, double attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_DOUBLE)
            return find(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            return findString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final int findId(String attributeName, IDfId attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_ID)
            return find(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            return findString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final int findInt(String attributeName, int attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_INTEGER)
            return find(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            return findString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final int findLong(String attributeName, long attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_DOUBLE)
            return find(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            return findString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final int findTime(String attributeName, IDfTime attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_TIME)
            return find(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            return findString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final int findString(String attributeName, String attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        // Normalizing the probe value matters for times: findString with "now" searches for the
        // converted time text, not the word.
        return find(at.getIndex(), validateAndConvertIfNecessary(at, attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final void truncate(String attributeName, int count) throws NoSuchAttributeException
    {
        truncate(getAttrIndex(attributeName), count);
    }

    /**
     * Removes values from the end until only the first count values remain; for 5 values and count
     * 2 it removes indexes 4, 3 and 2, and when count is at least the value count nothing is
     * removed.
     */
    private void truncate(int attrIndex, int count) throws NoSuchAttributeException
    {
        // The count is read once before the loop; removing from the end keeps the lower indexes
        // unchanged on each step.
        final int valuesCount = getValueCount(attrIndex);

        // start from the last element so that indexes stay valid while removing
        for (int idx = valuesCount - 1; idx >= count; idx--)
            remove(attrIndex, idx);
    }

    /**
     * @inheritDoc
     */
    public final void remove(String attributeName, int valueIndex)
    {
        remove(getAttrIndex(attributeName), valueIndex);
    }

    /**
     * @inheritDoc
     */
    public final void removeAll(String attributeName)
    {
        removeAll(getAttrIndex(attributeName));
    }

    /**
     * Removes the first occurrence of the value, if present.
     */
    private void remove(int attrIndex, String value)
    {
        // Only the first match found by find is removed; duplicates later in the list stay.
        final int idx = find(attrIndex, value);
        if (idx >= 0) remove(attrIndex, idx);
    }

    /**
     * @inheritDoc
     */
    public final void removeBoolean(String attributeName, boolean attributeValue)
    {
        // Typed removals use the same dispatch as typed finds, so the value removed is the one the
        // matching find would return.
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_BOOLEAN)
            remove(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            removeString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final void removeDouble(String attributeName, double attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_DOUBLE)
            remove(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            removeString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final void removeId(String attributeName, IDfId attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_ID)
            remove(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            removeString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final void removeInt(String attributeName, int attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_INTEGER)
            remove(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            removeString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final void removeLong(String attributeName, long attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_DOUBLE)
            remove(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            removeString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final void removeTime(String attributeName, IDfTime attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        if (at.getDataType() == IDfAttr.DM_TIME)
            remove(at.getIndex(), DataConverter.convertToString(attributeValue));
        else
            removeString(attributeName, DataConverter.convertToString(attributeValue));
    }

    /**
     * @inheritDoc
     */
    public final void removeString(String attributeName, String attributeValue)
    {
        final Attribute at = getType().getAttr(attributeName);
        // The normalized text is used as the search key, then the first match is removed if one
        // exists.
        remove(at.getIndex(), validateAndConvertIfNecessary(at, attributeValue));
    }

    // other published API
    /**
     * @inheritDoc
     */
    public final int getAttrCount()
    {
        // Attribute metadata lives only in the type object; this record holds no names of its own.
        return getType().getAttrCount();
    }

    /**
     * @inheritDoc
     */
    public final int getAttrIndex(String attributeName)
    {
        return getType().getAttrIndex(attributeName);
    }

    /**
     * @inheritDoc
     */
    public final String getAttrName(int attrIndex)
    {
        return getType().getAttrName(attrIndex);
    }

    /**
     * @inheritDoc
     */
    public final boolean hasAttr(String attributeName)
    {
        return getType().hasAttr(attributeName);
    }

    /**
     *
     * @param attrIndex
     * @return true if the attribute at the given index is repeating
     */
    protected final boolean isRepeating(int attrIndex)
    {
        // Looks up by index, so the index must be valid for the current type.
        return getType().getAttr(attrIndex).isRepeating();
    }

    /**
     * @inheritDoc
     */
    public final void addAttr(String name, boolean repeating, int dataType, int length)
    {
        // Builds the Attribute from its parts and delegates, so both overloads are subject to the
        // read-only check.
        addAttr(new Attribute(name, repeating, dataType, length));
    }

    /**
     * @inheritDoc
     */
    public void addAttr(Attribute at)
    {
        // Fails fast with UnsupportedOperationException before the type is touched when the record
        // is read-only.
        verifyWritability();

        // Replaces m_type with a wrapper when the current type is read-only, so a type shared with
        // clones or other records is not changed; only this record sees the new attribute.
        m_type = getExtendedType(m_type);
        m_type.addAttr(at);

    }

    /**
     *
     * @param srcType
     * @return the type itself, or an extension of it if it is read-only
     */
    private ILiteType getExtendedType(ILiteType srcType)
    {
        ILiteType type = srcType;
        // A writable type belongs to this record alone and is extended in place; a read-only one
        // is wrapped in an ExtendedLiteType built over it.
        if (srcType.isReadOnly())
        {
            type = new ExtendedLiteType(srcType);
        }
        return type;
    }

    /**
     * Throws if the data is read-only.
     */
    protected final void verifyWritability()
    {
        // Guards only the calls in this class that invoke it: addAttr and the
        // setModified/setValidated overloads.
        if (isReadOnly()) { throw new UnsupportedOperationException("data is read-only"); }
    }

    /**
     * @inheritDoc
     */
    public final ILiteType getType()
    {
        return m_type;
    }

    /**
     * @inheritDoc
     */
    public void setType(ILiteType type)
    {
        // only allowed while no attributes are present
        if (getAttrCount() == 0)
        {
            // Allowed only while the current type has no attributes, such as the empty LiteType
            // created when the constructor got a null type.
            m_type = type;
            // Locked read-only like a constructor-supplied type, so a later addAttr wraps it
            // instead of changing it.
            m_type.setReadOnly(true);
        }
        else
        {
            throw new IllegalStateException("Type has already been set");
        }
    }

    /**
     * Replaces the type without any checks.
     */
    protected void replaceType(ILiteType type)
    {
        // Unlike setType, there is no attribute-count check and the new type is not made
        // read-only, so a later addAttr may extend it in place.
        m_type = type;
    }

    /**
     * @inheritDoc
     */
    public final boolean isMissing(String attributeName)
    {
        return isMissing(getAttrIndex(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final synchronized boolean isModified()
    {
        // Stops at the first modified attribute; a record with no attributes reports false.
        final int limit = getAttrCount();
        for (int attrIndex = 0; attrIndex < limit; attrIndex++)
        {
            if (isModified(attrIndex)) return true;
        }
        return false;
    }

    /**
     * @inheritDoc
     */
    public final boolean isModified(String attributeName)
    {
        return isModified(getAttrIndex(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final void setModified(boolean modified)
    {
        // The read-only check runs once before the loop, so on a read-only record no attribute's
        // flag is changed.
        verifyWritability();

        final int limit = getAttrCount();
        for (int i = 0; i < limit; i++)
            setModified(i, modified);
    }

    /**
     * @inheritDoc
     */
    public final void setModified(String attributeName, boolean modified)
    {
        verifyWritability();
        setModified(getAttrIndex(attributeName), modified);
    }

    /**
     * @inheritDoc
     */
    public final List<Integer> getModifiedIndexes(String attributeName)
    {
        return getModifiedIndexes(getAttrIndex(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final synchronized boolean isLocalModified()
    {
        final int limit = getAttrCount();
        for (int i = 0; i < limit; i++)
        {
            // Local and global checks split the same scan by the attribute's isLocal flag; each
            // modified attribute makes exactly one of them true.
            if (isModified(i) && getType().getAttr(i).isLocal()) return true;
        }
        return false;
    }

    /**
     * @inheritDoc
     */
    public final synchronized boolean isGlobalModified()
    {
        final int limit = getAttrCount();
        for (int i = 0; i < limit; i++)
        {
            // Mirror of isLocalModified for attributes whose isLocal flag is false.
            if (isModified(i) && !getType().getAttr(i).isLocal()) return true;
        }
        return false;
    }

    /**
     * @inheritDoc
     */
    public final synchronized boolean isValidated()
    {
        // Returns true only when every attribute is validated, so a record with no attributes
        // counts as validated.
        final int limit = getAttrCount();
        for (int i = 0; i < limit; i++)
        {
            if (!isValidated(i)) return false;
        }
        return true;
    }

    /**
     * @inheritDoc
     */
    public final boolean isValidated(String attributeName)
    {
        return isValidated(getAttrIndex(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final void setValidated(boolean validated)
    {
        verifyWritability();

        final int limit = getAttrCount();
        for (int i = 0; i < limit; i++)
            setValidated(i, validated);
    }

    /**
     * @inheritDoc
     */
    public final void setValidated(String attributeName, boolean validated)
    {
        verifyWritability();
        setValidated(getAttrIndex(attributeName), validated);
    }

    /**
     * @inheritDoc
     */
    public final boolean isModifiedButNotValidated(String attributeName)
    {
        return isModifiedButNotValidated(getAttrIndex(attributeName));
    }

    /**
     * @inheritDoc
     */
    public final ITypedData newWritableCopy()
    {
        // The clone shares the read-only type, so adding attributes to the copy wraps that type
        // rather than altering the original's.
        final ITypedData writeableCopy = (ITypedData) clone();
        // Only the copy is made writable; the original's read-only flag is left unchanged.
        writeableCopy.setReadOnly(false);
        return writeableCopy;
    }

    /**
     * @inheritDoc
     */
    public final void copyModifiedValuesFrom(ITypedData source)
    {
        // Copies only attributes the source reports as modified, with no name exclusions.
        copyValuesFrom(source, null, false, true, false);
    }

    /**
     * @inheritDoc
     */
    public final void copyValuesFrom(ITypedData source)
    {
        copyValuesFrom(source, null);
    }

    /**
     * @inheritDoc
     */
    public final void copyValuesFrom(ITypedData source, Set namesToExclude)
    {
        // Copies all matching attributes, local and global; modification flags become whatever the
        // subclass's set and setRepeating calls leave.
        copyValuesFrom(source, namesToExclude, false, false, false);
    }

    /**
     * @inheritDoc
     */
    public final void copyValuesFrom(ITypedData source, Set namesToExclude, boolean preserveModificationStatus)
    {
        copyValuesFrom(source, namesToExclude, preserveModificationStatus, false, false);
    }

    /**
     * @inheritDoc
     */
    public void copyGlobalValuesFrom(ITypedData source)
    {
        // Skips attributes whose isLocal flag is true in the source, copying only the others.
        copyValuesFrom(source, null, false, false, true);
    }

    /**
     * Public so that copyValuesFrom can ask a source record which of its attributes are local.
     */
    public boolean isLocal(int attrIndex)
    {
        return getType().getAttr(attrIndex).isLocal();
    }

    /**
     * Walks the source's attributes by index and applies the filters in order: excluded names,
     * then unmodified ones when requested, then local ones when requested; each surviving
     * attribute is copied to the same-named destination attribute if one exists.
     */
    private void copyValuesFrom(final ITypedData source, final Set namesToExclude, final boolean preserveModificationStatus, final boolean excludeUnmodified,
            final boolean excludeLocal)
    {
        final int limit = source.getAttrCount();
        for (int si = 0; si < limit; si++)
        {
            // A null exclusion set means no attribute is excluded by name.
            if (null != namesToExclude && namesToExclude.contains(source.getAttrName(si))) continue;
            // With excludeUnmodified set, an attribute the source has not changed is skipped and
            // the destination keeps its current value.
            if (excludeUnmodified && !source.isModified(si)) continue;
            // Uses the source's isLocal flag, not the destination's.
            if (excludeLocal && source.isLocal(si)) continue;

            // Attributes with no matching destination, or whose repeating flags differ, get -1 and
            // are skipped without error.
            final int di = getMatchingDestinationIndex(source.getType(), getType(), si);
            if (di >= 0)
            {
                // The repeating flag comes from the destination, which getMatchingDestinationIndex
                // guarantees equals the source's flag unless the two records share one type
                // instance.
                if (isRepeating(di))
                {
                    // Clearing first ensures the destination ends with exactly the source's
                    // values; a source with 3 values over a destination with 5 leaves 3, written
                    // in order at indexes 0, 1 and 2.
                    removeAll(di);
                    for (int vi = 0, vlimit = source.getValueCount(si); vi < vlimit; vi++)
                        setRepeating(di, vi, source.getRepeating(si, vi));
                }
                else
                {
                    set(di, source.get(si));
                }

                // When the source value was unmodified, the destination is marked unmodified after
                // the copy; when it was modified, the flags from set or setRepeating stay.
                if (preserveModificationStatus && !source.isModified(si))
                {
                    // This takes care of unsetting isModified regardless of previous state
                    setModified(di, false);
                }
            }
        }
    }

    /**
     * Returns index of element in destination data object corresponding to same-named element in source data object. The
     * repeating flags must match.
     * @return index of corresponding element in destination type, or -1 if no corresponding element exists.
     */
    private static int getMatchingDestinationIndex(final ILiteType srcType, final ILiteType dstType, int srcIndex)
    {
        // Optimization: handle simple case where types are the same
        if (srcType == dstType) return srcIndex;

        // Matching is by name in the destination's type, so the two types may order their
        // attributes differently.
        final Attribute srcAttribute = srcType.getAttr(srcIndex);
        final Attribute dstAttribute = dstType.getAttrIfPresent(srcAttribute.getName());
        // A same-named attribute with a different repeating flag is treated as absent, so a
        // single-valued source attribute is never copied into a repeating one.
        if (null != dstAttribute && srcAttribute.isRepeating() == dstAttribute.isRepeating()) return dstAttribute.getIndex();
        return -1;
    }

    /**
     * @inheritDoc
     */
    public boolean equals(Object obj)
    {
        // reflexive condition
        if (obj == this) return true;
        // Any AbstractTypedData subclass can be equal to another subclass, since only id, type and
        // attribute values are compared.
        if (null == obj || !(obj instanceof AbstractTypedData)) return false;

        final AbstractTypedData rhs = (AbstractTypedData) obj;

        // object id comparison
        if (!m_id.equals(rhs.getObjectId())) return false;

        // type comparison
        if (!m_type.equals(rhs.getType())) return false;

        // attr-wise comparison
        final int limit = m_type.getAttrCount();
        // Compares attribute by attribute through the name-based equals; because the types are
        // already equal, each name resolves in both records.
        for (int i = 0; i < limit; i++)
        {
            if (!equals(rhs, getAttrName(i))) return false;
        }

        return true;
    }

    /**
     * @inheritDoc
     */
    public final boolean equals(ITypedData rhs, String attributeName)
    {
        // Looks up the name in each record's own type, so the two records may hold the attribute
        // at different indexes.
        final Attribute thisAttribute = getType().getAttrIfPresent(attributeName);
        final Attribute thatAttribute = rhs.getType().getAttrIfPresent(attributeName);

        if (null != thisAttribute && null != thatAttribute) return equals(rhs, thisAttribute.getIndex(), thatAttribute.getIndex());
        // An attribute absent from both records counts as equal; absent from only one, as
        // different.
        return (null == thisAttribute && null == thatAttribute);
    }

    /**
     * Compares the values of the attribute at lIndex with those of the attribute at rIndex in rhs.
     *
     * @param rhs
     * @param lIndex
     * @param rIndex
     */
    protected boolean equals(ITypedData rhs, int lIndex, int rIndex)
    {
        // Only the left record's repeating flag is checked; the right side is read through the
        // same kind of accessor.
        if (isRepeating(lIndex))
        {
            final int valueCount = getValueCount(lIndex);
            // Differing value counts mean inequality before any values are compared; two empty
            // repeating attributes are equal.
            if (valueCount != rhs.getValueCount(rIndex)) return false;

            for (int i = 0; i < valueCount; i++)
            {
                if (!getRepeating(lIndex, i).equals(rhs.getRepeating(rIndex, i))) return false;
            }
            return true;
        }
        else
        {
            // Single values are compared as raw stored strings, so equal numbers in different text
            // forms such as "1.5" and "1.50" are not equal.
            return get(lIndex).equals(rhs.get(rIndex));
        }
    }

    /**
     * @inheritDoc
     */
    public int hashCode()
    {
        // Starts from 95 and folds in each part as result = 37 * result + part; with no attributes
        // this is 37 * (3515 + id hash) + type hash.
        int result = 95;
        result = 37 * result + m_id.hashCode();
        result = 37 * result + m_type.hashCode();

        final int limit = m_type.getAttrCount();
        for (int i = 0; i < limit; ++i)
        {
            if (isRepeating(i))
            {
                final int valueCount = getValueCount(i);
                for (int j = 0; j < valueCount; ++j)
                {
                    // Repeating values are folded in one by one in index order, so reordering the
                    // same values changes the hash.
                    result = 37 * result + getRepeating(i, j).hashCode();
                }
            }
            else
            {
                result = 37 * result + get(i).hashCode();
            }
        }

        return result;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String toString()
    {
        // Uses verbose mode, so readOnly, autoFill and fetchTimestamp always appear in toString
        // output.
        return toTraceString(true);
    }

    /**
     * @inheritDoc
     */
    public String toTraceString(final boolean verbose)
    {
        // Produces the instance id, followed by the details in braces only when there are any,
        // such as Name@1f{id=..., type=...}.
        final StringBuilder sb = new StringBuilder(128);
        sb.append(getTraceInstanceId());
        String details = getTraceStringDetails(verbose);
        // The braces are omitted entirely when the details string is empty.
        if (details.length() > 0) sb.append('{').append(details).append('}');
        return sb.toString();
    }

    /**
     * @inheritDoc
     */
    public String getTraceInstanceId()
    {
        final StringBuilder sb = new StringBuilder(64);
        String fullName = getClass().getName();
        // Takes the text after the last '.' of the class name; a nested class keeps its '$'-joined
        // name.
        sb.append(fullName.substring(fullName.lastIndexOf('.') + 1));
        sb.append('@');
        // The identity hash, in hexadecimal, tells apart records that are equal by value.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        return sb.toString();
    }

    /**
     * @inheritDoc
     */
    protected String getTraceStringDetails(final boolean verbose)
    {
        final StringBuilder sb = new StringBuilder(128);

        // The id is shown only when it is not the null id, so records created without an id omit
        // it.
        if (!getObjectId().isNull()) sb.append((sb.length() == 0) ? "" : ", ").append("id=").append(getObjectId());
        String typeName = getType().getName();
        if (!StringUtil.isEmptyOrNull(typeName)) sb.append((sb.length() == 0) ? "" : ", ").append("type=").append(typeName);

        if (verbose)
        {
            // readOnly is the first verbose field, and its separator depends on whether id or type
            // was already written.
            sb.append((sb.length() == 0) ? "" : ", ").append("readOnly=").append(isReadOnly());
            // autoFill and fetchTimestamp always follow readOnly, so they can use a fixed ", "
            // separator.
            sb.append(", autoFill=").append(isAutoFill());
            sb.append(", fetchTimestamp=").append(getFetchTimestamp());
        }

        return sb.toString();
    }

    /**
     * @inheritDoc
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Fields must be read in the exact order writeExternal writes them; the id is rebuilt as a
        // new DfId from its string form.
        m_id = new DfId((String) in.readObject());
        m_fetchTimestamp = in.readLong();
        m_readOnly = in.readBoolean();
        m_autoFill = in.readBoolean();
        // The type is restored as a fresh object from the stream, not a reference to a type shared
        // before writing.
        m_type = (ILiteType) in.readObject();
    }

    /**
     * @inheritDoc
     */
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The id is written as its string form and the type as a whole object, in the order
        // readExternal expects.
        out.writeObject(m_id.toString());
        out.writeLong(m_fetchTimestamp);
        out.writeBoolean(m_readOnly);
        out.writeBoolean(m_autoFill);
        out.writeObject(m_type);
    }
}
