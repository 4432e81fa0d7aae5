package com.seldevia.standin;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stands in for the content server's side of the object protocol: writes types and objects in the
 * text form the client's ObjectProtocolV1 reads (version header, "TYPE ..." and "OBJ ..." records,
 * strings as "A length text") and reads the objects the client writes as call arguments or save
 * data. Values are kept as strings, a repeating attribute as a list of them.
 */
final class StandInText
{
    static final String NULL_ID = "0000000000000000";

    private StandInText()
    {
    }

    /**
     * A type record: name, id, stamps, super type, parent, aspect, shareable flag and the type's
     * own attributes, each with its id (its name, which is unique in the type).
     */
    static void appendType(StringBuilder sb, StandInType type, boolean ownAttrsOnly, int cacheVStamp)
    {
        List<StandInType.Attr> attrs = ownAttrsOnly ? type.m_ownAttrs : type.allAttrs();
        String superName = (ownAttrsOnly && type.m_superType != null) ? type.m_superType.m_name : "NULL";
        sb.append("TYPE ").append(type.m_name).append(' ').append(NULL_ID).append(' ')
          .append(0).append(' ').append(0).append(' ').append(cacheVStamp).append(' ')
          .append(superName).append(" NULL NULL F ").append(attrs.size()).append('\n');
        for (StandInType.Attr attr : attrs)
        {
            sb.append(attr.m_name).append(' ').append(attr.m_name).append(' ').append(StandInType.DATA_TYPE_NAMES[attr.m_dataType])
              .append(' ').append(attr.m_repeating ? 'R' : 'S').append(' ').append(attr.m_length).append(" 0\n");
        }
    }

    /**
     * An object record; static values go by position, in version 2 each with its repeating flag
     * and data type.
     */
    static void appendObject(StringBuilder sb, StandInType type, Map<String, List<String>> values, int version,
                             int cacheVStamp)
    {
        List<StandInType.Attr> attrs = type.allAttrs();
        List<String> vstamp = values.get("i_vstamp");
        sb.append("OBJ ").append(type.m_name).append(' ')
          .append(vstamp == null || vstamp.isEmpty() ? "0" : vstamp.get(0)).append(" 0 ")
          .append(cacheVStamp).append(' ').append(attrs.size()).append('\n');
        for (StandInType.Attr attr : attrs)
        {
            sb.append("? ");
            if (version == 2)
                sb.append(attr.m_repeating ? 'R' : 'S').append(' ').append(attr.m_dataType).append(' ');
            List<String> list = values.get(attr.m_name.toLowerCase());
            if (attr.m_repeating)
            {
                int count = (list == null) ? 0 : list.size();
                sb.append(count).append('\n');
                for (int i = 0; i < count; i++)
                    appendValue(sb, attr.m_dataType, list.get(i));
            }
            else
            {
                appendValue(sb, attr.m_dataType, (list == null || list.isEmpty()) ? null : list.get(0));
            }
        }
        sb.append("0\n0\n");
    }

    private static void appendValue(StringBuilder sb, int dataType, String value)
    {
        if (value == null)
            value = "";
        switch (dataType)
        {
            case StandInType.DM_STRING:
                sb.append("A ").append(value.getBytes(StandardCharsets.UTF_8).length).append(' ').append(value);
                break;
            case StandInType.DM_BOOLEAN:
                sb.append(isTrue(value) ? 'T' : 'F');
                break;
            case StandInType.DM_ID:
                sb.append(value.length() == 0 ? NULL_ID : value);
                break;
            case StandInType.DM_TIME:
                sb.append(value.length() == 0 ? "nulldate" : value);
                break;
            default:
                sb.append(value.length() == 0 ? "0" : value);
                break;
        }
        sb.append('\n');
    }

    static boolean isTrue(String value)
    {
        return value.equalsIgnoreCase("T") || value.equalsIgnoreCase("true") || value.equals("1");
    }

    /**
     * Now, in the time format of the session's object protocol (UTC).
     */
    static String now()
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * An object the client sent: the name in its OBJ record, and its values by lower case
     * attribute name.
     */
    static final class ParsedObject
    {
        String m_typeName;
        final Map<String, List<String>> m_values = new LinkedHashMap<String, List<String>>();

        String get(String name)
        {
            List<String> list = m_values.get(name.toLowerCase());
            return (list == null || list.isEmpty()) ? "" : list.get(0);
        }

        boolean has(String name)
        {
            return m_values.containsKey(name.toLowerCase());
        }
    }

    /**
     * Reads an object as ObjectProtocolV1.serializeObject writes it: static values bare in the
     * order of the type's attributes, then the extended attributes each with its header.
     */
    static ParsedObject parseObject(byte[] text, StandInRepository repository)
    {
        ParsedObject result = new ParsedObject();
        if (text.length == 0)
            return result;
        Reader reader = new Reader(text);
        reader.next();                              // serialization version
        if (!reader.next().equals("OBJ"))
            throw new IllegalArgumentException("Object text does not start with OBJ");
        result.m_typeName = reader.next();
        reader.next();                              // vstamp
        reader.next();                              // version
        reader.next();                              // cache vstamp
        int staticCount = Integer.parseInt(reader.next());
        if (staticCount > 0)
        {
            StandInType type = repository.getType(result.m_typeName);
            if (type == null)
                throw new IllegalArgumentException("Unknown type " + result.m_typeName);
            List<StandInType.Attr> attrs = type.allAttrs();
            for (int i = 0; i < staticCount; i++)
                result.m_values.put(attrs.get(i).m_name.toLowerCase(), readValues(reader, attrs.get(i)));
        }
        int extendedCount = Integer.parseInt(reader.next());
        for (int i = 0; i < extendedCount; i++)
        {
            String name = reader.next();
            int dataType = StandInType.dataTypeOf(reader.next());
            boolean repeating = reader.next().equals("R");
            int length = Integer.parseInt(reader.next());
            StandInType.Attr attr = new StandInType.Attr(name, dataType, repeating, length);
            result.m_values.put(name.toLowerCase(), readValues(reader, attr));
        }
        return result;
    }

    private static List<String> readValues(Reader reader, StandInType.Attr attr)
    {
        List<String> values = new ArrayList<String>();
        int count = attr.m_repeating ? Integer.parseInt(reader.next()) : 1;
        for (int i = 0; i < count; i++)
        {
            if (attr.m_dataType == StandInType.DM_STRING)
            {
                reader.next();                      // "A"
                int length = Integer.parseInt(reader.next());
                values.add(reader.bytes(length));
            }
            else
            {
                String value = reader.next();
                values.add(value.equals("nulldate") ? "" : value);
            }
        }
        return values;
    }

    /**
     * Tokens separated by blanks and newlines; a string value is taken by its length in bytes.
     */
    private static final class Reader
    {
        private final byte[] m_text;
        private int m_position;

        Reader(byte[] text)
        {
            m_text = text;
        }

        String next()
        {
            while (m_position < m_text.length && (m_text[m_position] == ' ' || m_text[m_position] == '\n'))
                m_position++;
            int start = m_position;
            while (m_position < m_text.length && m_text[m_position] != ' ' && m_text[m_position] != '\n')
                m_position++;
            return new String(m_text, start, m_position - start, StandardCharsets.UTF_8);
        }

        String bytes(int length)
        {
            m_position++;                           // the one blank before the text
            int end = Math.min(m_text.length, m_position + length);
            String value = new String(m_text, m_position, end - m_position, StandardCharsets.UTF_8);
            m_position = end;
            return value;
        }
    }
}
