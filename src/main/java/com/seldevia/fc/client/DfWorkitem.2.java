package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.StringUtil;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfWorkitem extends DfPersistentObject implements IDfWorkitem, IAliasResolution {
    IDfList m_rejectActivities;
    IDfList m_forwardActivities;
    String m_actName;

    /**
     * All cached values start unset and are filled lazily.
     */
    public DfWorkitem() {
        IDfList list = null;
        m_rejectActivities = list;
        m_forwardActivities = list;
        m_actName = null;
    }

    @Override
    protected void onDataStale() {
        super.onDataStale();
        // Cached values derive from persisted attributes, so they are dropped whenever the
        // object's data is marked stale.
        m_forwardActivities = null;
        m_rejectActivities = null;
        m_actName = null;
    }

    public IDfList getNextActivityNames() throws DfException {
        IDfList list = new DfList();
        IDfWorkflow workflow = (IDfWorkflow) getObjectSession().getObject(getWorkflowId());
        // The activity name is resolved once by matching this work item's sequence number against
        // the workflow's activities, then cached until the data goes stale.
        if (m_actName == null) {
            int num = getActSeqno();
            for (int i = 0; i < workflow.getActivityCount(); i++) {
                if (workflow.getActSeqno(i) == num) {
                    m_actName = workflow.getActName(i);
                    break;
                }
            }
        }
        // Thrown when no activity in the workflow has this work item's sequence number.
        if (m_actName == null) {
            throw new DfException(255);
        }
        IDfProcess process = (IDfProcess) getObjectSession().getObject(workflow.getProcessId());
        for (int i = 0; i < process.getProcessLinkCount(); i++) {
            String srcActivity = process.getLinkSrcActivity(i);
            // Collects the destination of every link leaving the current activity; duplicates are
            // kept, and the list is empty when no link matches.
            if (srcActivity.compareTo(m_actName) == 0) {
                list.append(process.getLinkDestActivity(i));
            }
        }
        return list;
    }

    public IDfList getPreviousActivityNames() throws DfException {
        IDfList list = new DfList();
        IDfWorkflow workflow = (IDfWorkflow) getObjectSession().getObject(getWorkflowId());
        if (m_actName == null) {
            int num = getActSeqno();
            for (int i = 0; i < workflow.getActivityCount(); i++) {
                if (workflow.getActSeqno(i) == num) {
                    m_actName = workflow.getActName(i);
                    break;
                }
            }
        }
        if (m_actName == null) {
            throw new DfException(255);
        }
        IDfProcess process = (IDfProcess) getObjectSession().getObject(workflow.getProcessId());
        for (int i = 0; i < process.getProcessLinkCount(); i++) {
            String destActivity = process.getLinkDestActivity(i);
            // Mirror of getNextActivityNames: matches link destinations and collects their
            // sources.
            if (destActivity.compareTo(m_actName) == 0) {
                list.append(process.getLinkSrcActivity(i));
            }
        }
        return list;
    }

    public IDfCollection getPackages(String additionalAttributes) throws DfException {
        String attributeClause;
        if (additionalAttributes != null && additionalAttributes.length() > 0) {
            attributeClause = ", " + additionalAttributes;
        } else {
            attributeClause = "";
        }
        // Selects only packages of this workflow at this work item's activity sequence number;
        // additionalAttributes is appended as-is after the fixed column list.
        String queryStr = "select r_object_id, r_component_id, r_package_name, r_package_type, i_package_oprtn, r_note_id" + attributeClause + " from dmi_package where r_workflow_id = '" + getWorkflowId().toString() + "' and r_act_seqno = " + getString("r_act_seqno");
        // The flag filter is added only where the session reports package flag support.
        if (DfActivity.isPackageFlagSupported(getObjectSession())) {
            queryStr += " and r_package_flag in (1, 3)";
        }
        IDfQuery query = new DfQuery();
        query.setDQL(queryStr);
        return executeObjectRelatedQuery(getWorkflowId(), query, 0);
    }

    // Runs the query in the session that owns the given object.
    private IDfCollection executeObjectRelatedQuery(IDfId objectId, IDfQuery query, int queryType) throws DfException {
        // The object is fetched through the original session, but the query runs in the session
        // that owns it.
        IPersistentObject relatedObject = (IPersistentObject) getOriginalSession().getObject(objectId);
        return query.execute(relatedObject.getObjectSession(), queryType);
    }

    public IDfId addPackage(String packageName, String packageType, IDfList componentIds) throws DfException {
        if (StringUtil.isEmptyOrNull(packageName)) {
            throw new IllegalArgumentException("package name is null or empty");
        }
        if (StringUtil.isEmptyOrNull(packageType)) {
            throw new IllegalArgumentException("package type is null or empty");
        }
        return addPackageInternal(packageName, packageType, componentIds, null, 0);
    }

    public IDfId addPackageEx(String packageName, String packageType, IDfList componentIds, int skillLevel) throws DfException {
        // The server version is checked before the arguments, so older servers reject the call
        // even when the arguments are invalid.
        if (!DfWorkflow.isServer53SP1Above(getObjectSession())) {
            throw new DfException(519, "addPackageEx", "5.3.SP1", null);
        }
        if (StringUtil.isEmptyOrNull(packageName)) {
            throw new IllegalArgumentException("package name is null or empty");
        }
        if (StringUtil.isEmptyOrNull(packageType)) {
            throw new IllegalArgumentException("package type is null or empty");
        }
        // Zero is accepted; the other addPackage overloads always pass zero.
        if (skillLevel < 0) {
            throw new IllegalArgumentException("skill level is negative");
        }
        return addPackageInternal(packageName, packageType, componentIds, null, skillLevel);
    }

    public IDfId addPackage(String packageName, String packageType, IDfList componentIds, IDfList componentNames) throws DfException {
        if (StringUtil.isEmptyOrNull(packageName)) {
            throw new IllegalArgumentException("package name is null or empty");
        }
        if (StringUtil.isEmptyOrNull(packageType)) {
            throw new IllegalArgumentException("package type is null or empty");
        }
        return addPackageInternal(packageName, packageType, componentIds, componentNames, 0);
    }
}
