package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import java.io.OutputStream;
import java.io.Writer;

/**
 * The operation object of an XML document to transform: its inputs, the style sheet and where
 * the result goes.
 */
public class DfXMLTransformOperationObject extends DfOperationObject
{
    private DfXMLTransformOpObjProps m_oOpProps;
    /**
     * False until setIsNodeNameValid is called.
     */
    private boolean m_isNodeNameValid;
    private IDfId m_inputObjectId;
    private IDfId m_styleSheetObjectId;
    private IDfSysObject m_transDestSysObj;

    public DfXMLTransformOperationObject(IOperation oOper) throws DfException
    {
        super(oOper);
        m_oOpProps = new DfXMLTransformOpObjProps();
        // Each object takes the next id key for its properties, as DfValidationOperationObject
        // does.
        m_oOpProps.setOpObjId(getNextIdKey());
    }

    public DfOpObjProps getOpProperties()
    {
        return m_oOpProps;
    }

    public DfXMLTransformOpObjProps getTransformProperties()
    {
        // The same object as getOpProperties, typed so callers reach the transform settings
        // without a cast.
        return m_oOpProps;
    }

    public boolean isNodeNameValid()
    {
        return m_isNodeNameValid;
    }

    public void setIsNodeNameValid(boolean valid)
    {
        m_isNodeNameValid = valid;
    }

    public void setInputObjectId(IDfId inputObjectId)
    {
        m_inputObjectId = inputObjectId;
    }

    public void setStyleSheetObjIdForTransformation(IDfId styleSheetObjectId)
    {
        m_styleSheetObjectId = styleSheetObjectId;
    }

    public void setTransDestSysObj(IDfSysObject destination)
    {
        m_transDestSysObj = destination;
    }

    /** The repository object that gets the result when it is not the input document */
    public IDfSysObject getTransDestSysObj()
    {
        return m_transDestSysObj;
    }

    public void setWriter(Writer writer)
    {
        // Writer, stream and transform option live on the property object, not in fields here.
        m_oOpProps.setWriter(writer);
    }

    public void setOutStream(OutputStream stream)
    {
        m_oOpProps.setOutStream(stream);
    }

    /**
     * How the result is written: 0 as new content of the input document, 1 to another repository
     * object, 2 to an operation, 3 to a writer, stream or file
     */
    public void setTransformOption(int option)
    {
        // The option is passed on unchecked; a value outside 0 to 3 is not rejected here.
        m_oOpProps.setTransformOption(option);
    }

}
