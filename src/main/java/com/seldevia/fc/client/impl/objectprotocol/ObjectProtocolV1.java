/*
 * Converts typed objects and type definitions between in-memory form and a text stream of tokens
 * separated by spaces and newlines. Each public entry point wraps its input in a Tokenizer and
 * checks that the leading serialization number matches the configured one. It then reads tokens in
 * a fixed order: an OBJ header with the type name and three stamp numbers, static attribute
 * values, extended attribute headers with their values, and finally aspect attribute blocks. Types
 * read from the stream go to the type manager, which may replace them with a refreshed type
 * according to the cache stamp. serializeObject writes the same OBJ layout back, and a
 * thread-local formatter handles UTC dates when time-zone-aware version 2 output is enabled.
 */
package com.seldevia.fc.client.impl.objectprotocol;

import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.objectmanager.PersistentDataManager;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.DataConverter;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.LiteType;
import com.seldevia.fc.common.DfCriticalException;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ObjectProtocolV1 extends AbstractObjectProtocol
{
    /**
     * Serialization number written at the start of output and required at the start of every
     * input; it is 2 by default.
     */
    private int m_serializationVersion;
    /**
     * Only together with version 2 does this switch dates to the UTC pattern handled by
     * getDateFormat and serializeTimeValue.
     */
    private boolean m_tzAware;

    /**
     * Holds one formatter per thread, created lazily in getDateFormat, because SimpleDateFormat
     * keeps mutable state and must not be shared between threads.
     */
    protected static ThreadLocal<SimpleDateFormat> s_UTCDateFormat;
    private static final String UTC_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Bit tested in receiveOutOfBandData, where it appears as 0x40, the same value.
     */
    private static final int OOB_MASK_TYPE_CHANGE = 64;

    public ObjectProtocolV1(IDocbaseConnection docbaseConnection, LiteTypeManager liteTypeManager)
    {
        // Defaults to a version 2 stream without time-zone-aware dates.
        m_serializationVersion = 2;
        m_tzAware = false;
        m_connection = docbaseConnection;
        m_typeManager = liteTypeManager;
    }

    public ObjectProtocolV1(IDocbaseConnection docbaseConnection, LiteTypeManager liteTypeManager, int serialVersion, boolean serialTZAware)
    {
        // Delegates first so the connection and type manager are set, then overrides the two
        // serialization settings.
        this(docbaseConnection, liteTypeManager);
        m_serializationVersion = serialVersion;
        m_tzAware = serialTZAware;
    }

    public ITypedData[] deserializeObjects(String serializedObjects, ILiteType type, int objectNumber) throws DfException
    {
        ITypedData[] objects = new ITypedData[objectNumber];
        // A zero count returns the empty array before the string is tokenized, so no version
        // number is needed in that case.
        if (objectNumber == 0)
            return objects;

        Tokenizer tokenizer = new Tokenizer(serializedObjects);
        // All objects share one leading version number, and each following object is read from
        // where the previous one stopped.
        int nVersion = deserializeInteger(tokenizer, "Serialization Algorithm");
        verifySerializationAlg(nVersion);

        for (int i = 0; i < objectNumber; i++)
            objects[i] = deserializeObject(tokenizer, type);

        return objects;
    }

    public ITypedData deserializeObject(String serializedObject, ILiteType type) throws DfException
    {
        DfLogger.debug(this, "deserializeObject: {0}", new Object[]
        {
        serializedObject
        }, null);
        Tokenizer tokenizer = new Tokenizer(serializedObject);
        int nVersion = deserializeInteger(tokenizer, "Serialization Algorithm");
        verifySerializationAlg(nVersion);
        return deserializeObject(tokenizer, type);
    }

    private ITypedData deserializeObject(Tokenizer tokenizer, ILiteType type) throws DfException
    {
        if (!tokenizer.nextToken().equals("OBJ") && !tokenizer.nextToken().equals("OBJ"))
            throw ObjectProtocolException.newMissingObjTokenException(tokenizer);
        String typeName = tokenizer.nextToken();
        // The literal type name NULL stands for an object with no type and replaces the supplied
        // type with an empty LiteType. Otherwise a type must be supplied, and for non-aspect types
        // its unextended name must equal the name in the stream.
        if (typeName.equals("NULL"))
            type = new LiteType();
        else
        if (type == null)
            throw ObjectProtocolException.newUnknownTypeException(tokenizer);
        else
        if (StringUtil.isEmptyOrNull(type.getAspectName()) && !typeName.equals(type.getUnextendedType().getName()))
            throw ObjectProtocolException.newTypeMismatchException(typeName, type.getUnextendedType().getName());
        // Type vstamp and version are read only to advance the tokenizer; just the cache vstamp is
        // passed on, so the type manager can swap in a refreshed type.
        deserializeInteger(tokenizer, "type vstamp");
        deserializeInteger(tokenizer, "type version");
        int nCacheVStamp = deserializeInteger(tokenizer, "type cache vstamp");
        type = m_typeManager.refreshTypeIfNeeded(type, nCacheVStamp, m_connection);
        ITypedData data = PersistentDataManager.newData(type, DfId.DF_NULLID, (ITypedData) null);
        // This order matches the stream layout: static values, then extended attributes, then
        // aspect blocks.
        deserializeStaticAttributes(tokenizer, data);
        deserializeExtendedAttributes(tokenizer, data);
        deserializeAspects(tokenizer, data);
        // Cleared last so that values filled in during parsing do not leave the new object marked
        // as changed.
        data.setModified(false);
        return data;
    }

    public void receiveOutOfBandData(int nData)
    {
        // Only the type-change bit matters: for example, nData 65 has bit 64 set and triggers a
        // consistency check, while 1 does nothing.
        if ((nData & 0x40) != 0)
        {
            DfLogger.info(this, "Received type change in out of band data", null, null);
            m_typeManager.requestConsistencyCheck();
        }
    }

    private void deserializeExtendedAttributes(Tokenizer tokenizer, ITypedData data) throws DfException
    {
        // Unlike static attributes, each extended attribute carries its own header (name, data
        // type, repeating flag, length) before its value, and it is matched against the object's
        // type by resolveAttribute.
        int nCount = deserializeInteger(tokenizer, "extended attribute count");
        for (int i = 0; i < nCount; i++)
        {
            Attribute attr = deserializeAttribute(tokenizer, null, null);
            attr = resolveAttribute(data, attr);
            deserializeValue(tokenizer, attr, data);
        }

    }

    private void deserializeStaticAttributes(Tokenizer tokenizer, ITypedData data) throws DfException
    {
        ILiteType type = data.getType();
        int nStaticCount = deserializeInteger(tokenizer, "static attribute count");
        for (int i = 0; i < nStaticCount; i++)
        {
            Attribute attr = null;
            String attrId = tokenizer.nextToken();
            // A question mark means the stream gave no attribute id, so the attribute is taken by
            // position i in the type; otherwise it is looked up by id.
            if (attrId.equals("?"))
                attr = type.getAttr(i);
            else
                attr = type.getAttrById(attrId);
            // Version 2 repeats the repeating flag and data type before each value; they are
            // consumed and ignored because the type's own definition is used.
            if (m_serializationVersion == 2)
            {
                deserializeRepeatingIndicator(tokenizer);
                deserializeInteger(tokenizer, "attribute data type");
            }
            deserializeValue(tokenizer, attr, data);
        }

    }

    private ITypedData[] deserializeAspects(Tokenizer tokenizer, ITypedData data) throws DfException
    {
        String aspectCountString = tokenizer.nextToken();
        // The tokenizer returns an empty string when only trailing spaces or newlines are left, so
        // a stream that ends before the aspect section stops parsing here.
        if (StringUtil.isEmptyOrNull(aspectCountString))
            return null;
        int nAspectAttrObjCount = Integer.parseInt(aspectCountString);
        for (int i = 0; i < nAspectAttrObjCount; i++)
        {
            if (!tokenizer.nextToken().equals("OBJ"))
                throw ObjectProtocolException.newMissingObjTokenException(tokenizer);
            String aspectTypeName = tokenizer.nextToken();
            deserializeInteger(tokenizer, "type vstamp");
            deserializeInteger(tokenizer, "type version");
            int nCacheVStamp = deserializeInteger(tokenizer, "type cache vstamp");
            // The aspect type is resolved by its name alone, then refreshed by its cache vstamp in
            // the same way as the main type.
            ILiteType aspectType = getLastKnownExtendedType(aspectTypeName, null);
            aspectType = m_typeManager.refreshTypeIfNeeded(aspectType, nCacheVStamp, m_connection);
            String aspectName = aspectType.getAspectName();
            int nAttrCount = deserializeInteger(tokenizer, "static attribute count");
            for (int j = 0; j < nAttrCount; j++)
            {
                // Aspect attributes sit in the object's type under qualified ids, so aspect name
                // "a" with token "x" is looked up as "a.x".
                StringBuilder attrIdBuilder = new StringBuilder(50).append(aspectName).append('.').append(tokenizer.nextToken());
                String attrId = attrIdBuilder.toString();
                if (m_serializationVersion == 2)
                {
                    deserializeRepeatingIndicator(tokenizer);
                    deserializeInteger(tokenizer, "attribute data type");
                }
                Attribute attr = data.getType().getAttrById(attrId);
                deserializeValue(tokenizer, attr, data);
            }

        }

        return null;
    }

    private ITypedData deserializeObjectWithPossiblyExtendedType(Tokenizer tokenizer, ILiteType type) throws DfException
    {
        ITypedData data = null;
        // Marks the position before the attempt, so that a failed pass can be replayed from the
        // same token.
        tokenizer.mark();
        try
        {
            data = deserializeObject(tokenizer, type);
        } catch (AbstractObjectProtocol.AttributeMismatchException attributeMismatchException)
        {
            DfLogger.debug(com.seldevia.fc.client.impl.objectprotocol.ObjectProtocolV1.class, "Extended attributes changed for {0}", new String[]
            {
            type.getUnextendedType().getName()
            }, attributeMismatchException);

            // Retry from the marked position using the type without extensions
            tokenizer.reset();
            data = deserializeObject(tokenizer, type.getUnextendedType());
        }
        return data;
    }

    public ILiteType[] deserializePersistentTypes(String serializedTypes, int typeNumber) throws DfException
    {
        Tokenizer tokenizer = new Tokenizer(serializedTypes);
        int nVersion = deserializeInteger(tokenizer, "Serialization Algorithm");
        verifySerializationAlg(nVersion);
        return deserializePersistentTypes(tokenizer, typeNumber);
    }

    public void serializeObject(StringBuilder stringBuilder, ITypedData typedData)
    {
        ILiteType type = typedData.getType();
        ILiteType unextendedType = null;
        // An empty unextended name is written as NULL with zero static attributes, which
        // deserializeObject reads back as an untyped object.
        if(type.getUnextendedType().getName().length() > 0)
            unextendedType = type.getUnextendedType();
        // The header is the version on its own line, then "OBJ name vstamp version cachevstamp
        // staticCount" on the next line.
        stringBuilder.append(m_serializationVersion);
        stringBuilder.append('\n');
        stringBuilder.append("OBJ ");
        stringBuilder.append(unextendedType != null ? unextendedType.getName() : "NULL");
        stringBuilder.append(' ');
        stringBuilder.append(type.getVStamp());
        stringBuilder.append(' ');
        stringBuilder.append(type.getVersion());
        stringBuilder.append(' ');
        stringBuilder.append(type.getCacheVStamp());
        stringBuilder.append(' ');
        int staticAttributeCount = unextendedType != null ? unextendedType.getAttrCount() : 0;
        stringBuilder.append(Integer.toString(staticAttributeCount));
        stringBuilder.append('\n');
        // Static attributes are the first staticAttributeCount attributes of the full type, taken
        // by position.
        for(int i = 0; i < staticAttributeCount; i++)
            serializeValue(stringBuilder, type.getAttr(i), typedData);
        int nTotalAttributeCount = type.getAttrCount();
        // The remaining attributes are extended ones: a type with 10 attributes whose unextended
        // part has 8 writes the count 2, then two header-plus-value pairs.
        stringBuilder.append(Integer.toString(nTotalAttributeCount - staticAttributeCount));
        stringBuilder.append('\n');
        for(int i = staticAttributeCount; i < nTotalAttributeCount; i++) {
            Attribute attribute = type.getAttr(i);
            serializeAttribute(stringBuilder, attribute);
            serializeValue(stringBuilder, attribute, typedData);
        }
    }

    public ITypedData deserializeObjectWithPreamble(String serializedObject) throws DfException
    {
        DfLogger.debug(this, "deserializeObjectWithPreamble: {0}", new Object[]
        {
        serializedObject
        }, null);
        Tokenizer tokenizer = new Tokenizer(serializedObject);
        int nVersion = deserializeInteger(tokenizer, "Serialization Algorithm");
        verifySerializationAlg(nVersion);
        // Peeks at the first keyword and rewinds, so the chosen branch reads it again.
        tokenizer.mark();
        String keyword = tokenizer.nextToken();
        tokenizer.reset();
        // A TYPE block placed before the object supplies the type definition inline.
        if (keyword.equals("TYPE"))
        {
            ILiteType type = deserializeType(tokenizer);
            return deserializeObject(tokenizer, type);
        }
        // Any other leading token starts a preamble: type name, object id, aspect type count and
        // that many aspect type names, followed by the OBJ block.
        if (!keyword.equals("OBJ"))
        {
            String typeName = tokenizer.nextToken();
            IDfId objectId = new DfId(tokenizer.nextToken());
            int nAspectTypeCount = deserializeInteger(tokenizer, "aspect type count");
            List<String> aspectTypeNames = new ArrayList<String>(nAspectTypeCount);
            for (int i = 0; i < nAspectTypeCount; i++)
                aspectTypeNames.add(tokenizer.nextToken());

            ILiteType extendedType = getLastKnownExtendedType(typeName, aspectTypeNames);
            ITypedData data = deserializeObjectWithPossiblyExtendedType(tokenizer, extendedType);
            data.setObjectId(objectId);
            // If reading fell back to the unextended type, that type is registered for this name
            // and aspect list so later lookups find it.
            if (data.getType() != extendedType)
                m_typeManager.registerExtendedType(typeName, aspectTypeNames, data.getType());
            return data;
        } else
        {
            // An OBJ token right after the version means the preamble is absent, which this method
            // rejects.
            throw new DfCriticalException("An object without preamble was not expected");
        }
    }

    public ILiteType deserializeType(String serializedType) throws DfException
    {
        Tokenizer tokenizer = new Tokenizer(serializedType);
        int nVersion = deserializeInteger(tokenizer, "Serialization Algorithm");
        verifySerializationAlg(nVersion);
        return deserializeType(tokenizer);
    }

    public ILiteType deserializeType(Tokenizer tokenizer, ILiteType superType) throws DfException
    {
        DfLogger.debug(this, "deserializeType: {0}", new Object[]
        {
        tokenizer.getString()
        }, null);
        if (!tokenizer.nextToken().equals("TYPE"))
            throw ObjectProtocolException.newMissingTypeTokenException(tokenizer);
        // The name is read up to the next space only, then one following token is read and
        // discarded.
        String typeName = tokenizer.nextToken(' ');
        tokenizer.nextToken();
        int nVStamp = deserializeInteger(tokenizer, "type vstamp");
        int nVersion = deserializeInteger(tokenizer, "type version");
        int nCacheVStamp = deserializeInteger(tokenizer, "type cache vstamp");
        String superTypeName = tokenizer.nextToken();
        // The supertype name in the stream must agree with the expected superType passed in.
        verifySuperNameMatchesExpectations(superTypeName, superType);
        String parentTypeName = tokenizer.nextToken();
        if (parentTypeName.equals("NULL"))
            parentTypeName = null;
        String aspectName = tokenizer.nextToken();
        if (aspectName.equals("NULL"))
            aspectName = null;
        String attrNamePrefix = null;
        if (aspectName != null)
            attrNamePrefix = aspectName + ".";
        // Only t or T marks aspect data as shareable; any other token means false.
        boolean aspectDataShareable = tokenizer.nextToken().equalsIgnoreCase("t");
        int nAttrCount = deserializeInteger(tokenizer, "attribute count");
        // With a declared parent, the passed superType is replaced by a new LiteType named from
        // the stream, or by null when that name is NULL. Without a parent, the caller's superType
        // is kept.
        if (parentTypeName != null)
            if (superTypeName.equals("NULL"))
                superType = null;
            else
                superType = new LiteType(superTypeName);
        LiteType liteType = new LiteType(typeName, superType);
        liteType.setDeclaredParentTypeName(parentTypeName);
        liteType.setAspectName(aspectName);
        liteType.setAspectDataShareable(aspectDataShareable);
        liteType.setVersionInfo(nVStamp, nVersion, nCacheVStamp);
        for (int i = 0; i < nAttrCount; i++)
        {
            // For aspect types, each attribute's name and id get the "aspectName." prefix.
            Attribute attr = deserializeStaticAttribute(tokenizer, attrNamePrefix);
            liteType.addAttr(attr);
        }

        return liteType;
    }

    protected SimpleDateFormat getDateFormat()
    {
        // The UTC formatter is used only for version 2 with time-zone awareness; otherwise the
        // inherited format applies.
        if (m_serializationVersion == 2 && m_tzAware)
        {
            SimpleDateFormat dateFormat = s_UTCDateFormat.get();
            if (dateFormat == null)
            {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", s_englishLocale);
                dateFormat.setTimeZone(TimeZone.getTimeZone("Z"));
                // Non-lenient, so out-of-range fields such as month 13 fail instead of rolling
                // over.
                dateFormat.setLenient(false);
                s_UTCDateFormat.set(dateFormat);
            }
            return dateFormat;
        } else
        {
            return super.getDateFormat();
        }
    }

    protected void serializeTimeValue(StringBuilder sb, String value)
    {
        if (m_serializationVersion == 2
                && m_tzAware)
        {
            // In UTC mode an empty value is written as nulldate, and the nulldate and invaliddate
            // markers pass through unformatted. Any other value is converted to a date and
            // reformatted.
            if (value.length() == 0)
            {
                sb.append("nulldate");
            } else
            {
                if (!value.equals("nulldate")
                        && !value.equals("invaliddate"))
                {
                    String dateString = getDateFormat().format(DataConverter.convertToDate(value));
                    sb.append(dateString);
                } else
                {
                    sb.append(value);
                }
            }
            // In this branch each time value ends with a newline.
            sb.append('\n');
        }
        else
        {
            super.serializeTimeValue(sb, value);
        }
    }

    private Attribute deserializeStaticAttribute(Tokenizer tokenizer, String attrNamePrefix)
            throws DfException
    {
        String attrId = tokenizer.nextToken();
        Attribute attribute = deserializeAttribute(tokenizer, attrNamePrefix, attrId);
        // Static attribute headers end with a restriction number, which extended attribute headers
        // do not have.
        attribute.setRestriction(deserializeInteger(tokenizer, "attribute restriction"));
        return attribute;
    }

    private Attribute deserializeAttribute(Tokenizer tokenizer, String attrNamePrefix, String attrId) throws DfException
    {
        String name;
        // With a prefix, name and id both become prefix plus token: prefix "a." with name x and id
        // 4 gives "a.x" and "a.4". Because the prefix is applied first, the question-mark check
        // below only matches unprefixed ids.
        if (!StringUtil.isEmptyOrNull(attrNamePrefix))
        {
            StringBuilder nameBuilder = new StringBuilder(50).append(attrNamePrefix).append(tokenizer.nextToken());

            name = nameBuilder.toString();
            StringBuilder attrIdBuilder = new StringBuilder(50).append(attrNamePrefix).append(attrId);

            attrId = attrIdBuilder.toString();
        } else
        {
            name = tokenizer.nextToken();
        }
        // After the name, the header order is data type, repeating flag, then length.
        int nDataType = deserializeDataType(tokenizer);
        boolean fRepeating = deserializeRepeatingIndicator(tokenizer);
        int nLength = deserializeInteger(tokenizer, "attribute length");
        if (attrId != null && attrId.equals("?"))
            attrId = null;
        Attribute attribute = new Attribute(-1, name, attrId, fRepeating, nDataType, nLength, -1);
        attribute.setAspectAttr(!StringUtil.isEmptyOrNull(attrNamePrefix));
        return attribute;
    }

    private void serializeAttribute(StringBuilder stringBuilder, IDfAttr attr)
    {
        stringBuilder.append(attr.getName());
        stringBuilder.append(' ');
        // The data type is used as an index into s_dataTypeNames, so it must lie within that
        // table's range.
        stringBuilder.append(s_dataTypeNames[attr.getDataType()]);
        stringBuilder.append(' ');
        // R for repeating, S for single-valued.
        stringBuilder.append(attr.isRepeating() ? 'R' : 'S');
        stringBuilder.append(' ');
        stringBuilder.append(Integer.toString(attr.getLength()));
        stringBuilder.append('\n');
    }

    private void verifySerializationAlg(int nAlg) throws DfException
    {
        // An exact match is required: a stream starting with 1, read by a version-2 protocol,
        // throws.
        if (nAlg != m_serializationVersion)
            throw ObjectProtocolException.newWrongSerialVersionException(nAlg, m_serializationVersion);
    }

    static
    {
        s_UTCDateFormat = new ThreadLocal<SimpleDateFormat>();
    }

}
