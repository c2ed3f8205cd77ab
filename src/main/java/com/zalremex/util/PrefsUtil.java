/*
 * Static access to one private SharedPreferences file, named by the pref_name string resource and
 * opened through TApplication.context. Every call looks the file up again. Writers commit
 * synchronously and ignore the boolean result.
 */
package com.zalremex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zalremex.R;
import com.zalremex.TApplication;

public class PrefsUtil {

    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    /**
     * TApplication.context must already be set before any method here is called.
     */
    public static SharedPreferences getPrefs() {
        return TApplication.context.getSharedPreferences(TApplication.context.getString(R.string.pref_name),
                Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static void remove(String key) {
        getEditor().remove(key).commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    /**
     * Returns a fresh editor, whose changes stay unsaved until the caller commits or applies them.
     */
    public static Editor getEditor() {
        return getPrefs().edit();
    }

    public static void putInt(String key, int value) {
        // commit blocks the calling thread until the write finishes.
        getPrefs().edit().putInt(key, value).commit();
    }

    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).commit();
    }

    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).commit();
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).commit();
    }

}
