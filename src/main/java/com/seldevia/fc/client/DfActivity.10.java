package com.seldevia.fc.client;

import com.seldevia.fc.bpm.IDfTransitionCondition;
import com.seldevia.fc.bpm.IDfXPathCondition;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

@ReplicaClassInfo(allowForwarding = false)
@IntrinsicObject
public class DfActivity extends DfSysObject implements IDfActivity {

    private IDfPredicate newXPathPredicate(final IDfXPathCondition xpc) throws DfException {
        // The casts assume the object created as dmc_transition_condition also implements
        // IDfXPathCondition and IDfPredicate.
        final IDfTransitionCondition tc = newTransitionCondition(xpc);
        ((IDfXPathCondition) tc).setXPathExpression(xpc.getXPathExpression());
        ((IDfXPathCondition) tc).setXPathValue(xpc.getXPathValue());
        ((IDfXPathCondition) tc).setXSchemaDatatype(xpc.getXSchemaDatatype());
        return (IDfPredicate) tc;
    }

    /**
     * Only the object alias and relational operator are copied onto the new session object.
     */
    private IDfTransitionCondition newTransitionCondition(final IDfTransitionCondition condition) throws DfException {
        final IDfTransitionCondition transitionCondition = (IDfTransitionCondition) getSession().newObject("dmc_transition_condition");
        transitionCondition.setObjectAlias(condition.getObjectAlias());
        transitionCondition.setRelationalOperator(condition.getRelationalOperator());
        return transitionCondition;
    }

    /**
     * Appends an empty entry to every port table attribute and returns its index.
     * All port table attributes must have the same number of values.
     */
    private final int addToPortTable() throws DfException {
        final int pos = this.getValueCount("r_port_name");
        // The port columns must all have the same count before a row is added. For example, if
        // every column holds 3 values, the new row goes at index 3; any mismatch throws instead.
        if (getValueCount("r_port_type") == pos &&
                getValueCount("r_package_name") == pos &&
                getValueCount("r_package_type") == pos &&
                getValueCount("r_package_oprtn") == pos &&
                getValueCount("r_package_id") == pos &&
                getValueCount("r_package_label") == pos) {
            setRepeatingStringInternal("r_port_name", pos, "");
            setRepeatingStringInternal("r_port_type", pos, "");
            setRepeatingStringInternal("r_package_name", pos, "");
            setRepeatingStringInternal("r_package_type", pos, "");
            setRepeatingStringInternal("r_package_oprtn", pos, "");
            setRepeatingIdInternal("r_package_id", pos, DfId.DF_NULLID);
            setRepeatingStringInternal("r_package_label", pos, "");

            // The flag columns are checked and extended only when the session supports them. New
            // rows get a package flag of 1 and a report flag of 0.
            if (isPackageFlagSupported(getObjectSession())) {
                if(getValueCount("r_package_flag") != pos)
                    throw DfWorkflowException.newAddPortTableException(this);
                setRepeatingIntInternal("r_package_flag", pos, 1);
            }
            if (isPackageReportFlagSupported(getObjectSession())) {
                if(getValueCount("r_package_report_flag") != pos)
                    throw DfWorkflowException.newAddPortTableException(this);
                setRepeatingIntInternal("r_package_report_flag", pos, 0);
            }
            return pos;
        }
        throw DfWorkflowException.newAddPortTableException(this);
    }

    private final void dropFromPortTable(final String portName, final String packageName) throws DfException {
        assert (portName != null);
        int found = 0;

        // A null or empty package name drops every row of the port instead of a single package.
        if (packageName != null && packageName.length() > 0) {
            final int count = getPortCount();
            for (int i = 0; i < count; i++) {
                if (getPortName(i).equals(portName) && getPackageName(i).equals(packageName)) {
                    ++found;
                    removePortAttrs(i);
                    // Only the first row matching both the port and the package is removed, even
                    // if later rows match too.
                    break;
                }
            }
            if (found == 0)
                throw DfWorkflowException.newPackageNotFoundException(this, packageName, portName);
        } else {
            // Removing a row shifts the later rows down, so the search restarts from the beginning
            // after each removal. It ends only when no row has this port name, so every row of the
            // port is dropped, and found counts the rows removed.
            for (int i = findString("r_port_name", portName); i >= 0; i = findString("r_port_name", portName), ++found)
                removePortAttrs(i);

            // Unlike the package case, an unknown port gives an IllegalArgumentException, not a
            // workflow exception.
            if (found == 0)
                throw new IllegalArgumentException("The port does not exist");
        }
    }

