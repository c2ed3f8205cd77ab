/*
 * Downloads one file per start command on its own thread into the app's files directory, then
 * stops that start id. A start with no intent or no apk_path stops at once. download streams the
 * HTTP body in 8 KB chunks to a file named after the URL's last path segment; a non-200 status is
 * thrown as an IOException so it takes the same failure path as a network error.
 */
package com.zalremex.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.zalremex.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包（extra "apk_path"）到应用的files目录
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, final int flags, final int startId) {
        final String apkPath = intent == null ? null : intent.getStringExtra("apk_path");
        if (apkPath == null) {
            // stopSelf(startId) stops the service only if no later start has arrived, so it does
            // not end a newer download.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(apkPath);
                // Runs after download whether it succeeded or not, with this start's own id.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Returns the saved file, or null when the download failed (a partial file is removed). */
    File download(String url) {
        File file = new File(getFilesDir(), Uri.parse(url).getLastPathSegment());
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + conn.getResponseCode());
                }
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
            Logger.logInfo("UpdateService", "下载完成 " + file);
            return file;
        } catch (Exception e) {
            Logger.logInfo("UpdateService", "下载失败 " + e);
            // When the failure came before the file was opened, there is nothing to delete.
            file.delete();
            return null;
        }
    }
}
