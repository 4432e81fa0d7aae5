package com.seldevia.fc.client.search.impl.result;

import com.seldevia.fc.client.DfIteratorWrapper;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfModifiableResultEntry;
import com.seldevia.fc.client.search.impl.IDfSearchConstants;
import com.seldevia.fc.client.search.impl.definition.metadata.DfSearchSource;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.fc.impl.util.DfSimpleEncoderDecoder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import xtrim.data.DataException;
import xtrim.data.DataFactory;
import xtrim.data.EmbeddedObjectReference;

/**
 * Modifiable result entry holding a list of attributes and their values.
 */
public class DfResultEntry implements IDfModifiableResultEntry
{
    private static final String DEFAULT_SEPARATOR = ",";

    private static final int URL_MAX_LENGTH = 1024;

    // core attributes come first
    private static final int ATTR_SOURCE_INDEX = 0;
    private static final int ATTR_SCORE_INDEX = 1;
    private static final int ATTR_SEQ_NUMBER_INDEX = 2;
    private static final int ATTR_GLOBAL_SEQ_NUMBER_INDEX = 3;

    /**
     * Attribute used to store source name.
     */
    private static final IDfAttr ATTR_SOURCE;
    /**
     * Attribute used to store score.
     */
    private static final IDfAttr ATTR_SCORE;
    /**
     * Attribute used to identify the sequence number or position of the result
     * entry.
     */
    private static final IDfAttr ATTR_SEQ_NUMBER;
    /**
     * Attribute used to identify the global sequence number position of the
     * result entry.
     */
    private static final IDfAttr ATTR_GLOBAL_SEQ_NUMBER;

    static
    {
        ATTR_SOURCE = new Attribute(ATTR_SOURCE_INDEX, "r_source", false, DfValue.DF_STRING, 256);
        ATTR_SCORE = new Attribute(ATTR_SCORE_INDEX, "score", false, DfValue.DF_DOUBLE, -1);
        ATTR_SEQ_NUMBER = new Attribute(ATTR_SEQ_NUMBER_INDEX, "r_seqNumber", false, DfValue.DF_INTEGER, -1);
        ATTR_GLOBAL_SEQ_NUMBER = new Attribute(ATTR_GLOBAL_SEQ_NUMBER_INDEX, "r_globalSeqNumber", false, DfValue.DF_INTEGER, -1);
    }

    private static final IDfValue DEFAULT_SCORE = new DfValue("0", DfValue.DF_DOUBLE);
    private static final IDfValue DEFAULT_SEQ_NUMBER = new DfValue("-1", DfValue.DF_INTEGER);
    private static final IDfValue DEFAULT_GLOBAL_SEQ_NUMBER = new DfValue("-1", DfValue.DF_INTEGER);

    private static final Collection<String> EMPTY_COLLECTION = Collections.unmodifiableCollection(new ArrayList<String>(0));

    private List<IDfAttr> m_attrs;
    private List<IDfValue> m_values;
    private int m_status;
    private EmbeddedObjectReference m_ecisObjectRef;
    /**
     * Holds the plain key only until getDeDuplicationKey() first computes it; after that it holds
     * the base64 form of the UTF-8 bytes.
     */
    private String m_key; // base64Encoded, after getKey() is called
    private DfSearchSource m_source;
    private Collection<String> m_matchingTerms;

    /**
     * Every entry starts with empty parallel lists m_attrs and m_values, where index i of one
     * always matches index i of the other, and with the shared empty matching-terms collection.
     */
    private DfResultEntry()
    {
        m_source = null;
        m_attrs = new ArrayList<IDfAttr>(25);
        m_values = new ArrayList<IDfValue>(25);
        m_status = 2;
        m_key = null;
        m_ecisObjectRef = null;

        // This shared unmodifiable instance stands for "no terms yet"; addMatchingTerms swaps it
        // for a real list before anything is added, because adding to it would throw.
        m_matchingTerms = EMPTY_COLLECTION;
    }

    /**
     * Entries built this way have no source and no core attributes, so getSource(), getScore() and
     * getSeqNumber() throw IllegalArgumentException until those attributes are added.
     */
    public DfResultEntry(String key)
    {
        this();
        m_key = key;
    }

    public DfResultEntry(DfSearchSource source)
    {
        this();

        m_source = source;

        // the source name value is taken from the shared cache
        doAddAttribute(ATTR_SOURCE, AttributeCache.access().getCachedSource(source.getName()));
        // The shared DEFAULT_SCORE instance is stored as is, so isDefaultScore() can test it by
        // reference; setScore always stores a new value, which makes that test false afterwards,
        // even for a score of 0.
        doAddAttribute(ATTR_SCORE, DEFAULT_SCORE);
        doAddAttribute(ATTR_SEQ_NUMBER, DEFAULT_SEQ_NUMBER);
        doAddAttribute(ATTR_GLOBAL_SEQ_NUMBER, DEFAULT_GLOBAL_SEQ_NUMBER);
    }

