package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
@IntrinsicObject
public class DfPersistentObject extends DfTypedObject implements IPersistentObject, IDfPersistentObjectInternal, IProxyTarget, IDfRelatable, IDfAspects
{

	public final synchronized ITypedData getExtendedData()
		throws DfException
	{
	
		if(this.m_stale)
			refreshStaleData();


		// Created lazily, so this never returns null; after setExtendedData(null) the next call
		// starts an empty set.
		if(this.m_extendedData == null)
			this.m_extendedData = new DynamicallyTypedData();
		return this.m_extendedData;
	
	}

	public final synchronized void setExtendedData(ITypedData extendedData)
	{
	
		m_extendedData = extendedData;
	
	}

	// Looks the method up in the class and then in each of its superclasses.
	private Method myGetMethod(Class c, String methodName, Class parameterTypes[])
		throws NoSuchMethodException, NullPointerException, SecurityException
	{
	
		Method method = null;
		Class current = c;
		while(current != null) 
		{
			try
			{
				// getDeclaredMethod sees only this class's own methods, so walking up finds
				// inherited non-public ones too; the nearest subclass's declaration wins.
				method = current.getDeclaredMethod(methodName, parameterTypes);
				break;
			}
			catch(NoSuchMethodException nsme)
			{
				current = current.getSuperclass();
			}
		}
	
		if(method == null)
			throw new NoSuchMethodException(methodName);
		else
			return method;
	
	}

	public final Object dynamicInvoke(String methodName, Class parameterTypes[], Object parameterValues[])
		throws DfException
	{
	
		try
		{
			Method method = myGetMethod(getClass(), methodName, parameterTypes);
			// Needed because the lookup can return private or protected methods declared in any
			// superclass.
			method.setAccessible(true);
			return method.invoke(this, parameterValues);
		}
		catch(NoSuchMethodException nsme)
		{
			throw InvocationException.newDynamicInvokationFailureException(getClass().getName(), methodName, parameterValues, nsme);
		}
		catch(SecurityException se)
		{
			throw InvocationException.newDynamicInvokationFailureException(getClass().getName(), methodName, parameterValues, se);
		}
		catch(IllegalAccessException iae)
		{
			throw InvocationException.newDynamicInvokationFailureException(getClass().getName(), methodName, parameterValues, iae);
		}
		catch(InvocationTargetException ite)
		{
			// The target exception is unwrapped so the failure carries what the invoked method
			// threw, not the reflection wrapper.
			throw InvocationException.newDynamicInvokationFailureException(getClass().getName(), methodName, parameterValues, ite.getTargetException());
		}
	
	}

	public boolean fetch(String typeName)
		throws DfException
	{
	
		// typeName is ignored; a plain fetch never caches persistently.
		return fetchWithCaching(null, false, false);
	
	}

	public boolean fetchWithCaching(String currencyCheckValue, boolean cachePersistently, boolean useSharedCacheIgnored)
		throws DfException
	{
	
		return doFetch(currencyCheckValue, cachePersistently, useSharedCacheIgnored, NO_ARGS);
	
	}

	@ReplicaMethodBehavior(runtimeTest="true", value=ReplicaRedirectPolicy.SPECIAL)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected boolean doFetch(String currencyCheckValue, boolean cachePersistently, boolean useSharedCache, Object args[])
		throws DfException
	{
	
		// A stale object is always refetched, ignoring the currency check value.
		boolean fetched = isNew() ? false : refreshData(m_stale ? null : currencyCheckValue, true, false);
		return fetched;
	
	}

	private boolean refreshData(String currencyCheckValue, boolean forFetch, boolean preserveModifications)
		throws DfException
	{
	
		// Guards against re-entrant refreshes on the same thread.
		if(m_refreshingData.get().booleanValue())
			return false;
		boolean changed;
		try
		{
			// The flag is cleared in finally, so a thrown DfIdNotFoundException never leaves later
			// refreshes on this thread blocked.
			m_refreshingData.set(true);
	
			if(m_deleted)
				throw new DfIdNotFoundException(getObjectId());
			ITypedData oldData = super.getData(false);
			ITypedData newData = getNewData(currencyCheckValue, forFetch);
			if(shouldDataBeChanged(oldData, newData, forFetch))
			{
				// Local edits are carried over only when asked for and the old data actually has
				// them; read-only new data is copied first so it can take them.
				boolean newDataShouldBeDirty = preserveModifications && oldData.isModified();
				if(newDataShouldBeDirty)
				{
					if(newData.isReadOnly())
						newData = newData.newWritableCopy();
					newData.copyModifiedValuesFrom(oldData);
				}
				replaceData(oldData, newData, newDataShouldBeDirty, forFetch);
				changed = true;
			} else
			{
				// When the data is kept unchanged, the newly fetched data is still marked clean.
				markDataClean(newData);
				changed = false;
			}
		}
		finally
		{
			m_refreshingData.set(false);
		}
	
		return changed;
	
	}

	private boolean m_deleted;
	private boolean m_stale;
	private ThreadLocal<Boolean> m_refreshingData;
	private ITypedData m_extendedData;
}
