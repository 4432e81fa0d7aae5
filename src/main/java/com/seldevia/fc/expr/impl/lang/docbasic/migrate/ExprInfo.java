/*
 * Holds one Docbasic expression while it is read and converted. It keeps the expression's
 * repository id and attributes, the text built up from stored segments, and whether the conversion
 * succeeded. Its parent CodeObjInfo is set by addExprInfo and is used to find an existing
 * validation relation for the expression.
 */
package com.seldevia.fc.expr.impl.lang.docbasic.migrate;

import com.seldevia.fc.common.IDfId;

/**
 * One dm_func_expr row to migrate: its id, kind and text, and whether it converted.
 */
final class ExprInfo
{
    ExprInfo(IDfId funcExprId, String routineName, int exprType, int exprLang, int exprKind, String typeName)
    {
        m_funcExprId = funcExprId;
        m_routineName = routineName;
        m_exprType = exprType;
        m_exprLang = exprLang;
        m_exprKind = exprKind;
        m_typeName = typeName;
    }

    IDfId getFuncExprId()
    {
        return m_funcExprId;
    }

    /**
     * The name of the generated method: the routine name, or one made from the expression id
     * when the routine has none.
     */
    String getExprName()
    {
        // A blank routine name falls back to the id. A routine " check " gives check, and an empty
        // one gives expr_ followed by the id's string form.
        if (m_routineName != null && m_routineName.trim().length() > 0)
            return m_routineName.trim();
        return "expr_" + m_funcExprId.toString();
    }

    int getExprType()
    {
        return m_exprType;
    }

    String getType()
    {
        return m_typeName;
    }

    void setObjectTypes(String[] objectTypes)
    {
        m_objectTypes = objectTypes;
    }

    int getNumObjectTypes()
    {
        return m_objectTypes == null ? 0 : m_objectTypes.length;
    }

    void initExprBuf(int segments)
    {
        // Must be called before appendExprSegment. The buffer is pre-sized at 256 characters per
        // segment, so 3 segments reserve 768.
        m_bufExpr = new StringBuffer(segments * 256);
    }

    void appendExprSegment(String segment)
    {
        m_bufExpr.append(segment);
    }

    String getExpression()
    {
        // Before initExprBuf is called, the expression reads as empty.
        return m_bufExpr == null ? "" : m_bufExpr.toString();
    }

    boolean isValid()
    {
        return m_bValid;
    }

    void setValid(boolean valid)
    {
        m_bValid = valid;
    }

    CodeObjInfo getParent()
    {
        return m_parent;
    }

    void setParent(CodeObjInfo parent)
    {
        m_parent = parent;
    }

    /**
     * The validation relation found for this expression by findExistingValRelations, or null.
     */
    IDfId getExistingRelationId()
    {
        // An expression not yet added to a code object has no parent and therefore no relation.
        return m_parent == null ? null : m_parent.getExistingRelationId(m_funcExprId);
    }

    boolean hasRelation()
    {
        return getExistingRelationId() != null;
    }

    void toString(StringBuffer b)
    {
        // Writes the type name, id, method name, the type, lang and kind codes, and the text in
        // that order; toString() delegates here.
        b.append(m_typeName).append(' ').append(m_funcExprId).append(' ').append(getExprName())
            .append(" type=").append(m_exprType).append(" lang=").append(m_exprLang)
            .append(" kind=").append(m_exprKind).append(": ").append(getExpression());
    }

    public String toString()
    {
        StringBuffer b = new StringBuffer(128);
        toString(b);
        return b.toString();
    }

    private final IDfId m_funcExprId;
    private final String m_routineName;
    private final int m_exprType;
    private final int m_exprLang;
    private final int m_exprKind;
    private final String m_typeName;
    private String[] m_objectTypes;
    private StringBuffer m_bufExpr;
    private boolean m_bValid;
    private CodeObjInfo m_parent;
}
