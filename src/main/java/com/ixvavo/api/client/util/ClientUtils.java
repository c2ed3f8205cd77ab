/*
 * Static helpers for stream and file I/O, regex lookup, MD5 hex digests, date formatting, and a
 * check of whether the active Android network counts as fast. copyStream, readStreamAsString,
 * writeBytesToFile and readFileBytes pass IOException on to the caller. closeQuietly swallows it,
 * and md5 returns null on failure.
 */
package com.ixvavo.api.client.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public final class ClientUtils {

    /**
     * Reads up to 4096 bytes at a time until read returns -1, and returns the total written. For a
     * 10000-byte input served in full reads, that is 4096 + 4096 + 1808 = 10000. Neither stream is
     * closed here.
     */
    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        long count = 0;
        byte[] buffer = new byte[4096];
        int n;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Builds a directory named databases next to the app files directory and creates it if absent.
     * The mkdirs result is not checked, and the returned file itself is not created.
     */
    public static File getDatabaseFile(Context context, String fileName) {
        File dbfile = new File(context.getFilesDir().getParent(), "databases");
        if (!dbfile.exists()) {
            dbfile.mkdirs();
        }
        return new File(dbfile, fileName);
    }

    /**
     * Buffers the whole stream in memory before decoding, so the stream must end. An unknown
     * encoding name throws UnsupportedEncodingException, which is an IOException.
     */
    public static String readStreamAsString(InputStream stream, String encoding)
            throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        copyStream(stream, bos);
        byte[] rawResult = bos.toByteArray();
        return new String(rawResult, encoding);
    }


    /**
     * Compiles the pattern on every call and returns the whole first match (group 0), or null when
     * nothing matches or the input is null.
     */
    public static String findFirstMatch(CharSequence regxbuff
            , String pattern, int flags) {
        if (regxbuff != null) {
            Matcher m = Pattern.compile(pattern, flags).matcher(regxbuff);
            if (m.find()) {
                return m.group(0);
            }
        } else {
            Logger.warn("regx buff为空");
        }
        return null;
    }

    /**
     * Hashes the UTF-8 bytes of s. A null s throws inside the try, which is logged and turns into
     * a null result.
     */
    public static final String md5(String s) {
        try {
            return md5Hex(s.getBytes("UTF-8"));
        } catch (Exception e) {
            Logger.error("md5加密失败", e);
        }
        return null;
    }

    /**
     * Creates a new SimpleDateFormat on each call, using the default locale and time zone.
     */
    public static String formatDate(Date dt) {
        return new SimpleDateFormat("yyyy-MM-dd").format(dt);
    }

    /**
     * Each digest byte is masked to 0..255 and written as two lowercase hex digits, then the whole
     * string is uppercased. A successful call therefore gives 32 uppercase hex characters; byte
     * 0x0A becomes 0a and then 0A.
     */
    private static String md5Hex(byte[] binput) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(binput);
            byte[] result = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte aResult : result) {
                sb.append(String.format("%02x", aResult & 0xFF));
            }
            return sb.toString().toUpperCase();
        } catch (Exception e) {
            Logger.error("md5加密失败", e);
        }
        return null;
    }

    /**
     * Ignores a null argument and drops any IOException from close.
     */
    public static void closeQuietly(Closeable file) {
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException ioe) {
        }
    }

    /**
     * Creates or truncates outFile and writes all the bytes; exceptions reach the caller.
     */
    public static void writeBytesToFile(byte[] data, File outFile) throws IOException {
        FileOutputStream out = new FileOutputStream(outFile);
        out.write(data);
        out.close();
    }

    public static int lastNetType = -1;
    public static String deviceLabel = "";
    public static String emuDebugDevice = "emu-debug-device";

    /**
     * Returns true only for Wi-Fi, LTE, or the listed 3G mobile subtypes. No active connection, 2G
     * subtypes, other mobile subtypes and other transport types all give false. A null context is
     * logged and gives true. For example, HSPA maps to NET_3G and returns true, while EDGE maps to
     * NET_2G and returns false.
     */
    public static boolean isFastNetwork(Context ctx) {
        boolean ret = true;
        if (ctx != null) {
            NetworkType netType = NetworkType.NET_NO;
            ConnectivityManager connManager =
                    (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getActiveNetworkInfo();
            if (info == null || !info.isConnectedOrConnecting()) {
                // no network found
                netType = NetworkType.NET_NO;
            } else {
                int nType = info.getType();
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    // network is wifi
                    netType = NetworkType.NET_WIFI;
                } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                    // network is mobile
                    int nSubType = info.getSubtype();
                    switch (nSubType) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            netType = NetworkType.NET_2G;
                            break;

                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            netType = NetworkType.NET_3G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netType = NetworkType.NET_4G;
                            break;
                        default:
                            netType = NetworkType.NET_UNKNOWN;
                            break;
                    }
                } else {
                    netType = NetworkType.NET_UNKNOWN;
                }
            }
            switch (netType) {
                case NET_3G:
                case NET_4G:
                case NET_WIFI:
                    ret = true;
                    break;
                default:
                    ret = false;
            }
        } else {
            Logger.warn("当前Android Context为空，可能处于调试模式...");
        }
        return ret;
    }


    public static byte[] readFileBytes(File file) throws IOException {
        // The buffer is sized from file.length() cast to int, and one read call is made into it.
        // An empty file yields a zero-length array, since reading into an empty buffer returns 0,
        // not -1.
        byte[] cInputBuff = new byte[(int) file.length()];
        InputStream inst = null;
        try {
            inst = new FileInputStream(file);
            int endNo = inst.read(cInputBuff);
            if (endNo == -1) {
                throw new IOException("EOF reached while trying to read the whole file");
            }
        } finally {
            try {
                if (inst != null) {
                    inst.close();
                }
            } catch (IOException ioe) {
            }
        }
        return cInputBuff;
    }
}
