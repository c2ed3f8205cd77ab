/*
 * Thin wrappers over android.util.Log that pick the tag and level. logWithLevel maps this class's
 * own level codes to the matching Log method.
 */
package com.zalremex.util;

import android.util.Log;

public class Logger {
    public static boolean enabled = true;

    public static void logWithClassTag(Class<? extends Object> clazz, String msgToLog) {
        // The tag is the simple class name, so an anonymous class gives an empty tag.
        Log.i(clazz.getSimpleName(), msgToLog);
    }

    public static void logDefault(String msgToLog) {
        Log.i("test", msgToLog);
    }

    public static void logInfo(String progressName, String msgToLog) {
        Log.i(progressName, msgToLog);
    }

    /**
     * These codes belong to this class and are not the android.util.Log priority values, so pass
     * them only to logWithLevel.
     */
    public static final int DEBUG = 111;
    public static final int ERROR = 112;
    public static final int INFO = 113;
    public static final int VERBOSE = 114;
    public static final int WARN = 115;

    public static void logWithLevel(String processName, String msgToLog, final int logLevel) {
        switch (logLevel) {
            case DEBUG:
                Log.d(processName, msgToLog);
                break;
            case ERROR:
                Log.e(processName, msgToLog);
                break;
            case INFO:
                Log.i(processName, msgToLog);
                break;
            case VERBOSE:
                Log.v(processName, msgToLog);
                break;
            case WARN:
                Log.w(processName, msgToLog);
                break;
            // Any unrecognised level is logged at info.
            default:
                Log.i(processName, msgToLog);
                break;
        }

    }

    public static void logDebug(String progressName, String msg) {
        logWithLevel(progressName, msg, DEBUG);
    }

}
