package com.seldevia.fc.client.impl.objectprotocol;

import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;

/**
 * The bootstrap protocol used until the server has said which version it speaks: serialization
 * version 1, whose static attributes carry no type tokens, with times in local time.
 */
public class ObjectProtocolV0 extends ObjectProtocolV1
{
    /**
     * Fixed here because the server has not yet said which version it speaks.
     */
    private static final int BOOTSTRAP_SERIALIZATION_VERSION = 1;

    public ObjectProtocolV0(IDocbaseConnection docbaseConnection, LiteTypeManager liteTypeManager)
    {
        super(docbaseConnection, liteTypeManager, BOOTSTRAP_SERIALIZATION_VERSION, false);
    }
}
