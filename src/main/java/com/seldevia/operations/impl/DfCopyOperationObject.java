/*
 * A copy operation object holds its own operation properties, tagged with the key getNextIdKey
 * gives.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;

/**
 * The operation object of a repository object to copy.
 */
public class DfCopyOperationObject extends DfOperationObject
{
    private DfOpObjProps m_oOpProps;

    public DfCopyOperationObject(IOperation oOper) throws DfException
    {
        super(oOper);
        m_oOpProps = new DfOpObjProps();
        // Each operation object gets its own properties object, tagged when it is built.
        m_oOpProps.setOpObjId(getNextIdKey());
    }

    public DfOpObjProps getOpProperties()
    {
        return m_oOpProps;
    }
}
