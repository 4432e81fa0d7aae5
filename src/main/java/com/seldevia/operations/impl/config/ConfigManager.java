/*
 * A lazily made singleton that maps operation names to their definitions and to the populator
 * module names that build their node trees. The constructor adds built-in definitions for Import,
 * Export, Checkout, Checkin, CancelCheckout, Copy, Move and Delete. The public registerOperation
 * can replace any of them or add a new name at any time. Its public methods synchronize on the
 * instance, so a lookup sees registrations made on other threads. Short action and populator names
 * become module names by prefixing the node action, step action or populator package.
 */
package com.seldevia.operations.impl.config;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.operations.IDfOperationContext;
import com.seldevia.operations.impl.IOperationDefinition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives the definition of an operation by its name: the steps it runs and the actions of each
 * step, and the populators that build its node tree. Actions and populators are named by their
 * module names in the module registry. An operation can be given its own definition by
 * registerOperation; the others have the definition built in here.
 */
public class ConfigManager
{
    /**
     * Each prefix ends in a dot. DfPreCopy becomes com.seldevia.operations.nodeactions.DfPreCopy,
     * and inbound.DfSaveObject becomes com.seldevia.operations.nodeactions.inbound.DfSaveObject.
     */
    private static final String NODE_ACTIONS = "com.seldevia.operations.nodeactions.";
    private static final String STEP_ACTIONS = "com.seldevia.operations.stepactions.";
    private static final String POPULATORS = "com.seldevia.operations.populators.";

    /**
     * Created by the first getInstance call; that method is synchronized, so two threads cannot
     * each build an instance.
     */
    private static ConfigManager s_instance;

    private Map<String, IOperationDefinition> m_definitions;
    /**
     * Only the built-in operations get entries here. The public two-argument registerOperation
     * leaves this map untouched, so a newly named operation gets the default list from
     * getPopulators.
     */
    private Map<String, List<String>> m_populators;

    private ConfigManager()
    {
        m_definitions = new HashMap<String, IOperationDefinition>();
        m_populators = new HashMap<String, List<String>>();
        addBuiltInDefinitions();
    }

    public static synchronized ConfigManager getInstance()
    {
        if (s_instance == null)
            s_instance = new ConfigManager();
        return s_instance;
    }

    /** Makes the operation of this name run the given definition from now on */
    public synchronized void registerOperation(String operationName, IOperationDefinition definition)
    {
        // A second registration under the same name replaces the first, including a built-in one;
        // HashMap also accepts a null name.
        m_definitions.put(operationName, definition);
    }

    /**
     * The definition of the named operation for the context and the repository of the session,
     * or null when there is none.
     */
    public synchronized IOperationDefinition lookupOperation(String operationName, IDfOperationContext context,
            IDfSession session) throws DfException
    {
        // The context and session are not consulted, so every context and repository gets the same
        // definition.
        IOperationDefinition definition = m_definitions.get(operationName);
        // String.valueOf makes a missing definition appear as the text null in the log message.
        DfLogger.debug(this, "Definition of operation {0}: {1}",
                new String[] {operationName, String.valueOf(definition)}, null);
        return definition;
    }

