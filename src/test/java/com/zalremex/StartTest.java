/*
 * Robolectric tests of the first-run flow, each starting the stub backend first. One test pages
 * the guide to its last page, clicks through to the start screen, and checks its two labels and
 * that the iv_login_wx view is visible. The other builds the guide twice and expects the second
 * build to go straight to the start screen without its pager, relying on state that the first
 * build leaves behind.
 */
package com.zalremex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalremex.ui.activity.GuideActivity;
import com.zalremex.ui.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the guide on the first launch, then the start screen with its login choices. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
    }

    @Test
    public void firstLaunchShowsGuideThenStartScreen() throws Exception {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager_guide);
        // The guide has three pages; index 2 is the last.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        // Runs pending main-thread work after the page change, before the clicks.
        TestSupport.waitFor(() -> true);
        for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).performClick();
        Intent next = Shadows.shadowOf(guide).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());

        Activity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // Two seconds of main-looper time let the start screen's delayed work run before its texts
        // are read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(TestSupport.texts(start).containsAll(java.util.Arrays.asList("登录", "注册")));
        assertEquals(View.VISIBLE, start.findViewById(R.id.iv_login_wx).getVisibility());
    }

    @Test
    public void secondLaunchGoesStraightToStartScreen() throws Exception {
        // First launch, built only for the state it leaves behind.
        Robolectric.buildActivity(GuideActivity.class).setup();
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Intent next = Shadows.shadowOf(guide).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The second build does not show the guide layout, so the pager lookup finds nothing.
        assertTrue(guide.findViewById(R.id.view_pager_guide) == null);
    }
}
