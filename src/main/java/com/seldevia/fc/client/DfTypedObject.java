/*
 * Every public typed getter and setter turns its value into text and passes through getValueString
 * or setValueString, with DataConverter converting in both directions. As a result, boolean, int,
 * id and time values all reach a handler or the data as strings. The protected Raw and Internal
 * methods skip the handlers and work on the stored record directly, checking the attribute name
 * first. Most methods reach the record through getData, so a subclass can swap the record in
 * onDataMissing and the retry will see the new one. The object also keeps two sessions: the one it
 * belongs to and the one the caller used.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.impl.ITypedObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.DataConverter;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.MissingValueException;
import com.seldevia.fc.client.impl.typeddata.NoSuchAttributeException;
import com.seldevia.fc.client.impl.typeddata.ValueIndexException;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * A typed object over a typed data record. Every value access goes first to the attribute handler of
 * the attribute, if the subclass names one, and else to the data. An unknown attribute name raises
 * DM_API_E_BADATTRNAME; a value the data does not hold yet is reported to onDataMissing, which may
 * load it, and is then read again once.
 */
public class DfTypedObject implements IDfTypedObject, ITypedObject, Cloneable
{
    /**
     * The empty extra-arguments array the do* methods of the subclasses are called with.
     */
    protected static final Object[] NO_ARGS = new Object[0];

    /**
     * The record that holds the values, set by initData or setData. It is null until one of them
     * is called. getObjectId, isDataNewer, getStringUnchecked and clone read this field directly
     * instead of calling getData.
     */
    private ITypedData m_data;
    /**
     * The session the object belongs to; getOriginalSession falls back to it when no original
     * session is set.
     */
    private ISession m_objectSession;
    /**
     * Null unless setOriginalSession was called; while null, getOriginalSession and getSession
     * return the object's own session.
     */
    private ISession m_originalSession;

    public DfTypedObject()
    {
    }

    protected void initData(ITypedData data)
    {
        m_data = data;
    }

    /**
     * Here writeAccess is ignored and the field is returned as it is. The read and write paths
     * still pass false or true, so that an override can tell the two apart.
     */
    public ITypedData getData(boolean writeAccess)
        throws DfException
    {
        return m_data;
    }

    public void setData(ITypedData data)
        throws DfException
    {
        m_data = data;
    }

    public ISession getObjectSession()
    {
        return m_objectSession;
    }

    public void setObjectSession(ISession session)
    {
        m_objectSession = session;
    }

    /**
     * The session the caller obtained the object through; it falls back to the object's own session.
     */
    public ISession getOriginalSession()
    {
        return m_originalSession != null ? m_originalSession : m_objectSession;
    }

    public void setOriginalSession(ISession session)
    {
        m_originalSession = session;
    }

    /**
     * Returns the original session, not the object's own one, so callers get back the session they
     * reached the object through.
     */
    public IDfSession getSession()
    {
        return getOriginalSession();
    }

    /**
     * The id of the data held; it stays the same when the data is read again, so no refresh is needed.
     */
    public IDfId getObjectId()
    {
        // Reads the field directly, so a NullPointerException is thrown if no data has been set.
        return m_data.getObjectId();
    }

    /**
     * No attribute has a handler here; subclasses name the handlers of their computed attributes.
     */
    protected IDfAttributeHandler getAttributeHandler(String attrName)
    {
        return null;
    }

    /**
     * Called when the data holds no value yet for the attribute, before the value is read again.
     * The data kept here cannot load it; subclasses that can (persistent objects) load the data anew.
     */
    protected void onDataMissing(String attrName)
        throws DfException
    {
        // Here it only logs at debug level. The callers then read again, and because the data has
        // not changed, that second read fails in the same way unless a subclass has reloaded it.
        DfLogger.debug(this, "Value of attribute {0} is missing", new Object[] {
            attrName
        }, null);
    }

    /**
     * getValueCount and getValueString raise this only after a missing value is still missing on
     * the second read. setValueString raises it at once, with no retry.
     */
    private DfException newMissingValueException(String attrName)
    {
        return new DfException("DM_API_E_MISSING_VALUE", new Object[] {
            attrName
        });
    }

