/*
 * Holds preference definitions in the order they were defined, each with its list of string
 * values, and serves them two ways: raw typed-object accessors that read and write the lists
 * directly, and Unchecked accessors that go through each definition's handler and wrap errors in
 * runtime exceptions. One lock, the definitions map, guards every value list, the alias map and
 * the per-preference flags. A preference must be defined before it is loaded or read, or loading
 * skips it and reads throw. Defaults go through the handlers lazily on the first Unchecked read,
 * and loadProperties replaces loaded values whole and notifies observers once.
 */
package com.seldevia.fc.common.impl.preferences;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A set of named, typed preferences, seen as a typed object whose attributes are the preferences.
 * <p>
 * The IDfTypedObject methods read and write the stored values as they are (values of the form
 * "${name}" are expanded on reading, from the system properties or else from another
 * preference). The preference methods (getStringUnchecked, setBooleanUnchecked, loadProperties
 * ...) pass each value through the preference's handler, which checks or converts it, and tell
 * the observers about changes.
 */
public abstract class TypedPreferences implements IDfTypedObject
{
    /**
     * The definition of one preference and its current values.
     */
    public static class PreferenceMetadata implements IDfAttr
    {
        PreferenceMetadata(String name, int dataType, List<String> defaultValues, String prototypeValue,
                           IDfAttributeHandler handler, boolean repeating, boolean modifiable,
                           boolean deprecated, String description)
        {
            m_name = name;
            m_dataType = dataType;
            m_defaultValues = defaultValues;
            m_prototypeValue = prototypeValue;
            m_handler = handler;
            m_repeating = repeating;
            m_modifiable = modifiable;
            m_deprecated = deprecated;
            m_description = description;
            // A separate copy, so editing the current values leaves the defaults intact for
            // resetToDefault and resolveDefaults.
            m_values = new ArrayList<String>(defaultValues);
        }

        public String getName()
        {
            return m_name;
        }

        /**
         * Preferences are not Repository attributes and have no attribute id.
         */
        public String getId()
        {
            return null;
        }

        public int getDataType()
        {
            return m_dataType;
        }

        /**
         * Preferences have no length limit.
         */
        public int getLength()
        {
            return 0;
        }

        public boolean isRepeating()
        {
            return m_repeating;
        }

        public boolean isModifiable()
        {
            return m_modifiable;
        }

        public String getDescription()
        {
            return m_description;
        }

        public IDfAttributeHandler getHandler()
        {
            return m_handler;
        }

        /**
         * The value a new entry of a repeating preference starts with.
         */
        public String getPrototypeValue()
        {
            return m_prototypeValue;
        }

        private final String m_name;
        private final int m_dataType;
        private final List<String> m_defaultValues;
        private final String m_prototypeValue;
        private final IDfAttributeHandler m_handler;
        private final boolean m_repeating;
        private final boolean m_modifiable;
        private final boolean m_deprecated;
        private final String m_description;
        /**
         * The values and both flags below are changed only under the lock of the owning
         * preferences' definition map.
         */
        private final List<String> m_values;
        /**
         * True once a setter, a load or a handler store touched the values; isDefaulted reads it,
         * and resolveDefaults skips set preferences.
         */
        private boolean m_set = false;
        /**
         * True once the defaults went through the handler, even if that failed; only
         * resetToDefault clears it again.
         */
        private boolean m_defaultsResolved = false;
    }

    protected TypedPreferences()
    {
    }

