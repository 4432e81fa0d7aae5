/*
 * Inbound operation object for imports that builds a private DfInOpObjProps in its constructor and
 * exposes it through getOpProperties.
 */
package com.seldevia.operations.inbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.DfOpObjProps;
import com.seldevia.operations.impl.IOperation;

public class DfImportOperationObject extends DfInboundOperationObject {

    public DfImportOperationObject(IOperation oOper) throws DfException {
        super(oOper);
        m_oOpProps = new DfInOpObjProps();
        // The id key comes from the inherited getNextIdKey and is set once, right after the props
        // are created.
        m_oOpProps.setOpObjId(getNextIdKey());
    }

    public DfOpObjProps getOpProperties() {
        return m_oOpProps;
    }

    private DfInOpObjProps m_oOpProps;
}
