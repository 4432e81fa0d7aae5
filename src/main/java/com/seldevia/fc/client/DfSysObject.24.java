package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.AnnotationManager;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import java.lang.reflect.Constructor;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {

	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doDisassemble(Object args[]) throws DfException {
		// Advised by TracingAspect
		try {
			getObjectSession().getDocbaseApi().sysObjExpungeAssembly(getObjectId());
			// The local data is stale after the assembly is expunged.
			requestDelayedDataRefresh();
		} catch (DfException e) {
			// The message names this object's id and keeps the server error as its cause.
			throw new DfException("DM_SYSOBJECT_E_CANT_DISASSEMBLE", new Object[] { getObjectId() }, e);
		}
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	public void freeze(boolean freezeComponents) throws DfException {
		doFreeze(freezeComponents, NO_ARGS);
	}

	protected AnnotationManager getAnnotationManager() {
		return null;
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doFreeze(boolean freezeComponents, Object args[]) throws DfException {
		// Advised by TracingAspect
		if (!isDirty() && isFrozen())
			throw new DfException("DM_SYSOBJECT_E_FROZEN", new Object[] { getObjectName() });
		// Freezing components needs a non-null assembled-from id, so a plain object can be frozen
		// only with freezeComponents false.
		if (freezeComponents && (getAssembledFromId() == null || getAssembledFromId().isNull()))
			throw new DfException("DM_SYSOBJECT_E_NOCOMPS_TO_FREEZE", new Object[] { getObjectName() });
		setBoolean("r_immutable_flag", true);
		setBoolean("r_frozen_flag", true);
		// These extended-data entries carry the freeze request alongside the flag changes.
		getExtendedData().setBoolean("_FREEZE_COMPONENTS_", freezeComponents);
		getExtendedData().setBoolean("_E_FREEZE_", true);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
	public void unfreeze(boolean thawComponents) throws DfException {
		doUnfreeze(thawComponents, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doUnfreeze(boolean thawComponents, Object args[]) throws DfException {
		// Advised by TracingAspect
		if (!isFrozen())
			throw new DfException("DM_SYSOBJECT_E_NOT_FROZEN", new Object[] { getObjectName() });
		if (thawComponents && (getAssembledFromId() == null || getAssembledFromId().isNull()))
			throw new DfException("DM_SYSOBJECT_E_NOCOMPS_TO_THAW", new Object[] { getObjectName() });
		// The immutable flag is cleared only when the object has no branches, its
		// direct-descendant value is "F", and it is part of at most one frozen assembly (when it
		// has one) or none (when it has none). Otherwise it stays immutable, while the frozen flag
		// below is always cleared.
		if (getBranchCount() == 0 && getDirectDescendant().equalsIgnoreCase("F") && (getFrozenAssemblyCount() <= 1 && getHasFrozenAssembly() || getFrozenAssemblyCount() <= 0 && !getHasFrozenAssembly()))
			setBoolean("r_immutable_flag", false);
		setBoolean("r_frozen_flag", false);
		getExtendedData().setBoolean("_THAW_COMPONENTS_", thawComponents);
		getExtendedData().setBoolean("_E_UNFREEZE_", true);
	}

	public IDfVirtualDocument asVirtualDocument(String lateBindingValue, boolean followRootAssembly) throws DfException {
		return doAsVirtualDocument(lateBindingValue, followRootAssembly, NO_ARGS);
	}

	@Visibility(visibility = VisibilityType.PUBLIC)
	protected IDfVirtualDocument doAsVirtualDocument(String lateBindingValue, boolean followRootAssembly, Object args[]) throws DfException {
		// Advised by TracingAspect
		IDfVirtualDocument retval = null;
		String lateBindingVersionLabel = lateBindingValue;
		// A null or empty label falls back to the resolution label, then to "CURRENT".
		if (lateBindingVersionLabel == null || lateBindingVersionLabel.length() == 0) {
			lateBindingVersionLabel = getResolutionLabel();
			if (lateBindingVersionLabel == null || lateBindingVersionLabel.length() == 0)
				lateBindingVersionLabel = "CURRENT";
		}
		Class virtualDocumentClass = null;
		Class rootObjectParamClass = null;
		Class lateBindingValueParamClass = null;
		Class followRootAssemblyParamClass = null;
		try {
			// The virtual document class is loaded and built by name, so any lookup or
			// construction failure surfaces as DfException 2304.
			virtualDocumentClass = Class.forName("com.seldevia.vdm.impl.VirtualDocument");
			rootObjectParamClass = Class.forName("com.seldevia.fc.client.IDfSysObject");
			lateBindingValueParamClass = Class.forName("java.lang.String");
			followRootAssemblyParamClass = Boolean.TYPE;
		} catch (Exception e) {
			throw new DfException(2304, e.getMessage());
		}
		Class parameterTypes[] = { rootObjectParamClass, lateBindingValueParamClass, followRootAssemblyParamClass };
		Constructor virtualDocumentConstructor = null;
		try {
			virtualDocumentConstructor = virtualDocumentClass.getConstructor(parameterTypes);
		} catch (Exception e) {
			throw new DfException(2304, e.getMessage());
		}
		// The boolean is boxed here and unboxed by reflection to match the primitive parameter.
		Object initArgs[] = { this, lateBindingVersionLabel, followRootAssembly };
		try {
			retval = (IDfVirtualDocument) virtualDocumentConstructor.newInstance(initArgs);
		} catch (Exception e) {
			// Only construction failures keep the original exception as the cause; the two lookups
			// above pass on just its message.
			DfException e2 = new DfException(2304, e.getMessage());
			e2.initCause(e);
			throw e2;
		}
		return retval;
	}

	public IDfId addReference(IDfId folderId, String bindingCondition, String bindingLabel) throws DfException {
		return doAddReference(folderId, bindingCondition, bindingLabel, NO_ARGS);
	}
}
