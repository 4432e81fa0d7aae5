package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.inbound.impl.DfInOpObjProps;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;

/**
 * The operation object of an XML document to validate. The parse of the content reads and
 * writes on it what it does on the object of a file brought in (DfBuildNodeFromXML).
 */
public class DfValidationOperationObject extends DfInboundOperationObject
{
    private DfInOpObjProps m_oOpProps;

    public DfValidationOperationObject(IOperation oOper) throws DfException
    {
        super(oOper);
        // Its own property object, with an id key from getNextIdKey, is what getOpProperties
        // returns.
        m_oOpProps = new DfInOpObjProps();
        m_oOpProps.setOpObjId(getNextIdKey());
    }

    public DfOpObjProps getOpProperties()
    {
        return m_oOpProps;
    }
}
