package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.security.CombinedPermitData;
import java.util.Map;

@IntrinsicObject
@ReplicaClassInfo( allowForwarding = false )
public class DfACL extends DfPersistentObject implements IDfACL
{
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    static final long serialVersionUID = 8455518396368862117L;
    private static final String _ACCESSOR_OP_ = "_ACCESSOR_OP_";
    private static final String _ACCESSOR_NAME_ = "_ACCESSOR_NAME_";
    private static final String _ACCESSOR_PERMIT_ = "_ACCESSOR_PERMIT_";
    private static final String _ACCESSOR_XPERMIT_ = "_ACCESSOR_XPERMIT_";
    private static final String _PERMIT_TYPE_ = "_PERMIT_TYPE_";
    private static final String _APPLICATION_PERMIT_ = "_APPLICATION_PERMIT_";
    private static Map<String, IDfAttributeHandler> s_handlerMap;
    /**
     * Transient, so it is not serialized and is null after deserialization; code reading it must
     * handle that case.
     */
    private transient CombinedPermitData m_cachedPermitData;
    private boolean m_hasPermitTypeAttribute;
    private boolean m_hasApplicationPermitAttribute;
    private int m_permitCacheMarker;
}
