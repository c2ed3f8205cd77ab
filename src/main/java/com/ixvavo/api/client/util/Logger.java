/*
 * Sends the violation-query client's errors and warnings to the Android log under the single tag
 * WeizhangClient.
 */
package com.ixvavo.api.client.util;

import android.util.Log;

/**
 * Logging of the violation-query client.
 */
public final class Logger {
    private static final String TAG = "WeizhangClient";

    public static void error(String msg, Exception e) {
        Log.e(TAG, msg, e);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