    protected IDfAttr getAttr(String attrName)
        throws DfException
    {
        ITypedData data = getData(false);
        // A record without a type rejects every name, because the attribute description has to
        // come from the type.
        if (data.getType() == null || !data.hasAttr(attrName))
            throw DfTypedObjectException.newBadAttrNameException(this, attrName);
        return data.getType().getAttr(attrName);
    }

    public int getAttrCount()
        throws DfException
    {
        return getData(false).getAttrCount();
    }

    public IDfAttr getAttr(int attrIndex)
        throws DfException
    {
        ITypedData data = getData(false);
        // Valid indexes run from 0 to count minus one. With 5 attributes, index 5 fails with
        // DM_API_E_BADATTRINDX and the argument "5".
        if (attrIndex < 0 || attrIndex >= data.getAttrCount())
            throw new DfException("DM_API_E_BADATTRINDX", new Object[] {
                Integer.toString(attrIndex)
            });
        // Turns the position into a name through the data, then looks that name up in the type.
        return data.getType().getAttr(data.getAttrName(attrIndex));
    }

    public int findAttrIndex(String attrName)
        throws DfException
    {
        int index = getData(false).getAttrIndex(attrName);
        // A negative index from the data means the name is unknown, and that becomes
        // DM_API_E_BADATTRNAME.
        if (index < 0)
            throw DfTypedObjectException.newBadAttrNameException(this, attrName);
        return index;
    }

    public boolean hasAttr(String attrName)
        throws DfException
    {
        return getData(false).hasAttr(attrName);
    }

    public Enumeration enumAttrs()
        throws DfException
    {
        // The count is taken once, when the enumeration is created, so attributes added later are
        // not listed.
        final int count = getAttrCount();
        return new Enumeration()
        {
            private int m_next = 0;

            public boolean hasMoreElements()
            {
                return m_next < count;
            }

            public Object nextElement()
            {
                if (m_next >= count)
                    throw new NoSuchElementException();
                try
                {
                    // The position moves on before getAttr runs, so a failed element is skipped on
                    // the next call rather than tried again.
                    return getAttr(m_next++);
                }
                catch (DfException e)
                {
                    // nextElement cannot throw a checked exception, so a DfException is passed on
                    // as the message of an unchecked NoSuchElementException.
                    throw new NoSuchElementException(e.getMessage());
                }
            }
        };
    }

    public boolean isAttrRepeating(String attrName)
        throws DfException
    {
        // Both type lookups go through getAttr(String), so they use the type description only,
        // never a handler, and unknown names raise DM_API_E_BADATTRNAME.
        return getAttr(attrName).isRepeating();
    }

    public int getAttrDataType(String attrName)
        throws DfException
    {
        return getAttr(attrName).getDataType();
    }

    public int getValueCount(String attrName)
        throws DfException
    {
        IDfAttributeHandler handler = getAttributeHandler(attrName);
        // A read-only handler gives the count itself. Any other handler on an attribute that the
        // data does not hold counts as one value, since that value is computed.
        if (handler instanceof DfReadOnlyAttributeHandler)
            return ((DfReadOnlyAttributeHandler)handler).getValueCount(this, attrName);
        if (handler != null && !hasAttr(attrName))
            return 1;
        try
        {
            // The first read may find the value missing. onDataMissing then gets one chance to
            // load it, and a second miss becomes DM_API_E_MISSING_VALUE.
            return getData(false).getValueCount(attrName);
        }
        catch (NoSuchAttributeException e)
        {
            throw DfTypedObjectException.newBadAttrNameException(this, attrName);
        }
        catch (MissingValueException e)
        {
            onDataMissing(attrName);
            try
            {
                return getData(false).getValueCount(attrName);
            }
            catch (MissingValueException again)
            {
                throw newMissingValueException(attrName);
            }
        }
    }

