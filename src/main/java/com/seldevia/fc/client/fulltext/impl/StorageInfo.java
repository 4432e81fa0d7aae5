package com.seldevia.fc.client.fulltext.impl;

/**
 * What the export for indexing needs to know of a store.
 */
class StorageInfo
{
    /**
     * Type of a store whose files are on a file system.
     */
    static final int TYPE_FILESTORE = 1;
    /**
     * Any store that is not a dm_filestore; StorageInfoCache also gives these a crypto of 0.
     */
    static final int TYPE_OTHER = 0;

    StorageInfo(String name, int type, int crypto)
    {
        m_name = name;
        m_type = type;
        m_crypto = crypto;
    }

    String getName()
    {
        return m_name;
    }

    int getType()
    {
        return m_type;
    }

    /**
     * @return 0 when the content files are not encrypted.
     */
    int getCrypto()
    {
        return m_crypto;
    }

    private final String m_name;
    private final int m_type;
    private final int m_crypto;
}
