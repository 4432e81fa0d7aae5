package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@IntrinsicObject
@ReplicaClassInfo(helperName="com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface="com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate="com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {

    @Visibility(visibility=VisibilityType.PUBLIC)
    @ReplicaMethodBehavior(value=ReplicaRedirectPolicy.SPECIAL, runtimeTest="true")
    protected synchronized void doRemoveRendition(String fmt, int page, String modifier, boolean atomic, Object[] extras) throws DfException {
        getContentManager().removeRendition(fmt, page, modifier, atomic);
    }

    @Override
    public void bindFile(int page, IDfId srcId, int srcPageNumber) throws DfException {
        // NO_ARGS fills the extras slot that doBindFile takes but does not read.
        doBindFile(page, srcId, srcPageNumber, NO_ARGS);
    }

    @Visibility(visibility=VisibilityType.PUBLIC)
    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
    protected synchronized void doBindFile(int page, IDfId srcId, int srcPageNumber, Object[] args) throws DfException {
        getContentManager().bindFile(page, srcId, srcPageNumber);
    }

    @Override
    @Deprecated
    public void mount(String pathName) throws DfException {
        // This is unchecked, so callers catching only DfException won't catch it.
        throw new UnsupportedOperationException("The mount command is not supported");
    }

    private boolean isNote() {
        // 65 is the type part of a note object's id
        return getObjectId().getTypePart() == 65;
    }

    @Override
    public void addNote(IDfId documentId, boolean allowDelete) throws DfException {
        // On a plain sysobject this always fails, naming this object's id.
        throw new DfException("DM_DFCSYSOBJECT_E_INVALID_NOTE_OBJECT", new Object[] {getObjectId()});
    }

    @Override
    public void removeNote(IDfId noteId) throws DfException {
        IDfPersistentObject note = getSession().getObject(noteId);
        // The id must load as an IDfNote. The note itself drops its link to this object.
        if(note instanceof IDfNote) {
            ((IDfNote) note).removeNoteEx(getObjectId());
        }
        else {
            // The error names the note id, not this object's id.
            throw new DfException("DM_DFCSYSOBJECT_E_INVALID_NOTE_OBJECT", new Object[] {noteId});
        }
    }

    /**
     * Verifies that a policy change is allowed for this object.
     * @throws DfException if isStateTransition is true and a transaction is active
     * @throws DfException if object is new or dirty
     */
    private void verifyPolicyChangeAllowed(String methodName, boolean isStateTransition) throws DfException {
        // Only state transitions are refused inside an open transaction; a plain policy change can
        // go ahead.
        if (isStateTransition && getObjectSession().isTransactionActive()) {
            throw DfException.newCantWithOpenTranException(methodName);
        }
        // New or unsaved changes block any policy change. This check runs after the transaction
        // check, so an open transaction is reported first.
        if (isNew() || isDirty()) {
            throw new DfException("DM_POLICY_E_MUST_SAVE", new Object[] {});
        }
    }

    @Override
    public void attachPolicy(IDfId policyId, String state, String scope) throws DfException {
        doAttachPolicy(policyId, state, scope, null);
    }

    @Override
    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
    public void setPolicyInfo(IDfId pId, int currentState, int resumeState, IDfId aliasSet, boolean isAttach) throws DfException {
        // Only an attach writes the policy and alias set ids. Otherwise the existing ids stay and
        // only the two state numbers change.
        if(isAttach) {
            setIdInternal("r_policy_id", pId);
            setIdInternal("r_alias_set_id", aliasSet);
        }
        setIntInternal("r_resume_state", resumeState);
        setIntInternal("r_current_state", currentState);
    }
}
