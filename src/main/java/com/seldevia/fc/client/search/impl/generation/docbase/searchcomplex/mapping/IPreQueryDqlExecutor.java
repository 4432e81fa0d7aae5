/*
 * Declares a single hook that runs a DQL string on a session and returns the resulting collection.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public interface IPreQueryDqlExecutor {

    IDfCollection executeQuery(IDfSession pSession, String pDql)
            throws DfException;

}