    /**
     * Copy constructor.
     * 
     * @param oldResult
     */
    public DfResultEntry(DfResultEntry oldResult)
    {
        // The lists are copied, so adding attributes to the copy leaves the original alone; the
        // IDfValue objects inside are shared, not cloned.
        m_attrs = new ArrayList<IDfAttr>(oldResult.m_attrs);
        m_values = new ArrayList<IDfValue>(oldResult.m_values);

        m_source = oldResult.m_source;
        m_status = oldResult.m_status;

        m_key = oldResult.m_key;
        m_ecisObjectRef = oldResult.m_ecisObjectRef;

        // The matching-terms collection is shared with the original, so terms added to one entry
        // show up in the other unless the shared empty collection is still in place.
        m_matchingTerms = oldResult.m_matchingTerms;
    }

    /**
     * The given list is used as is, not copied; later addMatchingTerms calls add to it and change
     * the caller's list. The terms in it are not lowercased.
     */
    public void setMatchingTerms(List matchingTerms)
    {
        m_matchingTerms = matchingTerms;
    }

    /**
     * Terms are lowercased and duplicates are skipped, so "Foo" followed by "foo" keeps one entry,
     * "foo". An empty list leaves the shared empty collection in place.
     */
    public void addMatchingTerms(IDfList matchingTerms)
    {
        if (DfLogger.isDebugEnabled(this))
        {
            DfLogger.debug(this, "Matching terms: " + DfResultEntry.toString(matchingTerms), null, null);
        }

        int count = matchingTerms.getCount();
        // The reference comparison is what tells the shared empty collection apart from a real
        // list; copying EMPTY_COLLECTION into a new object would break this check.
        if ((m_matchingTerms == EMPTY_COLLECTION) && (count > 0))
            m_matchingTerms = new ArrayList<String>(count);
        for (int i = 0; i < count; i++)
        {
            String matchingTerm = DfResultEntry.getListValue(matchingTerms, i).asString();
            addMatchingTerm(matchingTerm);
        }
    }

    public IDfEnumeration getMatchingTerms()
    {

        return new DfIteratorWrapper(m_matchingTerms.iterator());
    }

    public boolean isUrlAddressible()
    {
        return hasAttr("url");
    }

    public boolean isRepositoryObject()
    {
        return hasAttr(IDfSearchConstants.ATTR_OBJECT_ID);
    }

    /**
     * Base64 encoded key identifying this entry for duplicate removal.
     * 
     * @return
     */
    public String getKey()
    {
        return getDeDuplicationKey();
    }

    public String getSource()
    {
        return getString("r_source");
    }

    public double getScore()
    {
        return getDouble("score");
    }

    /*
     * Note: test of a value being DEFAULT_SCORE relies on the static pooling
     * in AttributeCache of the DEFAULT_SCORE values
     */
    public boolean isDefaultScore()
    {
        // This is a reference test, not a numeric one: a score of 0.0 set through setScore or
        // setValue gives false unless AttributeCache.getCachedValue hands back this same instance.
        return getValue("score") == DEFAULT_SCORE;
    }

    // --- setScore (IDfModifiableResultEntry) ------------------------------
    public void setScore(double score)
    {
        // The range is checked only when assertions are on; otherwise any double is stored,
        // including negative values and NaN.
        assert ((score >= 0) && (score <= 1)) : "Invalid score=" + score;

        setValue("score", new DfValue(Double.toString(score), DfValue.DF_DOUBLE));
    }

    public int getSeqNumber()
    {
        return getInt("r_seqNumber");
    }

    // --- setSeqNumber (IDfModifiableResultEntry) ----------------------------
    public void setSeqNumber(int seqNumber)
    {
        setModified();

        setValue("r_seqNumber", new DfValue(Integer.toString(seqNumber), DfValue.DF_INTEGER));
    }
    
    // --- setGlobalSeqNumber
    public int getGlobalSeqNumber()
    {
        return getInt("r_globalSeqNumber");
    }
     
    public void setGlobalSeqNumber( int globalSeqNumber )
    {
        setModified();

        setValue("r_globalSeqNumber", new DfValue(Integer.toString(globalSeqNumber), DfValue.DF_INTEGER));
    }

    /**
     * Return boolean for attribute.
     * 
     * @param attrName Name of the attribute
     * @return boolean representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     */
    public boolean getBoolean(String attrName) throws IllegalArgumentException
    {
        return getValue(attrName).asBoolean();
    }

    /**
     * Return double for attribute.
     * 
     * @param attrName Name of the attribute
     * @return double representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     */
    public double getDouble(String attrName) throws IllegalArgumentException
    {
        return getValue(attrName).asDouble();
    }

    /**
     * Return int for attribute.
     * 
     * @param attrName Name of the attribute
     * @return int representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     */
    public int getInt(String attrName) throws IllegalArgumentException
    {
        return getValue(attrName).asInteger();
    }

    /**
     * Return string for attribute.
     * 
     * @param attrName Name of the attribute
     * @return string representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     */
    public String getString(String attrName) throws IllegalArgumentException
    {
        return getValue(attrName).asString();
    }

    /**
     * Return time for attribute.
     * 
     * @param attrName Name of the attribute
     * @return time representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     */
    public IDfTime getTime(String attrName) throws IllegalArgumentException
    {
        return getValue(attrName).asTime();
    }

