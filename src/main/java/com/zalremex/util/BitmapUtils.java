/*
 * Converts bitmaps to compressed bytes in memory.
 */
package com.zalremex.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap encoding helpers.
 */
public class BitmapUtils {

    /** JPEG bytes of the bitmap at full quality; recycles the bitmap afterwards when asked. */
    public static byte[] toJpegBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        if (recycle) {
            // The bytes are already written, so recycling here leaves the returned array intact;
            // the caller must not use the bitmap afterwards.
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
