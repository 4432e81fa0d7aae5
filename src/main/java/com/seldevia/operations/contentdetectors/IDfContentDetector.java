package com.seldevia.operations.contentdetectors;

import com.seldevia.fc.common.DfException;

/**
 * A content detector: finds the references of the documents it knows, and rewrites them.
 * Detectors are found as services (META-INF/services) by DfCDManager.
 */
public interface IDfContentDetector
{
    /** True when the detector knows the kind of document at the path */
    boolean canHandle(String filePath);

    /** Adds to the document the references found in its file */
    void scan(DfCDScanDocument document) throws DfException;

    /** Rewrites the references of the document's file as the patch references say */
    void patch(DfCDPatchDocument document) throws DfException;
}
