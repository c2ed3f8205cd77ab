/*
 * Instance-method wrapper that forwards each read and write to the matching static PrefsUtil
 * method. getInstance ignores its Context and always returns the one shared object, so every
 * caller reaches the same store.
 */
package com.zalremex.util;

import android.content.Context;

/**
 * Instance-style access to the app's preferences, the same store as PrefsUtil.
 */
public class PrefsManager {
    private static final PrefsManager INSTANCE = new PrefsManager();

    public static PrefsManager getInstance(Context context) {
        return INSTANCE;
    }

    public void putInt(String key, int value) {
        PrefsUtil.putInt(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return PrefsUtil.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        PrefsUtil.putLong(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return PrefsUtil.getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        PrefsUtil.putString(key, value);
    }

    /**
     * Unlike the other getters, this one takes no default; it always passes an empty default to
     * PrefsUtil.
     */
    public String getString(String key) {
        return PrefsUtil.getString(key, "");
    }
}
