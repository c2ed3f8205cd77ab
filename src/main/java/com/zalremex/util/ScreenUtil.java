/*
 * Static helpers that read the current display metrics and change an Activity window's full-screen
 * flag, its soft-input adjust mode and whether the keyboard is shown.
 */
package com.zalremex.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Display metrics and window flags.
 */
public class ScreenUtil {

    /**
     * Width in pixels of the current display as the resources report it.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Adds 0.5 before truncating, to round to the nearest pixel. Example: 10 dip at density 1.5
     * gives (int)15.5 = 15, and 3 dip gives (int)5.0 = 5.
     */
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setFullScreen(boolean fullScreen, Activity activity) {
        if (fullScreen) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Sets the whole soft input mode, so any keyboard-state bits set earlier are dropped.
     */
    public static void setAdjustResize(boolean resize, Activity activity) {
        activity.getWindow().setSoftInputMode(resize ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /** With false the system keyboard stays hidden, for screens with their own key pad. */
    public static void setSystemKeyboardEnabled(boolean enabled, Activity activity) {
        // Keeps only the adjust bits of the current mode, so an earlier setAdjustResize survives
        // while the state bits are replaced.
        int adjust = activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
        activity.getWindow().setSoftInputMode(adjust | (enabled ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN));
        // With FLAG_ALT_FOCUSABLE_IM set, a focused text field does not bring up the input method;
        // clearing the flag restores the normal behaviour.
        if (enabled) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        else activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
}
