package com.seldevia.fc.client.search.impl;

import com.seldevia.fc.common.DfDocbaseConstants;

/**
 * Constants data
 */
public interface IDfSearchConstants
{
    /* internal indicator of ECI document source */
    public static final String ATTR_SOURCE = "r_source";

    /* internal additional sources attribute for merging results */
    public static final String ATTR_ADDITIONAL_SOURCE = "r_additional_sources";

    /* internal sequence number of document within a source */
    public static final String ATTR_SEQ_NUMBER = "r_seqNumber";

    /* internal global sequence number of document in the returned collection */
    public static final String ATTR_GLOBAL_SEQ_NUMBER = "r_globalSeqNumber";

    /* internal document collection date */
    public static final String ATTR_COLLECT_DATE = "r_collect_date";

    /* document Web URL */
    public static final String ATTR_URL = "url";

    /* document score, represented as a floating number */
    public static final String ATTR_SCORE = "score";

    /* document object ID */
    public static final String ATTR_OBJECT_ID = DfDocbaseConstants.R_OBJECT_ID;

    /* direct mapping for resultant DF attribute */
    public static final String ATTR_OBJECT_NAME = "object_name";

    /* last updated date attribute */
    public static final String ATTR_MODIFIED_DATE = "r_modify_date";

    /* content size (different for composite objects) */
    public static final String ATTR_CONTENT_SIZE = "r_full_content_size";

    /* content type for the first document URL */
    public static final String ATTR_CONTENT_TYPE = DfDocbaseConstants.A_CONTENT_TYPE;

    /* content summary */
    public static final String ATTR_SUMMARY = "summary";

    /* content authors */
    public static final String ATTR_AUTHORS = "authors";

    /* content keywords for the first document URL */
    public static final String ATTR_KEYWORDS = "keywords";

    /* document type - comma separated list of document super-types */
    public static final String ATTR_OBJECT_TYPE = DfDocbaseConstants.R_OBJECT_TYPE;

    /* number of sub-documents for the first document URL */
    public static final String ATTR_LINK_CNT = DfDocbaseConstants.R_LINK_CNT;

    /* virtual composite document flag, "T" or "F" */
    public static final String ATTR_IS_VIRTUAL = DfDocbaseConstants.R_IS_VIRTUAL_DOC;

    /* reference flag, which can be "T" or "F" */
    public static final String ATTR_IS_REFERENCE = "i_is_reference";

    /* freeze flag, which can be "T" or "F" */
    public static final String ATTR_FRZN_ASSEMBLY = DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY;

    /* replica flag, "T" or "F" */
    public static final String ATTR_IS_REPLICA = "i_is_replica";
}