    /**
     * One value as text: through the attribute's handler, else from the data.
     */
    private String getValueString(String attrName, int valueIndex)
        throws DfException
    {
        IDfAttributeHandler handler = getAttributeHandler(attrName);
        // A handler's result is returned as it is, with no missing-value handling, which applies
        // only to values read from the data.
        if (handler != null)
            return handler.get(this, attrName, valueIndex);
        try
        {
            return readValue(attrName, valueIndex);
        }
        catch (MissingValueException e)
        {
            onDataMissing(attrName);
            try
            {
                return readValue(attrName, valueIndex);
            }
            catch (MissingValueException again)
            {
                throw newMissingValueException(attrName);
            }
        }
    }

    private String readValue(String attrName, int valueIndex)
        throws DfException
    {
        ITypedData data = getData(false);
        // The name is checked before any value is read, so an unknown attribute fails the same way
        // on both the first read and the retry.
        if (!data.hasAttr(attrName))
            throw DfTypedObjectException.newBadAttrNameException(this, attrName);
        try
        {
            // Index 0 of a single-valued attribute uses the scalar getter. Any other index, or any
            // index of a repeating attribute, goes to getRepeatingString.
            if (valueIndex == 0 && !isRepeating(data, attrName))
                return data.getString(attrName);
            // The first value of a repeating attribute without values reads as empty.
            if (valueIndex == 0 && data.getValueCount(attrName) == 0)
                return "";
            return data.getRepeatingString(attrName, valueIndex);
        }
        catch (ValueIndexException e)
        {
            // A bad position is reported with the attribute name and the index as text, for
            // example "keywords" and "3", and the data's exception is kept as the cause.
            throw new DfException("DM_API_E_BADINDEX", new Object[] {
                attrName, Integer.toString(valueIndex)
            }, e);
        }
    }

    private static boolean isRepeating(ITypedData data, String attrName)
    {
        ILiteType type = data.getType();
        // A record with no type, or a name the type does not know, counts as not repeating, so
        // index 0 then takes the scalar path.
        return type != null && type.hasAttr(attrName) && type.getAttr(attrName).isRepeating();
    }

    /**
     * Writes one value as text: through the attribute's handler, else into the data. Index -1 appends.
     */
    private void setValueString(String attrName, int valueIndex, String value)
        throws DfException
    {
        IDfAttributeHandler handler = getAttributeHandler(attrName);
        if (handler != null)
        {
            // A handler always gets a real index. Append (-1) becomes the current value count, so
            // with 3 values the new value goes to index 3, just after the last one.
            handler.set(this, attrName, valueIndex < 0 ? getValueCount(attrName) : valueIndex, value);
            return;
        }
        // Writes ask for write access. Unlike reads, a missing value is not loaded here before
        // writing.
        ITypedData data = getData(true);
        try
        {
            // Negative means append. Index 0 of a single-valued attribute uses the scalar setter,
            // and every other case uses the repeating setter.
            if (valueIndex < 0)
                data.appendString(attrName, value);
            else if (valueIndex == 0 && !isRepeating(data, attrName))
                data.setString(attrName, value);
            else
                data.setRepeatingString(attrName, valueIndex, value);
        }
        catch (NoSuchAttributeException e)
        {
            throw DfTypedObjectException.newBadAttrNameException(this, attrName);
        }
        catch (MissingValueException e)
        {
            throw newMissingValueException(attrName);
        }
    }

    public IDfValue getValue(String attrName)
        throws DfException
    {
        String value = getValueString(attrName, 0);
        // A computed attribute that the data does not hold has no type entry, so its value is
        // typed as a string. Otherwise the value takes the attribute's declared data type.
        if (getAttributeHandler(attrName) != null && !hasAttr(attrName))
            return new DfValue(value, IDfAttr.DM_STRING);
        return new DfValue(value, getAttrDataType(attrName));
    }

    public void setValue(String attrName, IDfValue value)
        throws DfException
    {
        setValueString(attrName, 0, value.asString());
    }

    public boolean getBoolean(String attrName)
        throws DfException
    {
        // All scalar getters read value 0 as text and convert it, so a handler's string goes
        // through the same conversion as stored data.
        return DataConverter.convertToBoolean(getValueString(attrName, 0));
    }

    public int getInt(String attrName)
        throws DfException
    {
        return DataConverter.convertToInt(getValueString(attrName, 0));
    }

