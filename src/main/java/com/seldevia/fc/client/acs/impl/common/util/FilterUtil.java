package com.seldevia.fc.client.acs.impl.common.util;

import java.util.ArrayList;
import java.util.List;

public final class FilterUtil
{
	private FilterUtil()
	{
	}

	/**
	 * The items the filter accepts, in their order.
	 */
	public static <T> List<T> filter(Filter<T> filter, T items[])
	{
		// Always a new list, empty when nothing passes. The input array is left untouched.
		List<T> accepted = new ArrayList<T>();
		for (T item : items)
		{
			if (filter.accept(item))
				accepted.add(item);
		}
		return accepted;
	}
}
