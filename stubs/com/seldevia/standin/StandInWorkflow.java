/*
 * Answers workflow calls on objects kept by the repository, holding the repository's lock for the
 * whole call. Each stored object is a map from attribute name to a list of values; an existing
 * object is copied before it is changed and then written back through the repository, and save
 * looks up the type from the object's id. A workflow keeps one entry for each activity it has
 * started, spread across parallel lists (r_act_seqno, r_act_name, r_act_state, r_total_witem,
 * r_complete_witem and others) that startActivity appends to together. A work item finds its
 * activity's entry by the position of its own r_act_seqno in the workflow's r_act_seqno list.
 * Numbers that do not parse, such as an empty string, count as 0.
 */
package com.seldevia.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the content server's workflow engine, plainly: the state of a process definition
 * (ProcStateOp), starting and aborting a workflow (WflowStateOp), its performers and packages
 * (WflowSetPerformers, WflowAddPackage) and the work items of its activities (WITEMAcquire,
 * WITEMComplete, WITEMRepeat, WITEMReassign). Starting a workflow starts its BEGIN activities;
 * an activity started gives a work item (dmi_workitem) and an inbox entry (dmi_queue_item) to each
 * of its performers; when all of an activity's work items are completed, the activities its
 * links lead to start, and with none left running the workflow finishes. Packages follow the
 * workflow to each activity it starts.
 */
final class StandInWorkflow
{
    /** ProcStateOp actions, and the definition states they lead to. */
    private static final int VALIDATE = 1;
    private static final int INSTALL = 2;
    private static final int UNINSTALL = 3;
    private static final int INVALIDATE = 4;
    private static final int DRAFT = 0;
    private static final int VALIDATED = 1;
    private static final int INSTALLED = 2;

    /** WflowStateOp actions. */
    private static final int EXECUTE = 1;
    private static final int ABORT = 4;

    /** Runtime states of workflows, activities and work items. */
    private static final int DORMANT = 0;
    private static final int RUNNING = 1;                   // an acquired work item
    private static final int FINISHED = 2;
    private static final int TERMINATED = 4;

    /** The flag of a package a performer sees (r_package_flag). */
    private static final int PACKAGE_IS_VISIBLE = 1;

    /** Activity types of a process (r_act_type). */
    private static final int BEGIN = 0;

    private final StandInRepository m_repository;
    /** The performers WflowSetPerformers gave, by workflow id and activity name. */
    private final Map<String, Map<String, List<String>>> m_performers = new HashMap<String, Map<String, List<String>>>();

    StandInWorkflow(StandInRepository repository)
    {
        m_repository = repository;
    }

    Object call(String method, String objectId, StandInText.ParsedObject arguments, String user)
            throws StandInServer.CallFailed
    {
        synchronized (m_repository)
        {
            Map<String, List<String>> object = m_repository.getObject(objectId);
            if (object == null)
                throw new StandInServer.CallFailed("DM_API_E_EXIST", "Document/object specified by " + objectId + " does not exist.");
            object = new LinkedHashMap<String, List<String>>(object);
            if (method.equals("ProcStateOp"))
                return processState(objectId, object, toInt(arguments.get("ArgAction")),
                                    StandInText.isTrue(arguments.get("ArgRecur")), user);
            if (method.equals("WflowStateOp"))
                return workflowState(objectId, object, toInt(arguments.get("ArgAction")), user);
            if (method.equals("WflowSetPerformers"))
            {
                if (!m_performers.containsKey(objectId))
                    m_performers.put(objectId, new HashMap<String, List<String>>());
                List<String> performers = arguments.m_values.get("argpackagetype");
                m_performers.get(objectId).put(arguments.get("ArgPackageName"),
                                               performers == null ? new ArrayList<String>() : new ArrayList<String>(performers));
                return Boolean.TRUE;
            }
            if (method.equals("WflowAddPackage"))
                return addPackage(objectId, object, arguments, user);
            if (method.startsWith("WITEM"))
                return workItem(method, objectId, object, arguments, user);
            throw new StandInServer.CallFailed("DM_STANDIN_E_UNSUPPORTED", "The stand-in server does not answer " + method);
        }
    }

