/*
 * Checks ObjectProtocolV1 against a hand-written object text for a four-attribute dm_document
 * type. The text is read into typed data and checked value by value, then written back and
 * compared character for character. A second test puts a four-byte character into a string value.
 * A third feeds damaged copies of the same text and expects the protocol's own exception. Each
 * test builds a new protocol and type, so no parsed state carries from one test to the next.
 */
package com.seldevia.fc.client.impl.objectprotocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.LiteType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;

import org.junit.Test;

/**
 * The object text the server sends and the client writes back: typed single and repeating values,
 * UTF-8 string lengths and UTC dates read and written the same, and a bad version or value refused.
 */
public class ObjectProtocolV1Test
{
    private static LiteType newType()
    {
        // The version info 0 0 5 and the four attributes added here must agree with the "OBJ
        // dm_document 0 0 5 4" header written by serverText.
        LiteType type = new LiteType("dm_document");
        type.addAttr(new Attribute("title", false, IDfAttr.DM_STRING, 32));
        type.addAttr(new Attribute("r_page_cnt", false, IDfAttr.DM_INTEGER, 0));
        type.addAttr(new Attribute("keywords", true, IDfAttr.DM_STRING, 32));
        type.addAttr(new Attribute("a_dates", true, IDfAttr.DM_TIME, 0));
        type.setVersionInfo(0, 0, 5);
        return type;
    }

    private static ObjectProtocolV1 newProtocol()
    {
        return new ObjectProtocolV1(null, LiteTypeManager.getInstance("objectprotocol_test"), 2, true);
    }

    private static String serverText(String date)
    {
        // String lengths count UTF-8 bytes: "héllo wör" is 9 chars, but é and ö take 2 bytes each,
        // so its length is 11. The date is a parameter so that a bad month can be passed in.
        return "2\nOBJ dm_document 0 0 5 4\n"
                + "? S 2 A 11 h\u00e9llo w\u00f6r\n"
                + "? S 1 7\n"
                + "? R 2 2\nA 3 one\nA 7 two two\n"
                + "? R 4 2\n" + date + "\nnulldate\n"
                + "0\n0\n";
    }

    @Test
    public void readsAndWritesTypedValues() throws DfException
    {
        ObjectProtocolV1 protocol = newProtocol();
        ITypedData data = protocol.deserializeObject(serverText("2001-02-03T04:05:06Z"), newType());
        assertEquals("h\u00e9llo w\u00f6r", data.getString("title"));
        assertEquals(7, data.getInt("r_page_cnt"));
        assertEquals(2, data.getValueCount("keywords"));
        assertEquals("two two", data.getRepeatingString("keywords", 1));
        assertEquals(2, data.getValueCount("a_dates"));

        StringBuilder written = new StringBuilder();
        protocol.serializeObject(written, data);
        // The written text drops the "? S" and "? R" markers that the read text has, keeps the
        // repeating counts, and ends with one 0 line instead of two.
        assertEquals("2\nOBJ dm_document 0 0 5 4\n"
                + "A 11 h\u00e9llo w\u00f6r\n7\n"
                + "2\nA 3 one\nA 7 two two\n"
                + "2\n2001-02-03T04:05:06Z\nnulldate\n"
                + "0\n", written.toString());
    }

    @Test
    public void readsAStringWithACharacterOutsideTheBasicPlane() throws DfException
    {
        // U+1F600 is two chars in Java and four bytes in UTF-8
        String text = serverText("2001-02-03T04:05:06Z").replace("A 11 h\u00e9llo w\u00f6r", "A 6 a\ud83d\ude00b");
        // a, U+1F600 and b take 1 + 4 + 1 = 6 bytes. Checking r_page_cnt afterwards shows reading
        // resumed at the right place after the string.
        ITypedData data = newProtocol().deserializeObject(text, newType());
        assertEquals("a\ud83d\ude00b", data.getString("title"));
        assertEquals(7, data.getInt("r_page_cnt"));
    }

    @Test
    public void refusesABadVersionOrValue()
    {
        // In order: the leading 2 turned into 1, month 13, an unknown X marker on a repeating
        // entry, and an unknown B value marker.
        String[] bad = {
                serverText("2001-02-03T04:05:06Z").replaceFirst("2", "1"),
                serverText("2001-13-03T04:05:06Z"),
                serverText("2001-02-03T04:05:06Z").replace("? R 2 2", "? X 2 2"),
                serverText("2001-02-03T04:05:06Z").replace("A 3 one", "B 3 one")
        };
        for (String text : bad)
        {
            try
            {
                newProtocol().deserializeObject(text, newType());
                fail("read: " + text);
            }
            catch (DfException expected)
            {
                // Only ObjectProtocolException passes; any other DfException fails with its class
                // name as the message.
                assertTrue(expected.getClass().getName(), expected instanceof ObjectProtocolException);
            }
        }
    }
}
