/*
 * Reads a raw resource as a UTF-8 string and returns "" on any exception.
 */
package com.zalremex.util;

import android.content.Context;

import java.io.InputStream;

public class RawResourceReader {
    public static String readRawResource(Context context, int resourceId) {

        try {
            InputStream inputStream = context.getResources().openRawResource(resourceId);
            // The buffer is sized by available() and filled by a single read call.
            byte[] buffer = new byte[inputStream.available()];

            inputStream.read(buffer);

            return new String(buffer, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
