package com.seldevia.fc.client.acs.impl.common.modification;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

/**
 * Tells whether the objects a configuration is made of changed: the change stamp differs from
 * an earlier one once they did.
 */
public interface IModificationManager
{
	/**
	 * Compare stamps for equality only; they carry no order.
	 */
	public abstract int getCurrentChangeStamp(IDfSession session)
		throws DfException;
}
