/*
 * Parses the statement text with regular expressions and carries it out as ordinary object
 * operations on the session. UPDATE and DELETE first run a select of r_object_id over the type and
 * qualification and collect every id. They then fetch each object and either apply the changes and
 * save it, or destroy it; CREATE makes one new object and applies the changes. parseChanges,
 * parseChange and literal turn the change text into arrays of verb, attribute, index or null, and
 * value or null, which apply carries out, and result returns each outcome as a one-row collection.
 */
package com.seldevia.fc.client.impl.dql;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.impl.collection.TypedDataCollection;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.impl.typeddata.LiteType;
import com.seldevia.fc.client.impl.typeddata.TypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the object statements of DQL on the client, through the objects they touch:
 * <pre>
 *   UPDATE type [(ALL)] OBJECT[S] change, ... [WHERE qualification]
 *   DELETE type [(ALL)] OBJECT[S] [WHERE qualification]
 *   CREATE type OBJECT change, ...
 * </pre>
 * where a change is SET attr = value, SET attr[i] = value, APPEND attr = value,
 * INSERT attr[i] = value, REMOVE attr[i] or TRUNCATE attr. A value is a quoted string, a
 * number, TRUE or FALSE. The result is one row counting the objects changed, or holding the id
 * of the object created.
 */
public class DqlUpdate
{
    /**
     * Group 1 is the type, group 2 the optional (ALL), group 3 the changes and group 4 the
     * qualification. Group 3 takes a quoted string whole, so a quoted "where" cannot end it:
     * "update t objects set a = 'x where y' where b = 1" gives changes "set a = 'x where y'" and
     * qualification "b = 1".
     */
    private static final Pattern UPDATE = Pattern.compile(
        "(?is)^\\s*update\\s+(\\w+)\\s*(\\(\\s*all\\s*\\))?\\s+objects?\\s+((?:[^']|'[^']*')*?)(?:\\s+where\\s+(.*))?\\s*$");
    private static final Pattern DELETE = Pattern.compile(
        "(?is)^\\s*delete\\s+(\\w+)\\s*(\\(\\s*all\\s*\\))?\\s+objects?(?:\\s+where\\s+(.*))?\\s*$");
    private static final Pattern CREATE = Pattern.compile("(?is)^\\s*create\\s+(\\w+)\\s+object\\s+(.*?)\\s*$");
    /**
     * Groups: the verb, the attribute, the optional index digits and the optional value text after
     * '='.
     */
    private static final Pattern CHANGE = Pattern.compile(
        "(?is)^\\s*(set|append|insert|remove|truncate)\\s+(\\w+)\\s*(?:\\[\\s*(\\d+)\\s*\\])?\\s*(?:=\\s*(.*?))?\\s*$");

    private final String m_dql;

    public DqlUpdate(String dql)
    {
        m_dql = dql;
    }

    public IDfCollection processUpdate(ISession session) throws DfException
    {
        Matcher m = UPDATE.matcher(m_dql);
        if (!m.matches())
            throw new DfException("DM_QUERY_E_SYNTAX", new Object[] { m_dql });
        // Changes are parsed before any object is touched, so a syntax error leaves every object
        // unchanged.
        List<String[]> changes = parseChanges(m.group(3));
        int count = 0;
        // Each object is saved on its own, so a failure partway leaves the earlier objects saved
        // and stops the loop.
        for (IDfId id : selectIds(session, m.group(1), m.group(2) != null, m.group(4)))
        {
            IDfPersistentObject object = session.getObject(id);
            for (String[] change : changes)
                apply(object, change);
            object.save();
            count++;
        }
        return result(session, "objects_updated", IDfAttr.DM_INTEGER, Integer.toString(count));
    }

    public IDfCollection processDelete(ISession session) throws DfException
    {
        Matcher m = DELETE.matcher(m_dql);
        if (!m.matches())
            throw new DfException("DM_QUERY_E_SYNTAX", new Object[] { m_dql });
        int count = 0;
        for (IDfId id : selectIds(session, m.group(1), m.group(2) != null, m.group(3)))
        {
            session.getObject(id).destroy();
            count++;
        }
        return result(session, "objects_deleted", IDfAttr.DM_INTEGER, Integer.toString(count));
    }

    public IDfCollection processCreate(ISession session) throws DfException
    {
        Matcher m = CREATE.matcher(m_dql);
        if (!m.matches())
            throw new DfException("DM_QUERY_E_SYNTAX", new Object[] { m_dql });
        // Parsing first means that a bad change creates no object.
        List<String[]> changes = parseChanges(m.group(2));
        IDfPersistentObject object = session.newObject(m.group(1));
        for (String[] change : changes)
            apply(object, change);
        object.save();
        return result(session, "object_created", IDfAttr.DM_ID, object.getObjectId().getId());
    }

