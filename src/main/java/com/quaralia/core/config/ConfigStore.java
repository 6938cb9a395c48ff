package com.quaralia.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's key/value settings. Values that were put are kept in SharedPreferences; a key that was
 * never put reads the bundled default from assets/config.properties, and an unknown key reads "".
 * get/getConfigValue and put/setConfigValue are the same store.
 */
public class ConfigStore {

    private static final String PREFS = "config";
    private static final String DEFAULTS = "config.properties";

    private static SharedPreferences prefs;
    private static Properties defaults;

    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        defaults = new Properties();
        try (InputStream in = context.getAssets().open(DEFAULTS)) {
            defaults.load(new java.io.InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String get(String key) {
        if (prefs.contains(key)) {
            String value = prefs.getString(key, "");
            return value == null ? "" : value;
        }
        return defaults.getProperty(key, "");
    }

    public static void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static String getConfigValue(String key) {
        return get(key);
    }

    public static void setConfigValue(String key, String value) {
        put(key, value);
    }
}
