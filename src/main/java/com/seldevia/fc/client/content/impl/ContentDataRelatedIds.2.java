/*
 * Holds four values fixed at construction (a content object id, a format id, a store id and a
 * partition number) and returns them through getters only, giving IStore.newContentStorer its
 * IContentDataRelatedIds argument.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.common.IDfId;

final class ContentDataRelatedIds implements IContentDataRelatedIds
{
    /**
     * No argument is checked, so null ids are stored and later returned as given.
     */
    ContentDataRelatedIds(IDfId contentObjectId, IDfId formatId, IDfId storeId, int partition) {
        m_contentObjectId = contentObjectId;
        m_formatId = formatId;
        m_storeId = storeId;
        m_partition = partition;
    }

    public IDfId getContentObjectId() {
        return m_contentObjectId;
    }

    public IDfId getFormatId() {
        return m_formatId;
    }

    public IDfId getStoreId() {
        return m_storeId;
    }

    public int getPartition() {
        return m_partition;
    }

    /**
     * Assigned only in the constructor, since the class has no setters.
     */
    private IDfId m_contentObjectId;
    private IDfId m_formatId;
    private IDfId m_storeId;
    private int m_partition;
}
