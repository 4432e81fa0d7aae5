package com.seldevia.operations.contentdetectors;

/**
 * A document a content detector scans for references to other files and objects.
 */
public interface IDfCDScanDocument
{
    /**
     * DfCDManager passes this path to canHandle to pick the detectors that scan the document.
     */
    String getFilePath();

    int getReferenceCount();

    IDfCDScanReference getReference(int index);
}
