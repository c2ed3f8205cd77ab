package com.zalremex.util;

import android.graphics.Color;

public class ColorUtils {

    /**
     * Set the alpha component of {@code color} to be {@code alpha}.
     */
    public static int withAlpha(int color, int alpha) {
        // Keeps RGB and replaces alpha: (0xFF112233, 128) gives 0x80112233.
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("The alpha should be 0 - 255.");
        }
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));

    }
}
