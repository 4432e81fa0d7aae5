package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.crypto.CryptoUtils;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;
import com.seldevia.fc.tracing.impl.annotation.Mask;

@IntrinsicObject
@ReplicaClassInfo(helperName="com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
public class DfPersistentObject extends DfTypedObject
    implements IPersistentObject, IDfPersistentObjectInternal, IProxyTarget, IDfRelatable, IDfAspects
{
    public final boolean isReplica()
        throws DfException
    {
        return getBooleanRaw("i_is_replica");
    }

    public final int getVStamp()
        throws DfException
    {
        return getIntRaw("i_vstamp");
    }

    public final IDfType getType()
        throws DfException
    {
        // The type is looked up by name through the session on every call.
        return getObjectSession().getType(getTypeName());
    }

    public boolean isInstanceOf(String typeName)
        throws DfException
    {
        // An exact, case-sensitive name match returns early without fetching the type from the
        // session.
        return getTypeName().equals(typeName) ? true : getType().isSubTypeOf(typeName);
    }

    public final IDfValidator getValidator()
        throws DfException
    {
        return getObjectSession().getValidationManager().getValidator(this);
    }

    public void signoff(String user, @Mask String password, String reason)
        throws DfException
    {
        doSignoff(user, password, reason, NO_ARGS);
    }

    @Visibility(visibility=VisibilityType.PUBLIC)
    protected void doSignoff(String user, String password, String reason, Object[] args)
        throws DfException
    {
        // Null or empty passwords are rejected with an unchecked exception before any decryption
        // or server call is attempted.
        if(StringUtil.isEmptyOrNull(password))
        {
            throw new IllegalArgumentException("password is null or empty");
        }
        // The password may arrive encrypted; the server expects it in plain form.
        String decryptedPassword = CryptoUtils.getInstance().decryptPassword(password);
        // The version stamp is read when the call is made, so the sign-off refers to the object
        // version this instance currently holds.
        getDocbaseApi().electronicSignOff(getObjectId(), user, decryptedPassword, reason, getVStamp());
    }

    public IDfRelation addChildRelative(String relationTypeName, IDfId childId, String childLabel, boolean isPermanent, String description)
        throws DfException
    {
        return doAddChildRelative(relationTypeName, childId, childLabel, isPermanent, description, NO_ARGS);
    }

    @Visibility(visibility=VisibilityType.PUBLIC)
    protected IDfRelation doAddChildRelative(String relationTypeName, IDfId childId, String childLabel, boolean isPermanent, String description, Object[] args)
        throws DfException
    {
        IDfRelation relation = (IDfRelation)getObjectSession().newObject("dm_relation");
        relation.setRelationName(relationTypeName);
        relation.setChildId(childId);
        relation.setChildLabel(childLabel);
        relation.setPermanentLink(isPermanent);
        relation.setDescription(description);
        // This object is always the parent; the supplied id is the child.
        relation.setParentId(getObjectId());
        // The relation is saved before it is returned, so callers get an already persisted object;
        // if saving fails, a DfException propagates and nothing is returned.
        relation.save();
        return relation;
    }

    public IDfRelation addParentRelative(String relationTypeName, IDfId parentId, String childLabel, boolean isPermanent, String description)
        throws DfException
    {
        return doAddParentRelative(relationTypeName, parentId, childLabel, isPermanent, description, NO_ARGS);
    }
}
