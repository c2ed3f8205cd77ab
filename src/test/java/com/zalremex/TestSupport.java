/*
 * Static helpers that every app test uses. startApp resets the app's background task pool, starts
 * the stub server, and rewrites stored host settings and Qiniu SDK state so that requests stay on
 * this machine. login drives the app's key and login requests against the stub. network fakes the
 * active connection. waitFor alternates main-looper runs with short sleeps until the task pool is
 * idle and a condition holds. texts collects the visible text of a view tree.
 */
package com.zalremex;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Helpers for driving the app in tests: waiting for background work and reading the screen. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the stub server (the JVM's HTTP proxy) and points the app's fixed addresses at this
     * machine, as every run must before the app uses them: the pinged hosts, the device-order backend,
     * the internet check's page (plain HTTP, which the stub answers), and the Qiniu SDK kept on the
     * configured upload host (no upload statistics, no DNS prefetch of Qiniu's own hosts: the
     * prefetch cache entry counts as fresh).
     */
    @SuppressWarnings("unchecked")
    public static com.zalremex.stub.StubServer startApp() throws Exception {
        // background work a previous test left running must not reach into this test's database
        java.util.concurrent.ExecutorService pool = org.robolectric.util.ReflectionHelpers.getStaticField(
                com.zalremex.async.ThreadPoolRunner.class, "executor");
        // The executor is read by reflection. When an earlier test left one, it is shut down,
        // waited on for up to 20 seconds and cleared.
        if (pool != null) {
            pool.shutdown();
            pool.awaitTermination(20, java.util.concurrent.TimeUnit.SECONDS);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.zalremex.async.ThreadPoolRunner.class, "executor", null);
        }
        com.zalremex.stub.StubServer server = com.zalremex.stub.StubServer.start();
        // All three host keys point at the loopback address.
        for (String key : new String[] { "device_address", "device_order_host", "ping_host" })
            com.zalremex.util.PrefsUtil.putString(key, "127.0.0.1");
        // The internet check's page uses MainApi.PING as its host.
        com.zalremex.util.PrefsUtil.putString("ping_url", "http://" + com.zalremex.stub.MainApi.PING + "/");
        // the device's storage card is in, as the app's photo and crop saving expect
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Turns off the SDK's upload statistics. The lines after it mark the local prefetch as
        // done and set the DNS cache key to the current time, this network's IP and the upload
        // token's scope, so the SDK treats its cache as fresh.
        com.qiniu.android.collect.Config.isRecord = com.qiniu.android.collect.Config.isUpload = false;
        ((java.util.concurrent.atomic.AtomicBoolean) org.robolectric.util.ReflectionHelpers.getStaticField(
                com.qiniu.android.storage.UploadManager.class, "atomicLocalPrefetch")).set(true);
        ((java.util.concurrent.atomic.AtomicReference<Object>) org.robolectric.util.ReflectionHelpers.getStaticField(
                com.qiniu.android.http.DnsPrefetcher.class, "mDnsCacheKey")).set(new com.qiniu.android.http.custom.DnsCacheKey(
                String.valueOf(System.currentTimeMillis()), com.qiniu.android.utils.AndroidNetwork.getHostIP(),
                com.qiniu.android.utils.StringUtils.getAkAndScope(com.zalremex.util.QiniuUploader.upToken)));
        return server;
    }

    /**
     * A registered account in the stub backend, logged in through the app's own login request
     * (as the login screen does): the current user is set and the account is stored for auto-login.
     */
    public static com.zalremex.model.UserInfo login(String tel, String password) throws Exception {
        // The stored password is the MD5 of the plain one, the same value the login request sends.
        String pwd = com.zalremex.util.Md5Util.md5(password);
        // The account is added only once per phone number, so repeated logins reuse it.
        if (!com.zalremex.stub.StubData.accounts.usersByTel.containsKey(tel))
            com.zalremex.stub.StubData.accounts.addUser(tel, pwd);
        // A one-slot array lets the anonymous listener hand the reply back to this method.
        final com.zalremex.request.ResponseData[] reply = new com.zalremex.request.ResponseData[1];
        com.zalremex.request.ResultListener listener = new com.zalremex.request.ResultListener() {
            public void onResult(com.zalremex.request.ResponseData r, int code) { reply[0] = r; }
            public void onSuccess(com.zalremex.request.ResponseData r, int code) { }
            public void onCode(int code) { }
            // A failed request fails the test with its message.
            public void onFailure(com.a.a.c.b e, String msg, int code) { throw new AssertionError(msg); }
        };
        android.content.Context app = TApplication.context;
        // Waits for the key reply before sending the login request.
        com.zalremex.request.ApiRequest.getInstance(app).getKey(listener, 1);
        waitFor(() -> reply[0] != null);
        // Clears the slot, so the next wait sees only the login reply.
        reply[0] = null;
        com.zalremex.request.ApiRequest.getInstance(app).login(listener, tel, pwd, 2, false);
        waitFor(() -> reply[0] != null);
        // A refused login fails the test with the server's message.
        if (!reply[0].isSuccess()) throw new AssertionError("login refused: " + reply[0].getMessage());
        TApplication.setCurrentUser((com.zalremex.model.UserInfo) reply[0].data);
        com.zalremex.util.PrefsUtil.putString(app.getString(R.string.key_phon_number), tel);
        // The password is saved in its plain form, not the MD5 that was sent to the server.
        com.zalremex.util.PrefsUtil.putString(app.getString(R.string.key_pwd_number), password);
        return TApplication.getCurrentUser();
    }

    /** A connected network of the type (e.g. TYPE_WIFI, "WIFI"), as the system reports it, made the active one. */
    public static android.net.NetworkInfo network(int type, String typeName) {
        // Builds a connected, available NetworkInfo with subtype 0; the type name is set by
        // reflection because the factory takes none.
        android.net.NetworkInfo net = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, type, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(net, "mTypeName", typeName);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) TApplication.context
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Makes this the connectivity manager's active network, so app code that asks for the
        // active network gets this one.
        Shadows.shadowOf(cm).setActiveNetworkInfo(net);
        return net;
    }


    /**
     * Runs the main looper (and lets background threads work) until the condition holds; it is read
     * only while the app's task pool is idle, so a check never races the app's own database writes.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 30 seconds of wall-clock time, with an AssertionError.
        long end = System.currentTimeMillis() + 30000;
        // The pool is checked first and || short-circuits, so the condition is never called while
        // a task is running or queued.
        while (!poolIdle() || !condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Each pass runs the queued main-looper work, then sleeps 10 ms so background threads
            // can progress.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle delivers the main-thread posts made by the work that satisfied the
        // condition.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean poolIdle() {
        Object pool = org.robolectric.util.ReflectionHelpers.getStaticField(com.zalremex.async.ThreadPoolRunner.class, "executor");
        // No executor yet, or one of another type, counts as idle.
        if (!(pool instanceof java.util.concurrent.ThreadPoolExecutor)) return true;
        java.util.concurrent.ThreadPoolExecutor e = (java.util.concurrent.ThreadPoolExecutor) pool;
        // Idle means no running task and nothing queued.
        return e.getActiveCount() == 0 && e.getQueue().isEmpty();
    }

    /** The texts of the shown TextViews (buttons included) under the view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /**
     * Starts from the decor view, so the whole window is read.
     */
    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        // Skips hidden views and everything beneath them; isShown also checks the view's
        // ancestors.
        if (!v.isShown()) return;
        // Empty texts are left out, and the walk is depth-first with a parent before its children.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
