/*
 * Signals a serialized object or type that does not have the expected form. The static factories
 * build each message from what was expected or found. Those given the tokenizer also append,
 * through near, the offset of its last token and up to 40 characters of the input from that
 * offset, so the message shows where parsing stopped.
 */
package com.seldevia.fc.client.impl.objectprotocol;

import com.seldevia.fc.common.DfException;

/**
 * A serialized object or type that does not have the expected form.
 */
public class ObjectProtocolException extends DfException
{
    private static final long serialVersionUID = 1L;

    public ObjectProtocolException(String message)
    {
        super(message);
    }

    /**
     * Example: for a 100-character input whose last token is at offset 90, the snippet is
     * characters 90 to 99, cut short by the end of the string instead of running to 130.
     */
    private static String near(Tokenizer tokenizer)
    {
        String s = tokenizer.getString();
        int offset = tokenizer.getOffsetToLastToken();
        return " at offset " + offset + ": "
            + s.substring(offset, Math.min(s.length(), offset + 40));
    }

    static ObjectProtocolException newMissingObjTokenException(Tokenizer tokenizer)
    {
        return new ObjectProtocolException("Expected OBJ token" + near(tokenizer));
    }

    static ObjectProtocolException newMissingTypeTokenException(Tokenizer tokenizer)
    {
        return new ObjectProtocolException("Expected TYPE token" + near(tokenizer));
    }

    static ObjectProtocolException newUnknownTypeException(Tokenizer tokenizer)
    {
        return new ObjectProtocolException("Object of unknown type" + near(tokenizer));
    }

    static ObjectProtocolException newTypeMismatchException(String actualTypeName, String expectedTypeName)
    {
        return new ObjectProtocolException("Object of type " + actualTypeName + " where type " + expectedTypeName
            + " was expected");
    }

    static ObjectProtocolException newWrongSerialVersionException(int actualVersion, int expectedVersion)
    {
        return new ObjectProtocolException("Serialization version " + actualVersion + " where version "
            + expectedVersion + " was expected");
    }

    static ObjectProtocolException newBadTokenException(String what, Tokenizer tokenizer)
    {
        return new ObjectProtocolException("Bad " + what + near(tokenizer));
    }
}
