// Stand-in for xUtils 2's HttpUtils (obfuscated com.a.a.c, which the decompiler names c_2), because no
// registry serves xUtils 2. Real HTTP through HttpURLConnection (so the JVM proxy settings apply).
package com.a.a;

import com.a.a.d.c;
import com.a.a.d.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class c_2 {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "http-utils");
            t.setDaemon(true);
            return t;
        }
    });

    private int connectTimeout;
    private int readTimeout;
    /**
     * This starts at 0, so a request is tried once unless b sets a count, whereas xUtils'
     * HttpUtils retries 3 times by default.
     */
    private int retries;

    public c_2() {
        this(15000);
    }

    public c_2(int timeout) {
        connectTimeout = timeout;
        readTimeout = timeout;
    }

    /** Expiry of xUtils' GET cache; this stand-in keeps no cache, every call goes to the server. */
    public c_2 a(long expiry) {
        return this;
    }

    public c_2 a(int timeout) {
        connectTimeout = timeout;
        return this;
    }

    public c_2 b(int count) {
        retries = count;
        return this;
    }

    public c a(com.a.a.d.b.d method, String url, com.a.a.d.a.d callback) {
        return a(method, url, null, callback);
    }

    public c a(com.a.a.d.b.d method, String url, g params, com.a.a.d.a.d callback) {
        c handler = new c(method, url, params, callback, connectTimeout, readTimeout, retries);
        EXECUTOR.execute(handler);
        return handler;
    }
}
