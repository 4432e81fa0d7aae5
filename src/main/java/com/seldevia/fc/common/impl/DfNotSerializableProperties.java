package com.seldevia.fc.common.impl;

import com.seldevia.fc.common.DfProperties;

import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;

/**
 * Properties that may hold objects which cannot be serialized (sessions, nodes ...); serializing
 * them is refused.
 */
public class DfNotSerializableProperties extends DfProperties
{
    /**
     * Java serialization calls this private hook. Throwing here stops any instance, subclasses
     * included, from being written.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        throw new NotSerializableException(getClass().getName());
    }
}
