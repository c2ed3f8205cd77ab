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
     * machine, as every run must before the app uses them.
     */
    public static com.zalremex.stub.StubServer startApp() throws Exception {
        com.zalremex.stub.StubServer server = com.zalremex.stub.StubServer.start();
        for (String key : new String[] { "device_address", "device_order_host", "ping_host" })
            com.zalremex.util.PrefsUtil.putString(key, "127.0.0.1");
        return server;
    }

    /** Runs the main looper (and lets background threads work) until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews (buttons included) under the view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
