/*
 * Computes the MD5 of a string's default-charset bytes as 32 hex characters. A lowercase lookup
 * table builds the hex, which md5Upper then uppercases.
 */
package com.zalremex.util;

import java.security.MessageDigest;

public class Md5Util {
    private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d",
            "e", "f" };

    private static String byteToHex(byte b) {
        int i = b;
        // Signed bytes are shifted into 0..255 so both table indices stay in range: -1 becomes
        // 255, giving indices 15 and 15 and the text "ff".
        if (i < 0) {
            i += 256;
        }
        int d1 = i / 16;
        int d2 = i % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String md5(String plainText) {
        return md5Upper(plainText);
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            result.append(byteToHex(bytes[i]));
        }
        return result.toString();
    }

    private static String md5Upper(String plainText) {
        String result = null;
        // Returns null for null input or when the digest fails.
        if (plainText != null) {
            try {
                MessageDigest mdTemp = MessageDigest.getInstance("MD5");
                byte[] md = mdTemp.digest(plainText.getBytes());
                result = bytesToHex(md);
                result = result.toUpperCase();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