    /**
     * Steps are added in the order they are meant to run. OperationExecutionEngine skips any step
     * named abort when it walks the step names.
     */
    private void addBuiltInDefinitions()
    {
        OperationDefinition importDef = new OperationDefinition("Import");
        // nodeStep takes the actions first, then the mandatory additional actions; here the xml
        // step has one action and no mandatory ones.
        importDef.addStepDefinition(nodeStep("xml", list("inbound.DfApplyXMLForImport"), list()));
        // DfAddNewObjectIdToPackageItemMap is mandatory, so it runs after the four import actions
        // whatever the configuration.
        importDef.addStepDefinition(nodeStep("import",
                list("inbound.DfCreateNewFolderObject", "inbound.DfCreateNewObject", "inbound.DfSetContentFile",
                        "inbound.DfSaveObject"),
                list("DfAddNewObjectIdToPackageItemMap")));
        // the containments the fix-ups append are written when the parent is saved again
        importDef.addStepDefinition(nodeStep("fixup", list("inbound.DfFixUpContainments", "inbound.DfFixUpRelations",
                "inbound.DfSaveObject"), list()));
        importDef.addStepDefinition(nodeStep("localfiles", list("DfCleanUpLocalFile"), list()));
        // cleanup is a step action step: its action runs once for the whole operation, not once
        // per node, and it has no mandatory actions.
        importDef.addStepDefinition(stepActionStep("cleanup", list("DfCleanupTemporaryFiles")));
        importDef.addStepDefinition(stepActionStep("abort", list("DfAbortImport")));
        // Each populator name is qualified with the populators package, and the populators are
        // asked in the listed order.
        registerOperation("Import", importDef,
                list("DfPackagePopulator", "DfDirectoryPopulator", "DfFilePopulator", "DfSysObjectPopulator"));

        OperationDefinition exportDef = new OperationDefinition("Export");
        exportDef.addStepDefinition(nodeStep("related", list("outbound.DfAddRelatedFiles"), list()));
        exportDef.addStepDefinition(nodeStep("export", list("outbound.DfCreateDirectory", "outbound.DfGetContentFile",
                "outbound.DfPatchFileRefs"),
                list()));
        exportDef.addStepDefinition(nodeStep("registry", list("DfUpdateRegistry"), list()));
        // Export has no localfiles or cleanup step, and its abort step is a step action step.
        exportDef.addStepDefinition(stepActionStep("abort", list("DfAbortExport")));
        registerOperation("Export", exportDef,
                list("DfPackagePopulator", "DfVirtualDocumentPopulator", "DfFolderPopulator", "DfSysObjectPopulator"));

        OperationDefinition checkoutDef = new OperationDefinition("Checkout");
        checkoutDef.addStepDefinition(nodeStep("related", list("outbound.DfAddRelatedFiles"), list()));
        // Checkout adds precheckout and lock before download, so those run before any content is
        // fetched.
        checkoutDef.addStepDefinition(nodeStep("precheckout", list("DfPreCheckout"), list()));
        checkoutDef.addStepDefinition(nodeStep("lock", list("DfObtainLock"), list()));
        checkoutDef.addStepDefinition(nodeStep("download", list("outbound.DfGetContentFile", "outbound.DfPatchFileRefs"),
                list()));
        checkoutDef.addStepDefinition(nodeStep("registry", list("DfUpdateRegistry"), list()));
        checkoutDef.addStepDefinition(stepActionStep("abort", list("DfAbortCheckout")));
        registerOperation("Checkout", checkoutDef,
                list("DfPackagePopulator", "DfVirtualDocumentPopulator", "DfSysObjectPopulator"));

        // Checkin has a cleanup step but no abort step.
        OperationDefinition checkinDef = new OperationDefinition("Checkin");
        checkinDef.addStepDefinition(nodeStep("precheckin", list("DfPreCheckin"), list()));
        checkinDef.addStepDefinition(nodeStep("checkin",
                list("inbound.DfSetContentFile", "inbound.DfCheckinObject"), list("DfAddNewObjectIdToPackageItemMap")));
        // Unlike the import fixup step, this one has no DfSaveObject after DfFixUpContainments and
        // DfFixUpRelations.
        checkinDef.addStepDefinition(nodeStep("fixup", list("inbound.DfFixUpContainments", "inbound.DfFixUpRelations"),
                list()));
        checkinDef.addStepDefinition(nodeStep("registry", list("DfUpdateRegistry"), list()));
        checkinDef.addStepDefinition(nodeStep("localfiles", list("DfCleanUpLocalFile"), list()));
        checkinDef.addStepDefinition(stepActionStep("cleanup", list("DfCleanupTemporaryFiles")));
        registerOperation("Checkin", checkinDef,
                list("DfPackagePopulator", "DfVirtualDocumentPopulator", "DfSysObjectPopulator"));

        // CancelCheckout has neither an abort step nor a cleanup step.
        OperationDefinition cancelDef = new OperationDefinition("CancelCheckout");
        cancelDef.addStepDefinition(nodeStep("precancel", list("DfPreCancelCheckout"), list()));
        cancelDef.addStepDefinition(nodeStep("xml", list("DfApplyXMLForCancelCheckout"), list()));
        cancelDef.addStepDefinition(nodeStep("cancel", list("DfReleaseLock"), list()));
        cancelDef.addStepDefinition(nodeStep("registry", list("DfUpdateRegistry"), list()));
        cancelDef.addStepDefinition(nodeStep("localfiles", list("DfCleanUpLocalFile"), list()));
        registerOperation("CancelCheckout", cancelDef,
                list("DfPackagePopulator", "DfVirtualDocumentPopulator", "DfSysObjectPopulator"));

        OperationDefinition copyDef = new OperationDefinition("Copy");
        // Copy's first step is a step action step and the only one that is not an abort step.
        copyDef.addStepDefinition(stepActionStep("postpopulation", list("DfCopyPostPopulation")));
        copyDef.addStepDefinition(nodeStep("precopy", list("DfPreCopy"), list()));
        copyDef.addStepDefinition(nodeStep("copy", list("DfCopyFolders", "DfCopyDocuments"), list()));
        copyDef.addStepDefinition(nodeStep("fixup", list("DfCopyFixRelations", "DfCopyFixAssemblies"), list()));
        copyDef.addStepDefinition(stepActionStep("abort", list("DfAbortCopy")));
        registerOperation("Copy", copyDef,
                list("DfPackagePopulator", "DfVirtualDocumentPopulator", "DfFolderPopulator", "DfSysObjectPopulator"));

        OperationDefinition moveDef = new OperationDefinition("Move");
        moveDef.addStepDefinition(nodeStep("premove", list("DfPreMove"), list()));
        moveDef.addStepDefinition(nodeStep("move", list("DfMoveObject"), list()));
        // Move's abort step is a node step, unlike the abort steps of Import, Export and Copy, so
        // DfAbortMove gets the node action prefix.
        moveDef.addStepDefinition(nodeStep("abort", list("DfAbortMove"), list()));
        registerOperation("Move", moveDef, list("DfPackagePopulator", "DfSysObjectPopulator"));

        // Delete has no abort step, and like Move it is populated by only two populators.
        OperationDefinition deleteDef = new OperationDefinition("Delete");
        deleteDef.addStepDefinition(nodeStep("predelete", list("DfPreDelete"), list()));
        deleteDef.addStepDefinition(nodeStep("delete", list("DfDeleteObject"), list()));
        deleteDef.addStepDefinition(nodeStep("postdelete", list("DfPostDelete"), list()));
        registerOperation("Delete", deleteDef, list("DfPackagePopulator", "DfSysObjectPopulator"));
    }