    /**
     * Defines a preference. The default is a Boolean, Integer or String, or an array of them for a
     * repeating preference; its class gives the data type. The prototype value is the value a new
     * entry of a repeating preference starts with.
     */
    protected void definePreference(String name, Object defaultValue, Object prototypeValue,
                                    IDfAttributeHandler handler, boolean repeating, boolean modifiable,
                                    boolean deprecated, String description)
    {
        // The defaults are kept as strings: new String[] {"a", "b"} gives ["a", "b"], and a null
        // default gives an empty list, so the preference starts with no values.
        List<String> defaults = new ArrayList<String>();
        Object sample = defaultValue;
        if (defaultValue instanceof Object[])
        {
            Object[] values = (Object[])defaultValue;
            for (Object value : values)
                defaults.add(String.valueOf(value));
            // The data type comes from the first element, and an empty array falls back to the
            // prototype: new Integer[0] with prototype 5 gives DF_INTEGER.
            sample = values.length > 0 ? values[0] : prototypeValue;
        }
        else if (defaultValue != null)
        {
            defaults.add(String.valueOf(defaultValue));
        }
        // An array or null prototype is stored as "".
        String prototype = (prototypeValue == null || prototypeValue instanceof Object[]) ? ""
                : String.valueOf(prototypeValue);
        synchronized (m_preferences)
        {
            // Defining a name again replaces the earlier definition and its values, but the map
            // keeps the name's original position.
            m_preferences.put(name, new PreferenceMetadata(name, dataTypeOf(sample), defaults, prototype, handler,
                                                           repeating, modifiable, deprecated, description));
        }
    }

    /**
     * Makes alias a second name of the preference name.
     */
    protected void defineAlias(String alias, String name)
    {
        synchronized (m_preferences)
        {
            // An alias is followed only one step, in getPreference, and only when the alias is not
            // itself the name of a preference.
            m_aliases.put(alias, name);
        }
    }

    private static int dataTypeOf(Object sample)
    {
        if (sample instanceof Boolean)
            return IDfValue.DF_BOOLEAN;
        if (sample instanceof Integer)
            return IDfValue.DF_INTEGER;
        // Long and Double share DF_DOUBLE; anything else, null included, is DF_STRING.
        if (sample instanceof Long || sample instanceof Double)
            return IDfValue.DF_DOUBLE;
        return IDfValue.DF_STRING;
    }

    /**
     * The definition of a preference, by its name or an alias.
     */
    public PreferenceMetadata getPreference(String name) throws DfException
    {
        synchronized (m_preferences)
        {
            PreferenceMetadata preference = m_preferences.get(name);
            // A real preference name takes priority over an alias of the same name.
            if (preference == null && m_aliases.containsKey(name))
            {
                String target = m_aliases.get(name);
                DfLogger.debug(this, "Preference {0} is used under its old name {1}", new Object[] { target, name }, null);
                preference = m_preferences.get(target);
            }
            // The Unchecked methods and isDefaulted turn this into a DfRuntimeException, while
            // loadProperties skips the name.
            if (preference == null)
                throw new DfException("DFC_PREFERENCE_UNKNOWN", new Object[] { name });
            return preference;
        }
    }

