/*
 * Cleans up the client registry at most once per class load, and only when the last recorded run
 * is older than the configured frequency. execute handles the gating and timing, then calls
 * houseKeeping. houseKeeping runs the viewed-file pass before the support-document pass. Each pass
 * catches and logs its own errors, so a failure in one does not stop the other, and execute itself
 * lets no exception reach its caller.
 */
package com.seldevia.operations.stepactions;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.registry.IDfAppSupportDocumentInternal;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.registry.IDfHouseKeepingObject;
import com.seldevia.registry.IDfViewedObject;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

@Visibility(visibility=VisibilityType.PUBLIC)
public class DfHouseKeeping extends DfStepAction
{

    public DfHouseKeeping()
    {
    }

    @Override
    public void execute()
        throws DfException
    {
        try
        {
            IOperation oper = getOperation();
            // Returning here leaves the once-only flag unset, so a later operation without remote
            // mode or disabled updates can still run housekeeping.
            if(oper.isEnabledRemoteMode() || oper.areDisabledRegistryUpdates())
                return;
            // Housekeeping runs at most once per class load
            synchronized(DfHouseKeeping.class)
            {
                if(s_haveDoneHouseKeeping)
                    return;
                // The flag is set before any work, so a run that finds no last-run date, is not
                // yet due, or fails part way still uses up this class load's one run.
                s_haveDoneHouseKeeping = true;
            }
            IDfClientRegistryInternal clientReg = oper.getClientRegistry();
            IDfHouseKeepingObject houseKeeper = clientReg.getHouseKeepingObject();
            Calendar lastRun = houseKeeper.getLastHouseKeeping();
            if(lastRun != null)
            {
                int Age = DEFAULT_AGING_PREIOD;
                // A frequency of -1 selects the seven-day default; any other value, zero included,
                // is taken as the number of days.
                if(houseKeeper.getHouseKeepingFrequency() != -1)
                    Age = houseKeeper.getHouseKeepingFrequency();
                Calendar cutoff = Calendar.getInstance();
                // This moves the cutoff back Age days, e.g. a frequency of 3 on the 10th gives the
                // 7th.
                cutoff.add(Calendar.DATE, Age * -1);
                // With the default of seven days, a last run eight days ago is before the cutoff
                // and triggers cleanup, while one six days ago does not.
                if(lastRun.before(cutoff))
                {
                    houseKeeping(oper);
                    // Stored only after houseKeeping returns, which still happens when a pass
                    // logged its own failure.
                    houseKeeper.setLastHouseKeeping();
                }
            }
        }
        catch(UnsupportedOperationException usoe) { }
        catch(Exception dfe)
        {
            DfLogger.warn(DfHouseKeeping.class, DfConstants.EMPTY_STRING, null, dfe);
        }
    }

    private static void houseKeeping(IOperation oper)
        throws DfException
    {
        IDfClientRegistryInternal clientReg = oper.getClientRegistry();
        cleanupViewedFiles(clientReg);
        cleanupApplicationSupportDocuments(oper, clientReg);
    }

    private static void cleanupApplicationSupportDocuments(IOperation oper, IDfClientRegistryInternal clientReg)
    {
        try
        {
            // The session comes from the operation, or else from its first node; without one,
            // sessionName and user stay null and no entry passes the ownership check below.
            IDfSession session = oper.getSession();
            if(session == null)
            {
                IDfList opNodes = oper.getNodes();
                if(opNodes != null)
                {
                    IOperationNode aNode = (IOperationNode)opNodes.get(0);
                    if(aNode != null)
                        session = aNode.getSession();
                }
            }
            String sessionName = null;
            String user = null;
            if(session != null)
            {
                sessionName = session.getDocbaseName();
                user = session.getLoginUserName();
            }
            IDfList appSupportList = clientReg.getApplicationSupportDocuments();
            int count = appSupportList.getCount();
            for(int i = 0; i < count; i++)
            {
                IDfAppSupportDocumentInternal aDoc = (IDfAppSupportDocumentInternal)appSupportList.get(i);
                String path = aDoc.getFilePath();
                // Entries with no path or a missing local file fall through to the unconditional
                // removal at the end of the loop body.
                if(path != null && (new File(path)).exists())
                {
                    String docbase = aDoc.getDocbaseName();
                    String docuser = aDoc.getUser();
                    // The repository name is compared ignoring case, the user exactly; an existing
                    // file owned by another repository or user is kept by the continue after this
                    // block.
                    if(docbase != null && docbase.equalsIgnoreCase(sessionName) && user != null && user.equals(docuser))
                    {
                        IDfId objId = aDoc.getObjectId();
                        IDfSysObject obj = null;
                        try
                        {
                            // The finally block still runs on this continue, but obj is then
                            // non-null, so the entry is kept; a DfException or null result leaves
                            // obj null and removes it.
                            obj = (IDfSysObject)session.getObject(objId);
                            continue;
                        }
                        catch(DfException e) { }
                        finally
                        {
                            // The object no longer exists in the repository
                            if(obj == null)
                                clientReg.removeAppSupportDocument(docbase, docuser, aDoc.getApplicationName(), objId);
                        }
                    }
                    continue;
                }
                clientReg.removeAppSupportDocument(aDoc.getDocbaseName(), aDoc.getUser(), aDoc.getApplicationName(), aDoc.getObjectId());
            }

        }
        catch(Exception dfe)
        {
            DfLogger.warn(DfHouseKeeping.class, DfConstants.EMPTY_STRING, null, dfe);
        }
    }

