/*
 * Collects the references detectors find in one file, together with the operation type, path,
 * content type and compound architecture they scan under. DfCDManager.scan casts its
 * IDfCDScanDocument to this class before handing it to each detector.
 */
package com.seldevia.operations.contentdetectors;

import java.util.ArrayList;
import java.util.List;

/**
 * A document to scan, for an operation, and the references found in it.
 */
public class DfCDScanDocument implements IDfCDScanDocument
{
    private String m_operationType;
    private String m_filePath;
    private String m_contentType;
    private String m_compoundArchitecture;
    private List<IDfCDScanReference> m_references;

    public DfCDScanDocument(String operationType, String filePath, String contentType, String compoundArchitecture)
    {
        m_operationType = operationType;
        m_filePath = filePath;
        m_contentType = contentType;
        m_compoundArchitecture = compoundArchitecture;
        // Starts empty, so the reference count stays 0 until a detector adds one.
        m_references = new ArrayList<IDfCDScanReference>();
    }

    public String getOperationType()
    {
        return m_operationType;
    }

    public String getFilePath()
    {
        return m_filePath;
    }

    public String getContentType()
    {
        return m_contentType;
    }

    public String getCompoundArchitecture()
    {
        return m_compoundArchitecture;
    }

    public void addReference(IDfCDScanReference reference)
    {
        // Appends in order and keeps duplicates, so the same reference added twice is counted
        // twice.
        m_references.add(reference);
    }

    public int getReferenceCount()
    {
        return m_references.size();
    }

    public IDfCDScanReference getReference(int index)
    {
        // Valid indexes run from 0 to getReferenceCount() - 1; any other index makes the list
        // throw IndexOutOfBoundsException.
        return m_references.get(index);
    }
}
