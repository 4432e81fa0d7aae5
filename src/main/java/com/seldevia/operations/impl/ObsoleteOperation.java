package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.impl.DfNotSerializableProperties;
import com.seldevia.operations.IDfContentPackageItemMapInternal;
import com.seldevia.operations.IDfFilePathResolver;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.steps.impl.ObsoleteOperationStep;
import java.util.HashMap;

public abstract class ObsoleteOperation extends DfObject implements IOperation {
    /**
     * Static, so one counter is shared by every operation instance in the class loader, not one
     * per operation.
     */
    private static long s_nextEdgeId;
    private String m_operationClassName;
    protected DfNotSerializableProperties m_properties;
    private DfOperationPropertiesCache m_oCache;
    private boolean m_isModeRemote;
    private String m_remoteDirectory;
    private String m_clientRegistryFilePath;
    private boolean m_disableRegistryUpdates;
    private boolean m_shouldPopulateWithReferences;
    private boolean m_isAborted;
    /**
     * A boxed Boolean can also be null, a third state separate from false, so test for null before
     * unboxing.
     */
    private Boolean m_4_2CompatibiltyMode;
    private int m_progressPercent;
    private ObsoleteOperationStep m_populatorStep;
    private byte m_macOption;
    private HashMap m_macTyeCreatorInfoResFork;
    private IDfFilePathResolver m_filePathResolver;
    private IDfContentPackageItemMapInternal m_pkgItemMap;
    private HashMap m_xmlAppMap;
    protected HashMap m_pkgItemNodeMap;
    private IDfXMLUtils m_xmlUtils;
    private boolean m_enableRegistryUpdatesForInlineDescendants;
    private static final int NUMBER_OF_NODES_TO_REPORT_PROGRESS_DURING_ADD = 100;
    private static final int MAX_PROGRESS_PERCENT = 10;
    /**
     * Each "\\" is one literal backslash, so these keys hold Windows-style separators such as
     * Common\WorkingFiles, not escape sequences.
     */
    private static final String WORKING_FILES = "Common\\WorkingFiles";
    private static final String VIEWED_FILES = "Common\\ViewFiles";
    private static final String LOCAL_FILES = "Common\\LocalFiles";
    private static final String INLINE_DESCENDANTS = "Common\\InlineDescendents";
    /**
     * A limit of 245 characters on file names.
     */
    private static final int FILE_NAME_MAX_LENGTH = 245;
    public static final String USE_DEEP_FOLDERS = "UseDeepFolders";
}
