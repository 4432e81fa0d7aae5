/*
 * Holds what a detector needs to rewrite the references in one file: the operation type, file
 * path, object id and the references list. DfCDManager.patch hands it to each detector whose
 * canHandle accepts its path. Detectors can also share named string values through it.
 */
package com.seldevia.operations.contentdetectors;

import com.seldevia.fc.common.IDfId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A document whose references are to be rewritten, for an operation, after its file was made.
 */
public class DfCDPatchDocument
{
    private String m_operationType;
    private String m_filePath;
    private IDfId m_objectId;
    private List m_references;
    /**
     * Insertion-ordered; setting a name again replaces its value, and getValue returns null for a
     * name never set.
     */
    private Map<String, String> m_values = new LinkedHashMap<String, String>();

    public DfCDPatchDocument(String operationType, String filePath, IDfId objectId, List references)
    {
        m_operationType = operationType;
        m_filePath = filePath;
        m_objectId = objectId;
        // The list is stored as passed, so later changes by the caller show through getReferences.
        m_references = references;
    }

    public String getOperationType()
    {
        return m_operationType;
    }

    public String getFilePath()
    {
        return m_filePath;
    }

    public IDfId getObjectId()
    {
        return m_objectId;
    }

    /** The DfCDPatchReference of each reference */
    public List getReferences()
    {
        return m_references;
    }

    public void setValue(String name, String value)
    {
        m_values.put(name, value);
    }

    public String getValue(String name)
    {
        return m_values.get(name);
    }
}
