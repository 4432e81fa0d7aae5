package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.caching.CacheCurrencyChecker;
import com.seldevia.fc.client.impl.objectmanager.IPersistentObjectFactory;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.objectmanager.PersistentDataManager;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyHandler;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Persistent object whose state is tracked by four flags: new, deleted, dirty and stale. Stale
 * forces the next data comparison to report a change, and only a save clears new. Flag setters and
 * data replacement synchronize on this instance, so a nested call from replaceData re-enters the
 * same lock.
 */
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
@IntrinsicObject
public class DfPersistentObject extends DfTypedObject implements IPersistentObject, IDfPersistentObjectInternal, IProxyTarget, IDfRelatable, IDfAspects
{
  private boolean m_new;
  private boolean m_deleted;
  private boolean m_dirty;
  private boolean m_stale;
  private IPersistentObjectFactory m_objectFactory;
  /**
   * Set true to have the server cache entry flushed once before the next non-new data load.
   * getNewData clears it only after the flush call returns, so a failed flush is retried next
   * time.
   */
  private boolean m_removeMeFromServerCacheBeforeRefresh;

  /**
   * Static parts for the tracing join points, one per traced method.
   */
  private static final JoinPoint.StaticPart ajc$tjp_33;
  private static final JoinPoint.StaticPart ajc$tjp_34;
  private static final JoinPoint.StaticPart ajc$tjp_35;
  private static final JoinPoint.StaticPart ajc$tjp_36;
  private static final JoinPoint.StaticPart ajc$tjp_37;
  private static final JoinPoint.StaticPart ajc$tjp_38;
  private static final JoinPoint.StaticPart ajc$tjp_39;
  private static final JoinPoint.StaticPart ajc$tjp_40;
  private static final JoinPoint.StaticPart ajc$tjp_41;
  private static final JoinPoint.StaticPart ajc$tjp_42;
  private static final JoinPoint.StaticPart ajc$tjp_43;

