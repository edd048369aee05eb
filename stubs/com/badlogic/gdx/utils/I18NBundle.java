// Stand-in for the engine's I18NBundle: the game's text bundle, read from a
// properties file (key=value lines, UTF-8). get(key) returns a text; a missing key is an error.
// state holds what formatting with arguments needs: a MessageFormat for the bundle's locale, or
// null when the simple formatter was chosen (static simpleFormatter set before the bundle is created), and a
// reusable buffer.
package com.badlogic.gdx.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

public class I18NBundle {
    /** simpleFormatter: when true, bundles created afterwards format without MessageFormat. */
    public static boolean simpleFormatter;

    /** The formatting state of a bundle. */
    public static class Formatter {
        public final MessageFormat formatter;
        public final java.lang.StringBuilder buffer = new java.lang.StringBuilder();

        Formatter(Locale locale, boolean simple) {
            formatter = simple ? null : new MessageFormat("", locale);
        }
    }

    private final Properties properties = new Properties();
    public final Formatter state;

    public I18NBundle(InputStream input, Locale locale) {
        state = new Formatter(locale, simpleFormatter);
        try (InputStreamReader reader = new InputStreamReader(input, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            throw new IllegalArgumentException("Error reading the text bundle.", e);
        }
    }

    /** get(key) */
    public String get(String key) {
        String value = properties.getProperty(key);
        if (value == null) {
            throw new MissingResourceException("Can't find bundle key " + key, getClass().getName(), key);
        }
        return value;
    }
}
