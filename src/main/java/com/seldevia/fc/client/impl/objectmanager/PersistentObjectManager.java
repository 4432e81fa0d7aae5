/*
 * Keeps one session's persistent objects by id in two maps: weak references to every object handed
 * out, and strong references to modified objects so that they stay reachable until their dirty
 * status is cleared. Every lookup goes through getCached, which checks the modified map first,
 * prunes references whose objects were collected and drops invalidated objects. On a miss, the
 * session's data manager supplies the data and the factory builds the object, which is then marked
 * cached and recorded. Objects report their dirty changes through onObjectDirtyStatusChange.
 * flushObject and flush remove entries and mark the objects uncached. The maps are only touched
 * under the manager's lock, while the calls on objects and on the data manager in the flush
 * methods run after the lock is released.
 */
package com.seldevia.fc.client.impl.objectmanager;

import com.seldevia.fc.client.DfGetObjectOptions;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfGetObjectOptions;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.caching.CacheCurrencyChecker;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The objects of one session, one instance per object id: fetched objects are kept while anyone
 * holds them, and modified objects until they are saved or reverted. Objects are made by the
 * docbase's object factory from the data the session's data manager provides.
 */
public class PersistentObjectManager
{
    private final ISession m_session;
    private final IPersistentObjectFactory m_factory;
    /**
     * Weak references let an object that no caller holds be garbage collected; its dead entry
     * stays here until getCached or flush meets it.
     */
    private final Map<IDfId, WeakReference<IPersistentObject>> m_objects = new HashMap<IDfId, WeakReference<IPersistentObject>>();
    /**
     * Strong references, so an object with unsaved changes cannot be collected and its changes
     * lost; the value may be the object's double proxy handler rather than the object itself.
     */
    private final Map<IDfId, IPersistentObject> m_dirtyObjects = new HashMap<IDfId, IPersistentObject>();

    public PersistentObjectManager(ISession session, IPersistentObjectFactory factory)
    {
        m_session = session;
        m_factory = factory;
    }

    /**
     * Returns null when the id is unknown, its object was collected, or its object is invalid; an
     * invalid object is removed from both maps so that the next getObject fetches it again.
     */
    private synchronized IPersistentObject getCached(IDfId objectId)
    {
        IPersistentObject object = m_dirtyObjects.get(objectId);
        if (object == null)
        {
            WeakReference<IPersistentObject> ref = m_objects.get(objectId);
            object = (ref == null) ? null : ref.get();
            // Removes a reference whose object was collected, so that dead entries do not pile up.
            if (ref != null && object == null)
                m_objects.remove(objectId);
        }
        if (object != null && object.isInvalid())
        {
            m_objects.remove(objectId);
            m_dirtyObjects.remove(objectId);
            return null;
        }
        return object;
    }

    /**
     * Replaces any earlier entry for the id; the dirty map is left as it is.
     */
    private synchronized void cache(IDfId objectId, IPersistentObject object)
    {
        m_objects.put(objectId, new WeakReference<IPersistentObject>(object));
    }

    public synchronized boolean isObjectInCache(IDfId objectId)
    {
        return getCached(objectId) != null;
    }

    /**
     * A cached object is returned without looking at the options, so a class name or type given in
     * them has no effect on an object already held.
     */
    public IDfPersistentObject getObject(IDfId objectId, IDfGetObjectOptions options) throws DfException
    {
        IPersistentObject object = getCached(objectId);
        if (object != null)
            return object;
        if (options == null)
            options = new DfGetObjectOptions();
        ITypedData data = m_session.getDataManager().getData(objectId, options, true, false);
        object = m_factory.newObject(m_session, data, options.getClassName(), false);
        // Marked cached here; flushObject and flush set this back to false when they drop the
        // object.
        object.setCached(true);
        cache(objectId, object);
        return object;
    }

    /**
     * As getObject, but a cached object whose data is no longer current by the options' currency
     * check value (or any cached object, when forced) is fetched again.
     */
    public IDfPersistentObject getObjectWithCaching(IDfId objectId, IDfGetObjectOptions options, boolean usePersistentCache,
                                                   boolean useSharedCache, boolean forceCurrencyCheck) throws DfException
    {
        IPersistentObject object = getCached(objectId);
        if (options == null)
            options = new DfGetObjectOptions();
        // Three cases: a clean cached object, or any cached object when forced, has its fetch time
        // checked; a dirty object without force is returned as is, keeping its unsaved changes; no
        // cached object falls through to a fetch.
        if (object != null && (forceCurrencyCheck || !object.isDirty()))
        {
            long fetched = object.getData(false).getFetchTimestamp();
            // Only reached without force, so with forceCurrencyCheck true a cached object, even a
            // dirty one, is always flushed and fetched again.
            if (!forceCurrencyCheck && CacheCurrencyChecker.isCurrent(m_session, options.getCurrencyCheckValue(), fetched))
                return object;
            flushObject(objectId);
        }
        else if (object != null)
        {
            return object;
        }
        // Persistent caching is requested only when both flags are true; for example
        // usePersistentCache true and useSharedCache false passes false.
        m_session.getDataManager().setCachePersistently(objectId, usePersistentCache && useSharedCache);
        // getObject now misses in the cache, either because nothing was held or because
        // flushObject just removed the entry, so the data is fetched again.
        return getObject(objectId, options);
    }

    /**
     * A new object of the type, with a new id from the server; a light object gets its parent.
     */
    public IDfPersistentObject newObject(String typeName, String className, IDfId parentId) throws DfException
    {
        IPersistentObject object = newUncachedObject(typeName, className, parentId);
        cache(object.getObjectId(), object);
        // Recorded as dirty at once, so that a new, unsaved object stays strongly reachable in
        // this manager.
        onObjectDirtyStatusChange(object, true);
        return object;
    }