    /**
     * Return id for attribute.
     * 
     * @param attrName Name of the attribute
     * @return id representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     */
    public IDfId getId(String attrName) throws IllegalArgumentException
    {
        return getValue(attrName).asId();
    }

    /**
     * Return long for attribute.
     * 
     * @param attrName Name of the attribute
     * @return long representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     */
    public long getLong(String attrName) throws IllegalArgumentException
    {
        // A value that does not parse as a long, for example "12.5" or "", gives 0 instead of
        // throwing, so a stored 0 and a bad value look the same.
        String stringValue = getString(attrName);
        try
        {
            return Long.parseLong(stringValue);
        }
        catch (NumberFormatException nfe)
        {
            return 0;
        }
    }

    /**
     * Return the repeating boolean value at the specified position for the
     * specified attribute Attibute could be stored internally as string
     * 
     * @param attrName Name of the attribute
     * @param valueIndex Postion of value in attribute (starting at 0)
     * @return boolean representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     * @throws IndexOutOfBoundsException if valueIndex is out of bounds
     */
    public boolean getRepeatingBoolean(String attrName, int valueIndex) throws IllegalArgumentException,
            IndexOutOfBoundsException
    {
        IDfList list = getList(attrName);
        return DfResultEntry.getListValue(list, valueIndex).asBoolean();
    }

    /**
     * Return the repeating double value at the specified position for the
     * specified attribute Attibute could be stored internally as string
     * 
     * @param attrName Name of the attribute
     * @param valueIndex Postion of value in attribute (starting at 0)
     * @return double representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     * @throws IndexOutOfBoundsException if valueIndex is out of bounds
     */
    public double getRepeatingDouble(String attrName, int valueIndex) throws IllegalArgumentException,
            IndexOutOfBoundsException
    {
        IDfList list = getList(attrName);
        return DfResultEntry.getListValue(list, valueIndex).asDouble();
    }

    /**
     * Return the repeating int value at the specified position for the
     * specified attribute Attibute could be stored internally as string
     * 
     * @param attrName Name of the attribute
     * @param valueIndex Postion of value in attribute (starting at 0)
     * @return int representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     * @throws IndexOutOfBoundsException if valueIndex is out of bounds
     */
    public int getRepeatingInt(String attrName, int valueIndex) throws IllegalArgumentException,
            IndexOutOfBoundsException
    {
        IDfList list = getList(attrName);
        return DfResultEntry.getListValue(list, valueIndex).asInteger();
    }

    /**
     * Return the repeating String value at the specified position for the
     * specified attribute Attibute could be stored internally as string
     * 
     * @param attrName Name of the attribute
     * @param valueIndex Postion of value in attribute (starting at 0)
     * @return string representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     * @throws IndexOutOfBoundsException if valueIndex is out of bounds
     */
    public String getRepeatingString(String attrName, int valueIndex) throws IllegalArgumentException,
            IndexOutOfBoundsException
    {
        IDfList list = getList(attrName);
        return DfResultEntry.getListValue(list, valueIndex).asString();
    }

    /**
     * Return the repeating Time value at the specified position for the
     * specified attribute Attibute could be stored internally as string
     * 
     * @param attrName Name of the attribute
     * @param valueIndex Postion of value in attribute (starting at 0)
     * @return time representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     * @throws IndexOutOfBoundsException if valueIndex is out of bounds
     */
    public IDfTime getRepeatingTime(String attrName, int valueIndex) throws IllegalArgumentException,
            IndexOutOfBoundsException
    {
        IDfList list = getList(attrName);
        return DfResultEntry.getListValue(list, valueIndex).asTime();
    }

    /**
     * Return the repeating Id value at the specified position for the specified
     * attribute Attibute could be stored internally as string
     * 
     * @param attrName Name of the attribute
     * @param valueIndex Postion of value in attribute (starting at 0)
     * @return id representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     * @throws IndexOutOfBoundsException if valueIndex is out of bounds
     */
    public IDfId getRepeatingId(String attrName, int valueIndex) throws IllegalArgumentException,
            IndexOutOfBoundsException
    {
        IDfList list = getList(attrName);
        return DfResultEntry.getListValue(list, valueIndex).asId();
    }

    /**
     * Return the repeating Value value at the specified position for the
     * specified attribute Attibute could be stored internally as string
     * 
     * @param attrName Name of the attribute
     * @param valueIndex Postion of value in attribute (starting at 0)
     * @return value of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     * @throws IndexOutOfBoundsException if valueIndex is out of bounds
     */
    public IDfValue getRepeatingValue(String attrName, int valueIndex) throws IllegalArgumentException,
            IndexOutOfBoundsException
    {
        IDfList list = getList(attrName);
        return DfResultEntry.getListValue(list, valueIndex);
    }

    /**
     * Return long for the repeating value of attribute.
     * 
     * @param attrName Name of the attribute
     * @param valueIndex Postion of value in attribute (starting at 0)
     * @return long representation of specified attribute
     * @throws IllegalArgumentException if attribute name is not found
     */
    public long getRepeatingLong(String attrName, int valueIndex) throws IllegalArgumentException,
            IndexOutOfBoundsException
    {
        // Like getLong, an unparseable element gives 0 rather than an exception.
        String stringValue = getRepeatingString(attrName, valueIndex);
        try
        {
            return Long.parseLong(stringValue);
        }
        catch (NumberFormatException nfe)
        {
            return 0;
        }
    }

