package com.seldevia.fc.common;

import com.seldevia.fc.client.attributehandler.DfDirectoryFilter;
import com.seldevia.fc.client.attributehandler.DfFileFilter;
import com.seldevia.fc.client.attributehandler.DfIntegerFilter;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.common.impl.preferences.annotation.BooleanConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.DirectoryConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.FileConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.IntegerConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.Preference;
import com.seldevia.fc.common.impl.preferences.annotation.StringConstraint;
import com.seldevia.fc.impl.util.DateFormatUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class DfPreferences extends TypedPreferences {
  private static final String[] CORRELATED_DOCBROKER_SET;

  private static final String[] CORRELATED_TRACING_LOG_SET;

  private static final String[] ACS_CORRELATED_PROTOCOL_HANDLER_SET;

  private static List<RawPreferenceMetadata> s_rawPreferenceMetadata;

  private static List<RawPreferenceMetadata> getRawPreferenceMetadataFromAnnotations() {
    final List<RawPreferenceMetadata> metadata = new ArrayList<>();
    // locking down this call with a privileged action so that it
    // is not required to grant reflection permissions to this code base.
    AccessController.doPrivileged(new PrivilegedAction<Void>() {
      public Void run() {
        // getDeclaredFields returns fields in no guaranteed order, so preferences are not defined
        // in declaration order.
        for (Field f : DfPreferences.class.getDeclaredFields()) {
          if (f.isAnnotationPresent(Preference.class)) {
            metadata.add(getRawPreferenceMetadata(f));
          }
        }

        return null;
      }
    });
    return metadata;
  }

  private static RawPreferenceMetadata getRawPreferenceMetadata(Field f) {
    Object defaultValue = null;
    Object prototypeValue;
    IDfAttributeHandler handler = null;
    final String preferenceName;
    try {
      // Each field marked @Preference must be a static String constant naming the preference. A
      // non-static field or a non-String value fails here outside the IllegalAccessException
      // handler.
      preferenceName = (String)f.get(null);
    } catch (IllegalAccessException ex) {
      String fieldName = f.getName();
      DfLogger.fatal(DfPreferences.class, "DFC_PREFERENCE_CONSTRAINT_DECLARATION_ERROR",
                     new Object[]{fieldName}, ex);
      throw new DfRuntimeException("Unable to get value of preference constant: \"" +
                                   fieldName + "\"");
    }
    Preference preference = f.getAnnotation(Preference.class);

    if (f.isAnnotationPresent(StringConstraint.class)) {
      StringConstraint stringConstraint = f.getAnnotation(StringConstraint.class);
      if (preference.repeating()) {
        defaultValue = stringConstraint.defaultValues();
      } else {
        defaultValue = stringConstraint.defaultValue();
      }

      prototypeValue = stringConstraint.prototypeValue();

      // The built-in value-list handler is used only when valid values are listed and no custom
      // handler is declared. Without valid values, a string preference gets no handler unless a
      // custom one is declared.
      if (stringConstraint.validValues().length > 0 &&
          preference.handler() == IDfAttributeHandler.class) {
        handler = new StringValuesHandler(stringConstraint.validValues());
      }
    } else if (f.isAnnotationPresent(DirectoryConstraint.class)) {
      DirectoryConstraint directoryConstraint = f.getAnnotation(DirectoryConstraint.class);
      if (preference.repeating()) {
        defaultValue = directoryConstraint.defaultValues();
      } else {
        defaultValue = directoryConstraint.defaultValue();
      }
      prototypeValue = directoryConstraint.prototypeValue();

      handler = new DfDirectoryFilter(directoryConstraint.create());
    } else if (f.isAnnotationPresent(FileConstraint.class)) {
      FileConstraint fileConstraint = f.getAnnotation(FileConstraint.class);
      if (preference.repeating()) {
        defaultValue = fileConstraint.defaultValues();
      } else {
        defaultValue = fileConstraint.defaultValue();
      }
      prototypeValue = fileConstraint.prototypeValue();

      handler = new DfFileFilter(fileConstraint.mustExist());
    } else if (f.isAnnotationPresent(BooleanConstraint.class)) {
      BooleanConstraint booleanConstraint = f.getAnnotation(BooleanConstraint.class);
      if (preference.repeating()) {
        // Annotation arrays hold primitives, so they are boxed to give repeating defaults an
        // object array, as string defaults already are.
        boolean[] primitiveValues = booleanConstraint.defaultValues();
        Boolean[] values = new Boolean[primitiveValues.length];
        for (int ii = 0, limit = primitiveValues.length; ii < limit; ++ii) {
          values[ii] = primitiveValues[ii];
        }
        defaultValue = values;
      } else {
        defaultValue = booleanConstraint.defaultValue();
      }
      prototypeValue = booleanConstraint.prototypeValue();
    } else if (f.isAnnotationPresent(IntegerConstraint.class)) {
      IntegerConstraint integerConstraint = f.getAnnotation(IntegerConstraint.class);
      if (preference.repeating()) {
        int[] primitiveValues = integerConstraint.defaultValues();
        Integer[] values = new Integer[primitiveValues.length];
        for (int ii = 0, limit = primitiveValues.length; ii < limit; ++ii) {
          values[ii] = primitiveValues[ii];
        }
        defaultValue = values;
      } else {
        defaultValue = integerConstraint.defaultValue();
      }

      prototypeValue = integerConstraint.prototypeValue();
      int maxValue = integerConstraint.maxValue();
      int minValue = integerConstraint.minValue();

      // The range check reads defaultValue() even for repeating preferences, for which the default
      // is taken from defaultValues().
      if (integerConstraint.defaultValue() < minValue) {
        DfLogger.fatal(DfPreferences.class, "DFC_PREFERENCE_CONSTRAINT_DECLARATION_ERROR",
                       new Object[]{preferenceName}, null);
        throw new DfRuntimeException("The default value for the \"" + preferenceName +
                                     "\" preference was less than the minimum value");
      } else if (integerConstraint.defaultValue() > maxValue) {
        DfLogger.fatal(DfPreferences.class, "DFC_PREFERENCE_CONSTRAINT_DECLARATION_ERROR",
                       new Object[]{preferenceName}, null);
        throw new DfRuntimeException("The default value for the \"" + preferenceName +
                                     "\" preference was more than the maximum value");
      }

      if (preference.handler() == IDfAttributeHandler.class) {
        handler = new DfIntegerFilter(minValue, maxValue);
      } else {
        try {
          // A custom handler on an integer preference must have a public (int, int) constructor,
          // which receives (minValue, maxValue). Any failure to build it is fatal.
          Constructor c = preference.handler().
            getConstructor(int.class, int.class);
          handler = (IDfAttributeHandler)c.newInstance(minValue, maxValue);
        } catch (Exception ex) {
          DfLogger.fatal(DfPreferences.class,
                         "DFC_PREFERENCE_HANDLER_INSTANTIATION_ERROR",
                         new Object[]{preferenceName}, ex);
          throw new DfRuntimeException("Unable to instantiate custom handler \"" +
                                       preference.handler() +
                                       "\" with integer constraints for preference: \"" +
                                       preferenceName + "\"", ex);
        }
      }
    } else {
      // Every @Preference field needs a constraint annotation. If it has several, the first found
      // in this chain wins: string, directory, file, boolean, then integer.
      DfLogger.fatal(DfPreferences.class, "DFC_PREFERENCE_NO_CONSTRAINT_PROVIDED_ERROR",
                     new Object[]{preferenceName}, null);
      throw new DfRuntimeException("A mandatory constraint annotation was not provided for the \"" +
                                   preferenceName + "\" preference");
    }

    // Boolean preferences, and string preferences without valid values, reach here with no
    // handler. A custom handler for them needs a public no-argument constructor. Directory and
    // file preferences always have a handler already, so a custom handler declared on them is
    // never created.
    if (preference.handler() != IDfAttributeHandler.class &&
        null == handler) {
      Class handlerClass = preference.handler();

      try {
        handler = (IDfAttributeHandler)handlerClass.newInstance();
      } catch (Exception ex) {
        DfLogger.fatal(DfPreferences.class,
                       "DFC_PREFERENCE_HANDLER_INSTANTIATION_ERROR",
                       new Object[]{preferenceName}, ex);
        throw new DfRuntimeException("Unable to instantiate custom handler \"" +
                                     preference.handler() + "\" for preference: \"" + preferenceName + "\"", ex);
      }
    }

    // A non-empty defaultValueFromField replaces the constraint's default with the value of that
    // public field of this class. The prototype then becomes an empty array.
    String fieldName = preference.defaultValueFromField();
    if (!fieldName.equals("")) {
      try {
        Field defaultValueField = DfPreferences.class.getField(fieldName);

        defaultValue = defaultValueField.get(null);
        prototypeValue = new Object[0];
      } catch (NoSuchFieldException ex) {
        DfLogger.fatal(DfPreferences.class, "DFC_PREFERENCE_CONSTRAINT_DECLARATION_ERROR",
                       new Object[]{preferenceName}, ex);
        throw new DfRuntimeException("Preference \"" + preferenceName +
                                     "\" specified non-existent variable for default value: \"" + preference.defaultValueFromField() + "\"");
      } catch (IllegalAccessException ex) {
        DfLogger.fatal(DfPreferences.class, "DFC_PREFERENCE_CONSTRAINT_DECLARATION_ERROR",
                       new Object[]{preferenceName}, ex);
        throw new DfRuntimeException("Preference \"" + preferenceName +
                                     "\" specified non-accessible variable for default value: \"" + preference.defaultValueFromField() + "\"");
      }
    }

    RawPreferenceMetadata datum = new RawPreferenceMetadata();
    datum.defaultValue = defaultValue;
    datum.prototypeValue = prototypeValue;
    datum.deprecated = preference.deprecated();
    datum.description = preference.description();
    datum.dynamic = preference.dynamic();
    datum.handler = handler;
    datum.preferenceName = preferenceName;
    datum.repeating = preference.repeating();
    datum.aliases = preference.alias();

    return datum;
  }

  /**
   * s_rawPreferenceMetadata must be filled before any instance is built. Every instance defines
   * the same preferences from it.
   */
  private DfPreferences(boolean persistent) {
    super();

    for (RawPreferenceMetadata metadata :
         s_rawPreferenceMetadata) {
      definePreference(metadata, persistent);
    }
  }

  private void definePreference(RawPreferenceMetadata data,
                                boolean persistent) {
    // When persistent is true every preference gets true here, otherwise only those marked
    // dynamic.
    definePreference(data.preferenceName,
                     data.defaultValue,
                     data.prototypeValue,
                     data.handler,
                     data.repeating,
                     persistent || data.dynamic,
                     data.deprecated,
                     data.description);

    String[] aliases = data.aliases;
    // Aliases are defined after the preference they refer to, which keeps the target name defined
    // first.
    if (null != aliases &&
        aliases.length > 0) {
      for (String alias : aliases) {
        defineAlias(alias,
                    data.preferenceName);
      }
    }
  }

  /**
   * Seconds are added first, then the year is widened to four digits, and the result of each step
   * feeds the next.
   */
  private static String adjustDefaultDatePattern(String pattern) {
    String result = DateFormatUtil.addSeconds(pattern);
    result = DateFormatUtil.convertToFourDigitYear(result);

    return result;
  }

  @Override
  public final void loadProperties(Properties persistentValues, boolean initialLoad) {
    // Lengths are evened only after the loaded values are in place, so each correlated set is
    // compared on its final values.
    super.loadProperties(persistentValues, initialLoad);
    equalizeRepeatingAttributeLengths(CORRELATED_DOCBROKER_SET);
    equalizeRepeatingAttributeLengths(CORRELATED_TRACING_LOG_SET);
    equalizeRepeatingAttributeLengths(ACS_CORRELATED_PROTOCOL_HANDLER_SET);
  }
}
