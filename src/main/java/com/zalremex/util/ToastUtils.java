/*
 * Thin wrappers over Toast.makeText(...).show(). The overloads without a Context use the static
 * TApplication.context, and showDefaultToast shows the error_network string resource as a short
 * toast.
 */
package com.zalremex.util;

import android.content.Context;
import android.widget.Toast;

import com.zalremex.R;
import com.zalremex.TApplication;

/**
 * Toasts. The forms without a Context use the application context.
 */
public class ToastUtils {

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG; every other overload ends up here.
     */
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(String text, int duration) {
        showToast(TApplication.context, text, duration);
    }

    public static void showShortToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(String text) {
        showToast(TApplication.context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    /** The network error toast shown when a request fails. */
    public static void showDefaultToast() {
        showShortToast(TApplication.context.getString(R.string.error_network));
    }
}
