package com.seldevia.xml.common;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.operations.impl.IOperation;

/**
 * Adds the support documents of an XML application (its DTDs, schemas, stylesheets and other
 * documents kept in the application folder and below) to an operation.
 */
public class ApplicationSupportDocumentsUtil
{
    public static void addAppSupportDocs(String xmlAppId, String dtdSystemID, String xmlAppName, IDfSession session,
                                         IOperation operation) throws DfException
    {
        DfQuery query = new DfQuery();
        // FOLDER(..., DESCEND) matches documents in the application folder and in every subfolder.
        // The id goes into the query as a quoted string literal.
        query.setDQL("select r_object_id from dm_document where FOLDER(ID(" + DfUtil.toQuotedString(xmlAppId)
            + "), DESCEND)");
        IDfCollection collection = query.execute(session, 0);
        try {
            while (collection.next())
                operation.add(session.getObject(collection.getId(DfDocbaseConstants.R_OBJECT_ID)));
        } finally {
            // Closed even when adding an object throws, so the query's collection is always
            // released.
            collection.close();
        }
    }
}