  /**
   * Replaces the data. Unless this is a fetch, newData is installed even if it is not newer. The
   * dirty flag is taken from newDataDirty, not kept from before.
   */
  public final synchronized void replaceData(ITypedData oldData, ITypedData newData, boolean newDataDirty, boolean forFetch)
          throws DfException
  {
    JoinPoint joinPoint = null;
    try {
      // Tracing hooks run only while the tracing condition holds. The join point is built on first
      // need and reused by the after-returning or after-throwing call. Exceptions are rethrown
      // unchanged.
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_33, this, this, new Object[] { oldData, newData, Conversions.booleanObject(newDataDirty), Conversions.booleanObject(forFetch) });
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      // On fetch, only data newer than the current one replaces it
      if (!forFetch || isDataNewer(newData))
      {
        // Staleness brackets the swap. If setData or setDirty throws, the object stays stale, so
        // shouldDataBeChanged reports a change on the next attempt. onDataStale fires here only if
        // the object was not already stale.
        setStale(true);
        super.setData(newData);
        setDirty(newDataDirty);
        setStale(false);
        // Only a difference in r_aspect_name schedules a class rebuild. Changes to other
        // attributes keep the current class.
        if (!newData.equals(oldData, "r_aspect_name"))
        {
          scheduleClassRebuilding();
        }
        // Runs only when the data was actually replaced. A rejected fetch triggers no refresh
        // callback.
        onDataRefresh();
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_33, this, this, new Object[] { oldData, newData, Conversions.booleanObject(newDataDirty), Conversions.booleanObject(forFetch) });
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_33, this, this, new Object[] { oldData, newData, Conversions.booleanObject(newDataDirty), Conversions.booleanObject(forFetch) });
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * Clears dirty and stale only when newData is newer. The held data itself is not replaced.
   */
  private synchronized void markDataClean(ITypedData newData) throws DfException
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_34, this, this, newData);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      if (isDataNewer(newData))
      {
        setDirty(false);
        setStale(false);
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_34, this, this, newData);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_34, this, this, newData);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * Returns the data that should back this object. For a new object, fresh data is built locally.
   * Otherwise the current data is returned if the currency check passes, else it is loaded through
   * the data manager.
   */
  private ITypedData getNewData(String ccValue, boolean forFetch) throws DfException
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_35, this, this, ccValue, Conversions.booleanObject(forFetch));
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      ITypedData localITypedData;
      if (isNew())
      {
        IDfId parentId = null;
        // Only light object types carry an i_sharing_parent. For other types the parent id stays
        // null.
        if (getLiteType().isLightObjectType())
        {
          parentId = super.getData(false).getId("i_sharing_parent");
        }
        localITypedData = getDataManager().newData(getLiteType(), getObjectId(), parentId);
      }
      else
      {
        if (m_removeMeFromServerCacheBeforeRefresh)
        {
          getObjectSession().getDocbaseApi().sysObjFlushCache(true, getObjectId());
          m_removeMeFromServerCacheBeforeRefresh = false;
        }
        IDfGetObjectOptions options = new DfGetObjectOptions();
        options.setTypeName(getTypeName());
        options.setCurrencyCheckValue(ccValue);
        // When the check value deems the cached data current for its fetch timestamp, the same
        // instance is returned with no load. shouldDataBeChanged then sees identical data and
        // reports no change.
        if (CacheCurrencyChecker.isCurrent(getObjectSession(), ccValue, getData(false).getFetchTimestamp()))
        {
          localITypedData = getData(false);
        }
        else
        {
          localITypedData = getDataManager().getData(getObjectId(), options, false, !forFetch);
        }
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_35, this, this, ccValue, Conversions.booleanObject(forFetch));
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localITypedData, joinPoint);
      }
      return localITypedData;
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_35, this, this, ccValue, Conversions.booleanObject(forFetch));
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  public boolean isCurrentWithServer() throws DfException
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_36, this, this);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      boolean bool;
      // A new object has no server copy to differ from, so it always counts as current.
      if (isNew())
      {
        bool = true;
      }
      else
      {
        bool = getDataManager().isCurrentWithServer(getData(false));
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object result = Conversions.booleanObject(bool);
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_36, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
      }
      return bool;
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_36, this, this);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  private PersistentDataManager getDataManager()
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_37, this, this);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      PersistentDataManager localPersistentDataManager = getObjectSession().getDataManager();
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_37, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localPersistentDataManager, joinPoint);
      }
      return localPersistentDataManager;
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_37, this, this);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * Branch order matters. An identical instance is never a change, even when stale. Stale forces a
   * change. A type change always counts, even for a fetch. Only a fetch with an equal i_vstamp is
   * skipped. With both i_vstamp at 3, a fetch yields false and a non-fetch yields true.
   */
  private boolean shouldDataBeChanged(ITypedData oldData, ITypedData newData, boolean forFetch)
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_38, this, this, new Object[] { oldData, newData, Conversions.booleanObject(forFetch) });
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      boolean bool;
      if (newData == oldData)
      {
        bool = false;
      }
      else if (m_stale)
      {
        bool = true;
      }
      else if (!(oldData.getType().equals(newData.getType())))
      {
        bool = true;
      }
      else if ((forFetch) && (newData.getInt("i_vstamp") == oldData.getInt("i_vstamp")))
      {
        // a fetch of the same version does not change anything
        bool = false;
      }
      else
      {
        bool = true;
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object result = Conversions.booleanObject(bool);
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_38, this, this, new Object[] { oldData, newData, Conversions.booleanObject(forFetch) });
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
      }
      return bool;
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_38, this, this, new Object[] { oldData, newData, Conversions.booleanObject(forFetch) });
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  public final void scheduleClassRebuilding()
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_39, this, this);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      IProxyHandler handler = getProxyHandler();
      // With no proxy handler nothing is scheduled and no rebuild follows.
      if (handler != null)
      {
        handler.____setNotify____(true);
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_39, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_39, this, this);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * Clears the notify flag before rebuilding, so a failed rebuild is not retried by this path.
   * Deleted objects are never rebuilt. The failure is logged and rethrown unchecked because the
   * method declares no checked exception.
   */
  public final void onNoActiveCalls()
  {
    // Assumes a proxy handler is present. A null handler throws here.
    getProxyHandler().____setNotify____(false);
    try
    {
      if (!m_deleted)
      {
        getObjectFactory().rebuildClassIfNeeded(this);
      }
    }
    catch (DfException dfe)
    {
      DfLogger.error(this, "Failed to rebuild class for object {0}", new Object[] { getObjectId() }, dfe);
      throw DfRuntimeException.convertToRuntimeException(dfe);
    }
  }

  public final IPersistentObjectFactory getObjectFactory()
  {
    return m_objectFactory;
  }

  public final void requestDelayedDataRefresh()
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_40, this, this);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      // Only marks the object stale. No data is loaded; the next change check accepts whatever
      // data arrives.
      setStale(true);
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_40, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_40, this, this);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  protected final void updateStateAfterSave()
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_41, this, this);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      // Stale makes the next data comparison report a change. Clearing m_new sends later loads
      // through the server path of getNewData.
      setStale(true);
      m_new = false;
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_41, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_41, this, this);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  private synchronized void setStale(boolean stale)
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_42, (Object) this, (Object) this, (Object) Conversions.booleanObject(stale));
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      boolean wasStale = m_stale;
      m_stale = stale;
      // onDataStale fires only on a false-to-true transition. Repeated calls with true do not fire
      // it again, and clearing never fires anything.
      if ((stale) && (!wasStale))
      {
        onDataStale();
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_42, (Object) this, (Object) this, (Object) Conversions.booleanObject(stale));
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_42, (Object) this, (Object) this, (Object) Conversions.booleanObject(stale));
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  private synchronized void setDirty(boolean dirty) throws DfException
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_43, (Object) this, (Object) this, (Object) Conversions.booleanObject(dirty));
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      // The object manager hears only real changes to the dirty flag.
      if (dirty != m_dirty)
      {
        m_dirty = dirty;
        getObjectManager().onObjectDirtyStatusChange(this, dirty);
      }
      // Runs on every call, even when the flag is unchanged, so the object joins an active
      // transaction whenever its dirty state is set.
      getObjectSession().joinTransactionIfActive(this);
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_43, (Object) this, (Object) this, (Object) Conversions.booleanObject(dirty));
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_43, (Object) this, (Object) this, (Object) Conversions.booleanObject(dirty));
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }
}
