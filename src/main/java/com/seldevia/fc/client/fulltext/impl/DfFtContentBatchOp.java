/*
 * Finds the contents of all SysObjects named by the content specs in the export context with a
 * single DQL query over dmr_content, then groups each returned content under the id of its parent.
 * execute returns a map keyed by DfId whose values are DfFtContentBatchItem. SysObjects that have
 * no content rows get no entry, and list items that are not content specs are ignored.
 */
package com.seldevia.fc.client.fulltext.impl;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.fulltext.internal.IDfFtBatchOpManager;
import com.seldevia.fc.client.fulltext.internal.IDfFtContentSpec;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContextInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Reads at once the contents of the SysObjects whose contents are exported: gives for each
 * SysObject id its DfFtContentBatchItem.
 */
class DfFtContentBatchOp implements IDfFtBatchOpManager.IDfFtBatchOp
{
    /**
     * Exactly sixteen hex digits. Ids of any other shape are left out, so only this shape is
     * spliced into the query text.
     */
    private static final Pattern OBJECT_ID = Pattern.compile("[0-9a-fA-F]{16}");

    DfFtContentBatchOp(IDfFtExportContextInternal context)
    {
        m_context = context;
    }

    public String getName()
    {
        return "dmr_content";
    }

    public Map execute() throws DfException
    {
        // The linked set drops duplicate ids but keeps list order, so the IN list names each
        // SysObject once.
        Set<String> ids = new LinkedHashSet<String>();
        for (Iterator it = m_context.getContentList().iterator(); it.hasNext();)
        {
            Object o = it.next();
            if (o instanceof IDfFtContentSpec)
            {
                String id = ((IDfFtContentSpec) o).getSysObjectId().getId();
                // only well formed object ids go into the query
                if (OBJECT_ID.matcher(id).matches())
                    ids.add(id);
            }
        }
        Map items = new HashMap();
        // With no ids the method returns an empty map without querying, which also avoids building
        // an empty IN () clause.
        if (ids.isEmpty())
            return items;

        StringBuffer dql = new StringBuffer(200);
        dql.append("SELECT r_object_id, i_full_format, page_modifier, storage_id, full_content_size, parent_id, page");
        dql.append(" FROM dmr_content WHERE ANY parent_id IN (");
        int i = 0;
        // Example: ids a and b give ID('a'), ID('b'). The counter puts the separator before every
        // id except the first.
        for (String id : ids)
            dql.append(i++ == 0 ? "" : ", ").append("ID('").append(id).append("')");
        dql.append(')');

        IDfCollection collection = new DfQuery(dql.toString()).execute(m_context.getSession(), 0);
        try
        {
            while (collection.next())
                addContent(collection, ids, items);
        }
        finally
        {
            // The collection is closed in finally, so it is released even when addContent throws.
            collection.close();
        }
        if (DfLogger.isDebugEnabled(this))
            DfLogger.debug(this, "Contents read for " + items.size() + " of " + ids.size() + " SysObjects", null, null);
        return items;
    }

    private static void addContent(IDfCollection collection, Set<String> ids, Map items) throws DfException
    {
        IDfId contentId = collection.getId("r_object_id");
        IDfId storageId = collection.getId("storage_id");
        String format = collection.getString("i_full_format");
        String pageModifier = collection.getString("page_modifier");
        int size = (int) collection.getLong("full_content_size");
        int count = collection.getValueCount("parent_id");
        // A content can have several parents, with parent_id and page held as parallel repeating
        // values. Index i pairs each parent with its page. Parents outside the requested ids are
        // skipped, because the ANY condition needs only one of them to match.
        for (int i = 0; i < count; i++)
        {
            String parentId = collection.getRepeatingString("parent_id", i);
            if (!ids.contains(parentId))
                continue;
            // page is read as a string and trimmed before parsing; a value that is not a number
            // throws NumberFormatException.
            int page = Integer.parseInt(collection.getRepeatingString("page", i).trim());
            IDfId key = new DfId(parentId);
            DfFtContentBatchItem item = (DfFtContentBatchItem) items.get(key);
            if (item == null)
            {
                item = new DfFtContentBatchItem();
                items.put(key, item);
            }
            item.addContentInfo(new DfFtContentInfo(contentId, storageId, page, format, pageModifier, size));
        }
    }

    private final IDfFtExportContextInternal m_context;
}
