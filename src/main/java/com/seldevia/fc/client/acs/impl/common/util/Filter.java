package com.seldevia.fc.client.acs.impl.common.util;

/**
 * Decides which items pass.
 */
public interface Filter<T>
{
	/**
	 * True keeps the item. FilterUtil.filter calls this once per item.
	 */
	public abstract boolean accept(T item);
}