    private Object processState(String processId, Map<String, List<String>> process, int action, boolean recur, String user)
            throws StandInServer.CallFailed
    {
        int state;
        if (action == VALIDATE || action == UNINSTALL)
            state = VALIDATED;
        else if (action == INSTALL)
            state = INSTALLED;
        else if (action == INVALIDATE)
            state = DRAFT;
        else
            throw new StandInServer.CallFailed("DM_WORKFLOW_E_BAD_ACTION", "Unknown process action " + action);
        process.put("r_definition_state", values(Integer.toString(state)));
        save(processId, process, user);
        List<String> activities = process.get("r_act_def_id");
        for (int i = 0; recur && activities != null && i < activities.size(); i++)
        {
            Map<String, List<String>> activity = m_repository.getObject(activities.get(i));
            if (activity == null)
                continue;
            activity = new LinkedHashMap<String, List<String>>(activity);
            activity.put("r_definition_state", values(Integer.toString(state)));
            save(activities.get(i), activity, user);
        }
        return Boolean.TRUE;
    }

    private Object workflowState(String workflowId, Map<String, List<String>> workflow, int action, String user)
            throws StandInServer.CallFailed
    {
        int state = toInt(StandInRepository.first(workflow, "r_runtime_state"));
        if (action == EXECUTE)
        {
            if (state != DORMANT)
                throw new StandInServer.CallFailed("DM_WORKFLOW_E_NOT_DORMANT", "The workflow " + workflowId + " has already started.");
            Map<String, List<String>> process = m_repository.getObject(StandInRepository.first(workflow, "process_id"));
            if (process == null)
                throw new StandInServer.CallFailed("DM_WORKFLOW_E_NO_PROCESS", "The workflow " + workflowId + " names no process.");
            workflow.put("r_runtime_state", values(Integer.toString(RUNNING)));
            workflow.put("r_start_date", values(StandInText.now()));
            if (StandInRepository.first(workflow, "supervisor_name").length() == 0)
                workflow.put("supervisor_name", values(user));
            save(workflowId, workflow, user);
            List<String> types = process.get("r_act_type");
            for (int i = 0; types != null && i < types.size(); i++)
            {
                if (toInt(types.get(i)) == BEGIN)
                    startActivity(workflowId, process, i, user);
            }
            return Boolean.TRUE;
        }
        if (action == ABORT)
        {
            workflow.put("r_runtime_state", values(Integer.toString(TERMINATED)));
            save(workflowId, workflow, user);
            for (String itemId : workItems(workflowId))
                endWorkItem(itemId, user);
            return Boolean.TRUE;
        }
        throw new StandInServer.CallFailed("DM_WORKFLOW_E_BAD_ACTION", "Unknown workflow action " + action);
    }

    /**
     * Starts the process's activity at the index: a new activity entry of the workflow, its
     * packages moved to it, and a work item with an inbox entry for each performer.
     */
    private void startActivity(String workflowId, Map<String, List<String>> process, int index, String user)
    {
        Map<String, List<String>> workflow = new LinkedHashMap<String, List<String>>(m_repository.getObject(workflowId));
        String name = process.get("r_act_name").get(index);
        String activityId = process.get("r_act_def_id").get(index);
        int priority = toInt(valueAt(process, "r_act_priority", index));
        int seqno = toInt(StandInRepository.first(workflow, "r_next_seqno"));
        List<String> performers = performers(workflowId, workflow, name, activityId);
        append(workflow, "r_act_seqno", Integer.toString(seqno));
        append(workflow, "r_act_name", name);
        append(workflow, "r_act_def_id", activityId);
        append(workflow, "r_act_state", Integer.toString(RUNNING));
        append(workflow, "r_total_witem", Integer.toString(performers.size()));
        append(workflow, "r_complete_witem", "0");
        append(workflow, "r_performer_flag", "0");
        append(workflow, "r_last_performer", "");
        workflow.put("r_next_seqno", values(Integer.toString(seqno + 1)));
        save(workflowId, workflow, user);
        String component = StandInText.NULL_ID;
        String componentName = "";
        for (String packageId : packages(workflowId))
        {
            Map<String, List<String>> pkg = new LinkedHashMap<String, List<String>>(m_repository.getObject(packageId));
            pkg.put("r_act_seqno", values(Integer.toString(seqno)));
            save(packageId, pkg, user);
            if (component.equals(StandInText.NULL_ID) && pkg.get("r_component_id") != null && !pkg.get("r_component_id").isEmpty())
            {
                component = pkg.get("r_component_id").get(0);
                componentName = valueAt(pkg, "r_component_name", 0);
            }
        }
        for (String performer : performers)
            newWorkItem(workflow, seqno, name, activityId, performer, priority, component, componentName, user);
    }

