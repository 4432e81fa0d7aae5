package com.seldevia.operations.impl;

import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.IDfXMLUtilsInternal;
import java.util.Hashtable;

public class DfXMLUtils implements IDfXMLUtilsInternal, IDfXMLUtils {
    // built lazily; starts out empty
    private static Hashtable s_fileExtensionsTable = null;

    /**
     * Static, so shared by all instances and threads.
     */
    private static Hashtable m_xmlAppObjectCache = new Hashtable();

    private static String MUST_INCLUDE_DOCTYPE_IN_CONFIG = "You must include a DTD DOCTYPE declaration in the XML configuration";

    private static Hashtable s_dtdcache = new Hashtable();

    private static String NO_NAMESPACE_SCHEMA_LOCATION = "noNamespaceSchemaLocation";

    private static String SCHEMA_LOCATION = "schemaLocation";

    private static String SCHEMA_LOCATION_ALT = "SchemaLocation";

    private static String SCHEMA_EXTENSION = ".xsd";

    private static boolean isXMLForTest = false;

    static {
        try {
            // Runs once when the class loads; if it throws, initialization fails and the class
            // stays unusable for the rest of the JVM run.
            populateParseableFiles();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