    private static void cleanupViewedFiles(IDfClientRegistryInternal clientReg)
    {
        try
        {
            IDfList viewedList = clientReg.getViewedObjects();
            IDfList checkedOutList = clientReg.getCheckedOutObjects();
            boolean checkout = false;
            // If any object is checked out, no viewed file is deleted by age; only paths whose
            // files are already gone are pruned.
            if(checkedOutList != null && checkedOutList.getCount() > 0)
                checkout = true;
            int count = viewedList.getCount();
            for(int i = 0; i < count; i++)
            {
                IDfViewedObject vObj = (IDfViewedObject)viewedList.get(i);
                IDfList paths = vObj.getFilePaths();
                int n = paths.getCount();
                for(int j = n - 1; j >= 0; j--)
                {
                    String filePath = paths.getString(j);
                    if(filePath.length() != 0)
                    {
                        DfFile path = new DfFile(filePath);
                        if(!checkout)
                            cleanupViewedFile(path, clientReg);
                        // Checked after the delete attempt, so a file just removed for age is
                        // dropped from the entry too.
                        if(!path.exists())
                            vObj.removeFilePath(filePath);
                    }
                }

                // An entry left with no paths leaves the registry; otherwise it is written back.
                if(vObj.getFilePaths().getCount() == 0)
                    clientReg.removeViewedObject(vObj);
                else
                    vObj.updateRegistry();
            }

        }
        catch(Exception dfe)
        {
            DfLogger.warn(DfHouseKeeping.class, DfConstants.EMPTY_STRING, null, dfe);
        }
    }

    private static void cleanupViewedFile(DfFile fileSpec, IDfClientRegistryInternal clientReg)
    {
        try
        {
            if(fileSpec.exists())
            {
                File file = new File(fileSpec.getFullPath());
                Calendar lmDate = Calendar.getInstance();
                lmDate.setTime(new Date(file.lastModified()));
                int Age = DEFAULT_AGING_PREIOD;
                IDfHouseKeepingObject houseKeeper = clientReg.getHouseKeepingObject();
                int viewAge = houseKeeper.getViewedFilesCleanupFrequency();
                if(viewAge != -1)
                    Age = viewAge;
                Calendar cutoff = Calendar.getInstance();
                cutoff.setTime(new Date());
                cutoff.add(Calendar.DATE, Age * -1);
                // With the default of seven days, a file last modified ten days ago is deleted and
                // one modified three days ago is kept.
                if(lmDate.before(cutoff))
                    DfOpUtils.deleteFileInternal(fileSpec);
            }
        }
        catch(Exception dfe)
        {
            // Logged rather than thrown, so the caller still checks whether the path exists.
            DfLogger.warn(DfHouseKeeping.class, DfConstants.EMPTY_STRING, null, dfe);
        }
    }

    /**
     * Days used for both checks when the registry reports -1 for the matching frequency.
     */
    private static final int DEFAULT_AGING_PREIOD = 7;
    /**
     * Shared across all instances and touched only under the class lock in execute.
     */
    private static boolean s_haveDoneHouseKeeping = false;
}
