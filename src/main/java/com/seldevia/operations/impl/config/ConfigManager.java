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
 * step. An operation can be given its own definition by registerOperation; the others have the
 * definition built in here.
 */
public class ConfigManager
{
    private static final String NODE_ACTIONS = "com.seldevia.operations.nodeactions.";
    private static final String STEP_ACTIONS = "com.seldevia.operations.stepactions.";

    private static ConfigManager s_instance;

    private Map<String, IOperationDefinition> m_definitions;

    private ConfigManager()
    {
        m_definitions = new HashMap<String, IOperationDefinition>();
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
        m_definitions.put(operationName, definition);
    }

    /**
     * The definition of the named operation for the context and the repository of the session,
     * or null when there is none.
     */
    public synchronized IOperationDefinition lookupOperation(String operationName, IDfOperationContext context,
            IDfSession session) throws DfException
    {
        IOperationDefinition definition = m_definitions.get(operationName);
        DfLogger.debug(this, "Definition of operation {0}: {1}",
                new String[] {operationName, String.valueOf(definition)}, null);
        return definition;
    }

    private void addBuiltInDefinitions()
    {
        OperationDefinition importDef = new OperationDefinition("Import");
        importDef.addStepDefinition(nodeStep("import",
                list("inbound.DfCreateNewObject", "inbound.DfSetContentFile", "inbound.DfSaveNewObject"),
                list("DfAddNewObjectIdToPackageItemMap")));
        importDef.addStepDefinition(nodeStep("fixup", list("inbound.DfFixUpContainments", "inbound.DfFixUpRelations"),
                list()));
        importDef.addStepDefinition(stepActionStep("cleanup", list("DfCleanupTemporaryFiles")));
        registerOperation("Import", importDef);

        OperationDefinition exportDef = new OperationDefinition("Export");
        exportDef.addStepDefinition(nodeStep("export", list("outbound.DfGetContentFile"), list()));
        exportDef.addStepDefinition(nodeStep("registry", list("DfUpdateRegistry"), list()));
        registerOperation("Export", exportDef);

        OperationDefinition checkoutDef = new OperationDefinition("Checkout");
        checkoutDef.addStepDefinition(nodeStep("lock", list("DfObtainLock"), list()));
        checkoutDef.addStepDefinition(nodeStep("download", list("outbound.DfGetContentFile"), list()));
        checkoutDef.addStepDefinition(nodeStep("registry", list("DfUpdateRegistry"), list()));
        registerOperation("Checkout", checkoutDef);

        OperationDefinition checkinDef = new OperationDefinition("Checkin");
        checkinDef.addStepDefinition(nodeStep("precheckin", list("DfPreCheckin"), list()));
        checkinDef.addStepDefinition(nodeStep("checkin",
                list("inbound.DfSetContentFile", "inbound.DfCheckinObject"), list("DfAddNewObjectIdToPackageItemMap")));
        checkinDef.addStepDefinition(nodeStep("fixup", list("inbound.DfFixUpContainments", "inbound.DfFixUpRelations"),
                list()));
        checkinDef.addStepDefinition(nodeStep("registry", list("DfUpdateRegistry"), list()));
        checkinDef.addStepDefinition(stepActionStep("cleanup", list("DfCleanupTemporaryFiles")));
        registerOperation("Checkin", checkinDef);

        OperationDefinition cancelDef = new OperationDefinition("CancelCheckout");
        cancelDef.addStepDefinition(nodeStep("cancel", list("DfCancelCheckoutObject"), list()));
        cancelDef.addStepDefinition(nodeStep("registry", list("DfUpdateRegistry"), list()));
        registerOperation("CancelCheckout", cancelDef);

        OperationDefinition copyDef = new OperationDefinition("Copy");
        copyDef.addStepDefinition(nodeStep("copy", list("DfCopyObject"), list()));
        registerOperation("Copy", copyDef);

        OperationDefinition moveDef = new OperationDefinition("Move");
        moveDef.addStepDefinition(nodeStep("move", list("DfMoveObject"), list()));
        moveDef.addStepDefinition(nodeStep("abort", list("DfAbortMove"), list()));
        registerOperation("Move", moveDef);

        OperationDefinition deleteDef = new OperationDefinition("Delete");
        deleteDef.addStepDefinition(nodeStep("delete", list("DfDestroyObject"), list()));
        registerOperation("Delete", deleteDef);
    }

    private static StepDefinition nodeStep(String name, List<String> actions, List<String> mandatoryActions)
    {
        return new StepDefinition(name, false, qualify(NODE_ACTIONS, actions), qualify(NODE_ACTIONS, mandatoryActions),
                Collections.<String, String>emptyMap());
    }

    private static StepDefinition stepActionStep(String name, List<String> actions)
    {
        return new StepDefinition(name, true, qualify(STEP_ACTIONS, actions), new ArrayList<String>(),
                Collections.<String, String>emptyMap());
    }

    private static List<String> qualify(String prefix, List<String> names)
    {
        List<String> classNames = new ArrayList<String>();
        for (String name : names)
            classNames.add(prefix + name);
        return classNames;
    }

    private static List<String> list(String... names)
    {
        return Arrays.asList(names);
    }
}
