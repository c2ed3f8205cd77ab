/*
 * Builds a fresh upload configuration on every call, pinning uploads to the single host in upHost
 * over plain HTTP. It then hands the file to the Qiniu SDK with a null key and the token in
 * upToken. Both fields are read at call time, so changing them affects only later uploads.
 */
package com.zalremex.util;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

/**
 * Uploads a local file to Qiniu cloud storage; the server names the key, and the handler gets its
 * reply ({"key": ...}) on the main thread. Upload host and token are settings (upHost, upToken in
 * assets/config.properties, read by TApplication at start).
 */
public class QiniuUploader {
    /** Upload host, "host" or "host:port", reached over plain HTTP. */
    public static String upHost = "upload.qiniup.com";
    /** Upload token of the bucket. */
    public static String upToken = "";

    public static void upload(String path, UpCompletionHandler handler) {
        Configuration config = new Configuration.Builder().zone(new FixedZone(new String[] { upHost })).useHttps(false).build();
        // The null key leaves the naming to the server, and the final null passes no extra upload
        // options; the handler is the caller's completion callback.
        new UploadManager(config).put(path, null, upToken, handler, null);
    }
}