    /**
     * The performers of an activity of the workflow: those WflowSetPerformers gave, else the
     * activity's performer names; an alias (%...) or no name stands for the workflow's supervisor.
     */
    private List<String> performers(String workflowId, Map<String, List<String>> workflow, String activityName,
                                    String activityId)
    {
        List<String> names = null;
        if (m_performers.containsKey(workflowId))
            names = m_performers.get(workflowId).get(activityName);
        if (names == null || names.isEmpty())
        {
            Map<String, List<String>> activity = m_repository.getObject(activityId);
            names = activity == null ? null : activity.get("performer_name");
        }
        List<String> result = new ArrayList<String>();
        for (String name : names == null ? new ArrayList<String>() : names)
        {
            if (name.length() > 0 && !name.startsWith("%") && !result.contains(name))
                result.add(name);
        }
        if (result.isEmpty())
            result.add(StandInRepository.first(workflow, "supervisor_name"));
        return result;
    }

    private void newWorkItem(Map<String, List<String>> workflow, int seqno, String activityName, String activityId,
                             String performer, int priority, String component, String componentName, String user)
    {
        String workflowId = StandInRepository.first(workflow, "r_object_id");
        String now = StandInText.now();
        String itemId = m_repository.nextId(0x4a);
        String queueItemId = m_repository.nextId(0x1b);
        Map<String, List<String>> item = new LinkedHashMap<String, List<String>>();
        item.put("r_workflow_id", values(workflowId));
        item.put("r_act_seqno", values(Integer.toString(seqno)));
        item.put("r_act_def_id", values(activityId));
        item.put("r_performer_name", values(performer));
        item.put("r_runtime_state", values(Integer.toString(DORMANT)));
        item.put("r_priority", values(Integer.toString(priority)));
        item.put("r_creation_date", values(now));
        item.put("r_queue_item_id", values(queueItemId));
        m_repository.saveObject(itemId, m_repository.getType("dmi_workitem"), item, user);
        Map<String, List<String>> entry = new LinkedHashMap<String, List<String>>();
        entry.put("name", values(performer));
        entry.put("stamp", values(itemId));
        entry.put("sent_by", values(StandInRepository.first(workflow, "supervisor_name")));
        entry.put("date_sent", values(now));
        entry.put("event", values(activityName));
        entry.put("task_name", values(activityName));
        entry.put("task_type", values("workflow"));
        entry.put("task_state", values("dormant"));
        entry.put("router_id", values(workflowId));
        entry.put("supervisor_name", values(StandInRepository.first(workflow, "supervisor_name")));
        entry.put("item_id", values(itemId));
        entry.put("item_name", values(componentName));
        String componentType = m_repository.getTypeNameOf(component);
        entry.put("item_type", values(componentType == null ? "" : componentType));
        entry.put("task_number", values(Integer.toString(seqno)));
        entry.put("priority", values(Integer.toString(priority)));
        entry.put("message", values(StandInRepository.first(workflow, "instructions")));
        entry.put("delete_flag", values("F"));
        m_repository.saveObject(queueItemId, m_repository.getType("dmi_queue_item"), entry, user);
    }

