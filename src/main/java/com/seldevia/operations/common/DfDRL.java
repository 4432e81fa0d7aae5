package com.seldevia.operations.common;

import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A repository locator: dctm://docbase/spec?DMS_OBJECT_SPEC=OBJECT_ID (or RELATION_ID), with
 * optional parameters such as DMS_ANCHOR, joined by &amp;.
 */
public class DfDRL
{
    public static final String PREFIX = "dctm://";
    /** Spec type: the spec is the id of the object */
    public static final int OBJECT_ID = 3;
    /** Spec type: the spec is the id of a relation whose child is the object */
    public static final int RELATION_ID = 4;

    /**
     * The index is the spec type. Only 3 and 4 have names, and the null entries never match a
     * name.
     */
    private static final String[] SPEC_NAMES = {null, null, null, "OBJECT_ID", "RELATION_ID"};

    private String m_drl;
    private String m_docbase;
    private String m_objSpec;
    private int m_specType;
    private Map<String, String> m_parameters;

    public DfDRL(String drl) throws DfException
    {
        if (drl == null || !drl.startsWith(PREFIX))
            throw new DfException("Not a repository locator: " + drl);
        m_drl = drl;
        m_parameters = new LinkedHashMap<String, String>();
        String rest = drl.substring(PREFIX.length());
        int query = rest.indexOf('?');
        String path = query < 0 ? rest : rest.substring(0, query);
        // The first slash ends the repository name; any further slashes stay in the spec.
        int slash = path.indexOf('/');
        if (slash < 0)
            throw new DfException("No object in the repository locator: " + drl);
        m_docbase = path.substring(0, slash);
        m_objSpec = path.substring(slash + 1);
        if (query >= 0)
        {
            for (String parameter : rest.substring(query + 1).replace("&amp;", "&").split("&"))
            {
                int equals = parameter.indexOf('=');
                // Parts with no "=" or with an empty name are dropped. A repeated name keeps its
                // last value.
                if (equals > 0)
                    m_parameters.put(parameter.substring(0, equals), parameter.substring(equals + 1));
            }
        }
        // With no DMS_OBJECT_SPEC the spec counts as OBJECT_ID; an unknown name gives 0.
        m_specType = specType(m_parameters.get("DMS_OBJECT_SPEC"));
    }

    /** The locator of the object with the given id and spec type */
    public static String makeDRL(String docbaseName, String objSpec, int specType)
    {
        // A type outside 3 and 4 is written as OBJECT_ID.
        String specName = specType >= 0 && specType < SPEC_NAMES.length ? SPEC_NAMES[specType] : null;
        // Only DMS_OBJECT_SPEC is added; the name and the spec are not escaped.
        return PREFIX + docbaseName + "/" + objSpec + "?DMS_OBJECT_SPEC=" + (specName == null ? "OBJECT_ID" : specName);
    }

    private static int specType(String specName)
    {
        if (specName == null)
            return OBJECT_ID;
        for (int i = 0; i < SPEC_NAMES.length; i++)
        {
            if (specName.equals(SPEC_NAMES[i]))
                return i;
        }
        // Spec type 0 marks an unknown name, and isDRLValid rejects it.
        return 0;
    }

    /** True when the locator names a repository and an object of a known kind */
    public boolean isDRLValid()
    {
        return m_docbase.length() > 0 && m_objSpec.length() > 0 && m_specType != 0;
    }

    public String objSpec()
    {
        return m_objSpec;
    }

    public int typeOfObjSpec()
    {
        return m_specType;
    }

    public String anchor()
    {
        return m_parameters.get("DMS_ANCHOR");
    }

    public String versionLabel()
    {
        return m_parameters.get("DMS_VERSION_LABEL");
    }

    public String versionNumber()
    {
        return m_parameters.get("DMS_VERSION_NUMBER");
    }

    /** The object the locator names, by its id or as the child of the relation it names */
    public IDfSysObject getObject(IDfSession session) throws DfException
    {
        if (m_specType == RELATION_ID)
        {
            // With RELATION_ID the spec is the id of the relation, and the object is the
            // relation's child_id.
            IDfRelation relation = (IDfRelation) session.getObject(new DfId(m_objSpec));
            return (IDfSysObject) session.getObject(relation.getId("child_id"));
        }
        return (IDfSysObject) session.getObject(new DfId(m_objSpec));
    }

    public String toString()
    {
        // Returns the text the locator was made from, not one rebuilt from its parts.
        return m_drl;
    }
}
