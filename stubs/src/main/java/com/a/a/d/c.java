// Stand-in for xUtils 2's HttpHandler (obfuscated com.a.a.d.c), because no registry serves xUtils 2.
// Runs one request with HttpURLConnection on a worker thread and reports on the main looper.
package com.a.a.d;

import android.os.Handler;
import android.os.Looper;

import com.a.a.c.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class c implements Runnable {

    private final com.a.a.d.b.d method;
    private final String url;
    private final g params;
    private final com.a.a.d.a.d callback;
    private final int connectTimeout;
    private final int readTimeout;
    private final int retries;
    private f state = f.WAITING;
    private HttpURLConnection connection;

    public c(com.a.a.d.b.d method, String url, g params, com.a.a.d.a.d callback,
            int connectTimeout, int readTimeout, int retries) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.callback = callback;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.retries = retries;
    }

    public synchronized f a() {
        return state;
    }

    /**
     * Cancelling only sets the state and drops the connection, and no callback is told, whereas
     * xUtils' HttpHandler.cancel also calls the callback's onCancelled.
     */
    public synchronized void b() {
        state = f.CANCELLED;
        if (connection != null) {
            connection.disconnect();
        }
    }

    private synchronized boolean moveTo(f next) {
        if (state == f.CANCELLED) {
            return false;
        }
        state = next;
        return true;
    }

    @Override
    public void run() {
        if (!moveTo(f.STARTED)) {
            return;
        }
        for (int attempt = 0; ; attempt++) {
            try {
                final i info = execute();
                deliver(f.SUCCESS, info, null);
                return;
            } catch (IOException e) {
                if (attempt >= retries || a() == f.CANCELLED) {
                    deliver(f.FAILURE, null, e);
                    return;
                }
            }
        }
    }

    private i execute() throws IOException {
        // like xUtils' URI builder, characters outside ASCII go out percent-encoded (UTF-8)
        String target = url;
        try {
            target = new java.net.URI(url).toASCIIString();
        } catch (java.net.URISyntaxException e) {
            // not a well-formed URI: sent as given
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        synchronized (this) {
            if (state == f.CANCELLED) {
                throw new IOException("cancelled");
            }
            connection = conn;
        }
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setRequestMethod(method.name());
        byte[] form = null;
        if (params != null) {
            if (params.entity != null && params.entity.getContentType() != null) {
                conn.setRequestProperty("Content-Type", params.entity.getContentType().getValue());
            } else if (params.entity == null && !params.fields.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (String[] field : params.fields) {
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(URLEncoder.encode(field[0], "UTF-8")).append('=')
                            .append(URLEncoder.encode(field[1] == null ? "" : field[1], "UTF-8"));
                }
                form = sb.toString().getBytes("UTF-8");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            }
            for (String[] header : params.headers) {
                conn.setRequestProperty(header[0], header[1]);
            }
            if (params.entity != null || form != null) {
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                if (form != null) {
                    out.write(form);
                } else {
                    params.entity.writeTo(out);
                }
                out.close();
            }
        }
        int status = conn.getResponseCode();
        moveTo(f.LOADING);
        // Any status, 404 or 500 included, ends in onSuccess carrying the error body, whereas
        // xUtils' HttpHandler reports a status of 300 or more (other than a followed redirect)
        // through onFailure with an HttpException.
        InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                body.write(buf, 0, n);
            }
            in.close();
        }
        conn.disconnect();
        return new i(body.toString(charset(conn.getContentType())), status);
    }

    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring(8).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }

    private void deliver(final f result, final i info, final IOException error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!moveTo(result)) {
                    return;
                }
                if (info != null) {
                    callback.onSuccess(info);
                } else {
                    callback.onFailure(new b(error), error.getMessage());
                }
            }
        });
    }
}
