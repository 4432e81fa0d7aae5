/*
 * Stand-in for the COM bridge's generic stub. The real one forwards each call on a COM wrapper to
 * the COM object whose pointer it holds, through the native bridge of the COM host; that host is
 * not part of this library and can't be had here. This stand-in keeps the pointer, answers the
 * java.lang.Object methods itself, and refuses every other call.
 */
package com.seldevia.djcb.dfcstubs;

import com.seldevia.fc.common.DfException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class GenericStub implements InvocationHandler
{
	public GenericStub(int comObject)
	{
		m_comObject = comObject;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
	{
		String name = method.getName();
		if (name.equals("hashCode") && method.getParameterCount() == 0)
			return m_comObject;
		if (name.equals("equals") && method.getParameterCount() == 1)
			return proxy == args[0];
		if (name.equals("toString") && method.getParameterCount() == 0)
			return "COM object " + Integer.toHexString(m_comObject);
		throw new DfException("No COM bridge is loaded to call " + name + " on COM object " + Integer.toHexString(m_comObject));
	}

	private final int m_comObject;
}