    private Object addPackage(String workflowId, Map<String, List<String>> workflow, StandInText.ParsedObject arguments,
                              String user)
    {
        String packageId = m_repository.nextId(0x49);
        Map<String, List<String>> pkg = new LinkedHashMap<String, List<String>>();
        List<String> componentIds = arguments.m_values.get("argcomponentid");
        List<String> componentNames = arguments.m_values.get("argcomponentname");
        List<String> chronicles = new ArrayList<String>();
        for (String id : componentIds == null ? new ArrayList<String>() : componentIds)
        {
            Map<String, List<String>> component = m_repository.getObject(id);
            chronicles.add(component == null ? id : StandInRepository.first(component, "i_chronicle_id"));
        }
        List<String> seqnos = workflow.get("r_act_seqno");
        pkg.put("r_workflow_id", values(workflowId));
        pkg.put("r_act_seqno", values(seqnos == null || seqnos.isEmpty() ? "-1" : seqnos.get(seqnos.size() - 1)));
        pkg.put("r_port_name", values(arguments.get("ArgInputPortName")));
        pkg.put("r_package_name", values(arguments.get("ArgPackageName")));
        pkg.put("r_package_type", values(arguments.get("ArgPackageType")));
        pkg.put("r_package_flag", values(Integer.toString(PACKAGE_IS_VISIBLE)));
        pkg.put("r_component_id", componentIds == null ? new ArrayList<String>() : new ArrayList<String>(componentIds));
        pkg.put("r_component_chron_id", chronicles);
        pkg.put("r_component_name", componentNames == null ? new ArrayList<String>() : new ArrayList<String>(componentNames));
        String noteId = arguments.get("ArgNoteId");
        pkg.put("r_note_id", StandInRepository.isNullId(noteId) ? new ArrayList<String>() : values(noteId));
        pkg.put("r_note_writer", StandInRepository.isNullId(noteId) ? new ArrayList<String>() : values(user));
        m_repository.saveObject(packageId, m_repository.getType("dmi_package"), pkg, user);
        return packageId;
    }

    private Object workItem(String method, String itemId, Map<String, List<String>> item, StandInText.ParsedObject arguments,
                            String user) throws StandInServer.CallFailed
    {
        int state = toInt(StandInRepository.first(item, "r_runtime_state"));
        if (method.equals("WITEMAcquire"))
        {
            if (state != DORMANT)
                throw new StandInServer.CallFailed("DM_WORKFLOW_E_ACQUIRE", "The work item " + itemId + " is not dormant.");
            item.put("r_runtime_state", values(Integer.toString(RUNNING)));
            item.put("a_held_by", values(user));
            save(itemId, item, user);
            updateQueueItem(item, "acquired", false, null, user);
            return Boolean.TRUE;
        }
        if (method.equals("WITEMReassign"))
        {
            if (state == FINISHED)
                throw new StandInServer.CallFailed("DM_WORKFLOW_E_FINISHED", "The work item " + itemId + " is finished.");
            String performer = arguments.get("newperformer");
            item.put("r_performer_name", values(performer));
            save(itemId, item, user);
            updateQueueItem(item, null, false, performer, user);
            return Boolean.TRUE;
        }
        if (state != RUNNING)
            throw new StandInServer.CallFailed("DM_WORKFLOW_E_NOT_ACQUIRED", "The work item " + itemId + " is not acquired.");
        Map<String, List<String>> workflow = new LinkedHashMap<String, List<String>>(
                m_repository.getObject(StandInRepository.first(item, "r_workflow_id")));
        int index = workflow.get("r_act_seqno").indexOf(StandInRepository.first(item, "r_act_seqno"));
        if (method.equals("WITEMRepeat"))
        {
            // the activity goes again to the performers given, as new work items of the same activity
            List<String> performers = arguments.m_values.get("ext_performers");
            String name = workflow.get("r_act_name").get(index);
            int priority = toInt(StandInRepository.first(item, "r_priority"));
            setAt(workflow, "r_total_witem", index, Integer.toString(
                    toInt(workflow.get("r_total_witem").get(index)) + (performers == null ? 0 : performers.size())));
            save(StandInRepository.first(workflow, "r_object_id"), workflow, user);
            for (String performer : performers == null ? new ArrayList<String>() : performers)
                newWorkItem(workflow, toInt(StandInRepository.first(item, "r_act_seqno")), name,
                            StandInRepository.first(item, "r_act_def_id"), performer, priority, StandInText.NULL_ID, "", user);
        }
        else if (!method.equals("WITEMComplete"))
            throw new StandInServer.CallFailed("DM_STANDIN_E_UNSUPPORTED", "The stand-in server does not answer " + method);
        item.put("return_value", values(Integer.toString(toInt(arguments.get("return_value")))));
        save(itemId, item, user);
        endWorkItem(itemId, user);
        completeWorkItem(StandInRepository.first(item, "r_workflow_id"), index, user);
        return Boolean.TRUE;
    }

