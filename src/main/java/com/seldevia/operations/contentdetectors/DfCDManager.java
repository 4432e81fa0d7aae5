package com.seldevia.operations.contentdetectors;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Runs the content detectors installed (as services) on the documents of an operation. A
 * failure is kept as an error code and description, read after the call.
 */
public class DfCDManager
{
    private IDfSession m_session;
    private List<IDfContentDetector> m_detectors;
    private int m_errorCode;
    private String m_errorDesc;

    public DfCDManager(IDfSession session)
    {
        m_session = session;
        m_detectors = new ArrayList<IDfContentDetector>();
    }

    /** Finds the installed detectors */
    public void init()
    {
        // Clearing first lets init run again without listing a detector twice.
        m_detectors.clear();
        // Detectors run in the order the service loader yields them, and scan and patch keep that
        // order.
        for (IDfContentDetector detector : ServiceLoader.load(IDfContentDetector.class))
            m_detectors.add(detector);
        resetError();
    }

    /** Lets the detectors go */
    public void deinit()
    {
        m_detectors.clear();
    }

    public boolean hasCustomContentDetectors()
    {
        return !m_detectors.isEmpty();
    }

    /** Adds to the document the references the detectors knowing it find */
    public void scan(IDfCDScanDocument document)
    {
        // Reset first so the error read afterwards belongs to this call. With no detectors, or
        // none that handle the path, the call ends with code 0.
        resetError();
        for (IDfContentDetector detector : m_detectors)
        {
            if (!detector.canHandle(document.getFilePath()))
                continue;
            try
            {
                // The document must be a DfCDScanDocument, else the cast throws
                // ClassCastException, which is not caught here.
                detector.scan((DfCDScanDocument) document);
            }
            catch (DfException e)
            {
                setError(e);
                // The first failure stops the loop: later detectors never see the document, and
                // references added by earlier ones stay.
                return;
            }
        }
    }

    /** Rewrites the references of the document with the detectors knowing it */
    public void patch(DfCDPatchDocument document)
    {
        resetError();
        for (IDfContentDetector detector : m_detectors)
        {
            if (!detector.canHandle(document.getFilePath()))
                continue;
            try
            {
                detector.patch(document);
            }
            catch (DfException e)
            {
                setError(e);
                return;
            }
        }
    }

    /** 0 when the last call succeeded, -1 to abort the operation, else the code of the error */
    public int getErrorCode()
    {
        return m_errorCode;
    }

    public String getErrorDesc()
    {
        return m_errorDesc;
    }

    private void resetError()
    {
        m_errorCode = 0;
        m_errorDesc = null;
    }

    private void setError(DfException e)
    {
        // An exception without a code of its own gets 1094, so a failure is never read as the
        // success code 0.
        m_errorCode = e.getErrorCode() != 0 ? e.getErrorCode() : 1094;
        m_errorDesc = e.getMessage();
    }
}
