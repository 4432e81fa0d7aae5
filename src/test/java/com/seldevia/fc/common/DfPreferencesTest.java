package com.seldevia.fc.common;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Constructor;
import java.util.Properties;

import org.junit.Test;

/**
 * Preferences as dfc.properties gives them: a value outside its constraint leaves the default in
 * force, and the repeating docbroker preferences are read in index order and kept the same length.
 */
public class DfPreferencesTest
{
    /**
     * A fresh instance built as the preferences build theirs, so the shared one stays untouched.
     */
    private static DfPreferences load(String... keysAndValues) throws Exception
    {
        DfPreferences.getInstance();
        // The private boolean constructor is opened by reflection. loadProperties then applies the
        // pairs as a dfc.properties would.
        Constructor<DfPreferences> constructor = DfPreferences.class.getDeclaredConstructor(boolean.class);
        constructor.setAccessible(true);
        DfPreferences preferences = constructor.newInstance(true);
        Properties properties = new Properties();
        // Arguments come as key, value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2)
            properties.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        preferences.loadProperties(properties, true);
        return preferences;
    }

    @Test
    public void valueOutsideItsConstraintKeepsTheDefault() throws Exception
    {
        // Surrounding spaces are trimmed, and 200 lies inside the constraint.
        assertEquals(200, load("dfc.batch_hint_size", " 200 ").getBatchHintSize());
        // 0 and 1001 lie outside the constraint and "many" is not a number. Each one leaves the
        // default of 50.
        for (String bad : new String[] { "0", "1001", "many" })
            assertEquals(bad, 50, load("dfc.batch_hint_size", bad).getBatchHintSize());
    }

    @Test
    public void docbrokerValuesKeepTheirOrderAndLength() throws Exception
    {
        // Keys are given out of order, and values are placed by their index.
        DfPreferences preferences = load("dfc.docbroker.host[2]", "third", "dfc.docbroker.host[0]", "first",
                "dfc.docbroker.host[1]", "second", "dfc.docbroker.port[0]", "1500");
        assertEquals("first,second,third", preferences.getAllRepeatingStrings("dfc.docbroker.host", ","));
        // Only port[0] is set, so the other two slots get the default 1489. Port then has as many
        // values as host, and so does protocol, which is never set.
        assertEquals("1500,1489,1489", preferences.getAllRepeatingStrings("dfc.docbroker.port", ","));
        assertEquals(3, preferences.getValueCount("dfc.docbroker.protocol"));
    }
}