    public long getLong(String attrName)
        throws DfException
    {
        return DataConverter.convertToLong(getValueString(attrName, 0));
    }

    public double getDouble(String attrName)
        throws DfException
    {
        return DataConverter.convertToDouble(getValueString(attrName, 0));
    }

    public String getString(String attrName)
        throws DfException
    {
        return getValueString(attrName, 0);
    }

    public IDfId getId(String attrName)
        throws DfException
    {
        return DataConverter.convertToId(getValueString(attrName, 0));
    }

    public IDfTime getTime(String attrName)
        throws DfException
    {
        return DataConverter.convertToTime(getValueString(attrName, 0));
    }

    public String getAllRepeatingStrings(String attrName, String separator)
        throws DfException
    {
        // A null separator means a comma. With values a, b, c and separator "; ", the result is
        // "a; b; c".
        if (separator == null)
            separator = ",";
        StringBuilder values = new StringBuilder();
        // The count comes from getValueCount, so handler counts apply. An attribute with no values
        // gives the empty string.
        int count = getValueCount(attrName);
        for (int i = 0; i < count; i++)
        {
            if (i > 0)
                values.append(separator);
            values.append(getValueString(attrName, i));
        }
        return values.toString();
    }

    public boolean getRepeatingBoolean(String attrName, int valueIndex)
        throws DfException
    {
        return DataConverter.convertToBoolean(getValueString(attrName, valueIndex));
    }

    public int getRepeatingInt(String attrName, int valueIndex)
        throws DfException
    {
        return DataConverter.convertToInt(getValueString(attrName, valueIndex));
    }

    public double getRepeatingDouble(String attrName, int valueIndex)
        throws DfException
    {
        return DataConverter.convertToDouble(getValueString(attrName, valueIndex));
    }

    public String getRepeatingString(String attrName, int valueIndex)
        throws DfException
    {
        return getValueString(attrName, valueIndex);
    }

    public IDfId getRepeatingId(String attrName, int valueIndex)
        throws DfException
    {
        return DataConverter.convertToId(getValueString(attrName, valueIndex));
    }

    public IDfTime getRepeatingTime(String attrName, int valueIndex)
        throws DfException
    {
        return DataConverter.convertToTime(getValueString(attrName, valueIndex));
    }

    public void setBoolean(String attrName, boolean value)
        throws DfException
    {
        // The typed setters turn the value into text first. The handler or the data then gets only
        // the string, at index 0.
        setValueString(attrName, 0, DataConverter.convertToString(value));
    }

    public void setInt(String attrName, int value)
        throws DfException
    {
        setValueString(attrName, 0, DataConverter.convertToString(value));
    }

    public void setLong(String attrName, long value)
        throws DfException
    {
        setValueString(attrName, 0, DataConverter.convertToString(value));
    }

    public void setDouble(String attrName, double value)
        throws DfException
    {
        setValueString(attrName, 0, DataConverter.convertToString(value));
    }

    public void setString(String attrName, String value)
        throws DfException
    {
        setValueString(attrName, 0, value);
    }

    public void setId(String attrName, IDfId value)
        throws DfException
    {
        setValueString(attrName, 0, DataConverter.convertToString(value));
    }

    public void setTime(String attrName, IDfTime value)
        throws DfException
    {
        setValueString(attrName, 0, DataConverter.convertToString(value));
    }

    public void setRepeatingBoolean(String attrName, int valueIndex, boolean value)
        throws DfException
    {
        // The repeating setters pass the caller's index unchanged, so a negative index appends,
        // just as with the append methods.
        setValueString(attrName, valueIndex, DataConverter.convertToString(value));
    }

    public void setRepeatingInt(String attrName, int valueIndex, int value)
        throws DfException
    {
        setValueString(attrName, valueIndex, DataConverter.convertToString(value));
    }

    public void setRepeatingDouble(String attrName, int valueIndex, double value)
        throws DfException
    {
        setValueString(attrName, valueIndex, DataConverter.convertToString(value));
    }

    public void setRepeatingString(String attrName, int valueIndex, String value)
        throws DfException
    {
        setValueString(attrName, valueIndex, value);
    }

