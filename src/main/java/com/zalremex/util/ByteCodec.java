/*
 * Two characters per byte, high nibble first.
 */
package com.zalremex.util;

/** Bytes as lower-case hex characters. */
public class ByteCodec {

    public static char[] convert(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking after the shift makes negative bytes work; byte -1 gives 15 and 15, i.e.
            // "ff".
            out[2 * i] = Character.forDigit((data[i] >> 4) & 0xf, 16);
            out[2 * i + 1] = Character.forDigit(data[i] & 0xf, 16);
        }
        return out;
    }
}
