package com.seldevia.fc.expr.impl.lang.docbasic.migrate;

import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.expr.IDfMigrationOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * What a migration selects and how it runs. By default every new Docbasic expression of every
 * type is migrated, and each generated class is verified before it is saved.
 */
final class DfMigrationOptions implements IDfMigrationOptions
{
    public int getMaxErrors()
    {
        return m_nMaxErrors;
    }

    /**
     * 0 selects the expressions of all types, 1 those of the types in getList(), 2 the
     * expressions whose ids are in getList().
     */
    int getListType()
    {
        return m_nListType;
    }

    /**
     * 1 selects only new expressions, 2 also the failed ones, 3 also the disabled ones, 4 all.
     */
    int getExprSelectionCriteria()
    {
        return m_nSelectionCriteria;
    }

    List getList()
    {
        return m_list;
    }

    /**
     * Limits the migration to the types (listType 1) or the expressions (listType 2) listed; 0 and
     * an empty list select all.
     */
    void setList(int listType, List<String> list)
    {
        m_nListType = listType;
        // The list is copied, so later changes to the caller's list leave the options as they
        // were; a null list throws NullPointerException.
        m_list = new ArrayList<String>(list);
    }

    /**
     * The type names the migration is limited to: the list itself when it names types, else
     * none.
     */
    IDfList getListOfTypeNames()
    {
        // For listType 0 or 2 the result is not built from m_list, so expression ids are never
        // taken as type names.
        return m_nListType == 1 ? new DfList(m_list) : new DfList(2);
    }

    String getPackageName()
    {
        return m_strPackageName;
    }

    boolean getVerifyClasses()
    {
        return m_bVerifyClasses;
    }

    boolean getListExprsOnly()
    {
        return m_bListExprsOnly;
    }

    /**
     * Defaults: 100 errors, all types, only new expressions, classes verified, the package named
     * below.
     */
    private int m_nMaxErrors = 100;
    private int m_nListType = 0;
    private int m_nSelectionCriteria = 1;
    private List<String> m_list = new ArrayList<String>();
    private String m_strPackageName = "com.seldevia.validation";
    private boolean m_bVerifyClasses = true;
    private boolean m_bListExprsOnly = false;
}