    public void setRepeatingId(String attrName, int valueIndex, IDfId value)
        throws DfException
    {
        setValueString(attrName, valueIndex, DataConverter.convertToString(value));
    }

    public void setRepeatingTime(String attrName, int valueIndex, IDfTime value)
        throws DfException
    {
        setValueString(attrName, valueIndex, DataConverter.convertToString(value));
    }

    public void appendBoolean(String attrName, boolean value)
        throws DfException
    {
        // Index -1 makes setValueString append, or pass the current count to a handler.
        setValueString(attrName, -1, DataConverter.convertToString(value));
    }

    public void appendInt(String attrName, int value)
        throws DfException
    {
        setValueString(attrName, -1, DataConverter.convertToString(value));
    }

    public void appendDouble(String attrName, double value)
        throws DfException
    {
        setValueString(attrName, -1, DataConverter.convertToString(value));
    }

    public void appendString(String attrName, String value)
        throws DfException
    {
        setValueString(attrName, -1, value);
    }

    public void appendId(String attrName, IDfId value)
        throws DfException
    {
        setValueString(attrName, -1, DataConverter.convertToString(value));
    }

    public void appendTime(String attrName, IDfTime value)
        throws DfException
    {
        setValueString(attrName, -1, DataConverter.convertToString(value));
    }

    public void insertString(String attrName, int valueIndex, String value)
        throws DfException
    {
        try
        {
            // Goes straight to the data with write access, and no attribute handler is consulted.
            getData(true).insertString(attrName, valueIndex, value);
        }
        catch (NoSuchAttributeException e)
        {
            throw DfTypedObjectException.newBadAttrNameException(this, attrName);
        }
    }

    public int findString(String attrName, String value)
        throws DfException
    {
        // A linear search over the values as text, so values from a handler are searched too. Null
        // matches only null, and -1 means no match.
        int count = getValueCount(attrName);
        for (int i = 0; i < count; i++)
        {
            String current = getValueString(attrName, i);
            if (current == null ? value == null : current.equals(value))
                return i;
        }
        return -1;
    }

    public int findId(String attrName, IDfId value)
        throws DfException
    {
        // Ids are compared by their text form, the same form the setters store.
        return findString(attrName, DataConverter.convertToString(value));
    }

    public void remove(String attrName, int valueIndex)
        throws DfException
    {
        try
        {
            // Like insertString, this works on the data directly and bypasses any handler.
            getData(true).remove(attrName, valueIndex);
        }
        catch (NoSuchAttributeException e)
        {
            throw DfTypedObjectException.newBadAttrNameException(this, attrName);
        }
    }

    public void removeAll(String attrName)
        throws DfException
    {
        try
        {
            // Clears every value of the attribute in the data; handlers are not consulted.
            getData(true).removeAll(attrName);
        }
        catch (NoSuchAttributeException e)
        {
            throw DfTypedObjectException.newBadAttrNameException(this, attrName);
        }
    }

    public ILiteType getLiteType()
        throws DfException
    {
        return getData(false).getType();
    }

    public String getTypeName()
        throws DfException
    {
        return getLiteType().getName();
    }

    /**
     * Whether the data is newer than the data held: a higher i_vstamp, or the same one fetched no
     * earlier. Data without a version stamp is compared by fetch time only.
     */
    protected boolean isDataNewer(ITypedData newData)
        throws DfException
    {
        ITypedData current = m_data;
        if (current == null)
            return true;
        // Stamps are compared only when both records have the attribute and hold a value for it.
        // For example, a stamp of 5 against 4 is newer and 4 against 5 is not, whatever the fetch
        // times.
        if (newData.hasAttr("i_vstamp") && current.hasAttr("i_vstamp") && !newData.isMissing("i_vstamp") && !current.isMissing("i_vstamp"))
        {
            int newStamp = newData.getInt("i_vstamp");
            int currentStamp = current.getInt("i_vstamp");
            if (newStamp != currentStamp)
                return newStamp > currentStamp;
        }
        // With equal stamps, or no stamps, the later fetch wins. An equal fetch time also counts
        // as newer, so a record fetched at the same moment replaces the one held.
        return newData.getFetchTimestamp() >= current.getFetchTimestamp();
    }