    /**
     * The same index is removed from every port column so the rows stay aligned. The flag columns
     * follow the same support checks as addToPortTable.
     */
    private void removePortAttrs(final int i) throws DfException {
        removeInternal("r_port_name", i);
        removeInternal("r_port_type", i);
        removeInternal("r_package_name", i);
        removeInternal("r_package_type", i);
        removeInternal("r_package_oprtn", i);
        removeInternal("r_package_id", i);
        removeInternal("r_package_label", i);

        if(isPackageFlagSupported(getObjectSession()))
            removeInternal("r_package_flag", i);
        if(isPackageReportFlagSupported(getObjectSession()))
            removeInternal("r_package_report_flag", i);
    }

    /**
     * Each attribute is added only when absent, so calling this again leaves existing values in
     * place.
     */
    private static final void createRouteTable(final ITypedData context) {
        if (!context.hasAttr("ExtRouteCaseId"))
            context.addAttr("ExtRouteCaseId", true, IDfType.DF_STRING, 16);
        if (!context.hasAttr("ExtRouteCondition"))
            context.addAttr("ExtRouteCondition", true, IDfType.DF_STRING, 255);
        if (!context.hasAttr("ExtRouteChanged"))
            context.addAttr("ExtRouteChanged", false, IDfType.DF_BOOLEAN, 0);
    }

    private void copyRouteTable(final ITypedData src, final ITypedData dest) throws DfException {
        assert src != null;
        assert dest != null;

        if (!dest.hasAttr("ExtRouteCaseId"))
            dest.addAttr("ExtRouteCaseId", true, IDfType.DF_STRING, 16);
        if (!dest.hasAttr("ExtRouteCondition"))
            dest.addAttr("ExtRouteCondition", true, IDfType.DF_STRING, 255);
        if (!dest.hasAttr("ExtRouteChanged"))
            dest.addAttr("ExtRouteChanged", false, IDfType.DF_BOOLEAN, 0);

        // A source without the case-id attribute leaves the destination table empty. The loop
        // reads both lists at each index, so the source's condition list needs at least as many
        // values as its case ids.
        int route_cnt = 0;
        if (src.hasAttr("ExtRouteCaseId"))
            route_cnt = src.getValueCount("ExtRouteCaseId");

        // Clearing first makes the destination hold exactly the source's rows instead of adding
        // them to its own.
        dest.removeAll("ExtRouteCaseId");
        dest.removeAll("ExtRouteCondition");
        for (int i = 0; i < route_cnt; i++) {
            dest.appendString("ExtRouteCaseId", src.getRepeatingString("ExtRouteCaseId", i));
            dest.appendString("ExtRouteCondition", src.getRepeatingString("ExtRouteCondition", i));
        }

        // If the source has no changed flag, the destination keeps its own value.
        if (src.hasAttr("ExtRouteChanged"))
            dest.setBoolean("ExtRouteChanged", src.getBoolean("ExtRouteChanged"));
    }

    private static final void createPerformerConditionTable(final ITypedData context) {
        if (!context.hasAttr("ExtPerformerConditionName"))
            context.addAttr("ExtPerformerConditionName", true, IDfType.DF_STRING, 16);
        if (!context.hasAttr("ExtPerformerCondition"))
            context.addAttr("ExtPerformerCondition", true, IDfType.DF_STRING, 255);
        if (!context.hasAttr("ExtPerformerConditionChanged"))
            context.addAttr("ExtPerformerConditionChanged", false, IDfType.DF_BOOLEAN, 0);
    }

    private void copyPerformerConditionTable(final ITypedData src, final ITypedData dest) throws DfException {
        assert src != null;
        assert dest != null;

        if (!dest.hasAttr("ExtPerformerConditionName"))
            dest.addAttr("ExtPerformerConditionName", true, IDfType.DF_STRING, 16);
        if (!dest.hasAttr("ExtPerformerCondition"))
            dest.addAttr("ExtPerformerCondition", true, IDfType.DF_STRING, 255);
        if (!dest.hasAttr("ExtPerformerConditionChanged"))
            dest.addAttr("ExtPerformerConditionChanged", false, IDfType.DF_BOOLEAN, 0);

        int condition_cnt = 0;
        if (src.hasAttr("ExtPerformerConditionName"))
            condition_cnt = src.getValueCount("ExtPerformerConditionName");

        // Clearing first makes the destination hold exactly the source's conditions instead of
        // adding them to its own.
        dest.removeAll("ExtPerformerConditionName");
        dest.removeAll("ExtPerformerCondition");
        for (int i = 0; i < condition_cnt; i++) {
            dest.appendString("ExtPerformerConditionName", src.getRepeatingString("ExtPerformerConditionName", i));
            dest.appendString("ExtPerformerCondition", src.getRepeatingString("ExtPerformerCondition", i));
        }

        if (src.hasAttr("ExtPerformerConditionChanged"))
            dest.setBoolean("ExtPerformerConditionChanged", src.getBoolean("ExtPerformerConditionChanged"));
    }
}
