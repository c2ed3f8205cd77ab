/*
 * Replaces the Activity window's background with a fully transparent colour, so whatever lies
 * beneath the window shows wherever the content does not cover it.
 */
package com.zalremex.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Lets the screen beneath show through while a screen is swiped away.
 */
public class TranslucentHelper {

    public static void makeTranslucent(Activity activity) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