    /**
     * Return String where the repeating values are separated by "separator"
     * i.e. "value1"+"separator"+"value2" Attibute could be stored internally as
     * string
     * 
     * @param attrName Name of the attribute
     * @param separator String used to seperate values
     * @return string of separated repeating values
     * @throws IllegalArgumentException if attribute name is not found
     */
    public String getAllRepeatingStrings(String attrName, String separator) throws IllegalArgumentException
    {
        // special case non repeating values
        if (!isAttrRepeating(attrName))
            return getString(attrName);

        // A null separator falls back to ",", so the values "a" and "b" join to "a,b".
        if (separator == null)
            separator = DEFAULT_SEPARATOR;

        int count = getValueCount(attrName);
        if (count > 0)
        {
            StringBuffer sb = new StringBuffer(64 * count); // estimated
            sb.append(getRepeatingString(attrName, 0));
            for (int i = 1; i < count; i++)
            {
                sb.append(separator);
                sb.append(getRepeatingString(attrName, i));
            }
            return sb.toString();
        }
        // A repeating attribute with no values yields "", not null.
        return "";
    }

    /**
     * findBoolean: Find value within repeating attribute, return index if found
     * or -1
     * 
     * @param attrName String name of the attribute
     * @param value Identify the located attribute
     * @return index of the located value or -1; if not found
     */
    public int findBoolean(String attrName, boolean value) throws IllegalArgumentException
    {
        IDfList list = getList(attrName);

        int count = list.getCount();
        int index = -1;
        for (int i = 0; i < count; i++)
        {
            // Returns the first matching position only; later duplicates are never reported.
            if (value == DfResultEntry.getListValue(list, i).asBoolean())
            {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * findInt: Find value within repeating attribute, return index if found or
     * -1
     * 
     * @param attrName String name of the attribute
     * @param value Identify the located attribute
     * @return index of the located value or -1; if not found
     */
    public int findInt(String attrName, int value) throws IllegalArgumentException
    {
        IDfList list = getList(attrName);

        int count = list.getCount();
        int index = -1;
        for (int i = 0; i < count; i++)
        {
            if (value == DfResultEntry.getListValue(list, i).asInteger())
            {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * findDouble: Find value within repeating attribute, return index if found
     * or -1
     * 
     * @param attrName String name of the attribute
     * @param value Identify the located attribute
     * @return index of the located value or -1; if not found
     */
    public int findDouble(String attrName, double value) throws IllegalArgumentException
    {
        IDfList list = getList(attrName);
        int count = list.getCount();
        int index = -1;
        for (int i = 0; i < count; i++)
        {
            // Exact == on doubles: 0.1+0.2 will not find a stored 0.3, and NaN never matches, not
            // even itself.
            if (value == DfResultEntry.getListValue(list, i).asDouble())
            {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * findId: Find value within repeating attribute, return index if found or
     * -1
     * 
     * @param attrName String name of the attribute
     * @param value Identify the located attribute
     * @return index of the located value or -1; if not found
     */
    public int findId(String attrName, IDfId value) throws IllegalArgumentException
    {
        IDfList list = getList(attrName);

        int count = list.getCount();
        int index = -1;
        // A null search value returns -1 without scanning, even when the list holds empty values.
        if (value != null)
        {
            for (int i = 0; i < count; i++)
            {
                if (value.equals(DfResultEntry.getListValue(list, i).asId()))
                {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * findString: Find value within repeating attribute, return index if found
     * or -1
     * 
     * @param attrName String name of the attribute
     * @param value Identify the located attribute
     * @return index of the located value or -1; if not found
     */
    public int findString(String attrName, String value) throws IllegalArgumentException
    {
        IDfList list = getList(attrName);
        int count = list.getCount();
        int index = -1;
        if (value != null)
        {
            for (int i = 0; i < count; i++)
            {
                if (value.equals(DfResultEntry.getListValue(list, i).asString()))
                {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * findTime: Find value within repeating attribute, return index if found or
     * -1
     * 
     * @param attrName String name of the attribute
     * @param value Identify the located attribute
     * @return index of the located value or -1; if not found
     */
    public int findTime(String attrName, IDfTime value) throws IllegalArgumentException
    {
        IDfList list = getList(attrName);

        int count = list.getCount();
        int index = -1;
        if (value != null)
        {
            for (int i = 0; i < count; i++)
            {
                if (value.equals(DfResultEntry.getListValue(list, i).asTime()))
                {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * findValue: Find value within repeating attribute, return index if found
     * or -1
     * 
     * @param attrName String name of the attribute
     * @param value Identify the located attribute
     * @return index of the located value or -1; if not found
     */
    public int findValue(String attrName, IDfValue value) throws IllegalArgumentException
    {
        IDfList list = getList(attrName);

        int count = list.getCount();
        int index = -1;
        if (value != null)
        {
            for (int i = 0; i < count; i++)
            {
                if (value.equals(DfResultEntry.getListValue(list, i)))
                {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Test if the specified attribute exists.
     * 
     * @param attrName Identify the located attribute
     * @return true if attribute is present else false
     */
    public boolean hasAttr(String attrName)
    {
        return findAttrIndex(attrName) != -1;
    }

    /**
     * Return IDfAttr for the specified attribute.
     * 
     * @param attrName Identify the located attribute
     * @return IDfAttr for specified attribute name or null if missing
     */
    public IDfAttr getAttr(String attrName)
    {
        int attrIndex = findAttrIndex(attrName);
        return (attrIndex == -1) ? null : getAttr(attrIndex);
    }

    /**
     * Return IDfAttr for the specified attribute.
     * 
     * @param attrIndex Index to identify the located attribute
     * @return IDfAttr for specified attribute
     * @throws IndexOutOfBoundsException if attrIndex is invalid
     */
    public IDfAttr getAttr(int attrIndex) throws IndexOutOfBoundsException
    {
        return m_attrs.get(attrIndex);
    }

    /**
     * Return attr index for the specified attribute.
     * 
     * @param attrName Identify the located attribute
     * @return index of the located attribute or -1 if missing
     */
    public int findAttrIndex(String attrName)
    {
        int attrCount = m_attrs.size();
        if (attrCount == 0)
            return -1;

        int index;
        // try to find attribute name in hintmap first
        index = AttributeCache.access().getAttributeIndexHint(attrName);
        // The hint is used only after checking that the name really is at that index, because
        // hints come from a cache shared by all entries and one entry's layout can differ from
        // another's. A wrong hint just falls through to the linear scan.
        if ((index != -1) && (index < attrCount) && (getAttr(index).getName().equals(attrName)))
        {
            return index;
        }

        // Linear scan; attribute names are compared case-sensitively, and the first match wins.
        for (int i = 0; i < attrCount; i++)
        {
            IDfAttr attr = m_attrs.get(i);
            if (attr.getName().equals(attrName))
                return i;
        }
        return -1;
    }

    /**
     * Return enumeration with all IDfAttribute objects
     * 
     * @return IDfEnumeration for all attributes
     *  
     */
    public IDfEnumeration enumAttrs()
    {
        return new DfIteratorWrapper(m_attrs.iterator());
    }

    /**
     * Return the number of attributes for the list.
     * 
     * @return number of attributes
     */
    public int getAttrCount()
    {
        return m_attrs.size();
    }

    /**
     * Return the data type for the specified attribute.
     * 
     * @param attrName
     * @return datatype for attribute
     * @throws IllegalArgumentException if attrName is not found
     */
    public int getAttrDataType(String attrName) throws IllegalArgumentException
    {
        IDfAttr attr = getAttr(attrName);
        if (attr == null)
        {
            throw new IllegalArgumentException(attrName);
        }

        return attr.getDataType();
    }

    /**
     * Test if attribute is repeating
     * 
     * @param attrName Name of the attribute
     * @return true if attribute is repeating else false
     * @throws IllegalArgumentException if attribute name is not found
     */
    public boolean isAttrRepeating(String attrName) throws IllegalArgumentException
    {
        IDfAttr attr = getAttr(attrName);
        if (attr == null)
        {
            throw new IllegalArgumentException(attrName);
        }

        return attr.isRepeating();
    }

    /**
     * Get count of values in specified repeating attribute.
     * 
     * @param attrName Name of the attribute
     * @return count of values
     */
    public int getValueCount(String attrName)
    {
        int attrIndex = findAttrIndex(attrName);
        if (attrIndex == -1)
            return 0;

        // A single-valued attribute counts as 1 even when its stored value is null.
        if (getAttr(attrIndex).isRepeating())
        {
            // The cast assumes repeating values are always DfValue instances that hold a list, as
            // appendRepeatingValue stores them.
            DfValue value = (DfValue) getValueAt(attrIndex);
            IDfList list = value.asList();
            return list.getCount();
        }
        else
        {
            return 1;
        }
    }

    public IDfValue getValueAt(int attrIndex) throws IndexOutOfBoundsException
    {
        return m_values.get(attrIndex);
    }

    public IDfValue getValue(String attrName) throws IllegalArgumentException
    {
        int index = findAttrIndex(attrName);
        if (index == -1)
        {
            throw new IllegalArgumentException(attrName);
        }
        return getValueAt(index);
    }

    public int getStatus()
    {
        return m_status;
    }

    public void setStatus(int status)
    {
        m_status = status;
    }

    /**
     * The key is built once and then cached. Repository objects are keyed by object id; other
     * entries use the source's de-duplication attribute, or the source name plus sequence number.
     * Changing attributes afterwards does not change the key.
     */
    public String getDeDuplicationKey()
    {
        if (m_key == null)
        {
            // clear key must be unique and always the same
            String key;
            if (isRepositoryObject())
            {
                key = "docbase:" + getString(IDfSearchConstants.ATTR_OBJECT_ID);
            }
            else
            {
                key = getExtDuplKey();
            }

            try
            {
                m_key = new String(DfSimpleEncoderDecoder.base64Encode(key.getBytes("UTF-8")));
                // m_source is dropped once the key is cached, so later getDeDuplAttr() calls
                // report "EXT" for external entries. The key must therefore be computed only after
                // the source has done its work.
                m_source = null;
            }
            catch (UnsupportedEncodingException e)
            {
                assert false : "UTF-8 encoding should always be supported to encode the result entry key.";
            }
        }

        return m_key;
    }

    /**
     * Returns the plain key, or null if getDeDuplicationKey() has never run and no key was passed
     * to the constructor.
     */
    protected String getClearDeDuplKey()
    {
        String clearKey = null;
        if (m_key != null)
        {
            try
            {
                clearKey = new String(DfSimpleEncoderDecoder.base64Decode(m_key.toCharArray()), "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                assert false : "UTF-8 encoding should always be supported to decode the result entry key.";
            }
        }

        return clearKey;
    }

    /**
     * Describes the attribute used for duplicate removal; relies on m_source
     * for external results.
     * 
     * @return
     */
    protected String getDeDuplAttr()
    {
        if (isRepositoryObject())
        {
            return "DOCBASE:" + IDfSearchConstants.ATTR_OBJECT_ID;
        }

        if (m_source == null)
        {
            return "EXT";
        }

        String attr = null;
        if (m_source.hasCapability("duplicate_removal_support"))
        {
            IDfAttr deDuplicationAttr = null;
            try
            {
                deDuplicationAttr = m_source.getDeDuplicationKey();
            }
            catch (DfSearchException de)
            {
                // Only assertions report this failure; if they are off, deDuplicationAttr stays
                // null and the next line throws NullPointerException.
                assert false : "Exception should not appear because we already checked that capability is supported. "
                        + de.getStackTraceAsString();
            }

            String attrName = deDuplicationAttr.getName();

            if (hasAttr(attrName))
            {
                attr = "EXT:" + attrName;
            }
            else if (attrName.equals("url") && (getECISObjectReference() != null))
            {
                attr = "EXT:[object-ref]";
            }
        }

        if (attr == null)
        {
            // Fallback label for the source-name-plus-sequence key. The sequence number is read
            // now, so it may differ from the one used when the key was cached.
            attr = "EXT:[" + m_source.getName() + ":" + getSeqNumber() + "]";
        }

        return attr;
    }

    public EmbeddedObjectReference getECISObjectReference()
    {
        return m_ecisObjectRef;
    }

    public void setECISObjectReference(EmbeddedObjectReference ecisObjectRef)
    {
        setModified();

        m_ecisObjectRef = ecisObjectRef;

    }

    /**
     * set/getURL methods for convenience - used by query results
     */
    public void setURL(String value)
    {
        // An existing url is overwritten; otherwise a single-valued string attribute is added with
        // a length of 1024.
        setModified();

        if (this.hasAttr("url"))
        {
            setValue("url", new DfValue(value, DfValue.DF_STRING));
        }
        else
        {
            addAttribute("url", DfValue.DF_STRING, value, URL_MAX_LENGTH);
        }
    }

    public String getURL()
    {
        if (this.hasAttr("url"))
        {
            return getString("url");
        }
        return null;
    }

    // -- addAttribute() - modifiers -------------------------------------------
    public void addAttribute(IDfAttr attr, IDfValue value) throws IllegalArgumentException
    {
        // Both checks run only when assertions are on; without them duplicate names are accepted,
        // and findAttrIndex returns only the first of them.
        assert checkAttributeNotFound(attr.getName());
        assert checkTypeCompatibility(attr, value);

        // The new attribute's position is the current size, which keeps the attribute and value
        // lists aligned.
        int attrIndex = m_attrs.size();

        // attribute and value are taken from the shared cache
        attr = AttributeCache.access().getCachedAttribute(attr, attrIndex);

        value = AttributeCache.getCachedValue(attr, value);

        doAddAttribute(attr, value);
    }

    public void addAttribute(String attrName, int value) throws IllegalArgumentException
    {
        int index = getAttrCount();
        final int attrType = DfValue.DF_INTEGER;
        // The index passed to Attribute is the current count, so it matches the slot the attribute
        // will take.
        IDfAttr attrDef = new Attribute(index, attrName, false, attrType, -1);
        IDfValue attrValue = new DfValue(Integer.toString(value), attrType);
        addAttribute(attrDef, attrValue);
    }

    public void addAttribute(String attrName, double value) throws IllegalArgumentException
    {
        int index = getAttrCount();
        final int attrType = DfValue.DF_DOUBLE;
        IDfAttr attrDef = new Attribute(index, attrName, false, attrType, -1);
        IDfValue attrValue = new DfValue(Double.toString(value), attrType);
        addAttribute(attrDef, attrValue);
    }

    public void addDateAttribute(String attrName, String value, String dateFormat) throws IllegalArgumentException
    {
        int index = getAttrCount();
        final int attrType = DfValue.DF_TIME;
        IDfAttr attrDef = new Attribute(index, attrName, false, attrType, -1);
        IDfTime time = new DfTime(value, dateFormat);
        // An unparseable date throws IllegalArgumentException before anything is added.
        if (!time.isValid())
        {
            throw new IllegalArgumentException(value);
        }
        IDfValue attrValue = new DfValue(time);
        addAttribute(attrDef, attrValue);
    }

    public void addAttribute(String attrName, int type, String value) throws IllegalArgumentException
    {
        addAttribute(attrName, type, value, -1);
    }

    public void addRepeatingAttribute(String attrName, int type, List values)
            throws IllegalArgumentException
    {
        // Adds a repeating attribute with a null value; appendRepeatingValue then builds up the
        // list.
        addAttribute(attrName, true, type);
        for (int i = 0; i < values.size(); i++)
        {
            String value = (String) values.get(i);
            // expensive: each append copies the data
            appendRepeatingValue(attrName, new DfValue(value, type));
        }
    }

    public void addRepeatingDateAttribute(String attrName, int type, List values, String dateFormat)
            throws IllegalArgumentException
    {
        addAttribute(attrName, true, DfValue.DF_TIME);
        for (int i = 0; i < values.size(); i++)
        {
            String date = (String) values.get(i);
            IDfTime time = new DfTime(date, dateFormat);
            // On a bad date the attribute stays in place with the values appended so far, so a
            // failure leaves the entry partly filled.
            if (!time.isValid())
            {
                throw new IllegalArgumentException(date);
            }
            IDfValue attrValue = new DfValue(time);
            appendRepeatingValue(attrName, attrValue);
        }
    }

    public void setContentDescriptor(
            String contentDescriptor) throws DfException
    {
        try
        {

            // An unparseable descriptor throws DfSearchException and leaves the current reference
            // as it was.
            setECISObjectReference(DataFactory.unpackageEmbeddedRefFromUrl(contentDescriptor));
        }
        catch (DataException e)
        {
            throw new DfSearchException("INVALID_CONTENT_DESCRIPTOR", e);
        }
    }

    public String getContentDescriptor() throws DfException
    {
        if (getECISObjectReference() != null)
        {
            try
            {

                // The name "ref" and the value "refValue" are only a wrapper needed to call
                // packageEmbeddedRefInUrl for the reference.
                xtrim.data.Attribute attribute = DataFactory.createAttribute("ref",
                        "refValue", getECISObjectReference());
                return attribute.packageEmbeddedRefInUrl();
            }
            catch (DataException e)
            {
                throw new DfSearchException("INVALID_CONTENT_DESCRIPTOR", e);
            }
        }
        else
            return null;
    }

    public void addAttribute(String attrName, int type, String value, int length) throws IllegalArgumentException
    {
        IDfValue attrValue = new DfValue(value, type);
        addAttribute(attrName, type, attrValue, length);
    }

    public void addAttribute(String attrName, int type, IDfValue value, int length) throws IllegalArgumentException
    {
        int index = getAttrCount();
        IDfAttr attrDef = new Attribute(index, attrName, false, type, length);
        addAttribute(attrDef, value);
    }

    public void addAttribute(String attrName, boolean repeating, int type) throws IllegalArgumentException
    {
        addAttribute(attrName, repeating, type, -1);
    }

    // --- addAttribute(1) (IDfModifiableResultEntry) --------------------------
    public void addAttribute(String attrName, boolean repeating, int type, int length) throws IllegalArgumentException
    {
        int index = getAttrCount();
        IDfAttr attr = new Attribute(index, attrName, repeating, type, length);
        // A null value passes the type check, so a repeating attribute starts with no list until
        // the first append.
        addAttribute(attr, null);
    }

    // -- setValue() - modifiers -----------------------------------------------
    public void setValue(String attrName, IDfValue value) throws IllegalArgumentException
    {
        int attrIndex = findAttrIndex(attrName);
        if (attrIndex == -1)
        {
            throw new IllegalArgumentException(attrName);
        }

        setValue(attrIndex, value);
    }

    // --- setValue (IDfModifiableResultEntry) ----------------------------------
    public void setValue(int attrIndex, IDfValue value)
    {
        IDfAttr attr = m_attrs.get(attrIndex);
        assert checkTypeCompatibility(attr, value);

        // The value is stored through the shared cache, so the stored instance may be a pooled
        // object and not the one passed in. The type check runs only with assertions on.
        m_values.set(attrIndex, AttributeCache.getCachedValue(attr, value));

        setModified();
    }

    // --- appendValue (IDfModifiableResultEntry) --------------------------------
    public void appendRepeatingValue(String attrName, IDfValue value) throws IllegalArgumentException
    {
        // A missing name gives -1 here, so getAttr throws IndexOutOfBoundsException rather than
        // IllegalArgumentException.
        int attrIndex = findAttrIndex(attrName);
        IDfAttr attr = getAttr(attrIndex);
        // A value of another type, or an append to a single-valued attribute, is rejected before
        // anything changes.
        if ((attr.getDataType() != value.getDataType()) || (!attr.isRepeating()))
        {
            throw new IllegalArgumentException("Type mismatch");
        }

        // the value is appended through the shared cache
        AttributeCache.appendRepeatingValue(this, attrIndex, value);

        setModified();
    }

    // --- toString (Object) ----------------------------------------------------
    public String toString()
    {
        StringBuffer out = new StringBuffer();
        String eol = System.getProperty("line.separator");

        // attrs dumps, match with property box
        int attrCount = getAttrCount();
        for (int i = 0; i < attrCount; i++)
        {
            IDfAttr attr = getAttr(i);
            String name = attr.getName();
            out.append(name).append("=");
            String values = getAllRepeatingStrings(name, null);
            out.append(values).append(eol);
        }

        // getMatchingTerms() gives a fresh iterator, so the terms are not used up by being
        // printed.
        out.append("matchingTerms=").append(DfResultEntry.toString(getMatchingTerms())).append(eol);

        return out.toString();
    }

    /*
     * ... ----- local methods -----------------------------------------------
     */
    private void doAddAttribute(IDfAttr attr, IDfValue value)
    {
        m_attrs.add(attr);
        m_values.add(value);

        setModified();
    }

    private void addMatchingTerm(String matchingTerm)
    {
        // Lowercased with the default locale, while dedup keys use Locale.ENGLISH, so results can
        // differ under locales such as Turkish.
        matchingTerm = matchingTerm.toLowerCase();

        // A linear contains() check makes adding n terms O(n²); the list keeps them in insertion
        // order.
        if (!m_matchingTerms.contains(matchingTerm))
        {
            m_matchingTerms.add(matchingTerm);
        }
    }

    // /// helper methods
    private static String toString(IDfEnumeration en)
    {
        StringBuffer buf = new StringBuffer(50);
        buf.append('[');
        if (en.hasMoreElements())
        {
            buf.append(en.nextElement());
            while (en.hasMoreElements())
            {
                buf.append(',').append(en.nextElement());
            }
        }
        buf.append(']');

        return buf.toString();
    }

    private static String toString(IDfList list)
    {
        StringBuffer buf = new StringBuffer(50);
        buf.append('[');
        int size = list.getCount();
        if (size > 0)
        {
            try
            {
                buf.append(list.get(0));
                for (int i = 1; i < size; i++)
                {
                    buf.append(',').append(list.get(i));
                }
            }
            catch (DfException e)
            {
                assert false;
            }
        }
        buf.append(']');

        return buf.toString();
    }

    protected IDfList getList(String attrName) throws IllegalArgumentException
    {
        int attrIndex = findAttrIndex(attrName);

        return getList(attrIndex);
    }

    protected IDfList getList(int attrIndex) throws IllegalArgumentException
    {
        // A missing attribute (-1) or a single-valued one both raise IllegalArgumentException that
        // carries the index, not the name.
        if ((attrIndex == -1) || (!getAttr(attrIndex).isRepeating()))
        {
            throw new IllegalArgumentException(Integer.toString(attrIndex));
        }
        DfValue value = (DfValue) getValueAt(attrIndex);

        return value.asList();
    }

    private static IDfValue getListValue(IDfList list, int index) throws IndexOutOfBoundsException,
            IllegalArgumentException
    {
        try
        {
            return list.getValue(index);
        }
        catch (DfException de)
        {
            // Any DfException from the list is reported as a wrong element type; an index out of
            // range is left for the list itself to raise.
            throw new IllegalArgumentException("The list element must be an IDfValue");
        }
    }

    private boolean checkAttributeNotFound(String name) throws IllegalArgumentException
    {
        if (hasAttr(name))
            throw new IllegalArgumentException("Attribute " + name + " already exists");
        return true;
    }

    private boolean checkTypeCompatibility(IDfAttr attr, IDfValue value) throws IllegalArgumentException
    {
        if ((value != null) && (attr.getDataType() != value.getDataType()))
            throw new IllegalArgumentException("Type mismatch between attribute and value");
        return true;
    }

    /**
     * Every mutator calls this hook, so change tracking can be added here in one place.
     */
    private void setModified()
    {
        // noop
    }

    /**
     * @return Key identfying this resultEntry in regard to other result
     *         entries.
     */
    private String getExtDuplKey()
    {
        String attrVal = null;

        if (m_source.hasCapability("duplicate_removal_support"))
        {
            IDfAttr deDuplicationAttr = null;
            try
            {
                deDuplicationAttr = m_source.getDeDuplicationKey();
            }
            catch (DfSearchException de)
            {
                assert false : "Exception should not appear because we already checked that capability is supported. "
                        + de.getStackTraceAsString();
            }

            String attrName = deDuplicationAttr.getName();

            if (hasAttr(attrName))
            {
                // Repeating key attributes are joined with ",", so {"A","B"} becomes "a,b" once
                // lowercased.
                attrVal = getAllRepeatingStrings(attrName, null);
            }
            else if (attrName.equals("url") && (getECISObjectReference() != null))
            {
                attrVal = getExtObjRefKey();
            }

            if (attrVal != null)
            {
                // Locale.ENGLISH keeps lowercasing the same on every host, so equal keys still
                // match across machines.
                attrVal = attrVal.toLowerCase(Locale.ENGLISH);
            }
        }

        if (attrVal == null)
        {
            // fall back to source name and sequence number
            attrVal = "r_source:" + m_source.getName() + ":r_seqNum:" + getSeqNumber();
        }

        attrVal = "ext:" + attrVal;

        return attrVal;
    }

    /**
     * The serialized reference bytes are base64-encoded so they can be used inside a string key.
     */
    private String getExtObjRefKey()
    {
        byte[] objRef = getECISObjectReference().getSerializedToken();
        return new String(DfSimpleEncoderDecoder.base64Encode(objRef));
    }
}
