/*
 * Static helpers that drive the account screens under Robolectric for the test classes in this
 * package. open builds and fully sets up an activity, and follow combines next and open, so a test
 * can walk from screen to screen through the intents each one starts. tap and keys click views and
 * then advance the main looper, and toast and next poll until the expected effect appears. Any
 * helper that checks an outcome waits for it through TestSupport.waitFor, because the screens
 * answer asynchronously.
 */
package com.zalremex.accounts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalremex.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Driving the account screens as a user does: open, type, tap, read toasts, follow to the next screen. */
final class Screens {
    /**
     * Only static helpers; not meant to be instantiated.
     */
    private Screens() {
    }

    /** The device is on Wi-Fi (the screens ask for the network type before requesting). */
    static void online() {
        TestSupport.network(android.net.ConnectivityManager.TYPE_WIFI, "WIFI");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test touches them.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.waitFor(() -> true);
        return a;
    }

    static <T extends Activity> T open(Class<T> screen) throws Exception {
        return open(screen, new Intent());
    }

    /**
     * setText runs the field's text watchers, which is what enables or disables submit buttons in
     * the tests.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the screen and its requests work until the looper is quiet. */
    static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // Advances the main looper 300 ms, so short posted delays run before the test checks
        // anything.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestSupport.waitFor(() -> true);
    }

    /** Types the digits on the screen's own number pad. */
    static void keys(Activity a, int keyboard, String digits) throws Exception {
        android.view.ViewGroup pad = a.findViewById(keyboard);
        // For each digit, every row is scanned and every key whose label equals that digit is
        // clicked; for example "13" clicks the "1" key, then the "3" key. Every child of each row
        // must be a TextView, or the cast fails.
        for (char c : digits.toCharArray())
            for (int r = 0; r < pad.getChildCount(); r++) {
                android.view.ViewGroup row = (android.view.ViewGroup) pad.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++)
                    if (((TextView) row.getChildAt(k)).getText().toString().equals(String.valueOf(c)))
                        row.getChildAt(k).performClick();
            }
        TestSupport.waitFor(() -> true);
    }

    /** Waits for the toast with this text. */
    static void toast(String text) throws Exception {
        // Matches only the latest toast's text exactly; an older toast with the same text does not
        // count.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the screen starts another one and returns its intent. */
    static Intent next(Activity a) throws Exception {
        // peek leaves the intent in place; the get that follows consumes it, so a later call sees
        // the next screen started.
        TestSupport.waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** Waits until the screen starts the given one and opens it with the intent it was given. */
    static <T extends Activity> T follow(Activity a, Class<T> screen) throws Exception {
        Intent i = next(a);
        // Fails with the class that was actually started when it is not the expected screen.
        if (!screen.getName().equals(i.getComponent().getClassName()))
            throw new AssertionError("opened " + i.getComponent().getClassName());
        return open(screen, i);
    }
}