    private static List<IDfId> selectIds(ISession session, String typeName, boolean allVersions, String qualification)
            throws DfException
    {
        StringBuilder dql = new StringBuilder("select r_object_id from ").append(typeName);
        if (allVersions)
            dql.append(" (all)");
        // The qualification is appended verbatim; without one, every object of the type is
        // selected.
        if (qualification != null && qualification.trim().length() > 0)
            dql.append(" where ").append(qualification);
        List<IDfId> ids = new ArrayList<IDfId>();
        ITypedDataIterator rows = session.query(dql.toString(), true, false);
        try
        {
            // All ids are read, and the iterator closed, before any object is changed or
            // destroyed.
            while (rows.hasNext())
                ids.add(rows.next().getId("r_object_id"));
        }
        finally
        {
            rows.close();
        }
        return ids;
    }

    // Splits at commas outside quotes.
    private List<String[]> parseChanges(String text) throws DfException
    {
        List<String[]> changes = new ArrayList<String[]>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        // A doubled quote toggles the flag twice, so escaped quotes leave the string quoted: "set
        // a = 'x,''y', append b = 1" splits into two changes.
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '\'')
                quoted = !quoted;
            if (c == ',' && !quoted)
            {
                changes.add(parseChange(current.toString()));
                current.setLength(0);
            }
            else
            {
                current.append(c);
            }
        }
        // A trailing comma adds nothing, but an empty piece between two commas reaches parseChange
        // and fails the syntax check.
        if (current.toString().trim().length() > 0)
            changes.add(parseChange(current.toString()));
        return changes;
    }

    private String[] parseChange(String text) throws DfException
    {
        Matcher m = CHANGE.matcher(text);
        if (!m.matches())
            throw new DfException("DM_QUERY_E_SYNTAX", new Object[] { m_dql });
        String verb = m.group(1).toLowerCase();
        // SET, APPEND and INSERT need a value; REMOVE and TRUNCATE may go without one.
        if ((verb.equals("set") || verb.equals("append") || verb.equals("insert")) && m.group(4) == null)
            throw new DfException("DM_QUERY_E_SYNTAX", new Object[] { m_dql });
        return new String[] { verb, m.group(2), m.group(3), (m.group(4) == null) ? null : literal(m.group(4)) };
    }

    private String literal(String value) throws DfException
    {
        String v = value.trim();
        // Quoted strings lose their quotes and have doubled quotes unescaped, so 'it''s' becomes
        // it's. Booleans become T or F, and plain decimals such as -3.5 pass as text. Anything
        // else, such as 1e5, is a syntax error.
        if (v.startsWith("'") && v.endsWith("'") && v.length() >= 2)
            return v.substring(1, v.length() - 1).replace("''", "'");
        if (v.equalsIgnoreCase("true"))
            return "T";
        if (v.equalsIgnoreCase("false"))
            return "F";
        if (v.matches("[-+]?\\d+(\\.\\d+)?"))
            return v;
        throw new DfException("DM_QUERY_E_SYNTAX", new Object[] { m_dql });
    }

    private static void apply(IDfPersistentObject object, String[] change) throws DfException
    {
        String verb = change[0];
        String attr = change[1];
        // -1 marks a change written without an index.
        int index = (change[2] == null) ? -1 : Integer.parseInt(change[2]);
        String value = change[3];
        if (verb.equals("set"))
        {
            if (index < 0)
                object.setString(attr, value);
            else
                object.setRepeatingString(attr, index, value);
        }
        else if (verb.equals("append"))
        {
            object.appendString(attr, value);
        }
        else if (verb.equals("insert"))
        {
            // Without an index, INSERT and REMOVE act at position 0.
            object.insertString(attr, Math.max(index, 0), value);
        }
        else if (verb.equals("remove"))
        {
            object.remove(attr, Math.max(index, 0));
        }
        else
        {
            // Only TRUNCATE reaches here, since CHANGE admits no other verb.
            object.removeAll(attr);
        }
    }

    /**
     * The result has a single non-repeating attribute. Its one row is handed out once by the
     * iterator, and close also ends the iteration.
     */
    private static IDfCollection result(ISession session, String attrName, int dataType, String value)
    {
        ILiteType type = new LiteType();
        type.addAttr(new Attribute(attrName, false, dataType, 0));
        final TypedData row = new TypedData(type);
        row.set(0, value);
        row.setModified(false);
        final ILiteType rowType = type;
        return TypedDataCollection.newInstance(new ITypedDataIterator()
        {
            private boolean m_done = false;

            public boolean hasNext()
            {
                return !m_done;
            }

            public ITypedData next()
            {
                if (m_done)
                    throw new NoSuchElementException();
                m_done = true;
                return row;
            }

            public void close()
            {
                m_done = true;
            }

            public ILiteType getType()
            {
                return rowType;
            }
        }, session);
    }
}
