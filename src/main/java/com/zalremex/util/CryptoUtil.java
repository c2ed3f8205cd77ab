/*
 * Provides reversible XOR scrambling of strings, keyed by the uppercase MD5 hex of the salted key,
 * plus MD5 hex helpers. xorEncrypt prepends the salt to the text and XORs each character with a
 * digest character. xorDecrypt repeats the XOR with the same key, accepts the result only if it
 * starts with the salt, and then strips the salt. Both sides must use the same key.
 */
package com.zalremex.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtil {

    private static String salt = "http:\\wwww.vendor.example";

    /**
     * 只做加密处理
     */
    public static String xorEncrypt(String privateKey, String plainText) {
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();

        privateKey = salt + privateKey;
        plainText = salt + plainText;

        // md5 yields 32 hex characters, so i % 32 cycles through the digest: at i = 32,
        // keyDigest[0] is reused.
        byte[] keyDigest = md5(privateKey).getBytes();
        for (int i = 0; i < plainText.length(); i++) {
            char src = plainText.charAt(i);
            char localKey = (char) (keyDigest[i % 32]);
            // XORing with the same key character twice restores the original, which xorDecrypt
            // relies on.
            int temp = localKey ^ src;
            sb.append((char) temp);
        }
        return sb.toString();
    }

    private String toHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < buffer.length; ++i) {
            String s = Integer.toHexString(buffer[i] & 0xff);
            if (s.length() == 1) {
                sb.append("0");
            }
            sb.append(s.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 解密
     */
    public static String xorDecrypt(String privateKey, String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();

        // code must be the full output of xorEncrypt, salt portion included, because the key
        // stream is aligned from index 0.
        byte[] keyDigest = md5(salt + privateKey).getBytes();
        for (int i = 0; i < code.length(); i++) {
            char src = code.charAt(i);
            char localKey = (char) (keyDigest[i % 32]);
            int temp = localKey ^ src;
            sb.append((char) temp);

        }

        String s = sb.toString();
        // Any result not beginning with the salt is rejected with "".
        if (!s.startsWith(salt)) {
            return "";
        }

        sb.delete(0, salt.length());
        s = sb.toString();

        return s;
    }

    public static String md5(String source) {
        if (TextUtils.isEmpty(source)) {
            // Empty or null input is replaced by the salt before hashing.
            source = salt;
        }
        String s = null;
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            md.update(source.getBytes());
            byte tmp[] = md.digest();
            StringBuffer sb = new StringBuffer("");
            int i = 0;
            for (int offset = 0; offset < tmp.length; offset++) {
                i = tmp[offset];
                // Bytes are signed, so adding 256 maps -1 to 255, giving "ff". Values below 16 get
                // a leading zero, so 10 becomes "0a".
                if (i < 0) {
                    i = 256 + i;
                }
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            s = sb.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    public String md5Hex(String data) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        return toHex(md.digest(data.getBytes("utf-8")));
    }

    public String decode(String s) throws UnsupportedEncodingException {
        return new String(ByteCodec.convert(s.getBytes("utf-8")));
    }

}
