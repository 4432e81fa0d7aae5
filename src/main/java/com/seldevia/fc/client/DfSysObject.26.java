package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.IPolicy;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import org.aspectj.lang.JoinPoint;

@IntrinsicObject
@ReplicaClassInfo(helperName="com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface="com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate="com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject
  implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention
{
  // Tracing join point descriptors
  private static final JoinPoint.StaticPart ajc$tjp_279;
  private static final JoinPoint.StaticPart ajc$tjp_280;
  private static final JoinPoint.StaticPart ajc$tjp_281;
  private static final JoinPoint.StaticPart ajc$tjp_282;
  private static final JoinPoint.StaticPart ajc$tjp_283;
  private static final JoinPoint.StaticPart ajc$tjp_284;
  private static final JoinPoint.StaticPart ajc$tjp_285;
  private static final JoinPoint.StaticPart ajc$tjp_286;
  private static final JoinPoint.StaticPart ajc$tjp_287;

  @Visibility(visibility=VisibilityType.PUBLIC)
  protected IDfId doQueue(String queueOwner, String event, int priority, boolean sendMail, IDfTime dueDate, String message, Object[] os)
    throws DfException
  {
    return getDocbaseApi().inboxItemAppend(getObjectId(), queueOwner, priority, event, sendMail, message, dueDate, getObjectSession().getAliasSet());
  }

  public IDfCollection getRouters(String additionalAttributes, String orderBy)
    throws DfException
  {
    String whereClause = "";
    String selectClause = "";

    String id = getObjectId().toString();
    IDfQuery q = new DfQuery();

    if ((additionalAttributes != null) && (additionalAttributes.length() > 0))
    {
      selectClause = ", " + additionalAttributes;
    }

    if ((orderBy != null) && (orderBy.length() > 0))
    {
      whereClause = " order by " + orderBy;
    }

    q.setDQL("select distinct router_id" + selectClause + " from dm_tasks_all " + "where package_id = " + "'" + id + "' " + "or task_package_id = " + "'" + id + "'" + whereClause);

    IDfCollection result = q.execute(getObjectSession(), 0);

    return result;
  }

  public IDfCollection getWorkflows(String additionalAttributes, String orderBy)
    throws DfException
  {
    String whereClause = "";
    String selectClause = "";

    IDfQuery q = new DfQuery();

    if ((additionalAttributes != null) && (additionalAttributes.length() > 0))
    {
      selectClause = ", " + additionalAttributes;
    }

    if ((orderBy != null) && (orderBy.length() > 0))
    {
      whereClause = " order by " + orderBy;
    }

    q.setDQL("select distinct r_workflow_id" + selectClause + " from dmi_package " + "where any r_component_id = " + "'" + getObjectId().toString() + "'" + whereClause);

    IDfCollection result = q.execute(getObjectSession(), 0);

    return result;
  }

  @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
  public String getExceptionStateName()
    throws DfException
  {
    String exceptState = null;

    IDfId polId = getPolicyId();
    if ((polId != null) && (!polId.isNull()))
    {
      IDfSession session = getObjectSession();
      IPolicy p = (IPolicy)session.getObject(polId);
      exceptState = p.getExceptionStateNameForStateNo(getCurrentState());
    }

    return exceptState;
  }

  public IDfId addDigitalSignature(String userName, String reason)
    throws DfException
  {
    return doAddDigitalSignature(userName, reason, NO_ARGS);
  }

  @ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
  @Visibility(visibility=VisibilityType.PUBLIC)
  protected IDfId doAddDigitalSignature(String userName, String reason, Object[] os)
    throws DfException
  {
    ISession session = getObjectSession();
    if (userName == null)
      userName = session.getLoginUserName();

    IDfId auditId = getDocbaseApi().createAuditForEvent(getObjectId(), getChronicleId(), "dm_adddigsignature", userName, reason);

    return auditId;
  }

  public IDfId addESignature(String userName, String password, String signatureJustification, String formatToSign, String hashAlgorithm, String preSignatureHash, String signatureMethodName, String applicationProperties, String passThroughArgument1, String passThroughArgument2)
    throws DfException
  {
    return doAddESignature(userName, password, signatureJustification, formatToSign, hashAlgorithm, preSignatureHash, signatureMethodName, applicationProperties, passThroughArgument1, passThroughArgument2, NO_ARGS);
  }

  @ReplicaMethodBehavior(value=ReplicaRedirectPolicy.SPECIAL, runtimeTest="true")
  protected IDfId doAddESignature(String userName, String password, String signatureJustification, String formatToSign, String hashAlgorithm, String preSignatureHash, String signatureMethodName, String applicationProperties, String passThroughArgument1, String passThroughArgument2, Object[] os)
    throws DfException
  {
    int versionStamp = getVStamp();
    return getDocbaseApi().addESignature(getObjectId(), versionStamp, userName, password, signatureJustification, formatToSign, hashAlgorithm, preSignatureHash, signatureMethodName, applicationProperties, passThroughArgument1, passThroughArgument2);
  }

  public void verifyESignature()
    throws DfException
  {
    doVerifyESignature(NO_ARGS);
  }
}