    public boolean isModified(String attrName)
        throws DfException
    {
        return getData(false).isModified(attrName);
    }

    public void setModified(String attrName, boolean modified)
        throws DfException
    {
        // The flags are changed on the record reached with read access, not write access.
        getData(false).setModified(attrName, modified);
    }

    public boolean isModifiedButNotValidated(String attrName)
        throws DfException
    {
        return getData(false).isModifiedButNotValidated(attrName);
    }

    public void setValidated(String attrName, boolean validated)
        throws DfException
    {
        getData(false).setValidated(attrName, validated);
    }

    /**
     * Reads the stored data itself, with no attribute handler; a missing value is loaded first.
     */
    private ITypedData getDataForRead(String attrName)
        throws DfException
    {
        ITypedData data = getData(false);
        try
        {
            // The checks themselves can throw MissingValueException. That case also triggers a
            // load and a new read of the data.
            if (!data.hasAttr(attrName))
                throw DfTypedObjectException.newBadAttrNameException(this, attrName);
            if (data.isMissing(attrName))
            {
                onDataMissing(attrName);
                // The record is read again after the load so that data swapped in by a subclass is
                // used. It is not checked again here.
                data = getData(false);
            }
        }
        catch (MissingValueException e)
        {
            onDataMissing(attrName);
            data = getData(false);
        }
        return data;
    }

    /**
     * Writes the stored data itself, with no attribute handler.
     */
    private ITypedData getDataForWrite(String attrName)
        throws DfException
    {
        // Write access and a name check, but no handler and no missing-value load.
        ITypedData data = getData(true);
        if (!data.hasAttr(attrName))
            throw DfTypedObjectException.newBadAttrNameException(this, attrName);
        return data;
    }

    protected int getValueCountRaw(String attrName)
        throws DfException
    {
        // The Raw getters read the stored value through getDataForRead, so handlers are skipped
        // but missing values are still loaded.
        return getDataForRead(attrName).getValueCount(attrName);
    }

    protected boolean getBooleanRaw(String attrName)
        throws DfException
    {
        return getDataForRead(attrName).getBoolean(attrName);
    }

    protected int getIntRaw(String attrName)
        throws DfException
    {
        return getDataForRead(attrName).getInt(attrName);
    }

    protected IDfId getIdRaw(String attrName)
        throws DfException
    {
        return getDataForRead(attrName).getId(attrName);
    }

    protected String getStringRaw(String attrName)
        throws DfException
    {
        return getDataForRead(attrName).getString(attrName);
    }

    protected String getRepeatingStringRaw(String attrName, int valueIndex)
        throws DfException
    {
        return getDataForRead(attrName).getRepeatingString(attrName, valueIndex);
    }

    /**
     * The stored value as it stands, with no handler and no loading of a missing value.
     */
    protected String getStringUnchecked(String attrName)
    {
        // A missing value reads as the empty string, and onDataMissing is not called. This reads
        // the field directly.
        return m_data.isMissing(attrName) ? "" : m_data.getString(attrName);
    }

    protected void setBooleanInternal(String attrName, boolean value)
        throws DfException
    {
        // The Internal setters, appenders and removers write through getDataForWrite, so handlers
        // are skipped and unknown names raise DM_API_E_BADATTRNAME first.
        getDataForWrite(attrName).setBoolean(attrName, value);
    }

    protected void setIntInternal(String attrName, int value)
        throws DfException
    {
        getDataForWrite(attrName).setInt(attrName, value);
    }

    protected void setLongInternal(String attrName, long value)
        throws DfException
    {
        getDataForWrite(attrName).setLong(attrName, value);
    }

    protected void setDoubleInternal(String attrName, double value)
        throws DfException
    {
        getDataForWrite(attrName).setDouble(attrName, value);
    }

    protected void setStringInternal(String attrName, String value)
        throws DfException
    {
        getDataForWrite(attrName).setString(attrName, value);
    }

