package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.DfAuditTrailManager;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfEnumeration;
import com.seldevia.fc.client.DfEventManager;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.DfVersionTreeLabels;
import com.seldevia.fc.client.DfWorkflowBuilder;
import com.seldevia.fc.client.IDfAuditTrailManager;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfEventManager;
import com.seldevia.fc.client.IDfLocalModuleRegistry;
import com.seldevia.fc.client.IDfObjectPathsMap;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfRelationType;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfVersionTreeLabels;
import com.seldevia.fc.client.IDfWorkflowBuilder;
import com.seldevia.fc.client.impl.bof.registry.LocalModuleRegistry;
import com.seldevia.fc.client.impl.objectpath.ObjectPathFactory;
import com.seldevia.fc.client.impl.objectpath.ObjectPathMap;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import java.util.Map;

final class Session implements IDfSession, ISession
{

    public IDfCollection getRunnableProcesses(String addAttrs) throws
        DfException
    {
        int estimateLength = 128;
        if(addAttrs != null)
            estimateLength += addAttrs.length();
        StringBuffer sb = new StringBuffer(estimateLength);
        sb.append("select object_name,r_object_id");
        if(addAttrs != null && addAttrs.length() > 0)
            sb.append(',').append(addAttrs);
        sb.append(" from dm_process where r_definition_state = ");
        sb.append('2');
        IDfQuery query = new DfQuery();
        query.setDQL(sb.toString());
        return query.execute(this, 0);
    }

    public IDfWorkflowBuilder newWorkflowBuilder(IDfId processObjectId)
        throws DfException
    {
        return new DfWorkflowBuilder(getWeakHandle(), processObjectId);
    }

    public IDfVersionTreeLabels getVersionTreeLabels(IDfId chronicleId)
    {
        return new DfVersionTreeLabels(getWeakHandle(), chronicleId);
    }

    public IDfRelationType getRelationType(String relationName) throws
        DfException
    {
        int estimateSize = 64 + relationName.length();
        StringBuffer sb = new StringBuffer(estimateSize);
        sb.append("dm_relation_type where relation_name = '");
        sb.append(DfUtil.escapeQuotedString(relationName));
        sb.append('\'');
        IDfRelationType rt = (IDfRelationType)getObjectByQualification(sb.toString());
        return rt;
    }

    public IDfEnumeration getObjectPaths(IDfId objectId) throws DfException
    {
        ObjectPathFactory objPathFactory = new ObjectPathFactory(this);
        return new DfEnumeration(objPathFactory.getObjectPaths(objectId));
    }

    public IDfObjectPathsMap getObjectPaths(IDfList objectIdsList) throws
        DfException
    {
        ObjectPathFactory objPathFactory = new ObjectPathFactory(this);
        Map pathsMap = objPathFactory.getObjectPaths(objectIdsList);
        return new ObjectPathMap(pathsMap);
    }

    public IDfClient getClient()
    {
        return DfClient.getInstance();
    }

    public IDfTypedObject getClientConfig() throws DfException
    {
        return getClient().getClientConfig();
    }

    public IDfTypedObject getDocbrokerMap() throws DfException
    {
        return getClient().getDocbrokerMap();
    }

    public IDfTypedObject getServerMap(String docbaseName) throws DfException
    {
        return getClient().getServerMap(docbaseName);
    }

    public IDfLocalModuleRegistry getModuleRegistry() throws DfException
    {
        return new LocalModuleRegistry(getWeakHandle());
    }

    public synchronized IDfAuditTrailManager getAuditTrailManager()
    {
        if(m_auditTrailManager == null)
            m_auditTrailManager = new DfAuditTrailManager(getWeakHandle());
        return m_auditTrailManager;
    }

    public synchronized IDfEventManager getEventManager()
    {
        if(m_eventManager == null)
            m_eventManager = new DfEventManager(getWeakHandle());
        return m_eventManager;
    }

    private IDfAuditTrailManager m_auditTrailManager;
    private IDfEventManager m_eventManager;
}
