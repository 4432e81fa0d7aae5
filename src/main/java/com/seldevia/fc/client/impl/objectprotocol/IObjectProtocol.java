package com.seldevia.fc.client.impl.objectprotocol;

import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;

/**
 * Serializes objects and types to and from the text form the server exchanges with a session.
 */
public interface IObjectProtocol
{
    /**
     * Appends the serialized form of typedData to stringBuilder.
     */
    void serializeObject(StringBuilder stringBuilder, ITypedData typedData);

    /**
     * Text that does not have the expected form is reported as a DfException;
     * ObjectProtocolException is one.
     */
    ITypedData deserializeObject(String serializedObject, ILiteType type) throws DfException;

    ITypedData[] deserializeObjects(String serializedObjects, ILiteType type, int objectNumber) throws DfException;

    /**
     * Unlike deserializeObject, no type is passed in.
     */
    ITypedData deserializeObjectWithPreamble(String serializedObject) throws DfException;

    ILiteType deserializeType(String serializedType) throws DfException;

    ILiteType[] deserializePersistentTypes(String serializedTypes, int typeNumber) throws DfException;

    /**
     * The type of that name as the session knows it, fetched when not yet known.
     */
    ILiteType getType(String typeName) throws DfException;

    void receiveOutOfBandData(int data);
}