    /**
     * Counts the completed work item in its activity; a finished activity starts the ones its
     * links lead to; with no activity running, the workflow finishes.
     */
    private void completeWorkItem(String workflowId, int index, String user)
    {
        Map<String, List<String>> workflow = new LinkedHashMap<String, List<String>>(m_repository.getObject(workflowId));
        int complete = toInt(workflow.get("r_complete_witem").get(index)) + 1;
        setAt(workflow, "r_complete_witem", index, Integer.toString(complete));
        setAt(workflow, "r_last_performer", index, user);
        boolean finished = complete >= toInt(workflow.get("r_total_witem").get(index));
        if (finished)
            setAt(workflow, "r_act_state", index, Integer.toString(FINISHED));
        save(workflowId, workflow, user);
        if (!finished)
            return;
        Map<String, List<String>> process = m_repository.getObject(StandInRepository.first(workflow, "process_id"));
        String name = workflow.get("r_act_name").get(index);
        List<String> sources = process.get("r_link_src_act");
        for (int i = 0; sources != null && i < sources.size(); i++)
        {
            if (!sources.get(i).equals(name))
                continue;
            int next = process.get("r_act_name").indexOf(valueAt(process, "r_link_dest_act", i));
            if (next >= 0)
                startActivity(workflowId, process, next, user);
        }
        workflow = new LinkedHashMap<String, List<String>>(m_repository.getObject(workflowId));
        if (!workflow.get("r_act_state").contains(Integer.toString(RUNNING)))
        {
            workflow.put("r_runtime_state", values(Integer.toString(FINISHED)));
            save(workflowId, workflow, user);
        }
    }

    /**
     * Finishes a work item and takes its entry out of the inbox.
     */
    private void endWorkItem(String itemId, String user)
    {
        Map<String, List<String>> item = new LinkedHashMap<String, List<String>>(m_repository.getObject(itemId));
        item.put("r_runtime_state", values(Integer.toString(FINISHED)));
        save(itemId, item, user);
        updateQueueItem(item, "finished", true, null, user);
    }

    private void updateQueueItem(Map<String, List<String>> item, String taskState, boolean delete, String performer,
                                 String user)
    {
        String queueItemId = StandInRepository.first(item, "r_queue_item_id");
        Map<String, List<String>> entry = m_repository.getObject(queueItemId);
        if (entry == null)
            return;
        entry = new LinkedHashMap<String, List<String>>(entry);
        if (taskState != null)
            entry.put("task_state", values(taskState));
        if (performer != null)
            entry.put("name", values(performer));
        if (taskState != null && !taskState.equals("dormant"))
        {
            entry.put("dequeued_by", values(user));
            entry.put("dequeued_date", values(StandInText.now()));
        }
        entry.put("delete_flag", values(delete ? "T" : "F"));
        save(queueItemId, entry, user);
    }

    private List<String> workItems(String workflowId)
    {
        return m_repository.idsWhere("dmi_workitem", "r_workflow_id", workflowId);
    }

    private List<String> packages(String workflowId)
    {
        return m_repository.idsWhere("dmi_package", "r_workflow_id", workflowId);
    }

    private void save(String objectId, Map<String, List<String>> values, String user)
    {
        m_repository.saveObject(objectId, m_repository.getType(m_repository.getTypeNameOf(objectId)), values, user);
    }

    private static void append(Map<String, List<String>> values, String name, String value)
    {
        List<String> list = values.get(name) == null ? new ArrayList<String>() : new ArrayList<String>(values.get(name));
        list.add(value);
        values.put(name, list);
    }

    private static void setAt(Map<String, List<String>> values, String name, int index, String value)
    {
        List<String> list = new ArrayList<String>(values.get(name));
        while (list.size() <= index)
            list.add("");
        list.set(index, value);
        values.put(name, list);
    }

    private static String valueAt(Map<String, List<String>> values, String name, int index)
    {
        List<String> list = values.get(name);
        return (list == null || index >= list.size()) ? "" : list.get(index);
    }

    private static List<String> values(String... values)
    {
        return new ArrayList<String>(Arrays.asList(values));
    }

    private static int toInt(String value)
    {
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }
}
