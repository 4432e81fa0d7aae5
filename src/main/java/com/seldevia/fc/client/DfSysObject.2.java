package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;

/**
 * The replica helper, extras interface and template are named by string, so the compiler won't
 * flag renaming those classes here.
 */
@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {

}
