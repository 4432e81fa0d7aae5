package com.seldevia.fc.client;

import com.seldevia.fc.bpm.DfOrPredicateAspect;
import com.seldevia.fc.bpm.IDfAttributeValueCondition;
import com.seldevia.fc.bpm.IDfCompositePredicate;
import com.seldevia.fc.bpm.IDfTransitionCondition;
import com.seldevia.fc.bpm.IDfXPathCondition;
import com.seldevia.fc.bpm.impl.transition.ITransitionConditionFactory;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.internal.IPersistentObjectInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfActivity extends DfSysObject implements IDfActivity {

    /**
     * Constructs an "OR" predicate composed of "AND" composite predicates from a
     * list of lists of transition conditions.  Each inner list is turned into an
     * "AND" composite predicate by <code>newAndCompositePredicate</code> and added
     * to the "OR" predicate.
     */
    private IDfCompositePredicate newOrCompositePredicate(IDfList extConds) throws DfException {
        IDfCompositePredicate orPredicate = newCompositePredicate();
        // attach an aspect to the predicate object so that it performs "OR-style"
        // validation; this object represents a top-level OR predicate.
        orPredicate = (IDfCompositePredicate) ((IPersistentObjectInternal) orPredicate)
            .attachAspect(DfOrPredicateAspect.class.getName());
        // An empty outer list yields an OR predicate with no members. Each element becomes one AND
        // branch, in list order.
        for (int i = 0; i < extConds.getCount(); i++) {
            // Any non-list element aborts with IllegalArgumentException, after earlier branches
            // have already been added.
            if (extConds.get(i) instanceof IDfList) {
                IDfList extCondList = extConds.getList(i);
                IDfPredicate andComposite = newAndCompositePredicate(extCondList);
                orPredicate.addPredicate(andComposite);
            } else
                throw new IllegalArgumentException("a list does not contain IDfList instances when it should");
        }
        return orPredicate;
    }
    /**
     * Constructs an "AND" composite predicate from a list of transition
     * conditions. Each condition in the list must be valid and is turned into a
     * predicate using newConditionPredicate.
     */
    private IDfCompositePredicate newAndCompositePredicate(IDfList extConds) throws DfException {
        IDfCompositePredicate andPredicate = newCompositePredicate();
        for (int i = 0; i < extConds.getCount(); i++) {
            // The type and validity check both run before a predicate is built, so a bad element
            // throws before anything is added for it.
            if (extConds.get(i) instanceof IDfTransitionCondition) {
                if (((IDfTransitionCondition) extConds.get(i)).isValid())
                    andPredicate.addPredicate(newConditionPredicate((IDfTransitionCondition) extConds.get(i)));
                else
                    throw new IllegalArgumentException("a transition condition is not valid");
            } else
                throw new IllegalArgumentException("a list does not contain transition conditions when it should");
        }
        return andPredicate;
    }

    /**
     * Constructs a list of IDfTransitionConditions that represents the
     * predicates contained inside of the composite predicate with the given id.
     * Nested composite predicates are returned as nested lists.
     */
    private IDfList getConditionsFromCompositePredicate(IDfId pidId) throws DfException {
        IDfList transitionConditions = new DfList();
        IDfCompositePredicate compPred = (IDfCompositePredicate) getSession().getObject(pidId);

        for (int i = 0; i < compPred.getPredicateCount(); i++) {
            // a simple predicate is added to the list as a transition condition.
            if (compPred.getPredicate(i) instanceof IDfTransitionCondition) {
                // Each stored condition predicate is turned back into a fresh transition condition
                // through its factory, not returned as is.
                ITransitionConditionFactory tcFactory = (ITransitionConditionFactory) compPred.getPredicate(i);
                transitionConditions.append(tcFactory.newTransitionCondition());
            } else {
                // a nested composite predicate is added to the list as a nested list
                // of its transition conditions.
                IDfCompositePredicate compNested = (IDfCompositePredicate) compPred.getPredicate(i);
                // The result has one level of nesting: a flat element for each simple predicate
                // and a sub-list for each nested composite.
                transitionConditions.append(getConditionsFromNestedCompositePredicate(compNested));
            }
        }
        return transitionConditions;
    }

    /**
     * Constructs a list of IDfTransitionConditions that represents the
     * predicates contained inside of the composite passed in.
     */
    private IDfList getConditionsFromNestedCompositePredicate(IDfCompositePredicate compPred) throws DfException {
        IDfList transitionConditions = new DfList();

        // all of the predicates within compPred should be simple predicates
        // (i.e. not composite predicates).
        for (int i = 0; i < compPred.getPredicateCount(); i++) {
            // The cast is unchecked, so a composite nested at this level would raise
            // ClassCastException. Only one level of nesting is supported.
            ITransitionConditionFactory tcFactory = (ITransitionConditionFactory) compPred.getPredicate(i);
            transitionConditions.append(tcFactory.newTransitionCondition());
        }

        return transitionConditions;
    }

    /**
     * Removes every route case entry (condition name, port and predicate id)
     * that has the given name.
     */
    private void removePredicateRouteCase(String routeCaseName) throws DfException {
        // The three repeating attributes are parallel lists indexed together. They must all drop
        // the same index, or the name, port and predicate rows fall out of step.
        int currentconditionIndex = findString("r_condition_name", routeCaseName);
        while (currentconditionIndex >= 0) {
            removeInternal("r_condition_name", currentconditionIndex);
            removeInternal("r_condition_port", currentconditionIndex);
            removeInternal("r_predicate_id", currentconditionIndex);
            // The search restarts from the beginning because each removal shifts the later indices
            // down by one.
            currentconditionIndex = findString("r_condition_name", routeCaseName);
        }
    }

    /**
     * Checks to see if a predicate is null or effectively null.
     */
    private boolean isNullPredicate(IDfPredicate pred) throws DfException {
        // An object whose id is null counts as absent, the same as a null reference.
        return (pred == null || ((IDfPersistentObject) pred).getObjectId().isNull());
    }

    /**
     * Checks to see if the route name specified is really the name used to
     * identify exceptional routing.
     */
    private boolean isExceptionalRouteCase(String routeCaseName) {
        assert routeCaseName != null;

        // The comparison ignores case, so "exceptional" also matches. A null name gives false when
        // assertions are disabled.
        return "EXCEPTIONAL".equalsIgnoreCase(routeCaseName);
    }

    /**
     * Checks to see if the current activity uses a predicate-based route.  This
     * is the case when the server supports predicates and the activity
     * references at least one predicate.
     */
    private boolean isPredicateBased() throws DfException {
        // The version check runs first, so on older servers the predicate attribute is never read.
        return (DfUtil.isServerVersion53rHigher(getSession())) && (getValueCount("r_predicate_id") > 0);
    }

    /**
     * Checks to see if the route case with the given name is based on
     * conditions: the first entry with that name must refer to a composite
     * predicate whose elements are all transition conditions or composite
     * predicates.
     */
    private boolean isConditionsBasedRouteCase(String routeCaseName) throws DfException {
        int conditionSetSize;
        int predSize;
        if (isPredicateBased()) {
            conditionSetSize = this.getValueCount("r_condition_name");
            for (int i = 0; i < conditionSetSize; i++) {
                String conditionNameInCondTable = this.getRepeatingString("r_condition_name", i);
                // Unlike the exceptional check, this match is case-sensitive. Only the first row
                // with the name is examined, because every path below returns.
                if (routeCaseName.equals(conditionNameInCondTable)) {
                    // next, see if the predicate in this row is a composite predicate
                    IDfId predId = this.getRepeatingId("r_predicate_id", i);
                    IDfPersistentObject pred = getSession().getObject(predId);
                    if (pred instanceof IDfCompositePredicate) {
                        predSize = ((IDfCompositePredicate) pred).getPredicateCount();
                        for (int j = 0; j < predSize; j++) {
                            // every element must be a transition condition or a composite predicate
                            IDfPredicate simplePred = ((IDfCompositePredicate) pred).getPredicate(j);
                            if (!(simplePred instanceof IDfTransitionCondition ||
                                simplePred instanceof IDfCompositePredicate)) {
                                return false;
                            }
                        }
                        // A composite with no elements also counts as conditions-based.
                        return true;
                    }
                    // A matching row whose predicate is not composite gives false, even if later
                    // rows share the name.
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Constructs an IDfPredicate for use in cases where a predicate is being set
     * from a non-predicate source.  The method casts and delegates as
     * appropriate.
     */
    private IDfPredicate newConditionPredicate(IDfTransitionCondition transCond) throws DfException {
        assert transCond != null;

        IDfPredicate newPred = null;

        if (transCond instanceof IDfAttributeValueCondition) {
            newPred = newAttributeValuePredicate((IDfAttributeValueCondition) transCond);
        } else if (transCond instanceof IDfXPathCondition) {
            newPred = newXPathPredicate((IDfXPathCondition) transCond);
        } else {
            // With assertions disabled, any other condition type, or a null one, makes the method
            // return null.
            assert false;
        }

        return newPred;
    }

    /**
     * Constructs an attribute value predicate from an
     * IDfAttributeValueCondition.
     */
    private IDfPredicate newAttributeValuePredicate(IDfAttributeValueCondition attrValExt) throws DfException {
        // copy the attribute name, repeating flag and value of the given
        // condition into a new transition condition.

        IDfAttributeValueCondition attrValuePredicate = (IDfAttributeValueCondition) newTransitionCondition(attrValExt);

        attrValuePredicate.setAttributeName(attrValExt.getAttributeName());
        attrValuePredicate.setRepeatingAttributeFlag(attrValExt.getRepeatingAttributeFlag());
        attrValuePredicate.setValue(attrValExt.getValue());

        return (IDfPredicate) attrValuePredicate;
    }
}
