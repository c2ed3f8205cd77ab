/*
 * Thin wrapper over PrefsUtil; entries live as long as the preferences do.
 */
package com.zalremex.util;

/**
 * Response cache keyed by request url, kept in the app's preferences.
 */
public class CacheStore {
    /**
     * Prefix keeps cache entries apart from other preference keys.
     */
    private static final String PREFIX = "cache_";

    public static String get(String key, String defaultValue) {
        return PrefsUtil.getString(PREFIX + key, defaultValue);
    }

    public static void put(String key, String value) {
        PrefsUtil.putString(PREFIX + key, value);
    }
}
