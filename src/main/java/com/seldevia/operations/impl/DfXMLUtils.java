package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.IDfXMLUtilsInternal;
import java.util.Hashtable;

/**
 * XML utility operations bound to a session, sharing static caches and
 * settings across instances.
 */
public class DfXMLUtils implements IDfXMLUtilsInternal, IDfXMLUtils
{
    /**
     * Per-instance, unlike the static tables and settings below, which all sessions share.
     */
    protected IDfSession m_session;

    private static Hashtable s_fileExtensionsTable = null;

    /**
     * Static, so this one cache serves every instance and session.
     */
    private static Hashtable m_xmlAppObjectCache = null;

    private static String MUST_INCLUDE_DOCTYPE_IN_CONFIG = null;

    private static Hashtable s_dtdcache = null;
    private static String NO_NAMESPACE_SCHEMA_LOCATION = null;
	private static String SCHEMA_LOCATION = null;
	private static String SCHEMA_LOCATION_ALT = null;

    /**
     * Not initialized, so null until assigned.
     */
    private static String SCHEMA_EXTENSION;

    private static boolean isXMLForTest = false;
}
