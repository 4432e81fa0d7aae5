package com.seldevia.fc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.standin.StandInFixture;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A process of two activities run from a session: a workflow started with a package, the performer of
 * the second set by an API command string, the performer's tasks, each work item acquired and
 * completed in turn until the workflow finishes; completing a work item that is not acquired refused;
 * an activity's performer condition given new users.
 */
public class WorkflowJobTest
{
    /**
     * Created before any test runs and stopped after all have run.
     */
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void start() throws Exception
    {
        s_fixture = new StandInFixture("standin_workflow", null, null);
    }

    @AfterClass
    public static void stop()
    {
        s_fixture.stop();
    }

    @Test
    public void runsAWorkflowThroughItsTwoActivities() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            IDfProcess process = (IDfProcess) session.newObject("dm_process");
            process.setObjectName("review_process");
            // Review is the BEGIN activity, performed by the fixture user. Approve is the END
            // activity, saved with a group as performer. Its work item reaches the fixture user's
            // task list only because the performer is set to that user after the workflow starts.
            process.addActivity("Review", newActivity(session, "Review", StandInFixture.USER), "BEGIN", 1);
            process.addActivity("Approve", newActivity(session, "Approve", "approvers"), "END", 1);
            // The link joins Review's output port to Approve's input port. The port names match
            // those newActivity gives every activity.
            process.addLink("review_to_approve", "Review", "Output:0", "Approve", "Input:0");
            process.save();
            // The process is saved, then validated, then installed, before any workflow names it.
            process.validate();
            process.install(true, false);

            IDfSysObject document = s_fixture.newDocument(session, "to_review", null);
            IDfWorkflow workflow = (IDfWorkflow) session.newObject("dm_workflow");
            workflow.setObjectName("review_run");
            workflow.setProcessId(process.getObjectId());
            workflow.save();
            workflow.execute();
            // The command string is the workflow id, the activity name and the performer joined by
            // commas. It is sent after execute, so that the Approve work item lands on the task
            // list firstTask reads.
            session.apiExec("setperformers", workflow.getObjectId().getId() + ",Approve," + StandInFixture.USER);
            IDfList components = new DfList();
            components.appendId(document.getObjectId());
            // The package carries the one document into Review's input port; components holds only
            // that document's id.
            workflow.addPackage("Review", "Input:0", "document", "dm_document", null, false, components);

            // The first task is taken as Review's work item. The workflow id check confirms that
            // it belongs to this run.
            IDfWorkitem review = (IDfWorkitem) session.getObject(firstTask(session));
            assertEquals(workflow.getObjectId(), review.getWorkflowId());
            IDfCollection packages = review.getPackages(null);
            assertTrue(packages.next());
            // The component id is compared as a string with the document's id. The collection is
            // closed after its one row is read.
            assertEquals(document.getObjectId().getId(), packages.getString("r_component_id"));
            packages.close();
            try
            {
                // A work item that has not been acquired is refused with this message id, and it
                // can still be acquired afterwards.
                review.complete();
                fail("a work item that is not acquired was completed");
            }
            catch (DfException e)
            {
                assertEquals("DM_WORKFLOW_E_NOT_ACQUIRED", e.getMessageId());
            }
            review.acquire();
            // acquire alone moves the work item to runtime state 1 before complete is called.
            assertEquals(1, review.getInt("r_runtime_state"));
            review.complete();

            // Completing Review passes the package along the link, so the first task now has to be
            // a different work item, the one for Approve.
            IDfId approveId = firstTask(session);
            assertNotEquals(review.getObjectId(), approveId);
            IDfWorkitem approve = (IDfWorkitem) session.getObject(approveId);
            approve.acquire();
            approve.complete();

            // With both work items completed no task remains, and the workflow read back from the
            // server reports runtime state 2.
            assertEquals(null, firstTask(session));
            IDfWorkflow finished = (IDfWorkflow) session.getObject(workflow.getObjectId());
            assertEquals(2, finished.getInt("r_runtime_state"));
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @Test
    public void performerConditionGivenNewUsers() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            IDfActivity activity = (IDfActivity) session.newObject("dm_activity");
            activity.setObjectName("Sign");
            IDfList first = new DfList();
            first.appendString("anna");
            // Both conditions share the performer name "signers". The first has an expression and
            // the second an empty one.
            activity.addPerformerCondition("signers", "amount > 10", first);
            IDfList second = new DfList();
            second.appendString("ben");
            activity.addPerformerCondition("signers", "", second);

            // The list comes back one entry long, holding only the later condition's user, so a
            // repeated name replaces instead of adding.
            IDfList performers = activity.getPerformers("signers");
            assertEquals(1, performers.getCount());
            assertEquals("ben", performers.getString(0));
            activity.save();
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    /**
     * Saves an activity with one input port and one output port, each carrying a dm_document
     * package named document, and a performer of type 2 named by performer. It returns the saved
     * id for addActivity. The port names must match those the caller gives to addLink and
     * addPackage.
     */
    private static IDfId newActivity(IDfSession session, String name, String performer) throws DfException
    {
        IDfActivity activity = (IDfActivity) session.newObject("dm_activity");
        activity.setObjectName(name);
        activity.addPort("Input:0", "INPUT");
        activity.addPort("Output:0", "OUTPUT");
        activity.addPackageInfo("Input:0", "document", "dm_document", null, null, null);
        activity.addPackageInfo("Output:0", "document", "dm_document", null, null, null);
        activity.setPerformerType(2);
        activity.setPerformerName(performer);
        activity.save();
        return activity.getObjectId();
    }

    /** The work item of the performer's first task, or null when there is none. */
    private static IDfId firstTask(IDfSession session) throws DfException
    {
        // Asks for the fixture user's tasks with 0 and two null filters. The collection is closed
        // before returning, whether or not a row was found.
        IDfCollection tasks = session.getTasks(StandInFixture.USER, 0, null, null);
        IDfId itemId = tasks.next() ? tasks.getId("item_id") : null;
        tasks.close();
        return itemId;
    }
}
