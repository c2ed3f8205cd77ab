/*
 * Robolectric run that boots the app against the stub backend and walks through its first screens.
 * It looks up the manifest's launcher activity and builds it. Then, for up to four screens, it
 * lets background and main-thread work settle, prints the screen's class and visible texts, and
 * follows the next activity that screen started. The guide screen is the one case that needs
 * input: it is paged to its last page and its pages are clicked to move on.
 */
package com.zalremex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The start: starts the stub servers, points the app at them, launches the manifest's launcher
 * activity and prints what each screen shows, following the screens the app opens.
 * Run with {@code mvn -q test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Must run first, so that the app's addresses point at the stub before any activity sends
        // a request.
        TestSupport.startApp();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Takes the first matching launcher entry; the run fails with an exception if the manifest
        // declares none.
        String cls = found.get(0).activityInfo.name;
        System.out.println("Application: " + app.getClass().getName());
        // setup drives the activity through create, start and resume; the intent carries the
        // launcher action and the explicit class.
        Activity a = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), main.setClassName(app, cls)).setup().get();
        // At most four screens are visited, so a chain of screens that keep starting activities
        // cannot loop forever.
        for (int i = 0; i < 4 && a != null; i++) {
            // A condition that is always true still waits until the task pool is idle, then runs
            // the main looper.
            TestSupport.waitFor(() -> true);
            // Two more seconds of simulated main-looper time let delayed posts fire before the
            // screen is read.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            System.out.println("Screen: " + a.getClass().getSimpleName());
            for (String t : TestSupport.texts(a)) System.out.println("  " + t);
            Intent next = Shadows.shadowOf(a).getNextStartedActivity();
            if (next == null && a instanceof com.zalremex.ui.activity.GuideActivity) {
                // the guide's pages; the last one leads on when tapped
                android.support.v4.view.ViewPager pager = a.findViewById(R.id.view_pager_guide);
                System.out.println("  guide pages: " + pager.getAdapter().getCount());
                // Index 2 is the third page; false skips the smooth scroll, so the page change is
                // immediate.
                pager.setCurrentItem(2, false);
                TestSupport.waitFor(() -> true);
                // Clicking every attached page child reaches the last page without working out
                // which child holds it.
                for (int c = 0; c < pager.getChildCount(); c++) pager.getChildAt(c).performClick();
                next = Shadows.shadowOf(a).getNextStartedActivity();
            }
            // The walk ends at the first screen that starts no activity.
            if (next == null) break;
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            a = c.setup().get();
        }
    }
}