    /** Makes the operation of this name run the given definition, its tree built by the given populators */
    private void registerOperation(String operationName, IOperationDefinition definition, List<String> populators)
    {
        // The definition is stored through the public method. The populator names are qualified
        // once here, so getPopulators returns them ready for module lookup.
        registerOperation(operationName, definition);
        m_populators.put(operationName, qualify(POPULATORS, populators));
    }

    /**
     * The module names of the populators that build the node tree of the named operation, in
     * the order they are asked; an operation with none of its own gets them all.
     */
    public synchronized List<String> getPopulators(String operationName)
    {
        // Returns the stored list itself, not a copy; the default list is built anew on each call.
        List<String> populators = m_populators.get(operationName);
        // The default has five populators, adding the directory and file populators after the
        // three that checkout uses.
        if (populators == null)
            populators = qualify(POPULATORS, list("DfPackagePopulator", "DfVirtualDocumentPopulator",
                    "DfSysObjectPopulator", "DfDirectoryPopulator", "DfFilePopulator"));
        return populators;
    }

    private static StepDefinition nodeStep(String name, List<String> actions, List<String> mandatoryActions)
    {
        // Node steps have isStepAction false, and both the actions and the mandatory ones get the
        // node action prefix; the last argument is always an empty map here.
        return new StepDefinition(name, false, qualify(NODE_ACTIONS, actions), qualify(NODE_ACTIONS, mandatoryActions),
                Collections.<String, String>emptyMap());
    }

    private static StepDefinition stepActionStep(String name, List<String> actions)
    {
        // Step action steps built here never have mandatory actions.
        return new StepDefinition(name, true, qualify(STEP_ACTIONS, actions), new ArrayList<String>(),
                Collections.<String, String>emptyMap());
    }

    private static List<String> qualify(String prefix, List<String> names)
    {
        // Returns a new list that can be modified, so the fixed-size lists made by list() are
        // never stored.
        List<String> classNames = new ArrayList<String>();
        for (String name : names)
            classNames.add(prefix + name);
        return classNames;
    }

    private static List<String> list(String... names)
    {
        // Arrays.asList gives a fixed-size list backed by the array; with no arguments it is
        // empty, as used for steps without mandatory actions.
        return Arrays.asList(names);
    }
}
