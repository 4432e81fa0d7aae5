package com.seldevia.vdm.impl;

import com.seldevia.fc.common.DfDocbaseConstants;

import java.util.Arrays;
import java.util.List;

/**
 * The controlled list of mandatory attributes: the smallest set of basic attributes every node
 * needs, used instead of the full list when a virtual document asks for it.
 */
public class DeleteBasicAttributes
{
    public static List<String> getMandatoryAttrList()
    {
        // A fixed-size list built anew on each call. Add and remove throw
        // UnsupportedOperationException, so a caller that changes it must copy it first.
        return Arrays.asList(DfDocbaseConstants.R_OBJECT_ID, DfDocbaseConstants.OBJECT_NAME,
            DfDocbaseConstants.I_CHRONICLE_ID, DfDocbaseConstants.R_OBJECT_TYPE, DfDocbaseConstants.R_LOCK_OWNER,
            DfDocbaseConstants.I_IS_REFERENCE, DfDocbaseConstants.R_IS_VIRTUAL_DOC, DfDocbaseConstants.R_LINK_CNT,
            DfDocbaseConstants.A_COMPOUND_ARCHITECTURE, DfDocbaseConstants.I_VSTAMP);
    }
}
