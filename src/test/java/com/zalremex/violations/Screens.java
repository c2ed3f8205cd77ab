/*
 * Helpers shared by the violation tests for moving between Robolectric screens. next() starts the
 * activity the current screen asked for, giveBack() sends a finished screen's result to its
 * caller, and tapRow(), press() and find() locate views by their exact text. Callers use them in
 * that order: next, act, then giveBack from the innermost screen outwards.
 */
package com.zalremex.violations;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalremex.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Steps the violation tests share: following a screen to the next, list rows, keys, results. */
final class Screens {
    private Screens() {
    }

    /** Waits for the screen to start another one (for a result or not) and starts it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        ShadowActivity s = Shadows.shadowOf(from);
        // Waits because the start can come from work that finishes after the click returns.
        TestSupport.waitFor(() -> s.peekNextStartedActivity() != null);
        Intent intent = s.getNextStartedActivity();
        // A start of another screen fails at once, naming the class that was actually started.
        if (!cls.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + intent.getComponent().getClassName());
        // Built from the recorded intent, so its extras and any request for a result reach the new
        // screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void giveBack(Activity callee, Activity caller) throws Exception {
        ShadowActivity c = Shadows.shadowOf(callee);
        // The callee's own starting intent is passed as the request, which lets the caller's
        // shadow find the matching start-for-result and its request code.
        Shadows.shadowOf(caller).receiveResult(callee.getIntent(), c.getResultCode(), c.getResultIntent());
        TestSupport.waitFor(() -> true);
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(ListView list, String text) throws Exception {
        // The adapter may still be empty while its data loads, so the search waits for at least
        // one row.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row view (no recycled view) is built for each position just to search its
            // text.
            View row = list.getAdapter().getView(i, null, list);
            if (find(row, text) != null) {
                // Position and id are both i; a list whose click handler reads a real row id would
                // see the position instead.
                list.performItemClick(row, i, i);
                TestSupport.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Presses the key with the text on an on-screen keyboard. */
    static void press(View keyboard, String key) {
        // A key that is missing makes find() return null, and the click then throws a
        // NullPointerException.
        find(keyboard, key).performClick();
    }

    /** The text view under v that shows the text, or null. */
    static TextView find(View v, String text) {
        // Matches the whole text exactly; the search is depth-first and returns the first match in
        // child order.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    static void idle(long ms) {
        // Moves the main looper clock forward and runs every task that falls due within that time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Sets the text directly, without key events, so only text watchers see the change.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }
}
