package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.DataConverter;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;

@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
@IntrinsicObject
public class DfPersistentObject extends DfTypedObject implements IPersistentObject, IDfPersistentObjectInternal, IProxyTarget, IDfRelatable, IDfAspects {

    /**
     * Each handler here is read-only and derives its value from the object's live state on every
     * call. The attribute name and value index are ignored, so every index returns the same single
     * value.
     */
    private static class StatusHandler extends DfReadOnlyAttributeHandler {
        private StatusHandler() {
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) {
            // 4 marks an invalid object, 0 a valid one
            int status = ((IPersistentObject) object).isInvalid() ? 4 : 0;
            return DataConverter.convertToString(status);
        }
    }

    private static class CachedHandler extends DfReadOnlyAttributeHandler {
        private CachedHandler() {
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) {
            // The flag is turned into a string by the same converter as the status code, so
            // callers read both as text.
            return DataConverter.convertToString(((IPersistentObject) object).isCached());
        }
    }

    private static class DocbaseIdHandler extends DfReadOnlyAttributeHandler {
        private DocbaseIdHandler() {
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            // A failure to get the object ID is passed on as a DfException.
            return object.getObjectId().getDocbaseId();
        }
    }

    private static class IdHandler extends DfReadOnlyAttributeHandler {
        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            return object.getObjectId().toString();
        }
    }
}
