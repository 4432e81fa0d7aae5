package com.seldevia.fc.client.acs.impl.content.saver;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

/**
 * Work left for after the content has been saved.
 */
public interface IAcsProcessable
{
	/**
	 * Run once by AcsProcessableSink.process, in the order it was added.
	 */
	public abstract void process(IDfSession session)
		throws DfException;
}
