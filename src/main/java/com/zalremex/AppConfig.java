/*
 * Public static fields that TApplication.loadConfig sets by reflection, matching each property key
 * to a field of the same name, so renaming a field stops its key from being applied. Fields ending
 * in Dir, DIR or DirAlt receive paths under external storage.
 */
package com.zalremex;

/**
 * App constants: storage folders, web pages and SDK ids. TApplication fills them from
 * assets/config.properties at start (folders under external storage) and sets the screen width.
 */
public class AppConfig {
    public static int screenWidth;
    public static int orderPollSeconds;
    public static String IMAGE_DIR, adasYujingLogDir, cacheDataDir, cityDir, imageCacheDir, nightDeviceDir, nightDeviceDirAlt;
    public static String helpPageUrl, softDownloadUrl, wapMenuUrl, websiteUrl, supportEmail, orderNumberStr, appSecret;
    public static String packageName, qqAppId, qqAppSecret, wxAppId, wxAppSecret;
    public static String protocolVersion, apiKey, rsaPrivateKey;
}
