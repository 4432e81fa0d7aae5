/*
 * Runs one named step of an operation. execute wraps executeStep, which takes step-definition/node
 * pairs from a TraverserManager. A step-action definition runs once for the whole operation;
 * otherwise node actions run on each returned node. Node actions report progress through
 * progressReport, which turns the node index and the step counter into percentages for the
 * operation monitor. progressReport aborts the operation when the monitor returns -1. The step's
 * success is judged afterwards from the operation's error count and abort flag.
 */
package com.seldevia.operations.steps.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfNodeAction;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.impl.IStepDefinition;
import com.seldevia.operations.impl.OperationObjectFactory;
import com.seldevia.operations.nodeactions.impl.INodeAction;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;
import com.seldevia.operations.stepactions.impl.IStepAction;
import com.seldevia.operations.steps.impl.traverse.StepdefNodePair;
import com.seldevia.operations.steps.impl.traverse.TraverserManager;

import java.util.Iterator;
import java.util.List;

public class OperationStep implements IOperationStep {
   private String m_name;
   private IDfProperties m_properties;
   protected IOperation m_operation;
   /**
    * Set by execute once the step finishes, including when errors were recorded or the operation
    * was aborted.
    */
   private boolean m_stepDone;
   /**
    * Counts completed executeStep calls on this instance, starting at zero; progressReport uses it
    * as the number of steps already finished.
    */
   private int m_currentStepNumber;

   public OperationStep(IOperation operation, String name) {
      this.m_name = name;
      this.m_properties = new DfProperties();
      this.m_operation = operation;
   }

   /**
    * A DfException is rethrown only while the operation is not aborted. An exception raised after
    * an abort is logged and the method returns false.
    */
   public boolean execute() throws DfException {
      try {
         this.executeStep(this.m_name);
      } catch (DfException de) {
         DfLogger.debug(this, "Executing step {0}", new String[]{this.m_name}, de);
         if (!this.m_operation.isAborted()) {
            throw de;
         }
      }

      this.m_stepDone = true;
      // Errors recorded by actions do not throw, so any logged error turns the result into false
      // even when no exception occurred.
      boolean failed = this.m_operation.getErrors().getCount() > 0 || this.m_operation.isAborted();
      return !failed;
   }

   public String getName() {
      return this.m_name;
   }

   public IDfProperties getProperties() {
      return this.m_properties;
   }

   public String getDescription() {
      return this.m_name;
   }

   public boolean isStepDone() {
      return this.m_stepDone;
   }

   public void executeStep(String stepName) throws DfException {
      IDfSession session = this.m_operation.getSession();
      this.m_operation.clearCachedNodes();
      TraverserManager travMgr = new TraverserManager(stepName, this.m_operation);
      StepdefNodePair nextExecPair = travMgr.getNextStepDefNodePair();
      // A null first pair means nothing to run, but the step counter below still advances.
      if (nextExecPair != null) {
         IStepDefinition stepDef = nextExecPair.getStepDef();
         DfLogger.debug(this, "Executing step {0}, step definition {1}", new String[]{this.m_name, stepDef.toString()}, (Throwable)null);
         // In the step-action branch only the first pair's definition is used and the traverser is
         // not asked for more pairs.
         if (stepDef.isStepAction()) {
            List actionList = stepDef.getActionList();
            Iterator actions = actionList.iterator();

            while(actions.hasNext()) {
               String action = (String)actions.next();
               IStepAction stepAction = OperationObjectFactory.getInstance().newStepAction(action, session);
               stepAction.setOperation(this.m_operation);
               stepAction.execute();
            }

            // Mandatory additional actions always run after the definition's own action list, once
            // per step here.
            Iterator mandatoryActions = stepDef.getMandatoryAdditionalActions();

            while(mandatoryActions.hasNext()) {
               IStepAction stepAction = OperationObjectFactory.getInstance().newStepAction((String)mandatoryActions.next(), session);
               stepAction.setOperation(this.m_operation);
               stepAction.execute();
            }
         } else {
            int nodeIndex = 0;

            while(nextExecPair != null) {
               IOperationNode node = nextExecPair.getNode();
               // Nodes already done or flagged to ignore actions are skipped, but nodeIndex still
               // advances so progress counts them.
               if (!node.hasDoneStep() && !node.shouldIgnoreNodeActions()) {
                  List actionList = stepDef.getActionList();
                  Iterator actionIterator = actionList.iterator();

                  while(actionIterator.hasNext()) {
                     String action = (String)actionIterator.next();
                     // An earlier action can set the ignore flag on this node, so the flag is
                     // rechecked before each action and the remaining actions are skipped.
                     if (node.shouldIgnoreNodeActions()) {
                        break;
                     }

                     IDfNodeAction nodeaction = OperationObjectFactory.getInstance().newNodeAction(action, session);
                     ((INodeAction)nodeaction).setNode(node);
                     nodeaction.execute(node);
                     // Progress is reported after every action, so one node with three actions
                     // reports the same percentage three times.
                     this.progressReport(node, stepName, this.m_operation.getNodes().getCount(), nodeIndex);
                  }

                  Iterator mandatoryActions = stepDef.getMandatoryAdditionalActions();

                  while(mandatoryActions.hasNext() && !node.shouldIgnoreNodeActions()) {
                     INodeAction mandatoryAction = (INodeAction)OperationObjectFactory.getInstance().newNodeAction((String)mandatoryActions.next(), session);
                     mandatoryAction.setNode(node);
                     mandatoryAction.execute(node);
                     this.progressReport(node, stepName, this.m_operation.getNodes().getCount(), nodeIndex);
                  }

                  // inbound nodes flagged with DoNotMarkNodeAsDone are not marked as done
                  if (!(node instanceof DfInboundOperationNode && node.getProperties().containsProperty("DoNotMarkNodeAsDone"))) {
                     node.setHasDoneStep(true);
                  }
               }

               ++nodeIndex;
               // Each pair may carry its own definition, so stepDef is refreshed for the next node
               // rather than reusing the first one.
               nextExecPair = travMgr.getNextStepDefNodePair();
               if (nextExecPair != null) {
                  stepDef = nextExecPair.getStepDef();
               }
            }
         }
      }

      ++this.m_currentStepNumber;
   }

   private int progressReport(IOperationNode node, String stepName, int nodeCount, int nodeIndex) throws DfException {
      int stepCount = this.m_operation.getSteps().getCount();
      // For example, nodeIndex 1 of nodeCount 4 gives (1 + 1) / 4 = 0.5, so stepPercentDone is 50.
      double stepFractionDone = ((double)nodeIndex + (double)1.0F) / (double)nodeCount;
      int stepPercentDone = (int)(stepFractionDone * (double)100.0F);
      // With m_currentStepNumber 2 of stepCount 4 and a step fraction of 0.5, the result is (2/4 +
      // 0.5/4) × 100 = 62.5, truncated to 62.
      int operPercentDone = (int)(((double)this.m_currentStepNumber / (double)stepCount + stepFractionDone / (double)stepCount) * (double)100.0F);
      // A fresh OperationStep carrying only the step name is passed to the monitor to identify the
      // step.
      int retval = this.m_operation.getOperationMonitor().progressReport(this.m_operation, operPercentDone, new OperationStep(this.m_operation, stepName), stepPercentDone, node);
      // the monitor returns -1 to request an abort
      if (retval == -1) {
         // The abort flag is set before raising, so if the exception reaches execute it is logged
         // and not rethrown.
         this.m_operation.setIsAborted(true);
         this.m_operation.throwException(5000);
      }

      return retval;
   }
}
