/*
 * Test helpers that start screens through ActivityController and record each controller so
 * finishAll can destroy them after a test. startMain sets the GPS provider state and registers a
 * created ALocationService's binder for binding, then starts MainActivity. next follows the intent
 * a screen started, and startedService drains the recorded service starts. The started list is
 * static and shared by all tests in the JVM, so each test class calls finishAll in its @After.
 */
package com.zalremex.main;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.zalremex.TestSupport;
import com.zalremex.service.ALocationService;
import com.zalremex.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts screens as the app does after login; the main screen with its location service bound. */
final class MainSupport {
    /**
     * Every controller created by start, including those from startMain and next, until finishAll
     * clears it.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private MainSupport() {
    }

    static MainActivity startMain(boolean gpsOn) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets whether the GPS provider reports enabled; MainScreenTest passes false to get the
        // location prompt.
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        ALocationService service = Robolectric.buildService(ALocationService.class).create().get();
        // Registers the created service's binder for its component name, so a bindService to
        // ALocationService from the app connects to this instance.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ALocationService.class), service.onBind(new Intent()));
        return start(MainActivity.class, null);
    }

    /** Starts the screen (with the intent the app would use, if given) and lets it settle. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        // With a null intent the activity is built from its class alone; otherwise from the given
        // intent, so its extras reach the screen.
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        // Recorded before setup, so a controller whose setup throws is still passed to finishAll.
        started.add(c);
        T a = c.setup().get();
        TestSupport.waitFor(() -> true);
        return a;
    }

    /** The next screen the activity started, started in turn. */
    static Activity next(Activity from) throws Exception {
        // Takes the next recorded start, so a second call sees the one after it; with none
        // recorded the intent is null and getComponent throws a NullPointerException.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** The last start of the service since the last call, or null. */
    static Intent startedService(Class<?> cls) {
        Intent found = null;
        // Drains every recorded service start, not just the matching ones, and keeps the last
        // match. For recorded starts A, B, A with cls A, it returns the second A and leaves none
        // for the next call.
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            if (cls.getName().equals(i.getComponent().getClassName())) found = i;
        return found;
    }

    /** Destroys the screens a test started, so none stays registered on the event bus. */
    static void finishAll() {
        for (ActivityController<?> c : started) {
            try {
                // Runs pause, stop and destroy in lifecycle order; a RuntimeException, as from a
                // screen the test already finished, skips the rest for that controller only.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the test
            }
        }
        // Emptied so the next test's finishAll does not touch this test's controllers.
        started.clear();
    }
}
