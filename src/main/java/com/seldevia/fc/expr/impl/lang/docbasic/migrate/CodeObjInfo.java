/*
 * Carries the migration state of one expression code object. It holds the code object's
 * expressions, the type, ACL and package used to build its class, and the generated class bytes.
 * It also holds the ids of the validation module and of the relations found in or written to the
 * repository. addExprInfo links each ExprInfo back to this object, so that the expression can look
 * up its existing validation relation in the map set here.
 */
package com.seldevia.fc.expr.impl.lang.docbasic.migrate;

import com.seldevia.fc.common.IDfId;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * One expression code object (dmi_expr_code) with the expressions it holds. Its expressions
 * become the methods of one Java class, saved as one validation module.
 */
final class CodeObjInfo
{
    CodeObjInfo(IDfId codeObjId)
    {
        m_codeObjId = codeObjId;
    }

    IDfId getCodeObjId()
    {
        return m_codeObjId;
    }

    /**
     * The generated class is named after the code object, so each code object has its own class.
     */
    String getClassName()
    {
        return "DfValidation_" + m_codeObjId.toString();
    }

    String getTypeName()
    {
        return m_typeName;
    }

    void setTypeName(String typeName)
    {
        m_typeName = typeName;
    }

    ACLInfo getACLInfo()
    {
        return m_aclInfo;
    }

    void setACLInfo(ACLInfo aclInfo)
    {
        m_aclInfo = aclInfo;
    }

    void addExprInfo(ExprInfo exprInfo)
    {
        // The parent is set before the expression is stored, so the ExprInfo can resolve
        // getExistingRelationId through this object.
        exprInfo.setParent(this);
        m_exprInfos.add(exprInfo);
    }

    Iterator<ExprInfo> getExprInfos()
    {
        return m_exprInfos.iterator();
    }

    int getValidExprCount()
    {
        // Counts only the expressions whose isValid flag is set; invalid ones stay in the list but
        // are not counted.
        int n = 0;
        for (ExprInfo exprInfo : m_exprInfos)
        {
            if (exprInfo.isValid())
                n++;
        }
        return n;
    }

    byte[] getClassContent()
    {
        return m_classContent;
    }

    void setClassContent(byte[] classContent)
    {
        m_classContent = classContent;
    }

    String getPackageName()
    {
        return m_packageName;
    }

    void setPackageName(String packageName)
    {
        m_packageName = packageName;
    }

    boolean isFailed()
    {
        return m_bFailed;
    }

    void setFailed(boolean failed)
    {
        m_bFailed = failed;
    }

    IDfId getExistingModuleId()
    {
        return m_existingModuleId;
    }

    void setExistingModule(IDfId moduleId)
    {
        m_existingModuleId = moduleId;
    }

    boolean hasModule()
    {
        // An id that is the null id counts as no module, the same as a null reference.
        return m_existingModuleId != null && !m_existingModuleId.isNull();
    }

    void setFuncExprToValRelMap(Map mapFuncExprToValRel)
    {
        m_mapFuncExprToValRel = mapFuncExprToValRel;
    }

    IDfId getExistingRelationId(IDfId funcExprId)
    {
        // The map is keyed by the expression id's string form, not by IDfId. Until the map is set,
        // every lookup returns null.
        return m_mapFuncExprToValRel == null ? null : (IDfId)m_mapFuncExprToValRel.get(funcExprId.toString());
    }

    IDfId getModuleId()
    {
        return m_moduleId;
    }

    void setModuleId(IDfId moduleId)
    {
        m_moduleId = moduleId;
    }

    private final IDfId m_codeObjId;
    private final List<ExprInfo> m_exprInfos = new LinkedList<ExprInfo>();
    private String m_typeName;
    private ACLInfo m_aclInfo;
    private byte[] m_classContent;
    private String m_packageName;
    private boolean m_bFailed;
    private IDfId m_existingModuleId;
    /**
     * Raw map from expression id strings to relation ids; values are cast to IDfId on lookup.
     */
    private Map m_mapFuncExprToValRel;
    private IDfId m_moduleId;
}
