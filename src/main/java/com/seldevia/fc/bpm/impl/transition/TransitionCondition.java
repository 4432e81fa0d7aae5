package com.seldevia.fc.bpm.impl.transition;

import com.seldevia.fc.bpm.IDfTransitionCondition;

/**
 * The parts every transition condition built on the client has: the object alias and the relational
 * operator.
 */
abstract class TransitionCondition implements IDfTransitionCondition
{
    /**
     * Null until set; isValid of both subclasses refuses a null or empty alias.
     */
    private String m_objectAlias;
    /**
     * 0 until set; neither subclass checks it in isValid.
     */
    private int m_relationalOperator;

    public String getObjectAlias()
    {
        return m_objectAlias;
    }

    public void setObjectAlias(String objectAlias)
    {
        m_objectAlias = objectAlias;
    }

    public int getRelationalOperator()
    {
        return m_relationalOperator;
    }

    public void setRelationalOperator(int relationalOperator)
    {
        m_relationalOperator = relationalOperator;
    }
}
