// Stand-in for xtrim.data.EditableQuery of the outside external search client
// library (not served by any registry). Written from its callers: a query in the external
// syntax, identified by a unique id, with the attributes it asks for.
package xtrim.data;

import java.util.ArrayList;
import java.util.List;

public class EditableQuery
{
    private final String m_uid;
    private final String m_constraint;
    private final List<String> m_attributes = new ArrayList<String>();

    public EditableQuery(String uid, String constraint)
    {
        m_uid = uid;
        m_constraint = constraint;
    }

    public String getUid()
    {
        return m_uid;
    }

    public void addAttribute(String name)
    {
        if (!m_attributes.contains(name))
            m_attributes.add(name);
    }

    public List<String> getAttributes()
    {
        return new ArrayList<String>(m_attributes);
    }

    public String toString()
    {
        return m_constraint + " " + m_attributes;
    }
}