    /**
     * Whether the preference still has its default value: it was neither loaded nor set.
     */
    public boolean isDefaulted(String name)
    {
        try
        {
            // Reads the flag without resolving defaults; a preference whose defaults went through
            // its handler still counts as defaulted, because resolveDefaults clears the flag
            // afterwards.
            return !getPreference(name).m_set;
        }
        catch (DfException e)
        {
            throw new DfRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The largest value count among the given preferences.
     */
    public int computeMaximumValueCount(String[] names) throws DfException
    {
        int max = 0;
        // Counts the stored values without resolving defaults: counts 2 and 3 give 3, and an empty
        // array of names gives 0.
        for (String name : names)
            max = Math.max(max, getPreference(name).m_values.size());
        return max;
    }

    public void addObserver(IPreferencesObserver observer)
    {
        // A copy-on-write list, so notifyObservers walks a snapshot and an observer added during a
        // notification is first called on the next one.
        m_observers.add(observer);
    }

    protected void notifyObservers(String preferenceName)
    {
        // Observers run on the caller's thread, after the setters have released the lock.
        for (IPreferencesObserver observer : m_observers)
            observer.update(this, preferenceName);
    }

    /**
     * Sets the preferences found in the properties. A repeating preference is written as
     * name[index]=value. Unknown names are logged and skipped; after the first load, preferences
     * that may not change while the program runs are skipped as well.
     */
    public void loadProperties(Properties values, boolean initialLoad)
    {
        // The first pass groups the values by preference and index; the map keeps the order in
        // which each preference was first met.
        Map<String, TreeMap<Integer, String>> repeatingValues = new LinkedHashMap<String, TreeMap<Integer, String>>();
        for (String key : values.stringPropertyNames())
        {
            String name = key.trim();
            int index = -1;
            int bracket = name.indexOf('[');
            // Only "name[index]" with the bracket after the first character and a closing bracket
            // at the end is split; a plain key keeps index -1.
            if (bracket > 0 && name.endsWith("]"))
            {
                index = DfUtil.toInt(name.substring(bracket + 1, name.length() - 1));
                name = name.substring(0, bracket);
            }
            PreferenceMetadata preference;
            try
            {
                preference = getPreference(name);
            }
            catch (DfException e)
            {
                DfLogger.debug(this, "Ignoring unknown preference {0}", new Object[] { key }, null);
                continue;
            }
            // After the first load, preferences that are not modifiable are skipped without a
            // message.
            if (!initialLoad && !preference.isModifiable())
                continue;
            // Grouping by the preference's own name merges keys given under an alias with keys
            // under the real name; if both give the same index, the one iterated later replaces
            // the other.
            String name2 = preference.getName();
            TreeMap<Integer, String> indexed = repeatingValues.get(name2);
            if (indexed == null)
            {
                indexed = new TreeMap<Integer, String>();
                repeatingValues.put(name2, indexed);
            }
            // Index -1 from a plain key becomes 0, so "p" and "p[0]" fill the same slot.
            indexed.put(Integer.valueOf(Math.max(index, 0)), values.getProperty(key).trim());
        }
        // The second pass replaces all current values of each preference found.
        for (Map.Entry<String, TreeMap<Integer, String>> entry : repeatingValues.entrySet())
        {
            String name = entry.getKey();
            try
            {
                PreferenceMetadata preference = getPreference(name);
                synchronized (m_preferences)
                {
                    // The list is emptied first, so the loaded values replace the old ones rather
                    // than adding to them.
                    preference.m_values.clear();
                }
                int valueIndex = 0;
                // The TreeMap yields ascending indexes, stored at consecutive positions: "p[0]=a"
                // and "p[5]=b" become values 0 and 1. A preference that is not repeating keeps
                // only the value with the lowest index.
                for (String value : entry.getValue().values())
                {
                    storeThroughHandler(preference, valueIndex++, value);
                    if (!preference.isRepeating())
                        break;
                }
            }
            catch (DfException e)
            {
                // A value the handler refuses puts the whole preference back to its defaults, and
                // the other preferences still load.
                DfLogger.warn(this, "Invalid value for preference {0}: {1}", new Object[] { name, e.getMessage() }, e);
                resetToDefault(name);
            }
            catch (IllegalArgumentException e)
            {
                DfLogger.warn(this, "Invalid value for preference {0}: {1}", new Object[] { name, e.getMessage() }, e);
                resetToDefault(name);
            }
        }
        // One notification with no name after all preferences, sent even when nothing changed.
        notifyObservers(null);
    }

    private void resetToDefault(String name)
    {
        try
        {
            PreferenceMetadata preference = getPreference(name);
            synchronized (m_preferences)
            {
                preference.m_values.clear();
                // Restores the unexpanded defaults; clearing both flags lets the next Unchecked
                // read send them through the handler again.
                preference.m_values.addAll(preference.m_defaultValues);
                preference.m_set = false;
                preference.m_defaultsResolved = false;
            }
        }
        catch (DfException e)
        {
            throw new DfRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * A preference that was neither loaded nor set gets its default values through its handler
     * when it is first read, once all preferences are defined: so the variables in the defaults
     * can be expanded, and the handler may convert them (encrypt a password, create a
     * directory ...). A default the handler refuses is kept as it is.
     */
    private void resolveDefaults(PreferenceMetadata preference)
    {
        synchronized (m_preferences)
        {
            // Preferences that were loaded or set keep their values, and defaults are resolved at
            // most once.
            if (preference.m_set || preference.m_defaultsResolved)
                return;
            // The flag is set before the handler runs, so a read of this same preference from
            // inside the handler, on this thread through the reentrant lock, returns at once
            // instead of resolving again.
            preference.m_defaultsResolved = true;
            try
            {
                // the defaults go through the raw setters, which mark the preference as set
                preference.m_set = false;
                preference.m_values.clear();
                int valueIndex = 0;
                for (String value : preference.m_defaultValues)
                {
                    // Variables are expanded before the handler sees a value; the handler is
                    // called with indexes 0, 1, 2 ... into a list emptied just before, so its
                    // stores rebuild the list in order.
                    String expanded = expandVariables(value);
                    if (preference.getHandler() != null)
                        preference.getHandler().set(this, preference.getName(), valueIndex++, expanded);
                    else
                        setRepeatingString(preference.getName(), valueIndex++, expanded);
                }
                preference.m_set = false;
            }
            catch (Exception e)
            {
                DfLogger.warn(this, "Invalid default value for preference {0}: {1}",
                              new Object[] { preference.getName(), e.getMessage() }, e);
                // On failure the list gets back the unexpanded defaults, and because
                // m_defaultsResolved stays true they are not tried again until resetToDefault.
                preference.m_values.clear();
                preference.m_values.addAll(preference.m_defaultValues);
                preference.m_set = false;
            }
        }
    }

    private void storeThroughHandler(PreferenceMetadata preference, int valueIndex, String value) throws DfException
    {
        // The flag is set first, so it stays true even when the handler throws, unless the caller
        // resets the preference as loadProperties does.
        preference.m_set = true;
        String expanded = expandVariables(value);
        // Without a handler the expanded value is stored raw: index 0 replaces the first value of
        // a non-empty list or appends to an empty one.
        if (preference.getHandler() != null)
            preference.getHandler().set(this, preference.getName(), valueIndex, expanded);
        else
            setRepeatingString(preference.getName(), valueIndex, expanded);
    }

    /**
     * Replaces each ${name} by the system property of that name or else by the preference of that
     * name; an unknown name is left as it is.
     */
    protected String expandVariables(String value)
    {
        // Values without "${" are returned as they are.
        if (value == null || value.indexOf("${") < 0)
            return value;
        StringBuffer result = new StringBuffer();
        int position = 0;
        while (true)
        {
            int start = value.indexOf("${", position);
            // A "${" with no closing brace ends the scan, and the rest is copied unchanged.
            int end = start < 0 ? -1 : value.indexOf('}', start);
            if (end < 0)
            {
                result.append(value.substring(position));
                break;
            }
            result.append(value.substring(position, start));
            String variable = value.substring(start + 2, end);
            // A system property takes priority over a preference of the same name.
            String replacement = System.getProperty(variable);
            if (replacement == null)
            {
                try
                {
                    // The preference's first stored value is used, itself expanded by
                    // getRepeatingString, without its handler and without resolving its defaults;
                    // an unknown or empty preference throws here and the text is kept.
                    replacement = getRepeatingString(variable, 0);
                }
                catch (DfException e)
                {
                    replacement = null;
                }
            }
            // For example, "${user.home}/x" with user.home set to /opt gives "/opt/x", while
            // "a${nope}b" stays "a${nope}b".
            result.append(replacement != null ? replacement : value.substring(start, end + 1));
            position = end + 1;
        }
        return result.toString();
    }

    // The preference methods: values go through the handlers, changes are reported.

    public String getRepeatingStringUnchecked(String name, int valueIndex)
    {
        try
        {
            PreferenceMetadata preference = getPreference(name);
            // Defaults are resolved before the handler reads, so it sees the values it converted
            // itself.
            resolveDefaults(preference);
            if (preference.getHandler() != null)
                return preference.getHandler().get(this, preference.getName(), valueIndex);
            return getRepeatingString(preference.getName(), valueIndex);
        }
        catch (DfException e)
        {
            throw new DfRuntimeException(e.getMessage(), e);
        }
    }

    public String getStringUnchecked(String name)
    {
        // A preference with no values reads as "" instead of raising an index error.
        return getValueCountUnchecked(name) == 0 ? "" : getRepeatingStringUnchecked(name, 0);
    }

    public boolean getBooleanUnchecked(String name)
    {
        return DfUtil.toBoolean(getStringUnchecked(name));
    }

    public int getIntUnchecked(String name)
    {
        return DfUtil.toInt(getStringUnchecked(name));
    }

    public long getLongUnchecked(String name)
    {
        String value = getStringUnchecked(name).trim();
        try
        {
            // A blank value gives 0, and text that is not a number gives a DfRuntimeException
            // naming the preference.
            return value.length() == 0 ? 0 : Long.parseLong(value);
        }
        catch (NumberFormatException e)
        {
            throw new DfRuntimeException("Preference " + name + " is not a number: " + value, e);
        }
    }

    public int getValueCountUnchecked(String name)
    {
        try
        {
            PreferenceMetadata preference = getPreference(name);
            // The count is taken after default resolution, so it can differ from what
            // getValueCount returned before the first read.
            resolveDefaults(preference);
            return preference.m_values.size();
        }
        catch (DfException e)
        {
            throw new DfRuntimeException(e.getMessage(), e);
        }
    }

    public void setStringUnchecked(String name, String value)
    {
        try
        {
            PreferenceMetadata preference = getPreference(name);
            // Only the Unchecked setters check this; the raw setString writes any preference.
            if (!preference.isModifiable())
                throw new DfException("DFC_PREFERENCE_NOT_MODIFIABLE", new Object[] { name });
            // Only index 0 is written, so the other values of a repeating preference remain.
            storeThroughHandler(preference, 0, value);
            // Observers get the preference's own name even when an alias was passed.
            notifyObservers(preference.getName());
        }
        catch (DfException e)
        {
            throw new DfRuntimeException(e.getMessage(), e);
        }
    }

    public void setBooleanUnchecked(String name, boolean value)
    {
        setStringUnchecked(name, String.valueOf(value));
    }

    public void setIntUnchecked(String name, int value)
    {
        setStringUnchecked(name, String.valueOf(value));
    }

    // IDfTypedObject: the stored values as they are.

    /**
     * Preferences belong to no session.
     */
    public IDfSession getSession()
    {
        return null;
    }

    public IDfId getObjectId()
    {
        // Preferences have no repository object and report the null id.
        return DfId.DF_NULLID;
    }

    public int getAttrCount()
    {
        synchronized (m_preferences)
        {
            return m_preferences.size();
        }
    }

    public IDfAttr getAttr(int attrIndex)
    {
        synchronized (m_preferences)
        {
            // Indexes follow definition order; each call copies the values, and an index out of
            // range throws IndexOutOfBoundsException.
            return new ArrayList<PreferenceMetadata>(m_preferences.values()).get(attrIndex);
        }
    }

    public int findAttrIndex(String attrName) throws DfException
    {
        // An alias is resolved first, so it gives the index of the preference it names.
        String name = getPreference(attrName).getName();
        synchronized (m_preferences)
        {
            return new ArrayList<String>(m_preferences.keySet()).indexOf(name);
        }
    }

    public boolean hasAttr(String attrName)
    {
        synchronized (m_preferences)
        {
            // Aliases count as attributes here, though enumAttrs lists only the definitions.
            return m_preferences.containsKey(attrName) || m_aliases.containsKey(attrName);
        }
    }

    public Enumeration enumAttrs()
    {
        synchronized (m_preferences)
        {
            // A copy, so definitions added later do not affect an enumeration already handed out.
            return Collections.enumeration(new ArrayList<IDfAttr>(m_preferences.values()));
        }
    }

    public boolean isAttrRepeating(String attrName) throws DfException
    {
        return getPreference(attrName).isRepeating();
    }

    public int getAttrDataType(String attrName) throws DfException
    {
        return getPreference(attrName).getDataType();
    }

    public int getValueCount(String attrName) throws DfException
    {
        // The raw count: defaults are not resolved here.
        PreferenceMetadata preference = getPreference(attrName);
        synchronized (m_preferences)
        {
            return preference.m_values.size();
        }
    }

    public IDfValue getValue(String attrName) throws DfException
    {
        // The first value, expanded, tagged with the data type of the definition.
        return new DfValue(getString(attrName), getAttrDataType(attrName));
    }

    public boolean getBoolean(String attrName) throws DfException
    {
        return DfUtil.toBoolean(getString(attrName));
    }

    public int getInt(String attrName) throws DfException
    {
        return DfUtil.toInt(getString(attrName));
    }

    public long getLong(String attrName) throws DfException
    {
        String value = getString(attrName).trim();
        // A value that is not a number raises NumberFormatException, where getLongUnchecked raises
        // DfRuntimeException.
        return value.length() == 0 ? 0 : Long.parseLong(value);
    }

    public double getDouble(String attrName) throws DfException
    {
        return DfUtil.toDouble(getString(attrName));
    }

    public String getString(String attrName) throws DfException
    {
        return getValueCount(attrName) == 0 ? "" : getRepeatingString(attrName, 0);
    }

    public IDfId getId(String attrName) throws DfException
    {
        return DfId.valueOf(getString(attrName));
    }

    public IDfTime getTime(String attrName) throws DfException
    {
        return new DfTime(getString(attrName));
    }

    public String getAllRepeatingStrings(String attrName, String separator) throws DfException
    {
        StringBuffer result = new StringBuffer();
        int count = getValueCount(attrName);
        for (int i = 0; i < count; i++)
        {
            if (i > 0)
                result.append(separator == null ? "," : separator);
            result.append(getRepeatingString(attrName, i));
        }
        return result.toString();
    }

    public boolean getRepeatingBoolean(String attrName, int valueIndex) throws DfException
    {
        return DfUtil.toBoolean(getRepeatingString(attrName, valueIndex));
    }

    public int getRepeatingInt(String attrName, int valueIndex) throws DfException
    {
        return DfUtil.toInt(getRepeatingString(attrName, valueIndex));
    }

    public double getRepeatingDouble(String attrName, int valueIndex) throws DfException
    {
        return DfUtil.toDouble(getRepeatingString(attrName, valueIndex));
    }

    public String getRepeatingString(String attrName, int valueIndex) throws DfException
    {
        PreferenceMetadata preference = getPreference(attrName);
        String value;
        synchronized (m_preferences)
        {
            if (valueIndex < 0 || valueIndex >= preference.m_values.size())
                throw new DfException("DFC_PREFERENCE_BAD_INDEX", new Object[] { attrName, Integer.valueOf(valueIndex) });
            value = preference.m_values.get(valueIndex);
        }
        // Expansion happens on every read, so the stored value keeps its "${...}" text.
        return expandVariables(value);
    }

    public IDfId getRepeatingId(String attrName, int valueIndex) throws DfException
    {
        return DfId.valueOf(getRepeatingString(attrName, valueIndex));
    }

    public IDfTime getRepeatingTime(String attrName, int valueIndex) throws DfException
    {
        return new DfTime(getRepeatingString(attrName, valueIndex));
    }

    public void setBoolean(String attrName, boolean value) throws DfException
    {
        setString(attrName, String.valueOf(value));
    }

    public void setInt(String attrName, int value) throws DfException
    {
        setString(attrName, String.valueOf(value));
    }

    public void setLong(String attrName, long value) throws DfException
    {
        setString(attrName, String.valueOf(value));
    }

    public void setDouble(String attrName, double value) throws DfException
    {
        setString(attrName, String.valueOf(value));
    }

    public void setString(String attrName, String value) throws DfException
    {
        PreferenceMetadata preference = getPreference(attrName);
        synchronized (m_preferences)
        {
            // Replaces all values with one: a repeating preference with three values is left with
            // one.
            preference.m_set = true;
            preference.m_values.clear();
            preference.m_values.add(value);
        }
    }

    public void setId(String attrName, IDfId value) throws DfException
    {
        setString(attrName, value.getId());
    }

    public void setTime(String attrName, IDfTime value) throws DfException
    {
        setString(attrName, value.toString());
    }

    public void setRepeatingBoolean(String attrName, int valueIndex, boolean value) throws DfException
    {
        setRepeatingString(attrName, valueIndex, String.valueOf(value));
    }

    public void setRepeatingInt(String attrName, int valueIndex, int value) throws DfException
    {
        setRepeatingString(attrName, valueIndex, String.valueOf(value));
    }

    public void setRepeatingDouble(String attrName, int valueIndex, double value) throws DfException
    {
        setRepeatingString(attrName, valueIndex, String.valueOf(value));
    }

    /**
     * Sets the value at the index; the index just past the last value appends one.
     */
    public void setRepeatingString(String attrName, int valueIndex, String value) throws DfException
    {
        PreferenceMetadata preference = getPreference(attrName);
        synchronized (m_preferences)
        {
            preference.m_set = true;
            List<String> values = preference.m_values;
            // With two values, index 2 appends, 0 or 1 replaces, and 3 or -1 throws.
            if (valueIndex == values.size())
                values.add(value);
            else if (valueIndex >= 0 && valueIndex < values.size())
                values.set(valueIndex, value);
            else
                throw new DfException("DFC_PREFERENCE_BAD_INDEX", new Object[] { attrName, Integer.valueOf(valueIndex) });
        }
    }

    public void setRepeatingId(String attrName, int valueIndex, IDfId value) throws DfException
    {
        setRepeatingString(attrName, valueIndex, value.getId());
    }

    public void setRepeatingTime(String attrName, int valueIndex, IDfTime value) throws DfException
    {
        setRepeatingString(attrName, valueIndex, value.toString());
    }

    public void appendBoolean(String attrName, boolean value) throws DfException
    {
        appendString(attrName, String.valueOf(value));
    }

    public void appendInt(String attrName, int value) throws DfException
    {
        appendString(attrName, String.valueOf(value));
    }

    public void appendDouble(String attrName, double value) throws DfException
    {
        appendString(attrName, String.valueOf(value));
    }

    public void appendString(String attrName, String value) throws DfException
    {
        // Appending inserts at the current raw count, which insertString accepts as the end.
        insertString(attrName, getValueCount(attrName), value);
    }

    public void appendId(String attrName, IDfId value) throws DfException
    {
        appendString(attrName, value.getId());
    }

    public void appendTime(String attrName, IDfTime value) throws DfException
    {
        appendString(attrName, value.toString());
    }

    public void insertString(String attrName, int valueIndex, String value) throws DfException
    {
        PreferenceMetadata preference = getPreference(attrName);
        synchronized (m_preferences)
        {
            preference.m_set = true;
            // An index equal to the size appends; a lower one shifts the later values up.
            if (valueIndex < 0 || valueIndex > preference.m_values.size())
                throw new DfException("DFC_PREFERENCE_BAD_INDEX", new Object[] { attrName, Integer.valueOf(valueIndex) });
            preference.m_values.add(valueIndex, value);
        }
    }

    public int findString(String attrName, String value) throws DfException
    {
        PreferenceMetadata preference = getPreference(attrName);
        synchronized (m_preferences)
        {
            // Compares the raw stored strings exactly, before expansion, and gives -1 when the
            // value is absent.
            return preference.m_values.indexOf(value);
        }
    }

    public int findId(String attrName, IDfId value) throws DfException
    {
        return findString(attrName, value.getId());
    }

    public int findInt(String attrName, int value) throws DfException
    {
        // Compares the text form, so a stored "05" is not found for 5.
        return findString(attrName, String.valueOf(value));
    }

    public int findBoolean(String attrName, boolean value) throws DfException
    {
        return findString(attrName, String.valueOf(value));
    }

    public void remove(String attrName, int valueIndex) throws DfException
    {
        PreferenceMetadata preference = getPreference(attrName);
        synchronized (m_preferences)
        {
            preference.m_set = true;
            if (valueIndex < 0 || valueIndex >= preference.m_values.size())
                throw new DfException("DFC_PREFERENCE_BAD_INDEX", new Object[] { attrName, Integer.valueOf(valueIndex) });
            // The later values shift down one position.
            preference.m_values.remove(valueIndex);
        }
    }

    public void removeAll(String attrName) throws DfException
    {
        PreferenceMetadata preference = getPreference(attrName);
        synchronized (m_preferences)
        {
            preference.m_set = true;
            // Leaves the preference empty but marked as set, so reads then return "" and default
            // resolution skips it.
            preference.m_values.clear();
        }
    }

    public void setValue(String attrName, IDfValue value) throws DfException
    {
        // Stores a single value, so a repeating preference loses its other values.
        setString(attrName, value.asString());
    }

    /**
     * Its order gives the attribute indexes, and the map is also the lock for every value list,
     * flag and alias.
     */
    private final Map<String, PreferenceMetadata> m_preferences = new LinkedHashMap<String, PreferenceMetadata>();
    private final Map<String, String> m_aliases = new LinkedHashMap<String, String>();
    /**
     * Copy-on-write, so observers can be added while a notification runs without locking.
     */
    private final List<IPreferencesObserver> m_observers = new CopyOnWriteArrayList<IPreferencesObserver>();
}
