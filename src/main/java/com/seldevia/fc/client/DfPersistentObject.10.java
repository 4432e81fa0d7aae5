package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.aspect.IDfAttachAspectCallback;
import com.seldevia.fc.client.aspect.IDfDetachAspectCallback;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
@IntrinsicObject
public class DfPersistentObject extends DfTypedObject implements IPersistentObject, IDfPersistentObjectInternal,
        IProxyTarget, IDfRelatable, IDfAspects {

	private boolean m_new;
	private boolean m_deleted;
	private boolean m_dirty;

	private Map<String, IDfAttachAspectCallback> m_attachCallbacks;
	private Map<String, IDfDetachAspectCallback> m_detachCallbacks;
    
    @Override
	public synchronized Map<String, IDfAttachAspectCallback> getAttachCallbacks()
    {
        // Created lazily, so a call after clearAttachCallbacks returns a new empty map rather than
        // null.
        if (m_attachCallbacks == null)
            m_attachCallbacks = new HashMap<String, IDfAttachAspectCallback>();
        return m_attachCallbacks;
    }

    @Override
	public synchronized void clearAttachCallbacks() {
		m_attachCallbacks = null;
	}

    @Override
	public final void detachAspect(String aspectName, IDfDetachAspectCallback callback)
			throws DfException {
		if (aspectName == null) {
			throw new NullPointerException("aspectName");
		} else if (getAttachCallbacks().containsKey(aspectName)) {
			// An aspect attached during the current client operation cannot be detached in it
			throw new IllegalStateException("Cannot detach aspect [" + aspectName
				+ "] because it was previously attached during this client operation");
		} else {
			// The callback is registered before the factory call and is not removed if that call
			// throws.
			this.registerDetachCallback(aspectName, callback);
			getObjectFactory().detachAspect(this, aspectName);
			this.scheduleClassRebuilding();
		}
    }
    
    private void registerDetachCallback(String aspectName, IDfDetachAspectCallback callback)
    {
        assert aspectName != null;
        // Every detached aspect gets an entry, so the map's keys always match the detach requests.
        if (callback != null)
        {
            getDetachCallbacks().put(aspectName, callback);
        } else
        {
            // Without a caller callback, register one that does nothing
            getDetachCallbacks().put(aspectName, new IDfDetachAspectCallback() {
                @Override
                public void doPostDetach(IDfPersistentObject object)
                {
                }

            });
        }
    }

    @Override
	public synchronized Map<String, IDfDetachAspectCallback> getDetachCallbacks() {
        // Created lazily, like the attach map, so callers never see null.
        if (m_detachCallbacks == null)
            m_detachCallbacks = new HashMap<String, IDfDetachAspectCallback>();
        return m_detachCallbacks;
	}

    @Override
	public synchronized void clearDetachCallbacks() {
		m_detachCallbacks = null;
	}

    @Override
	public final IDfList getAspects() throws DfException {
		IDfList aspects = new DfList();
		// An object without r_aspect_name yields an empty list, not an error.
		if (hasAttr("r_aspect_name")) {
			int limit = getValueCountRaw("r_aspect_name");
			for (int i=0; i<limit; i++)
				aspects.append(getRepeatingStringRaw("r_aspect_name", i));
		}
		return aspects;
	}

    @Override
	public final void setAspects(List aspects) throws DfException {
        // An unmaterialized light object is cleared by truncating to zero values rather than
        // through removeAllInternal.
        if (isUnmaterializedLightObject())
            truncate("r_aspect_name", 0);
        else
		    removeAllInternal("r_aspect_name");
 		// Values are appended in list order, and duplicates are kept. A null list throws
 		// NullPointerException, and a non-String element throws ClassCastException after the
 		// attribute is already cleared.
 		for (Iterator iter = aspects.iterator(); iter.hasNext();) {
            String aspect = (String)iter.next();
            appendStringInternal("r_aspect_name", aspect);
		}
    }

    @Override
	public final boolean isNew()    { return m_new;      }
    
    @Override
	public final boolean isDirty()  { return m_dirty;    }
    
    @Override
	public boolean isDeleted() throws DfException { return m_deleted;  }

}