    public IPersistentObject newUncachedObject(String typeName, String className) throws DfException
    {
        return newUncachedObject(typeName, className, null);
    }

    /**
     * Looks up the type's tag, asks the docbase API for one new id with that tag, creates fresh
     * data under the parent id and lets the factory build the object with its last flag set to
     * true; the result is neither recorded in the maps nor marked cached.
     */
    private IPersistentObject newUncachedObject(String typeName, String className, IDfId parentId) throws DfException
    {
        ILiteType type = m_session.getLiteType(typeName);
        int tag = TypeMechanics.getInstance(m_session, type).getTag();
        IDfId objectId = m_session.getDocbaseApi().nextId(tag, 1);
        ITypedData data = m_session.getDataManager().newData(type, objectId, parentId);
        return m_factory.newObject(m_session, data, className, true);
    }

    /**
     * An object for data fetched by the caller (such as a new version), kept in this manager.
     */
    public IDfPersistentObject makeObject(ITypedData data) throws DfException
    {
        // Replaces any weak entry for the id, but getCached still returns a modified object of the
        // same id from the dirty map first.
        IPersistentObject object = m_factory.newObject(m_session, data, null, false);
        object.setCached(true);
        cache(data.getObjectId(), object);
        return object;
    }

    /**
     * An object for data fetched by the caller, not kept in this manager.
     */
    public IDfPersistentObject makeUncachedObject(ITypedData data) throws DfException
    {
        // Built by the same factory call as makeObject, but not recorded and not marked cached, so
        // getObject will not find it.
        return m_factory.newObject(m_session, data, null, false);
    }

    /**
     * All ids are read and the query iterator is closed before any object is fetched, so the
     * result is not held open while getObject talks to the data manager. Objects come back in row
     * order, and an id seen twice yields the same instance twice.
     */
    public List<IDfPersistentObject> getObjectsByQuery(String dql, String typeName) throws DfException
    {
        List<IDfId> ids = new ArrayList<IDfId>();
        ITypedDataIterator rows = m_session.query(dql, false, false);
        try
        {
            while (rows.hasNext())
                ids.add(rows.next().getId("r_object_id"));
        }
        finally
        {
            rows.close();
        }
        List<IDfPersistentObject> objects = new ArrayList<IDfPersistentObject>(ids.size());
        for (IDfId id : ids)
            objects.add(getObject(id, typeOptions(typeName)));
        return objects;
    }

    /**
     * The object whose id is in the collection's current row.
     */
    public IDfPersistentObject getObjectFromQueryRow(IDfCollection collection, String typeName) throws DfException
    {
        return getObject(collection.getId("r_object_id"), typeOptions(typeName));
    }

    /**
     * A null type name leaves the default options unchanged.
     */
    private static IDfGetObjectOptions typeOptions(String typeName)
    {
        DfGetObjectOptions options = new DfGetObjectOptions();
        if (typeName != null)
            options.setTypeName(typeName);
        return options;
    }

    public synchronized void onObjectDirtyStatusChange(IPersistentObject object, boolean dirty) throws DfException
    {
        IDfId objectId = object.getObjectId();
        // When the object's double proxy handler is itself an IPersistentObject, that handler is
        // what the dirty map holds and what getCached returns; otherwise the object itself is
        // stored.
        IPersistentObject visible = (object.getDoubleProxyHandler() instanceof IPersistentObject)
                                    ? (IPersistentObject) object.getDoubleProxyHandler() : object;
        // Clearing the dirty flag removes the strong reference, so the object is then held here
        // only weakly.
        if (dirty)
            m_dirtyObjects.put(objectId, visible);
        else
            m_dirtyObjects.remove(objectId);
    }

    public void flushObject(IDfId objectId) throws DfException
    {
        IPersistentObject object;
        synchronized (this)
        {
            // getCached may itself drop an invalid object and return null; then setCached is not
            // called, but both maps are still cleared.
            object = getCached(objectId);
            m_objects.remove(objectId);
            m_dirtyObjects.remove(objectId);
        }
        if (object != null)
            object.setCached(false);
        // The data manager's copy is flushed even when no object was held.
        m_session.getDataManager().flushData(objectId);
    }

    /**
     * Drops the kept objects; invalidated ones cannot be used any more. Modified objects are
     * kept when asked to.
     */
    public void flush(boolean invalidateObjects, boolean keepDirtyObjects)
    {
        // Dropped objects are collected under the lock and updated after it is released.
        List<IPersistentObject> dropped = new ArrayList<IPersistentObject>();
        synchronized (this)
        {
            for (Iterator<Map.Entry<IDfId, WeakReference<IPersistentObject>>> it = m_objects.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry<IDfId, WeakReference<IPersistentObject>> entry = it.next();
                // With keepDirtyObjects, an entry whose id is in the dirty map stays in both maps
                // and keeps its cached mark.
                if (keepDirtyObjects && m_dirtyObjects.containsKey(entry.getKey()))
                    continue;
                // A collected reference is simply removed; there is no object to update.
                IPersistentObject object = entry.getValue().get();
                if (object != null)
                    dropped.add(object);
                it.remove();
            }
            if (!keepDirtyObjects)
                m_dirtyObjects.clear();
        }
        for (IPersistentObject object : dropped)
        {
            object.setCached(false);
            // An invalidated object is no longer in either map, and getCached would drop it anyway
            // if it met it again.
            if (invalidateObjects)
                object.setInvalid(true);
        }
    }
}