    protected void setIdInternal(String attrName, IDfId value)
        throws DfException
    {
        getDataForWrite(attrName).setId(attrName, value);
    }

    protected void setTimeInternal(String attrName, IDfTime value)
        throws DfException
    {
        getDataForWrite(attrName).setTime(attrName, value);
    }

    protected void setRepeatingIntInternal(String attrName, int valueIndex, int value)
        throws DfException
    {
        getDataForWrite(attrName).setRepeatingInt(attrName, valueIndex, value);
    }

    protected void setRepeatingStringInternal(String attrName, int valueIndex, String value)
        throws DfException
    {
        getDataForWrite(attrName).setRepeatingString(attrName, valueIndex, value);
    }

    protected void setRepeatingIdInternal(String attrName, int valueIndex, IDfId value)
        throws DfException
    {
        getDataForWrite(attrName).setRepeatingId(attrName, valueIndex, value);
    }

    protected void appendBooleanInternal(String attrName, boolean value)
        throws DfException
    {
        getDataForWrite(attrName).appendBoolean(attrName, value);
    }

    protected void appendIntInternal(String attrName, int value)
        throws DfException
    {
        getDataForWrite(attrName).appendInt(attrName, value);
    }

    protected void appendDoubleInternal(String attrName, double value)
        throws DfException
    {
        getDataForWrite(attrName).appendDouble(attrName, value);
    }

    protected void appendStringInternal(String attrName, String value)
        throws DfException
    {
        getDataForWrite(attrName).appendString(attrName, value);
    }

    protected void appendIdInternal(String attrName, IDfId value)
        throws DfException
    {
        getDataForWrite(attrName).appendId(attrName, value);
    }

    protected void appendTimeInternal(String attrName, IDfTime value)
        throws DfException
    {
        getDataForWrite(attrName).appendTime(attrName, value);
    }

    protected void insertStringInternal(String attrName, int valueIndex, String value)
        throws DfException
    {
        getDataForWrite(attrName).insertString(attrName, valueIndex, value);
    }

    protected void removeInternal(String attrName, int valueIndex)
        throws DfException
    {
        getDataForWrite(attrName).remove(attrName, valueIndex);
    }

    protected void removeAllInternal(String attrName)
        throws DfException
    {
        getDataForWrite(attrName).removeAll(attrName);
    }

    protected void incrementIntInternal(String attrName)
        throws DfException
    {
        // Reads the stored value and writes it back plus one, for example 7 becomes 8. With int
        // arithmetic, Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        setIntInternal(attrName, getIntRaw(attrName) + 1);
    }

    protected void decrementIntInternal(String attrName)
        throws DfException
    {
        // The same read and write as incrementIntInternal, minus one.
        setIntInternal(attrName, getIntRaw(attrName) - 1);
    }

    /**
     * Keeps the first count values of the attribute and drops the rest.
     */
    public void truncate(String attrName, int count)
        throws DfException
    {
        try
        {
            // getDataForWrite has already checked the name. The catch still maps a
            // NoSuchAttributeException thrown by the data's own truncate.
            getDataForWrite(attrName).truncate(attrName, count);
        }
        catch (NoSuchAttributeException e)
        {
            throw DfTypedObjectException.newBadAttrNameException(this, attrName);
        }
    }

    public int findInt(String attrName, int value)
        throws DfException
    {
        // Ints and booleans are found by comparing their text form with each value read as text.
        return findString(attrName, DataConverter.convertToString(value));
    }

    public int findBoolean(String attrName, boolean value)
        throws DfException
    {
        return findString(attrName, DataConverter.convertToString(value));
    }

    public Object clone()
    {
        try
        {
            // Object.clone copies the fields, so the copy shares both sessions. The data record
            // gets its own clone so that writes to the copy go to a separate record.
            DfTypedObject clone = (DfTypedObject)super.clone();
            if (m_data != null)
                clone.m_data = (ITypedData)m_data.clone();
            return clone;
        }
        catch (CloneNotSupportedException e)
        {
            // The class implements Cloneable, so Object.clone does not throw here. The checked
            // exception is turned into an InternalError.
            throw new InternalError(e.getMessage());
        }
    }
}
